/*
 * Preloads a CP entry with the fallback prompt text only when UserUtil.isCode2001 accepts the
 * code; every other code is ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptStrings
import unnamed.StringDecoder

internal class PreloadAOnPauseCallback3(private val activity: Activity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (UserUtil.isCode2001(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = logPrefix + PromptStrings.getFallbackText()
            // Same call as the sibling pause callbacks, differing only in the condition above.
            CPOnSPage.preloadCP(activity, PromptStrings.getFallbackText())
        }
    }
}
