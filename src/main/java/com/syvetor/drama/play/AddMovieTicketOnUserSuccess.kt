/*
 * Success handler passed by AddMovieTicketRequest that runs withdraw-threshold checks on the
 * balance read before the request, then stores the drama on the profile and shows it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserProfile

class AddMovieTicketOnUserSuccess(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int
): (UserProfile) -> Unit {
    override fun invoke(userProfile : UserProfile) {
        // Neither big-cashback tryout nor lottery-level withdraw on: only VIP mode checks the
        // single threshold; if either is on, both threshold checks run.
        if (!OperateModeUtil.instance.isBigCashbackTryOut() && !OperateModeUtil.instance.isLotteryLevelWithdraw()) {
            if (OperateModeUtil.instance.isVipOperateMode()) {
                presenter.checkWhetherReachWithdrawThreshold(curBalance)
            }
        } else {
            presenter.checkWhetherReachWithdrawThreshold(curBalance)
            presenter.checkWhetherReachAllWithdrawThreshold(curBalance)
        }
        userProfile.ticketInfo = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.view?.addMovieTicketSuccess(userProfile, current, episode)
    }

}
