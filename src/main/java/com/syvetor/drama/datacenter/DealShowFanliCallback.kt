/*
 * Builds display text for a balance snapshot by passing it with convertFanli to
 * DataCenter.getLocalizedText and forwarding the result to dealShowFanli.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserData

class DealShowFanliCallback(private val convertFanli: String,
                              private val dealShowFanli: (String) -> Unit,
                              private val dataCenter: DataCenter) : (UserData.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            val localizedText = dataCenter.getLocalizedText(balanceInfo, convertFanli)
            dealShowFanli(localizedText)
        } else {
            dealShowFanli(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
