package com.syvetor.drama.play.ks

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.GzKsDrama

/** The unlocked episode was recorded: the Kuaishou page may play it. */
class DramaRewardFailCallback(
    private val callback: GZKsContentPage.InteractListener.RewardCallback,
    private val fragment: KSDramaPlayFragment,
    private val playModel: GzKsDrama
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        callback.onRewardArrived()
    }
}
