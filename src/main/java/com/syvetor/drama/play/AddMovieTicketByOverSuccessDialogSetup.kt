package com.syvetor.drama.play

import unnamed.ActivityPermissionDialog
import unnamed.MovieTicketBalanceBean

class AddMovieTicketByOverSuccessDialogSetup(
    movieTicketBalanceBean: MovieTicketBalanceBean,
    dramaActivity: DramaPlayActivity
) : (ActivityPermissionDialog) -> Unit {
    private val movieTicketBalanceBean: MovieTicketBalanceBean = movieTicketBalanceBean
    private val dramaActivity: DramaPlayActivity = dramaActivity

    override fun invoke(permissionDialog: ActivityPermissionDialog) {
        permissionDialog.setPermissionRequester(movieTicketBalanceBean)
        permissionDialog.setPermissionCallback(
            AddMovieTicketByOverSuccessPermissionCallback(
                dramaActivity,
                movieTicketBalanceBean
            )
        )
        permissionDialog.setFallbackCallback(
            AddMovieTicketByOverSuccessFallbackCallback(
                dramaActivity,
                movieTicketBalanceBean
            )
        )
        permissionDialog.show()
    }
}
