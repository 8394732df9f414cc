/*
 * Starts a red-envelope ad for a given episode count. It pairs the radar red packet's id with a
 * failure tracker and a start callback that wraps the caller's function.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpackInfo

class ApplyRadarRedpackBeanLambda4(
    private val someType: DramaPlayActivity,
    private val someRadarRedpackBean: RadarRedpackInfo,
) : (
    Int,
    (String) -> Unit,
) -> Unit {
    override fun invoke(
        someEpisodeCount: Int,
        someStartWatchVideoFunctionIt: (episodeList: String) -> Unit,
    ) {
        // The loading view is shown before the presenter call, so the callbacks given to the
        // presenter can hide it again.
        someType.showLoadingWithAni()

        (someType.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            someRadarRedpackBean.redpackId,
            someEpisodeCount,
            ApplyRadarRedpackBeanFailCallback(someType),
            ApplyRadarRedpackBeanStartCallback(someType, someStartWatchVideoFunctionIt),
        )
    }
}
