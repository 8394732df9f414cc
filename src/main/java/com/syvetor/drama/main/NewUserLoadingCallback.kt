/*
 * On a true new-user flag, switches to the main service and shows the loading view. It then
 * records the start time, requests an ad wired to AdShownCallback and AdFailedCallback, and starts
 * a TimerCallback timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class NewUserLoadingCallback(private val presenter: DramaMainPresenter, private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(isNew: Boolean, code: Int) {
        // The code argument is never read, and a false flag leaves the screen unchanged.
        if (isNew) {
            val manager = ComponentManager.getInstance()
            manager.getMainService().execute {
                presenter.view?.showNewUserRedPocketLoadingView()
                presenter.startTimeMillis = System.currentTimeMillis()
                presenter.loadAdAndShow(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    AdShownCallback(presenter, activity),
                    AdFailedCallback(presenter)
                )
                presenter.startTimer(TimerCallback(presenter, activity))
            }
        }
    }
}
