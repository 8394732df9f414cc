/*
 * Once an added balance arrives, starts the radar red-packet animation with the inverse of active
 * as its flag. StartFallbackAction serves as the fallback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class RadarStartCallback(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.startRadarRedPacketAni(
            !active,
            RadarStartInnerCallback(radarView, addBalance, validCache, active, showRadarRedPacketsDialogCloseFun),
            StartFallbackAction(radarView)
        )
    }
}
