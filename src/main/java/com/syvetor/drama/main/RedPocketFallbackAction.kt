/*
 * Ends the red pocket loading state. It records a status update, dismisses the loading view, shows
 * the dialog, and calls loadAdWithTimeoutStatic with PromptStrings.altText and true. It then
 * starts two ACompareLoadCenter loads with the activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaTracker
import unnamed.PromptStrings
import unnamed.StringDecoder

internal class RedPocketFallbackAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // Tracking comes first, before any view change.
        DramaTracker.trackStatusUpdate()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        presenter.loadAdWithTimeoutStatic(activity, PromptStrings.altText, true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The two startLoad calls differ only in their decoded first argument, and both run after
        // the dialog is shown.
        ACompareLoadCenter.getInstance().startLoad(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            activity
        )
        ACompareLoadCenter.getInstance().startLoad(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            activity
        )
    }
}
