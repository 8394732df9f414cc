/*
 * Error handler passed by AddMovieTicketRequest; it shows the error and unlocked episode on the
 * view and has no Boolean callback to notify.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketOnUserError(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
): (String) -> Unit {
    override fun invoke(error : String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.view?.addMovieTicketError(error, current, episode)
    }
}
