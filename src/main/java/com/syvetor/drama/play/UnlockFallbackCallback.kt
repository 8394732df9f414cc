package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

/**
 * A non-member can't use a movie ticket: by operate mode, the cashback modes offer the unlock with the rebate of
 * the ready unlock ad ([CanNotUserMovieTicket_4_1_1_2_1]), the unlock-guide groups (1102, 1104) the guide dialogs
 * ([UnlockDramaGuideTest6Callback]), the others the unlock dialog.
 */
class UnlockFallbackCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        val rewardAmount = DataCenter.getInstance().rewardAmount
        if (operateMode == OperateModeUtil.MODE_BIG_CASHBACK || operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            activity.showLoadingWithAni()
            activity.presenter.runIfCoinAdReady(CanNotUserMovieTicket_4_1_1_2_1(activity, unLockEpisode))
        } else if (UserUtil.isCode1102(rewardAmount) || UserUtil.isCode1104(rewardAmount)) {
            DataCenter.getInstance().getAddBalance(UnlockDramaGuideTest6Callback(activity, unLockEpisode))
        } else {
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }
}
