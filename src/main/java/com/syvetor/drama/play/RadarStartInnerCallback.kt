/*
 * Prepares the big-view dialog for addBalance, places it at the given screen location, reports the
 * amount, cache value and active flag through balanceTipCallback, calls pauseWithEvent and then
 * shows the dialog.
 */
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
        radarView.bigViewDialog.addBalance = addBalance
        // goRunnable is built with closeFun, while closeRunnable on the next line is built with
        // goFun.
        radarView.bigViewDialog.goRunnable = StartGoRunnable(closeFun, radarView, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance)
        radarView.bigViewDialog.closeRunnable = StartCloseRunnable(goFun, radarView, showRadarRedPacketsDialogCloseFun, addBalance, validCache, active)
        radarView.bigViewDialog.xy(location)
        radarView.balanceTipCallback?.invoke(addBalance, validCache.cacheValue.toString(), active)
        // All the dialog fields are set before pauseWithEvent and show, so the dialog opens with
        // its actions already in place.
        radarView.pauseWithEvent()
        radarView.bigViewDialog.show()
    }
}
