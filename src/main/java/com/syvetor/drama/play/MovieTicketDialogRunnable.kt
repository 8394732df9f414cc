package com.syvetor.drama.play

import unnamed.UserProfile

/** Flies the reward of the success dialog from its two positions into the play screen's balance view. */
class MovieTicketDialogRunnable(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        activity.dramaBalanceView.show(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
    }
}
