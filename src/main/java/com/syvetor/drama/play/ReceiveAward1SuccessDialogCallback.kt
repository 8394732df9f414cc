/*
 * Asks UserUtil whether the new-user red pocket should show for the given award dialog.
 * ReceiveAward1SuccessUserCallback takes the answer and test group, then sets up and shows the
 * dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import unnamed.ActivityPermissionDialog
import unnamed.UserProfile

internal class ReceiveAward1SuccessDialogCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1),
    Function1<ActivityPermissionDialog, Unit> {
    override fun invoke(dialog: ActivityPermissionDialog) {
        UserUtil.instance.needShowNewUserRedPocket(
            ReceiveAward1SuccessUserCallback(
                movieTicketBalanceBean,
                dialog,
                activity
            )
        )
    }
}
