package com.syvetor.drama.main

/** Membership operate mode, returning user: a user who is not a member gets the membership page. */
internal class StartMainFlowMemberCheck(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isMember: Boolean) {
        if (!isMember) {
            presenter.view?.goToInnerBuyPage(false)
        }
    }
}
