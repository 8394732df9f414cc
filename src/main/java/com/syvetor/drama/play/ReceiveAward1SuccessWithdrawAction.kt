/*
 * Callback taking an Int code that records a popup click and then acts on the first matching case:
 * code 5, then the test2 flag, then the test4 flag. Code 5 jumps to the default withdraw route
 * through the current activity and posts PlayEvent(1). The test2 and test4 cases each open a page
 * through DramaCommonWebView, using different calls. Every other case, including test123, passes
 * the two stored screen locations to the supplied dialog callback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.PlayEvent
import unnamed.DramaTracker
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 * The three flags are Ref.BooleanRef objects shared with the creator, so their values are read at
 * call time. Both IntArray locations are kept as passed and may be null.
 */
internal class ReceiveAward1SuccessWithdrawAction(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) -> Unit,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        // Code 5 takes priority over every flag; for example, code 5 with test2 true still goes to
        // the withdraw route here.
        if (code == 5) {
            SensorsTrackHelper.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The code 5, test2 and test4 branches all track both a popup click and a button
            // click.
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Resolves the hosting Activity from the context. If none is found the jump is
            // skipped, but the PlayEvent below is still posted.
            val curActivity = ActivityUtils.getActivityByContext(activity)
            if (curActivity != null) {
                DramaRouterPath.jumpToWithDrawDefault(curActivity)
            }
            EventBus.getDefault().post(PlayEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            SensorsTrackHelper.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Opens a page with the arguments 2 and 1 plus the current drama id. No PlayEvent is
            // posted on this branch.
            DramaCommonWebView.instance.openPage(
                2,
                1,
                activity.dramaId
            )
        } else if (isWithdrawGuideTest4.element) {
            SensorsTrackHelper.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Unlike the test2 branch, this one passes the activity itself to open the page.
            DramaCommonWebView.instance.openPageFromActivity(activity)
        } else {
            SensorsTrackHelper.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The button click is tracked only when test123 is set; other calls reaching this
            // fallback record only the popup click.
            if (isWithdrawGuideTest123.element) {
                DramaTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            //其余分组交给电影票弹窗的回调处理
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
