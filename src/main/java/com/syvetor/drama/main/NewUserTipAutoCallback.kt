/*
 * Requests the award with true from the presenter when UserUtil.isCode1004 accepts the code; any
 * other code does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipAutoCallback(private val fragment: DramaMainFragment) :
    Function1<Int, Unit> {
    override fun invoke(code: Int) {
        when {
            UserUtil.isCode1004(code) -> {
                // 领取奖励
                (fragment.presenter as DramaMainPresenter).receiveAward(true)
            }
        }
    }
}
