/*
 * Does the same fallback preload as its sibling callbacks, but judges the code by
 * presenter.isSpecialCode, so the presenter decides which codes trigger it.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PromptStrings
import unnamed.StringDecoder

internal class PreloadAOnPauseCallback2 constructor(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (presenter.isSpecialCode(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = logPrefix + PromptStrings.getFallbackText()
            // Uses the activity given at construction, not one taken from presenter.
            CPOnSPage.preloadCP(activity, PromptStrings.getFallbackText())
        }
    }
}
