/*
 * Reports through couldWithDrawFun whether the fixed withdrawal amount fits within a balance
 * snapshot, which arrives as the single invoke argument.
 */
package com.syvetor.drama.datacenter

import unnamed.ArithmeticUtils
import unnamed.UserData

class CurrentBalanceCouldWithDrawCallback(private val withdrawInfo: UserData.WithdrawInfo, private val couldWithDrawFun: (Boolean) -> Unit) : (UserData.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        // Equal values count as allowed: the result is true unless amount is strictly greater than
        // showBalance, so amount 10 against showBalance 10 yields true.
        if (!ArithmeticUtils.isGreaterThan(withdrawInfo.amount, balanceInfo.showBalance)) {
            couldWithDrawFun.invoke(true)
        } else {
            couldWithDrawFun.invoke(false)
        }
    }
}
