/*
 * Receives the user's statistics and passes them, together with the dialog and its context, to
 * UserUtil.needShowNewUserRedPocket inside a red-pocket callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.ActivityPermissionDialog
import unnamed.DramaItem
import unnamed.UserData
import unnamed.UserProfile

internal class AddMovieTicketSuccessStatsCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val keyword: String,
    private val successMovieTicketDramaDialog: ActivityPermissionDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successMovieTicketDramaDialogRunnable: (link: IntArray?, share: IntArray?) -> Unit,
) : Function1<UserData.UserStatistics, Unit> {

    /**
     * Nothing is decided here; the statistics are only forwarded, so any check on them happens
     * further down the chain.
     */
    override fun invoke(userStatistics: UserData.UserStatistics) {
        UserUtil.needShowNewUserRedPocket(
            AddMovieTicketSuccessRedPocketCallback(
                userStatistics,
                movieTicketBalanceBean,
                keyword,
                successMovieTicketDramaDialog,
                activity,
                episode,
                successMovieTicketDramaDialogRunnable
            )
        )
    }
}
