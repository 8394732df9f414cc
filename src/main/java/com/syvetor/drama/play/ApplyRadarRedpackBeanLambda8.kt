/*
 * Reports a popup click with the activity's drama context and two decoded labels. It ignores its
 * string argument and fires on every call, even when that argument is null.
 */
package com.syvetor.drama.play

import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda8(
    private val someType: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(someEpisodeName: String?) {
        SensorsTrackHelper.trackPopupClick(
            someType.dramaItem,
            someType.moduleName,
            someType.moduleOrder,
            someType.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
