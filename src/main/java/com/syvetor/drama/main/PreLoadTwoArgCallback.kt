/*
 * Chooses a preload path from the account status and a success flag, testing the checks in a fixed
 * order, so a status that matches several of them takes the first branch. A status accepted by
 * isVipUser starts the DramaUserLoader on success. One of the listed UserUtil codes starts the
 * ACompareLoadCenter load and shows the CPOnSPage prompt on success, and the tab-switch ad preload
 * follows later. isCode7 only schedules that preload, and statuses matching none of these do
 * nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BackgroundExecutor
import unnamed.DramaUserLoader
import unnamed.PromptStrings
import unnamed.StringDecoder

internal class PreLoadTwoArgCallback(private val activity: Activity) : Function2<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, accountStatus: Int) {
        if (DramaUserLoader.Factory.getInstance().isVipUser(accountStatus)) {
            // A failed result for a VIP status schedules nothing.
            if (success) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaUserLoader.Factory.getInstance().startLoading(
                    activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (UserUtil.isCode5(accountStatus) || UserUtil.isCode9(accountStatus)
            || UserUtil.isSpecialCode(accountStatus) || UserUtil.isCode12(accountStatus)
            || UserUtil.isCode13(accountStatus) || UserUtil.isCode14(accountStatus)
            || UserUtil.isCode6(accountStatus) || UserUtil.isCode8(accountStatus)) {
            if (success) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = prefix + PromptStrings.altText
                ACompareLoadCenter.getInstance().startLoad(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                CPOnSPage.show(activity, PromptStrings.altText)
                // After a successful load the tab-switch ad preload waits 30 seconds, ten times
                // the 3-second delay used on failure or for code 7.
                BackgroundExecutor.runDelayed(Runnable {
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 30000L)
            } else {
                BackgroundExecutor.runDelayed(Runnable {
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000L)
            }
        } else if (UserUtil.isCode7(accountStatus)) {
            BackgroundExecutor.runDelayed(Runnable {
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 3000L)
        }
    }
}
