package com.syvetor.drama.play

import unnamed.DramaItem

/** The drama was watched to its end: once the user mode is known, the drama-finished dialog opens. */
class OnDramaOverCallback(
    private val dramaItem: DramaItem,
    private val playActivity: DramaPlayActivity
) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        playActivity.dramaItem = dramaItem
        DramaPlayCallbackImpl.showDramaOver(playActivity)
    }
}
