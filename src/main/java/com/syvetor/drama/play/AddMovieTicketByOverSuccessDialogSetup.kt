/*
 * Configures the dialog that successMovieTicketDramaDialog passes in. It stores the profile on the
 * dialog, then attaches a main callback and a fallback callback, both built from the same activity
 * and profile, and shows the dialog.
 */
package com.syvetor.drama.play

import unnamed.ActivityPermissionDialog
import unnamed.UserProfile

internal class AddMovieTicketByOverSuccessDialogSetup(
    movieTicketBalanceBean: UserProfile,
    dramaActivity: DramaPlayActivity
) : (ActivityPermissionDialog) -> Unit {
    private val movieTicketBalanceBean: UserProfile = movieTicketBalanceBean
    private val dramaActivity: DramaPlayActivity = dramaActivity

    override fun invoke(permissionDialog: ActivityPermissionDialog) {
        permissionDialog.permissionRequester = movieTicketBalanceBean
        permissionDialog.permissionCallback =
            AddMovieTicketByOverSuccessPermissionCallback(
                dramaActivity,
                movieTicketBalanceBean
            )
        permissionDialog.fallbackPermissionCallback =
            AddMovieTicketByOverSuccessFallbackCallback(
                dramaActivity,
                movieTicketBalanceBean
            )
        // show() comes last, so the requester and both callbacks are set before the dialog is
        // visible.
        permissionDialog.show()
    }
}
