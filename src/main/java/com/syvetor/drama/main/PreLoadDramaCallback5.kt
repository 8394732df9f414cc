/*
 * Callback in which isShow picks between two paths, and both paths end by scheduling a tab-switch
 * ad preload on the background executor. When isShow is true, it starts one load and shows the
 * page for LogicSwitchDefaults.pageType, then delays the preload by 30000. When isShow is false,
 * it only schedules the preload, with a delay of 3000.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.BackgroundExecutor
import unnamed.LogicSwitchDefaults
import unnamed.StringDecoder

class PreLoadDramaCallback5(private val activity: Activity): Function2<Boolean, Int, Unit> {
    override fun invoke(isShow: Boolean, p2: Int) {

        if (isShow) {
            // Decoded but unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val scenePrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val scene = scenePrefix + LogicSwitchDefaults.pageType

            // The load starts before showPage is called, so it is already under way when the page
            // opens.
            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)

            CPOnSPage.showPage(activity, LogicSwitchDefaults.pageType)

            BackgroundExecutor.runDelayed({
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30000)
        } else {
            // With nothing shown, the preload is scheduled with the shorter delay of 3000 instead
            // of 30000.
            BackgroundExecutor.runDelayed({
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 3000)
        }
    }
}
