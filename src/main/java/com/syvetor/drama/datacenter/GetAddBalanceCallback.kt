/*
 * Finds the stair band in balanceInfo's config that contains the current balance and derives a
 * reward from that band's add range. When noAdDivide is set, it also divides that reward by
 * noAdDivide, then reports both values as strings to callback. Only the first containing band is
 * used. A detail string is built alongside as a text trace of the balance, band and results.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 根据当前余额所在区间计算奖励金额
 */
class GetAddBalanceCallback(private val callback: (String?, String?) -> Unit, private val dataCenter: DataCenter) : (UserData.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        val balanceStairConfig = balanceInfo.balanceStairConfig
        if (balanceStairConfig != null && balanceStairConfig.stairConfigs != null) {
            val balance = BigDecimal(balanceInfo.balance)
            var detail = ""
            detail += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
            var rewardMin: BigDecimal?
            var rewardMax: BigDecimal?
            for (stairConfig in balanceStairConfig.stairConfigs) {
                // Both bounds are inclusive, so balance 5 lies in both band 0..5 and band 5..10,
                // and the earlier band in the list wins.
                if (balance >= BigDecimal(stairConfig.currBalanceMin) && BigDecimal(stairConfig.currBalanceMax) >= balance) {
                    detail += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stairConfig.currBalanceMin + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stairConfig.currBalanceMax
                    rewardMin = BigDecimal(stairConfig.addBalanceMin)
                    rewardMax = BigDecimal(stairConfig.addBalanceMax)
                    // Equal bounds give a fixed reward. Otherwise the reward is min + r*(max-min)
                    // with r in [0,1): for 0.10..0.30 and r 0.5 it is 0.20, rounded HALF_UP to the
                    // scale that classifyRatio picks from the band minimum.
                    if (rewardMin.compareTo(rewardMax) != 0) {
                        //在最小值和最大值之间随机取值
                        val scale: Int = dataCenter.classifyRatio(rewardMin)
                        rewardMin = BigDecimal.valueOf(Random().nextDouble()).multiply(rewardMax.subtract(rewardMin)).add(rewardMin).setScale(scale, RoundingMode.HALF_UP)
                    }

                    val divide = if (balanceStairConfig.noAdDivide != null) {
                        // DECIMAL64 (16 significant digits) keeps non-terminating quotients such
                        // as 1/3 from throwing. The quotient is then rounded HALF_UP to the scale
                        // that classifyRatio gives for it; for example, 0.20 with noAdDivide 4
                        // gives 0.05 before rounding.
                        rewardMin!!.divide(BigDecimal(balanceStairConfig.noAdDivide), MathContext.DECIMAL64)!!.setScale(dataCenter.classifyRatio(rewardMin!!.divide(BigDecimal(balanceStairConfig.noAdDivide), MathContext.DECIMAL64)), RoundingMode.HALF_UP)
                    } else {
                        null
                    }
                    detail += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMin
                    detail += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceStairConfig.noAdDivide + "" + divide
                    // Both values are turned to text by BigDecimal.toString through concatenation,
                    // which can produce exponent notation for very small or large magnitudes.
                    callback.invoke(
                        if (rewardMin == null) {
                            null
                        } else {
                            "" + rewardMin
                        },
                        if (divide == null) {
                            null
                        } else {
                            "" + divide
                        }
                    )
                    return
                }
            }
        }
        // This is reached when the config or its stair list is null, or when no band contains the
        // balance.
        callback.invoke(null, null)
    }

}
