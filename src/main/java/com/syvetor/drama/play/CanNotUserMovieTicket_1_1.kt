/*
 * Takes the user's statistics and hands them, with the activity and the episode to unlock, to a
 * CanNotUserMovieTicketLambda passed into UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserData

internal class CanNotUserMovieTicket_1_1(
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : Function1<UserData.UserStatistics, Unit> {

    override fun invoke(userStatistic: UserData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicketLambda(userStatistic, activity, unLockEpisode))
    }

}
