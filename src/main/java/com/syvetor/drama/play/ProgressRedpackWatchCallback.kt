/*
 * Handles the play type returned when the red-envelope ad is watched. A null type shows loading
 * briefly. A non-null type hides loading, starts video watching through the wrapped function and
 * reports a floating red-packet event. PlayEvent(0) is posted in both cases.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class ProgressRedpackWatchCallback(
private val activity: DramaPlayActivity,
private val startWatchVideoFunctionIt: (currentPlayType: String) -> Unit
) : ((String?) -> Unit) {
    override fun invoke(it: String?) {
        if (it == null) {
                    //没有结果时短暂显示加载，1秒后隐藏
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Pending messages are cleared first so that repeated null results leave a
                    // single hide, one second after the latest call.
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({
                        activity.hideLoading()
            }, 1000L)
                } else {
                activity.hideLoading()
        startWatchVideoFunctionIt.invoke(it)

        SensorsTrackHelper.trackFloatingRedpacket(
                    activity.dramaItem, activity.moduleName, activity.moduleOrder,
                    activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
                )
                }
        // Runs on both paths, so subscribers get PlayEvent(0) whether or not a play type arrived.
        EventBus.getDefault().post(PlayEvent(0))
    }
}
