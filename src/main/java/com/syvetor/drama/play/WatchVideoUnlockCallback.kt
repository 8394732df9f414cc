/*
 * Handles the unlock result. Success resets AppInfoHolder and hides loading. Failure leaves
 * AppInfoHolder untouched and at once shows a loading message that hides itself, with no delay,
 * unlike the 1102 variant.
 */
package com.syvetor.drama.play

import unnamed.AppInfoHolder
import unnamed.StringDecoder

class WatchVideoUnlockCallback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(isUnlockSuccess: Boolean) {
        if (isUnlockSuccess) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppInfoHolder.reset()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
