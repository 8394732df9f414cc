/*
 * Handles the outcome of an ad task tied to a movie ticket. A finished task tracks a click, marks
 * the activity to go to the withdraw page and requests the ticket. Otherwise the guide test
 * decides between two paths: showing the balance view with the episode and profile stored, or
 * tracking a click and requesting the ticket directly.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserProfile

class AddMovieTicketSuccessRunnableAfter(
    private val activity: DramaPlayActivity, private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserProfile,
) : Function1<Boolean, Unit> {
    override fun invoke(adTaskFinish: Boolean) {
        activity.let {
            if (adTaskFinish) {
                SensorsTrackHelper.trackPopupClick(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Only the finished path sets this flag, and it is set before
                // requestUserMovieTicket runs.
                activity.whenCanUserMovieTicketGotoWithdrawPage = true
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)

            } else {
                // This guide branch makes no ticket request and tracks no click; the episode is
                // kept in unlockInfo and the profile is stored on the activity as
                // lastLockMovieTicketBalanceBean.
                if (activity.withdrawGuideTest8ShowGuide()) {
                    movieTicketBalanceBean.refreshFlag = true
                    movieTicketBalanceBean.unlockInfo = episode
                    activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                    activity.dramaBalanceView
                        .show(
                            null, null,
                            null, movieTicketBalanceBean
                        )
                } else {
                    SensorsTrackHelper.trackPopupClick(
                        activity.dramaItem,
                        activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // PlayEvent(1) is posted only when dramaSourceType is 1; any other value goes
                    // straight to the request.
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(PlayEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)

                }
            }
        }
    }
}
