/*
 * Receives a string and a success flag and reports a popup eCPM detail event carrying the
 * activity's drama context, two decoded labels and the string unchanged.
 */
package com.syvetor.drama.play

import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda17(
    private val someType: DramaPlayActivity,
) : (String, Boolean) -> Unit {
    override fun invoke(someEpisodeList: String, someSuccess: Boolean) {
        // The flag chooses which branch's pair of decoded labels goes into the report. In either
        // branch the received string is forwarded as the last argument.
        if (someSuccess) {
            SensorsTrackHelper.trackPopupEcpmDetail(
                someType.dramaItem,
                someType.moduleName,
                someType.moduleOrder,
                someType.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                someEpisodeList,
            )
        } else {
            SensorsTrackHelper.trackPopupEcpmDetail(
                someType.dramaItem,
                someType.moduleName,
                someType.moduleOrder,
                someType.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                someEpisodeList,
            )
        }
    }
}
