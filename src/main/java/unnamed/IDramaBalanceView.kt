/*
 * A balance view that plays the ticket-success animation; BalanceDelegate's show is routed into
 * it.
 */
package unnamed

import android.view.ViewGroup

/** The balance view of the usual operate modes ([com.syvetor.drama.play.DramaBalanceView1]). */
interface IDramaBalanceView : BalanceDelegate {
    fun showSuccessMovieTicketAni(
        flAni: ViewGroup?,
        moveTickectLocation: IntArray?,
        redPocketLocation: IntArray?,
        profile: UserProfile
    )

    fun updateVip(isVip: Boolean)

    fun reset()

    /**
     * The button's window bounds become the ticket location and the root's bounds the red-packet
     * location, in that order.
     */
    override fun show(
        parent: ViewGroup?,
        buttonBoundInWindow: IntArray?,
        buttonRootBoundInWindow: IntArray?,
        userProfile: UserProfile
    ) = showSuccessMovieTicketAni(parent, buttonBoundInWindow, buttonRootBoundInWindow, userProfile)
}
