/*
 * Builds display text for a balance snapshot by passing it with convertBalance to
 * DataCenter.translate and forwarding the result to dealShowBalance.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserData

class DealShowBalanceCallback(private val convertBalance: String,
                              private val dealShowBalance: (String) -> Unit,
                              private val dataCenter: DataCenter) : (UserData.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            val localizedText = dataCenter.translate(balanceInfo, convertBalance)
            dealShowBalance(localizedText)
        } else {
            dealShowBalance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
