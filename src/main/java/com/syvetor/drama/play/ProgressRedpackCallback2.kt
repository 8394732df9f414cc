/*
 * Shows the loading animation, then asks the presenter to play a red-envelope ad for this progress
 * red packet, with ProgressRedpackErrorCallback for errors and a watch callback that forwards to
 * the given function.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean

/**
 * 显示加载后为进度红包请求观看广告
 */
class ProgressRedpackCallback2(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) : ((Function1<String?, Unit>) -> Unit) {
    override fun invoke(it: Function1<String?, Unit>) {
        activity.showLoadingWithAni()
        // A progressId that is null or not an integer is sent as 0, e.g. "12" gives 12 and "abc"
        // gives 0.
        activity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.progressId?.toIntOrNull() ?: 0, -2, ProgressRedpackErrorCallback(activity),
            ProgressRedpackWatchCallback(activity, it)
        )
    }
}
