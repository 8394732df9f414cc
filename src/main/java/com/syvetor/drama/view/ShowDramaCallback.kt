/*
 * Listens to one ad's lifecycle and moves the tip view on to watching once the ad has ended.
 * onAdLoaded shows the ad in the tip view's activity. onAdShown records when the ad appeared and
 * sets shown. Closing, an error, a failure before display, or a toast for certain codes then each
 * reset the tip view's drama-start state and call goToWatch. The close path and the toast path
 * both report how long the ad was on screen.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdLoadListener2
import unnamed.AdLoader2
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.TaggedValue

class ShowDramaCallback(val tipView: NewUserTipView, val loader: AdLoader2, val code: Int)
    : AdLoadListener2()  {
    /**
     * Only onAdShown sets this. onAdFailed checks it so that a failure after the ad appeared does
     * not move the user on; the close or toast path handles that instead.
     */
    var shown = false
    /**
     * This is the elapsedRealtime value at display. Reported durations are end minus this; for
     * example, shown at 10000 ms and closed at 25000 ms reports 15000. If the ad closes without
     * onAdShown, this stays 0 and the report is the whole elapsedRealtime.
     */
    var startTime: Long = 0

    override fun onAdLoaded() {
        super.onAdLoaded()
        tipView.resetDramaStartedFor()
        loader.showTip(tipView.getActivityOf())
    }

    override fun onAdShown() {
        super.onAdShown()
        startTime = SystemClock.elapsedRealtime()
        shown = true
        // For these five codes the user moves on as soon as the toast finishes, without waiting
        // for onAdClosed.
        if (UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) ||
            UserUtil.isCode1106(code) || UserUtil.isCode1104(code)) {
            tipView.runAfterToast {
                tipView.resetDramaStartedFor()
                tipView.goToWatch()
                val end = SystemClock.elapsedRealtime()
                DramaTracker.trackAdCloseWithTime(tipView.getDramaLoader()?.getRequest()?.getAdId(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), end - startTime)
            }
        }
    }

    override fun onAdError(error: String?) {
        super.onAdError(error)
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val data = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + error
        tipView.resetDramaStartedFor()
        tipView.goToWatch()
    }

    override fun onAdFailed(error: TaggedValue?) {
        super.onAdFailed(error)
        // A failure before display is the only case here that must still move the user forward.
        if (!shown) {
            tipView.resetDramaStartedFor()
            tipView.goToWatch()
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        tipView.resetDramaStartedFor()
        tipView.goToWatch()
        val end = SystemClock.elapsedRealtime()
        DramaTracker.trackAdCloseWithTime(tipView.getDramaLoader()?.getRequest()?.getAdId(),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), end - startTime)
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        // The close dialog may be absent, so the safe call skips dismissal.
        tipView.getCloseDialog()?.dismiss()
    }
}
