/*
 * On every progress update, schedules a background play-info request for the drama's gzZpDrama,
 * delayed until playback reaches that progress point. The fragment's viewDramaFinishRunnable holds
 * the pending task. Each update cancels the previous task first, so only the latest one can fire.
 * The reply goes to VideoPlayInfoCallback along with the delay in seconds, and the second callback
 * does nothing.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BackgroundExecutor
import unnamed.DramaItem

class VideoPlayProgressCallback(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : Function1<Double, Unit> {
    override fun invoke(p1: Double) {
        // p1 is a fraction of duration: with duration 60000 ms, position 20000 ms and p1 0.5, the
        // delay is 30000 − 20000 = 10000 ms.
        fragment.currentViewFinishEpisode = (p1 * view.duration).toLong() - view.currentPosition
        fragment.currentViewFinishEpisode?.let { viewDuration ->
            val delayTime = viewDuration.toLong()
            // Integer division drops the remainder, so 10999 ms gives 10 seconds.
            val seconds = delayTime / 1000L
            // 取消上一个倒数计时器
            if (null != fragment.viewDramaFinishRunnable) {
                BackgroundExecutor.cancel(fragment.viewDramaFinishRunnable)
            }
            fragment.viewDramaFinishRunnable = Runnable {
                // gzZpDrama is read when the task runs, not when it is scheduled; if it is null
                // then, nothing is requested.
                dramaItem.gzZpDrama?.let { sourceTarget ->
                    DataCenter.getInstance()
                        .requestDramaPlayInfo(dramaItem,
                            sourceTarget.dramaId,
                            sourceTarget.current,
                            2,
                            sourceTarget.dramaName,
                            sourceTarget.typeName,
                            3,
                            VideoPlayInfoCallback(
                                dramaItem,
                                sourceTarget,
                                fragment,
                                seconds
                            ),
                            VideoPlayNoOpCallback
                        )
                }
            }
            BackgroundExecutor.postDelayed(
                fragment.viewDramaFinishRunnable,
                delayTime
            )
        }
    }
}
