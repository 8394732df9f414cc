/*
 * Handles a failed add-movie-ticket request by reporting false to addMovieTicketCallBack, then
 * passing the message, current and the episode at unLockCurrent to the presenter's view, if there
 * is one.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

internal class AddMovieTicketErrorCallback constructor(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {

    override fun invoke(msg: String) {
        val episodeInfo = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(false)
        presenter.view?.addMovieTicketError(msg, current, episodeInfo)
    }
}
