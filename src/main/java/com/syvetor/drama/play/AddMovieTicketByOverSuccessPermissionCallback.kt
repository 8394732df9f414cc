package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.PlayEvent
import unnamed.UserProfile

/** The drama-over ticket dialog closed: the tickets fly into the balance view and playback goes on. */
class AddMovieTicketByOverSuccessPermissionCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        activity.dramaBalanceView.show(activity.flAni, startPosition, endPosition, movieTicketBalanceBean)
        EventBus.getDefault().post(PlayEvent(1))
    }
}
