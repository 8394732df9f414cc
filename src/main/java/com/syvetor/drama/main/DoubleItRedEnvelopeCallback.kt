/*
 * Handles the balance returned after doubling a red envelope: the view gets the balance before the
 * envelope (shown balance minus price) and the price, then delayed posts show the new-user tip and
 * later hide the view.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.ArithmeticUtils
import unnamed.BackgroundExecutor
import unnamed.RedPackBean
import unnamed.UserData

/**
 * 翻倍红包成功后的回调：展示奖励动画，随后显示新用户提示并隐藏翻倍视图
 */
class DoubleItRedEnvelopeCallback(
    private val fragment: DramaMainFragment,
    private val redPackBean: RedPackBean,
    private val ivRedPocketPosition: IntArray?
) : Function1<UserData.BalanceInfo, Unit> {

    override fun invoke(info: UserData.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        fragment.doubleItRedEnvelopeView?.apply {
            showFloatingReward(
                ArithmeticUtils.subtractDecimal(
                    info.showBalance,
                    redPackBean.price.toString()
                ).toString(),
                redPackBean.price.toString(),
                ivRedPocketPosition,
                1f
            )
        }
        BackgroundExecutor.postDelayed({ fragment.showNewUserTip(true) }, 1000)
        // Both delays start together: the tip shows at one second and the view hides at three; a
        // null view is skipped.
        BackgroundExecutor.postDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000)
    }
}
