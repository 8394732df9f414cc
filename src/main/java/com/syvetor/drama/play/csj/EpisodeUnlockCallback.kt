package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.SensorsTrackHelper

/** The episode picker's ticket entry was tapped: tracks the drama's label as the in-house player does. */
internal class EpisodeUnlockCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : () -> Unit {
    override fun invoke() {
        SensorsTrackHelper.trackItemLabel(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
