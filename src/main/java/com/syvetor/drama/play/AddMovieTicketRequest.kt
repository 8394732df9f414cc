/*
 * Takes the user's balance info, builds a DramaRequest for the episode to unlock and sends it
 * through DataCenter with the OnUser success and error handlers.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.DramaRequest
import unnamed.UserData

class AddMovieTicketRequest(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserData.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo : UserData.BalanceInfo) {
        // Read before the request and handed to the success handler for its threshold checks.
        val curBalance = balanceInfo.balance
        val dataCenter = DataCenter.instance
        val data = DramaRequest()
        data.dramaId = dramaItem.getDramaId().toString()
        data.episode = unLockCurrent
        // Zero when the drama has no episode list.
        data.episodeCount = dramaItem.episodes?.size ?: 0
        dataCenter.addMovieTicket(dramaItem, data,
            AddMovieTicketOnUserSuccess(presenter, curBalance, dramaItem, unLockCurrent, current),
            AddMovieTicketOnUserError(dramaItem, unLockCurrent, presenter, current)
        )
    }
}
