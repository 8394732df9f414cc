/*
 * Shows the new-user red pocket dialog, then calls presenter.triggerRedPocketDialog after a delay
 * of 200 on BackgroundExecutor.
 */
package com.syvetor.drama.main

import unnamed.BackgroundExecutor

internal class RedPocketDelayedShowAction(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        BackgroundExecutor.runDelayed({ presenter.triggerRedPocketDialog() }, 200)
    }
}
