/*
 * Handles a result callback that takes a success flag and an integer code, and branches on
 * UserUtil code checks. A successful isCode1 code clears UserUtil.redPocketFlag and opens the red
 * pocket dialog. A successful isCode5, isCode6 or isCode8 code shows a loading view and starts an
 * ad load with success, failure and timeout handlers. Otherwise an isCode7 code runs a new-user
 * check, and any other code hides the new-user tip.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil


import unnamed.lil11lll

internal class MainFlowInvoker(private val presenter: DramaMainPresenter,
                               private val activity: Activity) : Function2<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, code: Int) {
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        val message = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + code
        if (success && UserUtil.isCode1(code)) {
            UserUtil.redPocketFlag = false
            presenter.showRedPocketDialog()
            return
        }
        if (success && (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code))) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            ComponentManager.getInstance().getMainService().apply {
                runCallback {
                    presenter.view?.showNewUserRedPocketLoadingView()
                    // Set before loadAndShowAd and startTimer, so the start time is already stored
                    // when either one runs.
                    presenter.startTimeMillis = System.currentTimeMillis()
                    presenter.loadAndShowAd(activity, lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            MainFlowAdSuccess(presenter, activity), MainFlowAdFailure(presenter))
                    presenter.startTimer(MainFlowAdTimeout(presenter, activity))
                }
            }
            return
        }

        // This check ignores the success flag, so a failed call with this code still runs the
        // new-user check.
        if (UserUtil.isCode7(code)) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            UserUtil.checkIsNewUser(MainFlowNewUserCheck(presenter))
        } else {
            // Hide the new-user tip
            presenter.view?.showNewUserTip(false)
        }

    }

}
