package com.syvetor.drama.play

import unnamed.ActivityPermissionDialog
import unnamed.DramaItem
import unnamed.UserData
import unnamed.UserProfile

/**
 * The new-user red-pocket answer after a ticket was added: whether it shows and the user's test group go
 * on to [AddMovieTicketSuccessResultCallback], which shows the success dialog.
 */
internal class AddMovieTicketSuccessRedPocketCallback(
    private val userStatistics: UserData.UserStatistics,
    private val movieTicketBalanceBean: UserProfile,
    private val keyword: String,
    private val successMovieTicketDramaDialog: ActivityPermissionDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
) : (Boolean, Int) -> Unit {
    override fun invoke(needShow: Boolean, experiment: Int) {
        AddMovieTicketSuccessResultCallback(
            userStatistics, experiment, movieTicketBalanceBean, keyword, successMovieTicketDramaDialog,
            activity, episode, successMovieTicketDramaDialogRunnable
        ).invoke(needShow)
    }
}
