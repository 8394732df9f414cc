package com.syvetor.drama.main

/** After the new-user reminder: a new user gets the new-user tip, anyone else none. */
internal class MainFlowNewUserCheck(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isNew: Boolean) {
        if (isNew) {
            presenter.showNewUserTipIfNeeded()
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}
