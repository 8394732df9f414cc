/*
 * Takes a result code and, when any of six UserUtil code checks matches it, preloads a CP entry in
 * CPOnSPage with the fallback prompt text; other codes are ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptStrings
import unnamed.StringDecoder

internal class PreloadAOnPauseCallback1(private val activity: Activity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // The checks short-circuit, so later ones run only when earlier ones fail.
        if (UserUtil.isCode1005(code) ||
            UserUtil.isCode1102(code) ||
            UserUtil.isCode1103(code) ||
            UserUtil.isCode1107(code) ||
            UserUtil.isCode1106(code) ||
            UserUtil.isCode1104(code)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = logPrefix + PromptStrings.getFallbackText()
            CPOnSPage.preloadCP(activity, PromptStrings.getFallbackText())
        }
    }
}
