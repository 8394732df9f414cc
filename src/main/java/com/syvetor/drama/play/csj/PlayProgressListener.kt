/*
 * Turns playback progress into a delayed report that the drama was watched. Each progress update
 * computes a target time and cancels the previously scheduled runnable. It then posts a new one on
 * BackgroundExecutor, so only the latest update can fire. When it fires, it requests drama play
 * info and reports success to the fragment.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BackgroundExecutor
import unnamed.DramaItem

class PlayProgressListener(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : Function1<Double, Unit> {


    override fun invoke(progress: Double) {
        // Example: progress 0.5, videoDuration 60 and cumulativeViewsMiss 2000 give 30000 − 2000 =
        // 28000, so l is 28.
        fragment.currentViewFinishEpisode =
            (progress * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss

        val l = fragment.currentViewFinishEpisode!! / 1000
        fragment.viewDramaFinishRunnable?.let {
            BackgroundExecutor.removeCallbacks(it)
        }
        fragment.currentViewFinishEpisode?.let {
            fragment.viewDramaFinishRunnable = Runnable {
                fragment.currentViewFinishEpisode = null
                dramaItem.gzdpDrama?.let {
                    DataCenter.getInstance().requestDramaPlayInfo(
                        dramaItem, it.id.toString(), current,
                        2, it.title, it.type, 1,
                        onSuccess@{ count: Int ->
                            fragment.dramaPlayCallBack?.onDramaPlaySuccess()
                            // l is captured when the runnable is built, not when the request
                            // succeeds.
                            UploadDramaPlayInfoTracker.resetPlayFinishKey(count, l, dramaItem)
                            Unit
                        }, EmptyStringCallback
                    )

                }

            }
            // The delay is the same currentViewFinishEpisode value, 28000 in the example above.
            BackgroundExecutor.postDelayed(fragment.viewDramaFinishRunnable, it)
        }
    }
}
