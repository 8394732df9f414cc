/*
 * A two-argument callback that reports a popup event carrying an ECPM-related value. It passes the
 * play activity's drama item, module name, module order and search keywords, one decoded string,
 * and the caller's reward count. The Lambda arity of 2 matches the invoke parameters.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.TwoArgFunction

class RadarRedpackNameTrack15(private val activity: DramaPlayActivity) : Lambda<Unit>(2), TwoArgFunction<String, Boolean, Unit> {
    /**
     * rewardCount goes through unchanged as the final argument, and showInner picks which of the
     * two tracking calls runs.
     */
    override fun invoke(rewardCount: String, showInner: Boolean) {
        // Branch for showInner true. The activity fields are read at call time.
        if (showInner) {
            SensorsTrackHelper.trackPopupWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                rewardCount
            )
        } else {
            // Branch for showInner false, with the same activity fields and rewardCount.
            SensorsTrackHelper.trackPopupWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                rewardCount
            )
        }
    }
}
