/*
 * Takes the balance info, dims the radar view to 60% opacity and starts the balance-add animation
 * from the red pocket image's window bounds.
 */
package com.syvetor.drama.play

import unnamed.ArithmeticUtils
import unnamed.UserData
import unnamed.ViewBounds

class RadarShowBalanceCallback(private val radarView: RadarRedPacketsView, val addBalance: String) : (UserData.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        radarView.alpha = 0.6f
        // For example, showBalance 10.50 minus addBalance 0.50 gives 10.00, which is the starting
        // figure.
        val formatDecimalSafe = ArithmeticUtils.formatDecimalSafe(ArithmeticUtils.subtractDecimal(balanceInfo.showBalance, addBalance).toString())
        val windowBounds = ViewBounds.getWindowBounds(radarView.redPocketImage)
        radarView.showBalanceAddAni(formatDecimalSafe, addBalance, windowBounds, 8f)
    }
}
