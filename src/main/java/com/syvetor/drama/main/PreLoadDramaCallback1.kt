/*
 * Callback for a single Boolean result. When the result is true, it shows a page for the current
 * LogicSwitchDefaults.pageType and starts one load on the shared ACompareLoadCenter instance for
 * this activity. Separately, it checks the withdrawGuideTest code given at construction, and if
 * any of four UserUtil checks match, it schedules a tab-switch ad preload after a delay.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BackgroundExecutor
import unnamed.LogicSwitchDefaults
import unnamed.StringDecoder

class PreLoadDramaCallback1(private val activity: Activity, private val withdrawGuideTest: Int): Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            // Decoded but unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adUnitId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val scene = adUnitId + LogicSwitchDefaults.pageType
            CPOnSPage.showPage(activity, LogicSwitchDefaults.pageType)
            // Decoded but unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ACompareLoadCenter.instance.startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }

        // This check runs whatever the Boolean was, so a false result can still schedule the
        // tab-switch preload when the code matches.
        if (UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest)
            || UserUtil.isCode1106(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)
        ) {
            // The preload runs later on the background executor with a delay of 30000, not at
            // once, and the lambda keeps a reference to the activity until it runs.
            BackgroundExecutor.runDelayed({
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30000)
        }
    }
}
