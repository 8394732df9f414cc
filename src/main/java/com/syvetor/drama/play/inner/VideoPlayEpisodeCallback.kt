/*
 * Runs with an Int it ignores. It adds the episode at sourceTarget.current to hasUnLockList,
 * clears the lock flag on the episode indexed by heatNumCache, and sends a tracking event. It then
 * seeks the player to sourceTarget.current.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.SensorsTrackHelper
import unnamed.UserData

class VideoPlayEpisodeCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val sourceTarget: UserData.ConfigInfo.DramaItem
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(sourceTarget.current))
        // If heatNumCache is null or no episode exists at that index, no lock flag changes.
        dramaItem.heatNumCache?.toInt()?.let {
            dramaItem.getEpisode(it)?.locked = false
        }
        SensorsTrackHelper.trackModuleEvent3(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onSeekTo(sourceTarget.current)
    }
}
