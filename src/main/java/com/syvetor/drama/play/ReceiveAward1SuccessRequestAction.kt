/*
 * Holds the go-button press until OperateModeUtil reports the mode. The three shared test-group
 * flags, the fly-in runnable and both positions go unchanged to
 * ReceiveAward1SuccessWithdrawAction.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

/** The award dialog's go button: with the dialog's two positions, acts by operate mode ([ReceiveAward1SuccessWithdrawAction]). */
internal class ReceiveAward1SuccessRequestAction(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    /**
     * Either position may be null; it is passed on as given.
     */
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1SuccessWithdrawAction(
                activity, isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable, ivMoveTickectLocation, ivRedPocketLocation
            )
        )
    }
}
