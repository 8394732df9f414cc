/*
 * Handles a click on the ticket-success popup: it always tracks the click first, then either shows
 * the balance view for the withdraw guide with the episode and profile stored, or posts
 * PlayEvent(1) for dramaSourceType 1 and requests the movie ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserProfile

class AddMovieTicketSuccessRunnableClick(
    private val activity: DramaPlayActivity, private val movieTicketBalanceBean: UserProfile,
    private val episode: DramaItem.Episode,
) : Function1<Boolean, Unit> {
    /**
     * The result argument is never read; the branch depends only on withdrawGuideTest8ShowGuide.
     */
    override fun invoke(result: Boolean) {
        SensorsTrackHelper.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Unlike the not-finished path of AddMovieTicketSuccessRunnableAfter, the click is tracked
        // before this check, so both branches are tracked.
        if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.refreshFlag = true
            movieTicketBalanceBean.unlockInfo = this@AddMovieTicketSuccessRunnableClick.episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView
                .show(
                    null,
                    null, null, movieTicketBalanceBean
                )
        } else {
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(PlayEvent(1))
            }
            activity.presenter.requestUserMovieTicket(
                this@AddMovieTicketSuccessRunnableClick.episode, movieTicketBalanceBean
            )

        }
    }
}
