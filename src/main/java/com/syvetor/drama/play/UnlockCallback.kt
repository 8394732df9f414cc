/*
 * Adapts AdLoadListener2 events to a single callback. On load, it passes the AdLoader2 given at
 * construction; on failure, it passes null and queues presenter.preloadAdForSkit on
 * BackgroundExecutor.
 */
package com.syvetor.drama.play

import unnamed.AdLoadListener2
import unnamed.AdLoader2
import unnamed.BackgroundExecutor

internal class UnlockCallback constructor(
    private val callback: (AdLoader2?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val adLoader: AdLoader2
) : AdLoadListener2() {

    override fun onLoaded() {
        super.onLoaded()
        callback(adLoader)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        callback(null)

        BackgroundExecutor.execute {
            presenter.preloadAdForSkit()
        }
    }
}
