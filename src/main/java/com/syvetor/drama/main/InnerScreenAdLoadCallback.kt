package com.syvetor.drama.main

import unnamed.AdLoader2
import unnamed.UserData

/** Loads the new-user interstitial within the first-ad timeout of the ad config (default timeout without one). */
internal class InnerScreenAdLoadCallback(private val loader: AdLoader2) : (UserData.AdConfig?) -> Unit {
    override fun invoke(adConfig: UserData.AdConfig?) {
        val timeoutSec = adConfig?.firstAdTimeoutSec ?: 0.0
        if (timeoutSec > 0) {
            loader.loadWithTimeout((timeoutSec * 1000).toLong())
        } else {
            loader.loadWithDefaultTimeout()
        }
    }
}
