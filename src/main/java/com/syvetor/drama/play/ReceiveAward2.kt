/*
 * Second step of the award chain. Given the user's balance info, it asks DataCenter for ad info on
 * the drama item and passes ReceiveAward1 as the success callback, carrying that balance forward.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserData

class ReceiveAward2(
    private val dramaItem: DramaItem?,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : Function1<UserData.BalanceInfo, Unit> {

    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        // Without a drama item the chain stops here and no ad info is fetched.
        val dramaItem = dramaItem ?: return
        presenter.apply {
            val beforeAwardBalance = balanceInfo.balance
            val center = DataCenter.getInstance()
            // Failures go to ReceiveAwardEmpty, which ignores them, so nothing reaches the view on
            // error.
            center.fetchAdInfo(
                dramaItem,
                ecpm,
                ReceiveAward1(
                    presenter,
                    beforeAwardBalance,
                    dramaItem,
                    episodeIndex
                ),
                ReceiveAwardEmpty
            )
        }
    }

}
