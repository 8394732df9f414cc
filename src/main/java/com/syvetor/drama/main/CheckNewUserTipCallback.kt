package com.syvetor.drama.main

/**
 * Whether the new-user tip is to be shown: not in the lottery-and-level-withdraw version, whose
 * home list guides the new user itself.
 */
internal class CheckNewUserTipCallback(private val ie: (Boolean) -> Unit) : (Boolean, Int) -> Unit {
    override fun invoke(showLottery: Boolean, loadState: Int) {
        ie(!showLottery)
    }
}
