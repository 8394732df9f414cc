/*
 * For a given balance, scans the data center's history list for the first entry with status 0 and
 * type 3 whose first withdrawal condition is of type 4 and already reached. That entry, or null
 * when none qualifies, is handed to withDrawInfoFun as a task on BackgroundExecutor rather than on
 * the calling thread.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.UserData

class CurrentBalanceWithDrawInfoCallback(private val dataCenter: DataCenter, private val withDrawInfoFun: (UserData.WithdrawInfo?) -> Unit) :
    (Long, Int) -> Unit {

    override fun invoke(time: Long, balance: Int) {
        val historyList = dataCenter.getHistoryList()
        if (!historyList.isNullOrEmpty()) {
            for (info in historyList) {
                if (info.status == 0 && info.type == 3) {
                    val withdrawConditions = info.withdrawConditions
                    // Entries without conditions are skipped, never matched.
                    if (withdrawConditions.isNullOrEmpty()) {
                        continue
                    }
                    val condition = withdrawConditions[0]
                    // Only the first condition is checked: balance 120 against targetNum 100
                    // matches, while 99 does not.
                    if (condition.conditionType == 4 && balance >= condition.targetNum) {
                        BackgroundExecutor.execute {
                            withDrawInfoFun.invoke(info)
                        }
                        // Returning ends the scan, so the callback is posted once and the null
                        // task below is not posted as well.
                        return
                    }
                }

            }
        }
        BackgroundExecutor.execute {
            withDrawInfoFun.invoke(null)
        }
    }
}
