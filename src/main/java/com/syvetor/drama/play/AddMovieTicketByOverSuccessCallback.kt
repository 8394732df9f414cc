/*
 * Handles the result of adding a movie ticket once the drama is over, with the Boolean argument
 * choosing the path. When it is true, it wires the over dialog: closing posts a play event, and
 * opening navigates away and finishes the activity. When it is false, a nonzero award marks the
 * profile and shows the success dialog, which AddMovieTicketByOverSuccessDialogSetup configures.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.UserProfile
import unnamed.PlayEvent
import unnamed.StringDecoder

class AddMovieTicketByOverSuccessCallback(
    activity: DramaPlayActivity,
    movieTicketBalanceBean: UserProfile
) : (Boolean) -> Unit {
    private val movieTicketBalanceBean: UserProfile = movieTicketBalanceBean
    private val activity: DramaPlayActivity = activity

    override fun invoke(showOverDialog: Boolean) {
        if (showOverDialog) {
            // Both runnables are assigned before show(), so the dialog already holds them when it
            // appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(PlayEvent(1))
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).navigation()
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
            return
        }
        // A zero award returns without setting overFlag or showing any dialog.
        if (movieTicketBalanceBean.awardMovieTicket == 0) {
            return
        }
        // This flag is set on the same profile object that the dialog setup and its callbacks
        // receive below.
        movieTicketBalanceBean.overFlag = true;
        // The first parameter keeps its default value
        activity.successMovieTicketDramaDialog {
            AddMovieTicketByOverSuccessDialogSetup(movieTicketBalanceBean, activity).invoke(it)
        }
    }
}
