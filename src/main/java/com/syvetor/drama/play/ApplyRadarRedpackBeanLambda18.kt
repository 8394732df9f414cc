/*
 * Forwards the eCPM value from a ValidCache to ad eCPM tracking, along with the activity's drama
 * item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.SensorsTrackHelper

class ApplyRadarRedpackBeanLambda18(
    private val someType: DramaPlayActivity,
) : (ValidCache) -> Unit {
    override fun invoke(someEpisodeList: ValidCache) {
        SensorsTrackHelper.trackAdEcpm(
            someType.dramaItem,
            someType.moduleName,
            someType.moduleOrder,
            someType.searchKeywords,
            someEpisodeList.ecpm,
        )
    }
}
