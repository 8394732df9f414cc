package com.syvetor.drama.play

import unnamed.ActivityPermissionDialog
import unnamed.UserProfile

/**
 * The new-user red-pocket answer for the award dialog: whether it shows and the user's test group go on to
 * [ReceiveAward1SuccessOpenH5Callback], which sets up and shows the dialog.
 */
internal class ReceiveAward1SuccessUserCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val dialog: ActivityPermissionDialog,
    private val activity: DramaPlayActivity
) : (Boolean, Int) -> Unit {
    override fun invoke(needShow: Boolean, experiment: Int) {
        ReceiveAward1SuccessOpenH5Callback(movieTicketBalanceBean, experiment, dialog, activity).invoke(needShow)
    }
}
