/*
 * Decides how an episode unlock proceeds once an ad config is available. If
 * CanNotUserMovieTicketStatisticsCallback.checkWatchVideo accepts the config, it hands off to
 * UnlockDramaGuideLambda, choosing a variant with the same reward-amount checks used in
 * UnlockAdHolder. Otherwise it shows loading, stores the episode on the activity and asks the
 * presenter to show an ad, with an UnlockAdHolder that will handle that ad's result.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

/**
 * Two balances are held: addBalance goes to watchVideoUnlock1102, while addBalanceHalf is what
 * UnlockAdHolder receives.
 */
class WatchVideoCheckCallback(
    private val addBalance: String,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val addBalanceHalf: String
) : (UserData.AdConfig?) -> Unit {
    override fun invoke(adConfig: UserData.AdConfig?) {
        // A null config is passed straight to checkWatchVideo, so the branch taken for null
        // depends entirely on that check.
        if (CanNotUserMovieTicketStatisticsCallback.checkWatchVideo(adConfig)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val rewardAmount = DataCenter.getInstance().rewardAmount
            if (!UserUtil.isCode1103(rewardAmount)
                && !UserUtil.isCode1107(rewardAmount)
                && !UserUtil.isCode1106(rewardAmount)
            ) {
                UnlockDramaGuideLambda.watchVideoUnlock(activity, unLockEpisode)
            } else {
                UnlockDramaGuideLambda.watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            }
        } else {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The episode is stored on the activity before the ad request, so the activity already
            // holds it while the ad is shown.
            activity.isWithdrawGuideTest3CurrentEpisode = unLockEpisode
            activity.presenter.showUnLockShowKPA6(
                activity,
                UnlockAdHolder(activity, unLockEpisode, addBalanceHalf)
            )
        }
    }
}
