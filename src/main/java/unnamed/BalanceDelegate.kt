package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * The balance view of the play screen as [com.syvetor.drama.play.DramaBalanceView] drives it: it
 * holds one of the two variants ([IDramaBalanceView], [DramaBalanceListener]) and hands these on.
 */
interface BalanceDelegate {
    fun onRelease() {}

    fun setVisible(visible: Boolean) {
        (this as? View)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows a reward: flies it from [buttonBoundInWindow]/[buttonRootBoundInWindow] into [parent]. */
    fun show(
        parent: ViewGroup?,
        buttonBoundInWindow: IntArray?,
        buttonRootBoundInWindow: IntArray?,
        userProfile: UserProfile
    )

    fun onBackPressed(): Boolean

    fun refresh()
}
