package com.syvetor.drama.play.ks

/** The server took the watched-to-the-end report of an episode ([countDownSeconds] after it started). */
class ViewFinishRewardCallback(
    private val fragment: KSDramaPlayFragment,
    private val countDownSeconds: Long
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        fragment.dramaPlayCallBack?.onDramaPlaySuccess()
    }
}
