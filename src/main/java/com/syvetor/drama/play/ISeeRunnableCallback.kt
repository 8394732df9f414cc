package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.UserProfile

/**
 * The level-up dialog's button: the ticket unlocks [episode], and where the level reaches the withdrawal the
 * withdraw page opens once it is unlocked ([DramaPlayActivity.canUserMovieTicket]).
 */
class ISeeRunnableCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserProfile
) : (Boolean) -> Unit {
    override fun invoke(gotoWithdrawPage: Boolean) {
        activity.whenCanUserMovieTicketGotoWithdrawPage = gotoWithdrawPage
        EventBus.getDefault().post(PlayEvent(1))
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
