package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.UserProfile

/**
 * The ad shown before a ticket unlocks [episode] (the presenter's layout ad): closed or failed, the ticket flies
 * into the balance view and the episode is unlocked by it.
 */
class MovieTicketPresenterCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserProfile
) : CPOnSPage.DramaHolder() {
    override fun onAdClosed() {
        super.onAdClosed()
        useTicket()
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        useTicket()
    }

    private fun useTicket() {
        activity.hideLoading()
        activity.isWithdrawGuideTest3CurrentEpisode = null
        activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
        if (activity.dramaSourceType == 1) {
            EventBus.getDefault().post(PlayEvent(1))
        }
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
