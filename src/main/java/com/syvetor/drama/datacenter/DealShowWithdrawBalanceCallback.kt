/*
 * Builds display text for a balance snapshot by passing it with convertBalance to
 * DataCenter.encodeWithRatio and forwarding the result to callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserData

class DealShowWithdrawBalanceCallback(private val convertBalance: String,
                              private val callback: (String) -> Unit,
                              private val dataCenter: DataCenter) : (UserData.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            val localizedText = dataCenter.encodeWithRatio(balanceInfo, convertBalance)
            callback(localizedText)
        } else {
            callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
