package com.syvetor.drama.play

import unnamed.DramaItem

/** A locked episode is asked for: a member gets it unlocked at once, anyone else goes through the movie-ticket check. */
class CheckUseMovieTicketCallback(
    private val playActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isMember: Boolean) {
        if (isMember) {
            playActivity.dramaRewardArrived(episode, null)
        } else {
            playActivity.checkUseMovieTicket(episode)
        }
    }
}
