package com.syvetor.drama.home

/** Hands the user's level (DataCenter.getUserExpAndLevel) to the home tab. */
internal class CheckAndRefreshUserLevelCallback(private val presenter: DramaHomePresenter) : (Long, Int) -> Unit {
    override fun invoke(userExp: Long, userLevel: Int) {
        presenter.view?.userLevelCallback(userLevel)
    }
}
