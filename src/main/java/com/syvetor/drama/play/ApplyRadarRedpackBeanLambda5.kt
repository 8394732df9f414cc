/*
 * Reports a floating red packet event with the activity's drama context, a decoded label and the
 * received episode name, but only when that name is present.
 */
package com.syvetor.drama.play

import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda5(
    private val someType: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(someEpisodeName: String?) {
        // A null name skips tracking entirely, so no event is sent with a missing name.
        if (someEpisodeName != null) {
            SensorsTrackHelper.trackFloatingRedpacket(
                someType.dramaItem,
                someType.moduleName,
                someType.moduleOrder,
                someType.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                someEpisodeName,
            )
        }
    }
}
