/*
 * Shows the animated loading view, then asks the presenter to run a ready callback that wraps the
 * caller's callback.
 */
package com.syvetor.drama.play

import unnamed.AdLoader2

class ApplyRadarRedpackBeanLambda3(
    private val someType: DramaPlayActivity,
) : ((AdLoader2?) -> Unit) -> Unit {
    override fun invoke(someReadyCallback: (AdLoader2?) -> Unit) {
        someType.showLoadingWithAni()

        (someType.presenter as DramaPlayPresenter).runIfExitNativeAdReady(
            ApplyRadarRedpackBeanReadyCallback(someType, someReadyCallback),
        )
    }
}
