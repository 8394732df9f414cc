/*
 * Rebuilds the viewing-history list on a background thread. It walks the center's view records in
 * order, finds each record's drama in the supplied list and copies the record's viewing state onto
 * it. At most eight items go to the callback on the UI thread.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.ThreadUtils

class DramaListHistoryCallback internal constructor(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) :
    Function1<List<DramaItem>, Unit> {
    override fun invoke(p1: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            val dramaItems = mutableListOf<DramaItem>()
            for (viewRecord in center.episodes.orEmpty()) {
                val item = center.findItem(viewRecord.id, p1)
                if (item != null) {
                    item.setCurrentEpisode(viewRecord.lastViewNo)
                    item.lastViewNo = viewRecord.lastViewNo
                    item.lastViewTime = viewRecord.lastViewTime
                    item.unLockEpisodes = viewRecord.unLockEpisodes
                    item.finishEpisodes = viewRecord.finishEpisodes
                    item.viewOrder = viewRecord.viewOrder
                    dramaItems.add(item)
                }
                // Checked after every record, matched or not, so the scan stops as soon as eight
                // items are collected.
                if (dramaItems.size >= 8) {
                    break
                }
            }
            ThreadUtils.runInUIThread { callback(dramaItems) }
        }

    }
}
