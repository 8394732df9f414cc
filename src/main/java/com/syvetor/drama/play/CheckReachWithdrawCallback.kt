/*
 * Mirrors the all-withdraw handler for the minimum-withdraw condition. When reachWithdraw is true,
 * it derives the reach count, tracks it with withdrawAmount and withdrawTimes, increments the
 * DataCenter counter and requests data by that count. Otherwise it does nothing further.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.UserData

internal object CheckReachWithdrawCallback : (Boolean, Double, UserData.BalanceInfo.UserWithdrawInfo?) -> Unit {

    override fun invoke(
        reachWithdraw: Boolean,
        withdrawAmount: Double,
        withdrawInfo: UserData.BalanceInfo.UserWithdrawInfo?
    ) {
        WithdrawUtil.TAG
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reachWithdraw
        if (reachWithdraw) {
            // Missing info counts as zero, so 4 earlier reaches gives 5 and null gives 1.
            val reachTimes = (withdrawInfo?.reachMinWithdrawTimes
                ?: 0) + 1
            AnalyticsTracker.trackWithdrawal(
                reachTimes,
                withdrawAmount,
                withdrawInfo?.withdrawTimes
                    ?: 0
            )
            DataCenter.instance.incrementOnClickSiTiCount(reachTimes)
            DramaNetModel.getInstance().fetchByType(reachTimes)
        }
    }
}
