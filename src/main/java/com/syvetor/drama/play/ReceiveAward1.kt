/*
 * Success callback for an award ad. It tracks the ad price, runs withdraw-threshold checks against
 * the balance captured before the award, and then hands the result to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdResult
import unnamed.DramaItem
import unnamed.DramaTracker

class ReceiveAward1(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem?,
    private val episodeIndex: Int
) : Function1<AdResult, Unit> {

    override fun invoke(awardAdResult: AdResult) {
        DramaTracker.trackRedpacketPrice(awardAdResult.price)
        // Big-cashback tryout and lottery-level withdraw run both threshold checks, VIP mode runs
        // only the single check, and any other mode skips both.
        if (OperateModeUtil.getInstance().isBigCashbackTryOut()
            || OperateModeUtil.getInstance().isLotteryLevelWithdraw()
        ) {
            presenter.apply {
                checkWhetherReachWithdrawThreshold(beforeAwardBalance)
                checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
            }
        } else if (OperateModeUtil.getInstance().isVipOperateMode()) {
            presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
        }

        // The drama item is set before the view call so that receiveAward1Success receives it; it
        // may be null.
        awardAdResult.dramaItem = dramaItem
        presenter.view?.receiveAward1Success(episodeIndex, awardAdResult)
    }

}
