package com.syvetor.drama.play

/** The progress red packet's ad is loaded and about to show: the loading goes. */
class ProgressRedpackErrorCallback(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
