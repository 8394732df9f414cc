/*
 * Maps a withdraw status to a follow-up preload: 1 fetches the withdraw guide, 4 checks the
 * lottery-and-level withdraw version, and 5 schedules the tab-switch ad preload after 3 seconds
 * when the reward amount passes UserUtil.isCode2001.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BackgroundExecutor

internal class PreLoadIntCallback(private val activity: Activity) : Function1<Int, Unit> {
    override fun invoke(withdrawStatus: Int) {
        // Any other status value falls through and nothing is done.
        when (withdrawStatus) {
            1 -> {
                DataCenter.getInstance().getWithdrawGuide(PreLoadWithdrawGuideCallback(activity))
            }
            4 -> {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(LotteryVersionCallback(activity))
            }
            5 -> {
                val rewardAmount = DataCenter.getInstance().getRewardAmount()
                if (UserUtil.isCode2001(rewardAmount)) {
                    BackgroundExecutor.runDelayed(Runnable {
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    }, 3000L)
                }
            }
        }
    }
}
