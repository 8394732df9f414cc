/*
 * Picks a withdrawal entry after a balance change. When invoked with a balance and an amount, it
 * scans the history list that DataCenter holds for the given center. It hands the first matching
 * entry to the supplied function on BackgroundExecutor, or hands it null when nothing matches.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.UserData

class NextBalanceWithdrawCallback(private val center: DataCenter,
                                  private val withdrawInfoFun: (UserData.WithdrawInfo?) -> Unit) : (Long, Int) -> Unit {

    override fun invoke(balance: Long, amount: Int) {
        val historyList = DataCenter.getHistoryList(center)
        // A null or empty history skips the scan and falls through to the null delivery at the
        // end.
        if (historyList != null && historyList.isNotEmpty()) {
            var bean: UserData.WithdrawInfo? = null
            // first entry with status 0 and type 3 whose first condition (type 4) has a target above the amount
            for (withdrawInfo in historyList) {
                if (withdrawInfo.status == 0 && withdrawInfo.type == 3) {
                    if (withdrawInfo.withdrawConditions != null) {
                        if (withdrawInfo.withdrawConditions!!.isNotEmpty()) {
                            val condition = withdrawInfo.withdrawConditions!![0]
                            // Only the first condition is checked, and the comparison is strict:
                            // with amount 60, targetNum 100 matches but targetNum 60 does not.
                            if (condition.conditionType == 4 && condition.targetNum > amount) {
                                bean = withdrawInfo
                                break
                            }
                        }
                    }
                }
            }
            if (bean != null) {
                BackgroundExecutor.execute { withdrawInfoFun.invoke(bean) }
                // Returning here stops the null delivery below from also firing, so each invoke
                // calls the function exactly once.
                return
            }
        }
        BackgroundExecutor.execute { withdrawInfoFun.invoke(null) }
    }
}
