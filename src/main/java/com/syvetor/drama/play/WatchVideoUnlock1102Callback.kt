/*
 * Handles the result of the 1102 unlock. Success resets AppInfoHolder and hides loading. Failure
 * leaves the current loading state alone and, after 300 ms on BackgroundExecutor, shows a loading
 * message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.AppInfoHolder
import unnamed.BackgroundExecutor
import unnamed.StringDecoder

class WatchVideoUnlock1102Callback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppInfoHolder.reset()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            BackgroundExecutor.postDelayed({
                activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, 300)
        }
    }
}
