/*
 * Handles a successful ad reward: clears UserUtil.redPocketFlag, posts a main-service task that
 * tracks the ad price, then either passes the result to the attached view or, in quiet mode, posts
 * a delayed BalanceEvent.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdResult
import unnamed.BackgroundExecutor
import unnamed.BalanceEvent
import unnamed.DramaTracker

class DramaMainPresenterReceiveAward1(private val quiet: Boolean, private val presenter: DramaMainPresenter) :
    Function1<AdResult, Unit> {

    override fun invoke(adResult: AdResult) {
        UserUtil.redPocketFlag = false
        ComponentManager.getInstance().getMainService().postTask {
            DramaTracker.trackRedpacketPrice(adResult.price)
        }
        if (!quiet) {
            val view = presenter.view
            // If the view is already detached, the award is dropped and no BalanceEvent is posted
            // either.
            if (view != null) {
                view.receiveAward(true, adResult)
            }
        } else {
            // Quiet mode: only notify listeners shortly afterwards
            BackgroundExecutor.postDelayed({ EventBus.getDefault().post(BalanceEvent()) }, 300L)
        }
    }
}
