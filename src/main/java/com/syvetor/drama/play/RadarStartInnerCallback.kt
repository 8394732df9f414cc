package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class RadarStartInnerCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
) : (IntArray, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(location: IntArray, goFun: () -> Unit, closeFun: () -> Unit) {
        RadarRedPacketsView.centerAniView(radarView).setAddBalance(addBalance)
        RadarRedPacketsView.centerAniView(radarView).setGoRunnable(StartGoRunnable(closeFun, radarView, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance))
        RadarRedPacketsView.centerAniView(radarView).setCloseRunnable(StartCloseRunnable(goFun, radarView, showRadarRedPacketsDialogCloseFun, addBalance, validCache, active))
        RadarRedPacketsView.centerAniView(radarView).xy(location)
        radarView.onStartCallback?.invoke(addBalance, validCache.cacheValue.toString(), active)
        RadarRedPacketsView.animatingViews(radarView)
        RadarRedPacketsView.centerAniView(radarView).show()
    }
}
