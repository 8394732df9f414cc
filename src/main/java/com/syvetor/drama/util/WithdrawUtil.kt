/*
 * Checks, after an award, whether the user's balance has just crossed a withdrawal minimum. Both
 * checks fetch the balance info from DataCenter and call back once with the outcome, the threshold
 * used and the user's withdraw info; the check* methods and TAG are aliases.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserData

object WithdrawUtil {

    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 是否达到提现起提条件
     */
    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (reached: Boolean, threshold: Double, userWithdrawInfo: UserData.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        // Reached means the award crossed the line: the pre-award amount was below
        // withdrawMinMoney and the current one is at or above it, both after encodeWithRatio. E.g.
        // minimum 0.3, converted before 0.2 and now 0.35 gives true; before 0.3 gives false
        // because the minimum was already met.
        DataCenter.getInstance()
            .fetchBalanceInfo { result ->
                val preCashed = DataCenter.getInstance().encodeWithRatio(result, beforeAwardBalance.toString())
                val remaining = DataCenter.getInstance().encodeWithRatio(result, result.balance.toString())

                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        preCashed +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        result.withdrawMinMoney +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        remaining

                if (preCashed.toDouble() < result.withdrawMinMoney && remaining.toDouble() >= result.withdrawMinMoney) {
                    callback.invoke(true, result.withdrawMinMoney, result.userWithdrawInfo)
                } else {
                    callback.invoke(false, result.withdrawMinMoney, result.userWithdrawInfo)
                }
            }
    }


    /**
     * 是否能达全站提现起提条件
     */
    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (reached: Boolean, threshold: Double, userWithdrawInfo: UserData.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        // Same crossing test against the site-wide minimum, but on the raw balances without
        // encodeWithRatio. Missing withdraw info or minimum yields 0.0, which reports not reached
        // for any non-negative pre-award balance. E.g. threshold 10, before 9.5, balance 10.2
        // gives true.
        DataCenter.getInstance()
            .fetchBalanceInfo { result ->
                val threshold =
                    result.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        beforeAwardBalance +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        threshold +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        result.balance
                if (beforeAwardBalance < threshold && result.balance >= threshold) {
                    callback.invoke(true, threshold, result.userWithdrawInfo)
                } else {
                    callback.invoke(false, threshold, result.userWithdrawInfo)
                }
            }
    }

    /**
     * Alias of logTag.
     */
    val TAG: String
        get() = logTag

    /**
     * Delegates to isReachWithdrawThreshold unchanged.
     */
    fun checkReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (reached: Boolean, threshold: Double, userWithdrawInfo: UserData.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        isReachWithdrawThreshold(beforeAwardBalance, callback)
    }

    /**
     * Delegates to isReachAllMoneyWithdrawThreshold unchanged.
     */
    fun checkReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (reached: Boolean, threshold: Double, userWithdrawInfo: UserData.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        isReachAllMoneyWithdrawThreshold(beforeAwardBalance, callback)
    }
}
