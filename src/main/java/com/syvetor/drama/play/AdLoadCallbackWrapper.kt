/*
 * Forwards show-phase ad events to delegate, copying this holder's drama onto it before each
 * forwarded call so delegate acts on the same item. After a failure or a close, it queues
 * presenter.preloadUnLockShowKPA on BackgroundExecutor so another ad can be readied.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.BackgroundExecutor

internal class AdLoadCallbackWrapper constructor(
    private val delegate: CPOnSPage.DramaHolder,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : CPOnSPage.DramaHolder() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        delegate.drama = drama
        delegate.onAdLoaded()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        delegate.drama = drama
        delegate.onAdShowed()
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        delegate.drama = drama
        delegate.onAdFailed(msg)

        BackgroundExecutor.execute {
            presenter.preloadUnLockShowKPA(activity)
        }
    }

    /**
     * Close is not forwarded to delegate; only the background preload runs.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        BackgroundExecutor.execute {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
