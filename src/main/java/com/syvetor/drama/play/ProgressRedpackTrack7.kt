/*
 * A zero-argument callback that reports a popup-name tracking event built from the play activity's
 * drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

class ProgressRedpackTrack7(private val activity: DramaPlayActivity) : Lambda<Unit>(0), ZeroArgFunction<Unit> {
    override fun invoke() {
        // The activity's fields are read each time the callback runs, not when it is built, so the
        // event uses whatever the activity holds at that moment.
        SensorsTrackHelper.trackPopupName(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
