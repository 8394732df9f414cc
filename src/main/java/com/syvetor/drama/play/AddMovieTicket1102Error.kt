/*
 * Handles a failed add-ticket request by reporting false to the callback, then showing the error,
 * current index and unlocked episode on the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket1102Error(
     private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
     private val presenter: DramaPlayPresenter,
    private val current: Int
): (String) -> Unit {
    override fun invoke(error : String ) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        // Nothing is shown while the view is null.
        presenter.view?.addMovieTicketError(error, current, episode)
    }
}
