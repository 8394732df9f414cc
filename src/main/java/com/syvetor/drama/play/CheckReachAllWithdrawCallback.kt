/*
 * Runs when the all-withdraw check returns. When the condition is reached, it counts this as the
 * next reach, records it for analytics with the amount and configured times, stores it in
 * DataCenter and requests a page fetch with it. When the condition is not reached, nothing further
 * happens.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.UserData

internal object CheckReachAllWithdrawCallback : (Boolean, Double, UserData.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(
        reachAllWithdraw: Boolean,
        allWithdrawAmount: Double,
        personWithdrawInfo: UserData.BalanceInfo.UserWithdrawInfo?
    ) {
        WithdrawUtil.TAG
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reachAllWithdraw
        if (reachAllWithdraw) {
            // Missing info counts as zero earlier reaches, so 2 earlier reaches gives 3 and null
            // info gives 1.
            val reachTimes = (personWithdrawInfo?.reachConfigAllWithdrawTimes
                ?: 0) + 1
            AnalyticsTracker.trackWithdrawal(
                reachTimes,
                allWithdrawAmount,
                personWithdrawInfo?.configAllWithdrawTimes
                    ?: 0
            )
            DataCenter.instance.updateAdTicketCount(reachTimes)
            DramaNetModel.getInstance().fetchPage(reachTimes)
        }
    }
}
