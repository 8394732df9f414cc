/*
 * Handles the withdraw info looked up for a movie-ticket payback of 4 or 5. With no info, it takes
 * one of three paths. If the user name matches a decoded string, it requests a delayed layout ad.
 * If the activity's withdrawGuideTest8ShowGuide is true, it stores the unlock state on the profile
 * and activity and only animates. Otherwise it animates, posts PlayEvent(1) for source type 1 and
 * requests the ticket. With info, it wires and refreshes upLevelDramaDialog and its pending
 * runnable goes to BackgroundExecutor. Then it either shows CPOnSPage for a matching user name or
 * plays the animation and shows the dialog after 800 ms.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.PromptStrings
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.UserProfile

/**
 * The trailing comma in the parameter list is allowed by Kotlin; the constructor values are the
 * same ones MovieTicketCountCallback passes through.
 */
class WithdrawInfoCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?,
) : ((UserData.WithdrawInfo?) -> Unit) {
    override fun invoke(it: UserData.WithdrawInfo?) {
                //提现信息为空，正常流程
                if (it == null) {
                    // Same name check and ad path as MovieTicketCountCallback, so the two files
                    // must agree on it.
                    if (movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        activity.isWithdrawGuideTest3CurrentEpisode = episode
                        activity.presenter.showLayoutAdWithDelayPublic(activity, MovieTicketPresenterCallback(activity, episode, movieTicketBalanceBean))
                    } else if (activity.withdrawGuideTest8ShowGuide()) {
                        //有观看红包引导，记录当前解锁信息后播放动画
                        movieTicketBalanceBean.refreshFlag = true
                        // No ticket request on this path; refreshFlag, unlockInfo and
                        // lastLockMovieTicketBalanceBean keep what is needed to resume this
                        // episode later.
                        movieTicketBalanceBean.unlockInfo =  episode
                        activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                        activity.dramaBalanceView.show(
                            activity.flAni, ivMoveTickectLocation, ivRedPocketLocation,
                            movieTicketBalanceBean
                        )
                    } else {
                        // Balance animation, optional PlayEvent(1) and then the ticket request, in
                        // the same order as MovieTicketCountCallback's normal path.
                        activity.dramaBalanceView.show(
                            activity.flAni, ivMoveTickectLocation, ivRedPocketLocation,
                            movieTicketBalanceBean
                        )
                        if (activity.dramaSourceType == 1) {
                            EventBus.getDefault().post(PlayEvent(1))
                        }
                        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                    }
                } else {
                    //有升级弹窗
                    activity.upLevelDramaDialog.closeRunnable = (
                        AddMovieTicketSuccessRunnableClick(
                            activity, movieTicketBalanceBean, episode
                        )
                    )
                    // Both dialog runnables are bound to this call's profile and episode before
                    // the dialog is refreshed or shown, so either button acts on the current
                    // unlock.
                    activity.upLevelDramaDialog.iSeeRunnable = (
                        AddMovieTicketSuccessRunnableAfter(
                            activity, episode, movieTicketBalanceBean
                        )
                    )
                    activity.upLevelDramaDialog.refreshWithdrawInfo(it)
                    // Drops any dialog show still pending from an earlier call before choosing a
                    // path.
                    BackgroundExecutor.cancel(activity.upLevelDramaDialogRunnable)
                    // For a matching user name the upgrade dialog is not scheduled; CPOnSPage is
                    // shown with the primary prompt text instead.
                    if (movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        CPOnSPage.show(activity, PromptStrings.getPrimaryText(),
                            MovieTicketUpgradeCallback(activity)
                        )
                    } else {
                        //先播放动画，800毫秒后显示弹窗
                        activity.dramaBalanceView.show(
                            activity.flAni, ivMoveTickectLocation, ivRedPocketLocation,
                            movieTicketBalanceBean
                        )
                        // Cancelling right before postDelayed keeps at most one pending show, so
                        // the dialog appears once, 800 ms after the latest call.
                        BackgroundExecutor.cancel(activity.upLevelDramaDialogRunnable)
                        //delay 800 毫秒
                        BackgroundExecutor.postDelayed(activity.upLevelDramaDialogRunnable, 800)
                    }
                }
    }
}
