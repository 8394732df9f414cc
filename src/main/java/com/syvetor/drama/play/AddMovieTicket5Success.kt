/*
 * Handles a successful add-ticket request by replacing userName with a StringDecoder result,
 * storing the drama as ticket info, reporting true to the callback and updating the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class AddMovieTicket5Success(
     private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
     private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserProfile) -> Unit {
    override fun invoke(userProfile : UserProfile) {
        // Done before the view call, so the displayed profile carries this name.
        userProfile.userName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userProfile.ticketInfo = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.view?.addMovieTicketSuccess(userProfile, current, episode)
    }
}
