/*
 * Handles the outcome of an ad shown to unlock an episode and turns a finished ad into a
 * movie-ticket request to the activity's presenter. When the ad closes, it reads the ad's ecpm and
 * source type, refreshes AppInfoHolder, shows a loading message and picks one of two presenter
 * calls based on DataCenter's reward amount. When the ad errors, it waits one second and then
 * sends the request with an empty ecpm and the ERROR source type. Every ticket callback hides the
 * loading indicator and resets AppInfoHolder only on success.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppInfoHolder
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * addBalance is used only by the addMovieTicket1103 branch in onAdClosed; the episode index always
 * comes from unLockEpisode, while the current episode comes from the activity's drama.
 */
class UnlockAdHolder(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val addBalance: String
) : CPOnSPage.DramaHolder() {
    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        activity.hideLoading()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // If the activity has no dramaItem or the holder has no drama, nothing after the super
        // call runs, so no loading message is shown and no ticket is requested.
        activity.dramaItem?.let { drama ->

            val adHolder = this@UnlockAdHolder.drama ?: return

            val ecpm: Double = adHolder.adInfo.ecpm

            // A missing source type falls back to 1, so the presenter always receives an Int.
            val sourceType: Int = adHolder.adInfo.sourceType?.type ?: 1

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ecpmInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType + ""
            AppInfoHolder.refresh()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val sessionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppInfoHolder.getSessionKey()

            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            val rewardAmount = DataCenter.getInstance().rewardAmount
            // When the reward amount fails all three code checks, the plain addMovieTicket is
            // used; when any one of them matches, the 1103 variant is used, which also passes
            // addBalance.
            if (!UserUtil.isCode1103(rewardAmount)
                && !UserUtil.isCode1107(rewardAmount)
                && !UserUtil.isCode1106(rewardAmount)
            ) {
                activity.presenter.addMovieTicket(
                    drama,
                    drama.currentEpisode,
                    unLockEpisode.episodeIndex,
                    ecpm.toString(),
                    sourceType
                ) { success ->
                    activity.hideLoading()
                    // On failure AppInfoHolder is left as refresh set it; only success resets it.
                    if (success) {
                        AppInfoHolder.reset()
                    }
                }
            } else {
                activity.presenter.addMovieTicket1103(
                    drama,
                    drama.currentEpisode,
                    unLockEpisode.episodeIndex,
                    addBalance,
                    ecpm.toString(),
                    sourceType
                ) { success ->
                    activity.hideLoading()
                    if (success) {
                        AppInfoHolder.reset()
                    }
                }
            }
        }
    }

    override fun onAdError(msg: String?) {
        super.onAdError(msg)
        activity.hideLoading()
        AppInfoHolder.refresh()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sessionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppInfoHolder.getSessionKey()
        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // After a 1000 ms delay the activity's dramaItem is read at run time, so a drama cleared
        // during the wait means no request is sent.
        BackgroundExecutor.postDelayed({
            activity.dramaItem?.let { drama ->
                activity.presenter.addMovieTicket(
                    drama,
                    drama.currentEpisode,
                    unLockEpisode.episodeIndex,
                    "",
                    AInfoAdSourceType.ERROR.type
                ) { success ->
                    activity.hideLoading()
                    if (success) {
                        AppInfoHolder.reset()
                    }
                }
            }
        }, 1000)
    }
}
