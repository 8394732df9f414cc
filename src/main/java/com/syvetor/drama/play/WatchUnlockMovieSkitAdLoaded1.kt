/*
 * Handles a reason code by showing one decoded message through the loader on the presenter view's
 * activity, either as tip text or as a dialog. Which branch runs depends on the reason and on
 * DataCenter's current rewardAmount.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdLoader2
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdLoaded1(
    private val loader: AdLoader2,
    private val presenter: DramaPlayPresenter
) : Function1<Int, Unit> {

    override fun invoke(reason: Int) {
        // For reason 5, a rewardAmount accepted by UserUtil.isCode2001 gets tip text and any other
        // amount gets a dialog.
        if (reason == 5) {
            var reward = DataCenter.getInstance().rewardAmount
            if (UserUtil.isCode2001(reward)) {
                loader.showTipText(
                    presenter.view?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                loader.showDialog(
                    presenter.view?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else if (reason == 4 && presenter.isSpecialCode(DataCenter.getInstance().rewardAmount)) {
            // This branch runs for reason 4 only when the presenter's isSpecialCode accepts
            // rewardAmount; reason 4 with any other amount falls through to the final tip.
            loader.showTipText(
                presenter.view?.activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            // This branch covers every remaining reason. A null view hands a null activity to the
            // loader here, as it does in the other branches.
            loader.showTipText(
                presenter.view?.activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

}
