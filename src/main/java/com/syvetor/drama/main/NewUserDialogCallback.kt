/*
 * When a new-user check reports true, shows the new-user red pocket dialog on the main service; a
 * false result, whatever the code, does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class NewUserDialogCallback(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(isNew: Boolean, code: Int) {
        if (isNew) {
            val manager = ComponentManager.getInstance()
            manager.getMainService().execute {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
