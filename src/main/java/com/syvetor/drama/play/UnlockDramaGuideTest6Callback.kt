package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * The unlock guide's test groups: with the balance an unlock pays (whole and half) known, the prices of the
 * splash ("KP") and rewarded ad positions are asked and [UnlockDramaGuideLambda] shows the unlock dialog.
 */
class UnlockDramaGuideTest6Callback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (String?, String?) -> Unit {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        (activity.presenter as DramaPlayPresenter).queryBalanceAndCoins(activity) { kpEcpm: Double, jlEcpm: Double ->
            UnlockDramaGuideLambda(activity, addBalance, addBalanceHalf, unLockEpisode).invoke(kpEcpm, jlEcpm)
        }
    }
}
