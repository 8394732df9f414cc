/*
 * Handles the load result of an ad: once loaded, it shows the ad via CPOnSPage.show and wraps
 * delegate and presenter in an AdLoadCallbackWrapper for later events; on failure it reports to
 * delegate and starts a background preload.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.BackgroundExecutor
import unnamed.PromptStrings

internal class AdLoadCallback constructor(
    private val activity: Activity,
    private val delegate: CPOnSPage.DramaHolder,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaHolder() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        CPOnSPage.show(
            activity,
            PromptStrings.getPrimaryText(),
            AdLoadCallbackWrapper(delegate, presenter, activity)
        )
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        // Copies drama before the call so delegate sees the same item during onAdFailed.
        delegate.drama = drama
        delegate.onAdFailed(msg)

        BackgroundExecutor.execute {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
