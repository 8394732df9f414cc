/*
 * Runs when the user taps the reward popup. It always tracks the tap, then takes the first
 * matching branch: reward dialog type 5, then guide flags 2, 4 and 123 in that order, then a
 * fallback. The flags are Ref.BooleanRef objects read at call time, so changes the creator makes
 * after construction still take effect. Depending on the branch, the result is a withdraw page, a
 * web view, a PlayEvent(1) post, or the supplied success dialog function called with the two icon
 * locations.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 * 领取奖励成功
 */
class ReceiveAward1SuccessCallback(
        private val playActivity: DramaPlayActivity,
        private val isWithdrawGuideTest2: Ref.BooleanRef,
        private val isWithdrawGuideTest4: Ref.BooleanRef,
        private val isWithdrawGuideTest123: Ref.BooleanRef,
        private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>,
        private val ivMoveTickectLocation: IntArray?,
        private val ivRedPocketLocation: IntArray?) : Function1<Int, Unit> {
    override fun invoke(rewardDia: Int) {
        SensorsTrackHelper.trackPopupClick(playActivity.dramaItem, playActivity.moduleName, playActivity.moduleOrder, playActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Type 5 wins even when any of the flags is set.
        if (rewardDia == 5) {
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            // If no activity can be found from the context, the jump is skipped but PlayEvent(1)
            // is still posted.
            ActivityUtils.getActivityByContext(playActivity)?.let {
                DramaRouterPath.instance.jumpToWithDrawDefault(it)
            }
            EventBus.getDefault().post(PlayEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            EventBus.getDefault().post(PlayEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            val rewardAmount = DataCenter.instance.rewardAmount
            // For example, with flag 4 set and a reward amount matching any of codes 12, 13 or 14,
            // the web view opens and no event is posted. Any other amount posts PlayEvent(1).
            if (UserUtil.instance.isCode12(rewardAmount) ||
                    UserUtil.instance.isCode13(rewardAmount) ||
                    UserUtil.instance.isCode14(rewardAmount)) {
                DramaCommonWebView.instance.openWebView(playActivity)
            } else {
                EventBus.getDefault().post(PlayEvent(1))
            }
        } else if (isWithdrawGuideTest123.element) {
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            // Calls the same function as the fallback. Only this branch also tracks a button
            // click.
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        } else {
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
