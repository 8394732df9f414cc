/*
 * A balance view contract whose BalanceDelegate.show is routed to onRewardResult. The parent and
 * the two window-bound arrays pass through as group, ivMoveTickectLocation and
 * ivMoveBalanceLocation, and userProfile is wrapped by RequestHandler.of.
 */
package unnamed

import android.view.ViewGroup

/** The balance view of operate mode 5 ([com.syvetor.drama.play.DramaBalanceView2]). */
interface DramaBalanceListener : BalanceDelegate {
    fun setClickEnabled(enabled: Boolean)

    fun showWithdrawHint()

    fun onRewardResult(
        group: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivMoveBalanceLocation: IntArray?,
        receiveResult: RequestHandler
    )

    override fun show(
        parent: ViewGroup?,
        buttonBoundInWindow: IntArray?,
        buttonRootBoundInWindow: IntArray?,
        userProfile: UserProfile
    ) = onRewardResult(parent, buttonBoundInWindow, buttonRootBoundInWindow, RequestHandler.of(userProfile))
}
