package com.syvetor.drama.play.csj

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.PlayEvent

/** The episode picker changed tab: playback goes on, as in the in-house player. */
internal class EpisodeLockCallback(
    private val dramaItem: DramaItem,
    private val fragment: CSJDramaPlayFragment
) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(PlayEvent(1))
    }
}
