/*
 * Routes the result of a movie-ticket count step by its payback value. A payback of 4 or 5 hands
 * everything to DataCenter.findCurrentMaxWithdrawInfo, whose WithdrawInfoCallback gets the same
 * profile, episode and icon locations. Any other value reads the reward amount code. When that
 * code passes isCode1102 or isCode1104 and the user name matches a decoded string, it shows
 * loading and requests a delayed layout ad. Otherwise it plays the balance animation, posts
 * PlayEvent(1) for source type 1 and requests the user's movie ticket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Used as an (Int) -> Unit callback; the constructor values are held only so they can be forwarded
 * unchanged to the balance view, the presenter or the next callback.
 */
class MovieTicketCountCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : ((Int) -> Unit) {
    override fun invoke(payback: Int) {

                when (payback) {
                    // No local UI work here; WithdrawInfoCallback decides between the normal flow
                    // and the upgrade dialog once the withdraw info arrives.
                    4, 5 -> {
                        DataCenter.getInstance().findCurrentMaxWithdrawInfo(movieTicketBalanceBean, WithdrawInfoCallback(movieTicketBalanceBean, activity, episode, ivMoveTickectLocation, ivRedPocketLocation,))
                    }
                    else -> {
                        // The code comes from DataCenter at call time and not from payback, so the
                        // result depends on the reward state when this runs.
                        val code = DataCenter.getInstance().getRewardAmount()
                        if (UserUtil.isCode1102(code) || UserUtil.isCode1104(code)) {
                            if (movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                // The episode is stored on the activity before the ad request, so
                                // it is already in place when the ad flow runs.
                                activity.isWithdrawGuideTest3CurrentEpisode = episode
                                activity.presenter.showLayoutAdWithDelayPublic(activity, MovieTicketPresenterCallback(activity, episode, movieTicketBalanceBean))
                            } else {
                                // Balance animation first, then the optional PlayEvent(1), then
                                // the ticket request; the else branch below repeats this sequence
                                // exactly, so change both together.
                                activity.dramaBalanceView.show(
                                    activity.flAni, ivMoveTickectLocation, ivRedPocketLocation,
                                    movieTicketBalanceBean
                                )
                                if (activity.dramaSourceType == 1) {
                                    EventBus.getDefault().post(PlayEvent(1))
                                }
                                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                            }
                        } else {
                            activity.dramaBalanceView.show(
                                activity.flAni, ivMoveTickectLocation, ivRedPocketLocation,
                                movieTicketBalanceBean
                            )
                            if (activity.dramaSourceType == 1) {
                                EventBus.getDefault().post(PlayEvent(1))
                            }
                            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                        }
                    }
                }

    }
}
