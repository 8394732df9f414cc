/*
 * Wraps one ad placement. The loader's listener passes this wrapper to onLoaded after each
 * successful load, and after a failure it schedules another load() on the main thread. show()
 * displays the ad and then starts the next load right away, so each use is followed by a new
 * request. The ad property reads the loader's current info on every access.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdInfo2
import unnamed.AdLoadListener2
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AppHelper

class AHighEcpmDramaA(var placementId: String, var onLoaded: (AHighEcpmDramaA) -> Unit) {

    /**
     * Lazy, so the main-thread Handler is created only when a failure first needs a retry.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val adController = AdLoader2(AdRequest().apply {
        setContext(AppHelper.getAppContext())
        // The qualified this is needed because inside apply the receiver is the AdRequest.
        setPlacementId(this@AHighEcpmDramaA.placementId)
        setAutoLoad(true)
        setListener(object : AdLoadListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onLoaded(this@AHighEcpmDramaA)
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                // Retry the load a minute after a failure
                handler.postDelayed({ load() }, CHECK_TIMEOUT_MILLIS)
            }
        })
    })


    private val adListener: AdLoadListener2? = null

    val ad: AdInfo2? get() = adController.adInfo

    fun load() {
        this.adController.loadWithDefaultTimeout()
    }

    fun show(activity: Activity) {
        adController.showTip(activity)
        // Starting the next load straight after showing keeps another ad on the way.
        load()
    }

    companion object {
        private const val CHECK_TIMEOUT_MILLIS = 60 * 1000L
    }
}
