/*
 * If shouldShow is true, posts a main-service task that asks the presenter's view, if attached
 * when the task runs, to show the new-user red pocket dialog.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class DramaMainPresenterStartMainFlow111(private val presenter: DramaMainPresenter) : Function2<Boolean, Int, Unit> {

    override fun invoke(shouldShow: Boolean, i: Int) {
        if (shouldShow) {
            val service = ComponentManager.getInstance().getMainService()
            service.postTask {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
