/*
 * A three-argument callback that reports a popup ECPM-detail tracking event. It combines the play
 * activity's drama item, module name, module order and search keywords with two decoded strings
 * and the caller's reward count. The Lambda arity of 3 matches the three invoke parameters.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.ThreeArgFunction

class RadarRedpackEcpmDetailTrack13(private val activity: DramaPlayActivity) : Lambda<Unit>(3), ThreeArgFunction<String?, String, Boolean, Unit> {
    /**
     * rewardCount is forwarded unchanged as the last tracking argument, and showInner decides
     * which of the two calls below runs.
     */
    override fun invoke(content: String?, rewardCount: String, showInner: Boolean) {
        // Runs when showInner is true. Activity fields are read at this point, not when the
        // callback is built.
        if (showInner) {
            SensorsTrackHelper.trackPopupEcpmDetail(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                rewardCount
            )
        } else {
            // Runs when showInner is false, passing the same activity fields and the same
            // rewardCount.
            SensorsTrackHelper.trackPopupEcpmDetail(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                rewardCount
            )
        }
    }
}
