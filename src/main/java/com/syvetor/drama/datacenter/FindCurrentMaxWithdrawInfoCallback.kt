/*
 * Picks a history entry for a balance and invokes withdrawInfo with it, or with null,
 * synchronously on the caller's thread. The entry must have status 0 and type 3, and its first
 * condition must be of type 4 with a target no smaller than the balance.
 */
package com.syvetor.drama.datacenter

import unnamed.UserData
import unnamed.UserProfile

/**
 * 查找首个状态为0、类型为3且目标值不小于给定余额的提现信息
 */
class FindCurrentMaxWithdrawInfoCallback(private val dataCenter: DataCenter,
                                         private val withdrawInfo: (UserData.WithdrawInfo?) -> Unit,
                                         private val movieTicketBalanceBean: UserProfile) : (Long, Int) -> Unit {

    override fun invoke(time: Long, balance: Int) {
        val historyList = dataCenter.getHistoryList()
        // The scan runs only when the profile's count is below balance. With count 30 and balance
        // 50 it proceeds, but with count 50 it falls through to null.
        if (!historyList.isNullOrEmpty() && movieTicketBalanceBean.count < balance) {
            for (info in historyList) {
                if (info.status == 0 && info.type == 3) {
                    val withdrawConditions = info.withdrawConditions
                    if (withdrawConditions.isNullOrEmpty()) {
                        continue
                    }
                    val condition = withdrawConditions[0]
                    // This is the reverse of a reached check: targetNum 100 matches balance 50,
                    // but targetNum 40 does not.
                    if (condition.conditionType == 4 && condition.targetNum >= balance) {
                        withdrawInfo.invoke(info)
                        // Returning skips the trailing null call, so withdrawInfo fires exactly
                        // once per invoke.
                        return
                    }
                }

            }
        }
        withdrawInfo.invoke(null)
    }
}
