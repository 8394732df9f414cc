/*
 * Fallback path after the over-success dialog: it animates the balance view between the two given
 * positions, then after a delay routes to another screen and closes the play activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.BackgroundExecutor
import unnamed.UserProfile
import unnamed.StringDecoder

class AddMovieTicketByOverSuccessFallbackCallback(
    activity: DramaPlayActivity,
    movieTicketBalanceBean: UserProfile
) : (IntArray?, IntArray?) -> Unit {
    private val movieTicketBalanceBean: UserProfile = movieTicketBalanceBean
    private val activity: DramaPlayActivity = activity

    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        // Positions may be null as declared, and they are passed through unchanged together with
        // flAni and the profile.
        activity.dramaBalanceView.show(activity.flAni, startPosition, endPosition, movieTicketBalanceBean)
        // Navigation and finish() run in the delayed task 1000 ms after the animation starts, so
        // the activity stays open during that second.
        BackgroundExecutor.postDelayed({
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).navigation()
            activity.finish()
        }, 1000)
    }
}
