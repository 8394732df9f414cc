/*
 * Runs when the ticket-success dialog fires its callback: it asks DataCenter for the user's
 * statistics and hands over a stats callback that carries the dialog with the activity, episode,
 * profile, keyword and runnable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.ActivityPermissionDialog
import unnamed.DramaItem
import unnamed.UserProfile

internal class AddMovieTicketSuccessDialogCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val keyword: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successMovieTicketDramaDialogRunnable: (link: IntArray?, share: IntArray?) -> Unit,
) : Function1<ActivityPermissionDialog, Unit> {
    /**
     * The incoming dialog is not shown here; it is only forwarded with the other fields.
     */
    override fun invoke(dialog: ActivityPermissionDialog) {
        DataCenter.instance.requestUserStatisticalData(
            AddMovieTicketSuccessStatsCallback(
                movieTicketBalanceBean,
                keyword,
                dialog,
                activity,
                episode,
                successMovieTicketDramaDialogRunnable
            )
        )
    }
}
