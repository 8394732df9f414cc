package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import unnamed.UserData
import unnamed.DoubleFormatter
import unnamed.Callback2
import unnamed.StringDecoder

class DataCenter {

    private var config: UserData.RewardConfig? = null

    private var amountText: String? = null

    //计算金额显示
    private fun calculateAmount(rewardInfo: UserData.AdPriceInfo, min_ecpm: String): String {
        if (amountText == null){
            return DoubleFormatter.formatDecimalSafe(min_ecpm)
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) !in amountText!! && StringDecoder.decode(byteArrayOf(), byteArrayOf()) !in amountText!!) {
            if (containsWord(amountText)) {
                var reward: BigDecimal
                var cpm: BigDecimal
                var realcpm: String
                var rewardCB: BigDecimal
                var rewardCt: String
                val textLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amountText
                val ecpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + min_ecpm
                cpm = BigDecimal(rewardInfo.cashbackRate).multiply(BigDecimal(0.01))
                val cpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cpm
                reward = BigDecimal(min_ecpm)

                realcpm = reward.multiply(cpm).setScale(4, RoundingMode.HALF_UP).toString()
                val realcpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm
                var list = rewardInfo.adTimesRedpackRateReverses
                list?.let {
                    // 取第一个满足广告次数的红包倍率
                    for (radio in it) {
                        if (rewardInfo.adTimes + 1 >= radio.adTimes) {
                            rewardCB = BigDecimal(radio.redpackRate)
                            val rateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCB
                            rewardCt = BigDecimal(realcpm).multiply(rewardCB).setScale(4, RoundingMode.HALF_UP).toString()
                            val rewardCtLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCt
                            realcpm = DoubleFormatter.multiplyBigDecimal(rewardCt, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                            val resultLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm
                            val finalLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm
                            break
                        }
                    }
                }
                return DoubleFormatter.formatDecimalSafe(realcpm)
            }
        } else {
            val rewardId = rewardInfo.userWithdrawInfo?.configId
            rewardId?.let { id ->
                val idLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
                val ecpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + min_ecpm
                val rewardInfo1 = rewardInfo.withdrawBalanceRatioConfigs
                if (rewardInfo1 != null) { // 选择提现规则
                    for (rewardinof in rewardInfo1) {
                        rewardinof?.let {
                            if (it.configId == id) {
                                val configLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                                // 用户返现比例未设置时使用规则的返现比例
                                val rewardCB = if (rewardInfo.userWithdrawInfo.cashbackRate != Double.MIN_VALUE) {
                                    BigDecimal(rewardInfo.userWithdrawInfo.cashbackRate).multiply(BigDecimal(0.01))
                                } else {
                                    BigDecimal(it.cashbackRatio).multiply(BigDecimal(0.01))
                                }
                                val rewardCt = BigDecimal(it.withdrawRatio).multiply(BigDecimal(0.01))
                                val cashbackLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCB
                                val withdrawLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCt

                                var min: String = min_ecpm
                                config?.let { cfg ->
                                    val configMin = DoubleFormatter.convertAmount(cfg.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    if (!DoubleFormatter.isGreaterThan(min_ecpm, configMin)) min = configMin
                                }

                                val minLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + min
                                var realcpm = BigDecimal(min).multiply(rewardCB).setScale(4, RoundingMode.HALF_UP).toString()
                                val realcpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm

                                config?.let { cfg -> if (DoubleFormatter.isGreaterThan(realcpm, cfg.maxBalanceAward)) realcpm = cfg.maxBalanceAward }

                                val cappedLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm

                                val rewardYayue_radio_after = BigDecimal(realcpm).divide(rewardCt, 4, RoundingMode.HALF_UP).toString()
                                val resultLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardYayue_radio_after
                                return DoubleFormatter.formatDecimalSafe(rewardYayue_radio_after)
                            }
                        }
                    }
                }
            }
        }
        return DoubleFormatter.formatDecimalSafe(min_ecpm)
    }

    companion object {
        const val MIN_LONG: Long = Long.MIN_VALUE
        const val MAX_LONG: Long = Long.MAX_VALUE

        @JvmStatic
        private fun notifyCallback(callback: Callback2?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun emitEmptyList(emitter: ObservableEmitter<List<Any>>) {
            emitter.onNext(ArrayList())
        }
    }
}
