/*
 * When a non-null name arrives, it reports two events in a row: a module event first, then a
 * popup-name event with a decoded label. The name itself is not passed to either report.
 */
package com.syvetor.drama.play

import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda6(
    private val someType: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(someEpisodeName: String?) {
        if (someEpisodeName != null) {
            SensorsTrackHelper.trackModuleEvent8(
                someType.dramaItem,
                someType.moduleName,
                someType.moduleOrder,
                someType.searchKeywords,
            )

            // Runs after the module event, with the same drama context and an added decoded label.
            SensorsTrackHelper.trackPopupName(
                someType.dramaItem,
                someType.moduleName,
                someType.moduleOrder,
                someType.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }
    }
}
