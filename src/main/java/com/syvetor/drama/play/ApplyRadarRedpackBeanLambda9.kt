/*
 * Reports a popup-name event for the activity's drama, module, order and search keywords with a
 * decoded label, taking no input.
 */
package com.syvetor.drama.play

import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda9(
    private val someType: DramaPlayActivity,
) : () -> Unit {
    override fun invoke() {
        SensorsTrackHelper.trackPopupName(
            someType.dramaItem,
            someType.moduleName,
            someType.moduleOrder,
            someType.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
