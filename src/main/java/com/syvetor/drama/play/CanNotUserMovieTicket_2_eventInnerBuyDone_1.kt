package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

/** After a membership purchase: with whether the user is a member now, reads the statistics and unlocks ([CanNotUserMovieTicketStatisticsCallback]). */
internal class CanNotUserMovieTicket_2_eventInnerBuyDone_1(
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : Function1<Boolean, Unit> {

    override fun invoke(isMemberUser: Boolean) {
        DataCenter.instance.requestUserStatisticalData(
            CanNotUserMovieTicketStatisticsCallback(activity, isMemberUser, unLockEpisode)
        )
    }
}
