/*
 * A zero-argument callback that reports a popup-click tracking event from the play activity's
 * drama item, module name, module order and search keywords, plus two decoded string arguments.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

class RadarRedpackTrack10(private val activity: DramaPlayActivity) : Lambda<Unit>(0), ZeroArgFunction<Unit> {
    override fun invoke() {
        // The activity fields are read on each call, so the event reflects the activity's state
        // when the click is reported.
        SensorsTrackHelper.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
