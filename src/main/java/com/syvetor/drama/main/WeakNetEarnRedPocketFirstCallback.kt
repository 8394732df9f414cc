/*
 * Handles a press on the first button of the weak-network new-user red pocket success view. It
 * records the click, flags the tip, navigates with the guide flag set, stops the view's animation
 * and countdown, then has the fragment dismiss the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaTracker
import unnamed.StringDecoder

class WeakNetEarnRedPocketFirstCallback(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView
) : () -> Unit {
    override fun invoke() {
        DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        // The flag is set before jumpWithGuide, so it is already true when navigation starts.
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpWithGuide(fragment.activity, true)
        view.stopAnimationAndCountdown()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
