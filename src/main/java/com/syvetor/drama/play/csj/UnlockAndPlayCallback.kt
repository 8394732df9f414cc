/*
 * On unlock, it records the current episode in the fragment's unlocked list. It clears the locked
 * flag of the episode at heatNumCache, tracks a module event, and seeks playback to the current
 * episode.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.SensorsTrackHelper

internal class UnlockAndPlayCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int
) : Function1<Int, Unit> {
    override operator fun invoke(coins: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        if (dramaItem.heatNumCache != null) {
            // heatNumCache is used here as an episode index separate from current.
            dramaItem.getEpisode(dramaItem.heatNumCache!!)?.locked = false
        }
        SensorsTrackHelper.trackModuleEvent3(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onSeekTo(current)
    }
}
