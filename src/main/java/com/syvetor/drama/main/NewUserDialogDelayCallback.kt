/*
 * Shows the new-user red pocket dialog, then asks the presenter to trigger it after a 200 ms
 * background delay.
 */
package com.syvetor.drama.main

import unnamed.BackgroundExecutor

class NewUserDialogDelayCallback(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        BackgroundExecutor.postDelayed({
            presenter.triggerRedPocketDialog()
        }, 200L)
    }
}
