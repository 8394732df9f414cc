/*
 * Sets up and shows the ticket-success dialog once the user statistics and a needShow flag are
 * known. It first works out two flags: whether the new-user ticket ad applies, and whether a red
 * packet applies, which depends on which DataCenter lookup matches the keyword and on the reward
 * code. It then attaches the profile and two callbacks to the dialog, with both callbacks sharing
 * one BooleanRef. Next it posts a play event, tracks the popup and shows the dialog. Finally it
 * picks which balance view and display tracking follow, and ends with the unlock-success ad check.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityPermissionDialog
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.UserProfile

internal class AddMovieTicketSuccessResultCallback(
    private val userStatistics: UserData.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserProfile,
    private val keyword: String,
    private val successMovieTicketDramaDialog: ActivityPermissionDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successMovieTicketDramaDialogRunnable: (link: IntArray?, share: IntArray?) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(needShow: Boolean) {
        // Shared with the dialog callbacks below
        val isShowAddNewUserTicketAd = Ref.BooleanRef()
        // All three must hold, so a totalAddTicketTimes of 2 rules this out even when needShow is
        // true and isCode3 passes, while 0 or 1 allows it.
        if (userStatistics.totalAddTicketTimes <= 1 && needShow && UserUtil.isCode3(withdrawGuideTest)
        ) {
            isShowAddNewUserTicketAd.element = true
            // The profile is flagged as well as the local ref, so the flag travels with the bean
            // that is handed to the dialog and the balance view.
            movieTicketBalanceBean.shownFlag = true
        }
        val isShowRedPacket: Boolean
        // The branches are tried in order, so a keyword found by containsKeyword never reaches the
        // containsString check; each branch accepts a different set of reward codes and also
        // requires the user name to match a decoded constant.
        if (DataCenter.instance.containsKeyword(keyword)) {
            val rewardAmount = DataCenter.instance.rewardAmount
            isShowRedPacket =
                (UserUtil.isCode5(rewardAmount) || UserUtil.isCode7(rewardAmount)
                        || UserUtil.isCode9(rewardAmount) || UserUtil.isAlternateCode(rewardAmount) || UserUtil.isCode12(
                    rewardAmount
                )) &&
                        movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else if (DataCenter.instance.containsString(keyword)) {
            val rewardAmount = DataCenter.instance.rewardAmount
            isShowRedPacket =
                (UserUtil.isCode2001(rewardAmount)) &&
                        movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val rewardAmount = DataCenter.instance.rewardAmount
            isShowRedPacket = (UserUtil.isCode1102(rewardAmount) ||
                    UserUtil.isCode1104(rewardAmount)) &&
                    movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        successMovieTicketDramaDialog.permissionRequester = movieTicketBalanceBean
        // Read once, so both callbacks and the popup tracking below use the same value.
        val isChannelEnabled = UserGroupTestManager.getInstanceLazy().isChannelEnabled()
        successMovieTicketDramaDialog.permissionCallback = (
            AddMovieTicketSuccessCallback(
                activity,
                isChannelEnabled,
                isShowAddNewUserTicketAd,
                episode,
                movieTicketBalanceBean,
                successMovieTicketDramaDialogRunnable
            )
        )
        successMovieTicketDramaDialog.fallbackPermissionCallback = (
            AddMovieTicketSuccessGuideCallback(
                isShowAddNewUserTicketAd,
                activity,
                isChannelEnabled,
                episode,
                movieTicketBalanceBean,
                successMovieTicketDramaDialogRunnable
            )
        )
        EventBus.getDefault().post(PlayEvent(0))
        SensorsTrackHelper.trackPopupName(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (isChannelEnabled) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The requester and both callbacks are assigned before show, so they are in place when the
        // dialog first appears.
        successMovieTicketDramaDialog.show()

        // The new-user ad path takes precedence over the red packet, and each call tracks exactly
        // one display event.
        if (isShowAddNewUserTicketAd.element) {
            activity.dramaBalanceView
                .show(activity.flAni, null, null, movieTicketBalanceBean)
            DramaTracker.trackPopupDisplay(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else {
            if (isShowRedPacket) {
                if (movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    activity.dramaBalanceView
                        .show(activity.flAni, null, null, movieTicketBalanceBean)
                }
                DramaTracker.trackPopupDisplay(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            } else {
                DramaTracker.trackPopupDisplay(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
        }
        // Runs on every path, after the dialog has been shown.
        activity.presenter.checkShowUnLockSuccessAd()
    }
}
