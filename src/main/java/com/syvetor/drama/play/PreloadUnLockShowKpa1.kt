/*
 * Callback on an integer code. When the presenter's isSpecialCode accepts the code, it opens the
 * CPOnSPage page on the held activity, keyed by PageConfig.pageKey. Any other code does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PageConfig
import unnamed.StringDecoder

class PreloadUnLockShowKpa1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        if (presenter.isSpecialCode(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = prefix + PageConfig.pageKey()
            CPOnSPage.show(activity, PageConfig.pageKey())
        }
    }

}
