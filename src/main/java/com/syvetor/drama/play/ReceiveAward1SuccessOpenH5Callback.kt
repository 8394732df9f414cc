/*
 * Sets the award profile's enabled and shown flags from guide status and withdraw-guide test
 * group, then wires both dialog buttons to actions that share three flag boxes. It then posts
 * PlayEvent(0), tracks the popup, shows the dialog and last asks the operate mode for the balance
 * action. All flags are decided before any action is built.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityPermissionDialog
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserProfile

internal class ReceiveAward1SuccessOpenH5Callback(
    private val movieTicketBalanceBean: UserProfile,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: ActivityPermissionDialog,
    private val activity: DramaPlayActivity
) : Function1<Boolean, Unit> {
    override fun invoke(isOpenH5Page: Boolean) {
        // The starting value is true only when guideStatus is 2; groups 2 and those listed below
        // override it to false.
        movieTicketBalanceBean.enabledFlag = UserUtil.guideStatus == 2
        val isWithdrawGuideTest2 = Ref.BooleanRef()
        val isWithdrawGuideTest4 = Ref.BooleanRef()
        val isWithdrawGuideTest123 = Ref.BooleanRef()
        //根据提现引导分组设置标记
        if (isOpenH5Page) {
            // Groups 1–3 count only while the H5 page is open. Example: group 2 with isOpenH5Page
            // true sets test123 and test2 and disables; with it false, neither flag is set.
            if (UserUtil.isCode1(withdrawGuideTest) ||
                UserUtil.isCode2(withdrawGuideTest) ||
                UserUtil.isCode3(withdrawGuideTest)) {
                isWithdrawGuideTest123.element = true
            }
            if (UserUtil.isCode2(withdrawGuideTest)) {
                isWithdrawGuideTest2.element = true
                movieTicketBalanceBean.enabledFlag = false
                movieTicketBalanceBean.shownFlag = true
            }
        }
        // These groups apply whether or not the H5 page is open.
        if (UserUtil.isCode4(withdrawGuideTest) ||
            UserUtil.isCode9(withdrawGuideTest) ||
            UserUtil.isCode13(withdrawGuideTest) ||
            UserUtil.isCode11(withdrawGuideTest) ||
            UserUtil.isCode12(withdrawGuideTest) ||
            UserUtil.isCode10(withdrawGuideTest) ||
            UserUtil.isCode14(withdrawGuideTest)) {
            isWithdrawGuideTest4.element = true
            movieTicketBalanceBean.enabledFlag = false
            movieTicketBalanceBean.shownFlag = true
        }
        // The dialog reads this same profile object, so the flags set above reach it.
        successMovieTicketDramaDialog.permissionRequester = movieTicketBalanceBean
        val successMovieTicketDramaDialogRunnable =
            MovieTicketDialogRunnable(activity, movieTicketBalanceBean)
        // Both button actions get the same three flag boxes and the same fly-in runnable.
        successMovieTicketDramaDialog.permissionCallback = (
            ReceiveAward1SuccessPermissionAction(
                activity, isWithdrawGuideTest2, isWithdrawGuideTest4,
                isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable))
        successMovieTicketDramaDialog.fallbackPermissionCallback = (
            ReceiveAward1SuccessRequestAction(
                activity, isWithdrawGuideTest2, isWithdrawGuideTest4,
                isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable))

        // Posted before the dialog shows.
        EventBus.getDefault().post(PlayEvent(0))
        SensorsTrackHelper.trackPopupName(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // Asked only after show(), so the balance action runs with the dialog already on screen.
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1SuccessBalanceAction(
                activity, movieTicketBalanceBean, isWithdrawGuideTest2,
                isWithdrawGuideTest4, isWithdrawGuideTest123)
        )
        return
    }
}
