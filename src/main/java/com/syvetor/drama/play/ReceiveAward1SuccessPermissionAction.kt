/*
 * Holds the button press until OperateModeUtil reports the mode. The three shared test-group
 * flags, the fly-in runnable and both positions go unchanged to ReceiveAward1SuccessCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

/** The success dialog's button: with the dialog's two positions, acts by operate mode ([ReceiveAward1SuccessCallback]). */
internal class ReceiveAward1SuccessPermissionAction(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        // Either position may be null; it is passed on as given.
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1SuccessCallback(
                activity, isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable, ivMoveTickectLocation, ivRedPocketLocation
            )
        )
    }
}
