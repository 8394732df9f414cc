/*
 * Decides, once an ad config arrives, whether the loaded ad is shown, and holds the outcome back
 * until a configured wait has passed since the presenter's start time. The ad's eCPM is compared
 * with the config's first-ad minimum. The outcome goes to the optional callback as true, after
 * which the tip is shown on the activity, or as false. Either outcome is posted on the background
 * executor with the remaining delay while some wait is left, and runs at once otherwise.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdLoader2
import unnamed.BackgroundExecutor
import unnamed.StringDecoder
import unnamed.UserData

internal class NewUserAdLoadedCallback(
    private val dramaA: AdLoader2,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : Function1<UserData.AdConfig?, Unit> {
    override fun invoke(adConfig: UserData.AdConfig?) {
        // A null config falls back to 0.0, so any ad with a non-negative eCPM passes the check
        // below.
        val firstAdMinEcpm = adConfig?.firstAdMinEcpm ?: 0.0

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            dramaA.adInfo.getEcpm() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            firstAdMinEcpm

        // Example: a 5000 ms timeout with 3200 ms elapsed leaves 1800 ms, so the outcome is posted
        // 1800 ms later; zero or a negative value means the wait is already over.
        val currentTime = System.currentTimeMillis()
        // Configured wait minus the time already elapsed since the start
        val remainingTime = presenter.getTimeoutMillis() - (System.currentTimeMillis() - presenter.getStartTime())

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var timeLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        timeLog += TimeUtils.millis2String(presenter.getStartTime())
        timeLog += StringDecoder.decode(byteArrayOf(), byteArrayOf())
        timeLog += TimeUtils.millis2String(currentTime)
        timeLog += StringDecoder.decode(byteArrayOf(), byteArrayOf())
        timeLog += remainingTime
        timeLog += StringDecoder.decode(byteArrayOf(), byteArrayOf())

        when {
            // An eCPM equal to the minimum counts as reaching it.
            dramaA.adInfo.getEcpm() >= firstAdMinEcpm -> {
                if (remainingTime > 0) {
                    BackgroundExecutor.postDelayed(Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        var timeoutLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        timeoutLog += dramaA.getRequest().getRequestKey()
                        showAdCallback?.invoke(true)
                        dramaA.showTip(activity)
                    }, remainingTime)
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var ecpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ecpmLog += dramaA.getRequest().getRequestKey()
                    showAdCallback?.invoke(true)
                    dramaA.showTip(activity)
                }
            }
            else -> {
                if (remainingTime > 0) {
                    BackgroundExecutor.postDelayed(Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        showAdCallback?.invoke(false)
                    }, remainingTime)
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showAdCallback?.invoke(false)
                }
            }
        }
    }
}
