/*
 * Handles the result of starting a red-envelope ad. A non-null episode list hides loading and
 * starts video watching. A null list shows a message that clears after one second.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.PlayEvent
import unnamed.StringDecoder

class ApplyRadarRedpackBeanStartCallback(
    private val someType: DramaPlayActivity,
    private val someStartWatchVideoFunctionIt: (episodeList: String) -> Unit,
) : (String?) -> Unit {
    override fun invoke(someEpisodeList: String?) {
        if (someEpisodeList == null) {
            someType.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // Clears earlier pending posts on this handler so an older delayed hide cannot cut
            // this message short or stack up.
            someType.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)

            someType.loadingV2DialogNoADHandler.postDelayed(
                {
                    someType.hideLoading()
                },
                1000,
            )
        } else {
            someType.hideLoading()

            someStartWatchVideoFunctionIt(someEpisodeList)
        }

        // Posts a PlayEvent with 0 on the default EventBus after either branch.
        EventBus.getDefault().post(PlayEvent(0))
    }
}
