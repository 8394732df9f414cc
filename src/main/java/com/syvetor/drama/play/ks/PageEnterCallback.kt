package com.syvetor.drama.play.ks

/** The Kuaishou page entered an episode and the drama is known: the player is ready. */
class PageEnterCallback(private val fragment: KSDramaPlayFragment) : () -> Unit {
    override fun invoke() {
        fragment.dramaPlayCallBack?.onPlayerReady()
    }
}
