/*
 * Settles the loading view once the presenter reports whether a native ad loader exists, then
 * passes the result on to the wrapped callback.
 */
package com.syvetor.drama.play

import unnamed.AdLoader2
import unnamed.StringDecoder

class ApplyRadarRedpackBeanReadyCallback(
    private val someType: DramaPlayActivity,
    private val someReadyCallback: (AdLoader2?) -> Unit,
) : (AdLoader2?) -> Unit {
    override fun invoke(someAdLoader2: AdLoader2?) {
        // With no loader, an auto-hiding loading message replaces the spinner. The callback still
        // runs, receiving null.
        if (someAdLoader2 == null) {
            someType.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            someReadyCallback(null)
        } else {
            someType.hideLoading()

            someReadyCallback(someAdLoader2)
        }
    }
}
