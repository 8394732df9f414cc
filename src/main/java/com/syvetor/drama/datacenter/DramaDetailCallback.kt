/*
 * Builds detailed drama items for the requested ids on a background thread and hands them to the
 * caller on the UI thread. For each id it looks the item up with DataCenter.findItem and builds a
 * sorted episode list from the total. It then swaps in unlocked episodes, marks finished ones and
 * runs the center's filter. Output keeps the id order and skips ids with no item or no gzdpDrama.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.DramaItem.Episode
import unnamed.ThreadUtils

class DramaDetailCallback internal constructor(
    private val dramaId: List<String>,
    private val center: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit
) : Function1<List<DramaItem>, Unit> {
    override fun invoke(dramaItems: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            val result = mutableListOf<DramaItem>()
            for (id in dramaId) {
                val item = center.findItem(id, dramaItems)
                if (item != null && item.gzdpDrama != null) {
                    val episodes = sortedSetOf<Episode>()
                    val total = (item.gzdpDrama)?.total
                    // Starts from episodes 1..total created with true; a total of 0 leaves the set
                    // empty.
                    for (i in 1..total!!) {
                        episodes.add(Episode.create(i, true))
                    }
                    val unlockEpisodes = sortedSetOf<Episode>()
                    val unlockEp = item.unLockEpisodes
                    if (unlockEp != null && unlockEp.isNotEmpty()) {
                        for (s in unlockEp) {
                            val ns = s.split(*arrayOf<String>())
                            if (ns.isEmpty()) {
                                continue
                            }
                            try {
                                // Two or more parts are read as an inclusive range, so parts 3 and
                                // 5 add episodes 3, 4 and 5; a non-numeric part throws and only
                                // that entry is skipped.
                                if (ns.size > 1) {
                                    val ks = Integer.valueOf(ns[0])
                                    val ke = ns[1].toInt()
                                    for (i in ks..ke) {
                                        unlockEpisodes.add(Episode.create(i, false))
                                    }
                                } else {
                                    val episodeIndex = ns[0].toInt()
                                    unlockEpisodes.add(Episode.create(episodeIndex, false))
                                }
                            } catch (e: Exception) {
                                // do nothing
                            }
                        }
                    }
                    val indexUnlock = item.indexUnlock
                    // Episodes 1..indexUnlock are unlocked as well; zero or less adds none.
                    for (i in 1..indexUnlock) {
                        unlockEpisodes.add(Episode.create(i, false))
                    }
                    // A sorted set keeps its existing element when an equal one is added, so equal
                    // entries are removed first to let the unlock set's episodes take their place.
                    episodes.removeAll(unlockEpisodes)
                    episodes.addAll(unlockEpisodes)
                    val sortedList = ArrayList<Episode>()
                    sortedList.addAll(episodes)
                    item.episodes = sortedList
                    if (item.finishEpisodes != null) {
                        val fep = item.finishEpisodes
                        if (fep != null && fep.isNotEmpty()) {
                            for (s in fep) {
                                val ns = s.split(*arrayOf<String>())
                                if (ns.isEmpty()) {
                                    continue
                                }
                                try {
                                    if (ns.size > 1) {
                                        val ks = Integer.valueOf(ns[0])
                                        val ke = ns[1].toInt()
                                        for (i in ks..ke) {
                                            // Marks list position i - 1, which is episode i while
                                            // the list runs 1..total in order; a position outside
                                            // the list throws and is swallowed below.
                                            item.episodes[i - 1].finished = true
                                        }
                                    } else {
                                        val episodeIndex = ns[0].toInt()
                                        item.episodes[episodeIndex - 1].finished = true
                                    }
                                } catch (e: Exception) {
                                    // do nothing
                                }
                            }
                        }
                    }
                    center.applyFilter(item, false)
                    result.add(item)
                }
            }
            ThreadUtils.runInUIThread {
                successCallback(result)
            }
        }
    }
}
