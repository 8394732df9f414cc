/*
 * Reacts to an unlock result. On success, it preloads an ad in CPOnSPage under the primary prompt
 * text. Then, unless the reward amount from DataCenter matches any of six UserUtil code checks, it
 * starts a load in ACompareLoadCenter for activity. A false result does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.PromptStrings
import unnamed.StringDecoder

internal class PreLoadUnLockSuccessAdCallback(private val activity: Activity) : (Boolean) -> Unit {

    override fun invoke(unlock: Boolean) {
        if (unlock) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = logPrefix + PromptStrings.getPrimaryText()
            CPOnSPage.preloadAd(activity, PromptStrings.getPrimaryText())

            // Read after the preload call, so the preload runs whatever this value is.
            val trial = DataCenter.instance.getRewardAmount()
            // All six checks must be false for the extra load; a single match skips it.
            if (!UserUtil
                    .isCode9(trial) && !UserUtil
                    .isCode13(trial) && !UserUtil
                    .isCode11(trial) && !UserUtil
                    .isCode12(trial) && !UserUtil
                    .isCode10(trial) && !UserUtil
                    .isCode14(
                        trial
                    )
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.instanceLazy.startLoad(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                )
            }

        }
    }
}
