package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** The radar red packet's close button: the dialog goes, the scan goes on and so does playback. */
class StartCloseRunnable(
    private val closeFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
) : (IntArray?) -> Unit {
    override fun invoke(location: IntArray?) {
        closeFun.invoke()
        showRadarRedPacketsDialogCloseFun.invoke()
        radarView.resumeWithEvent()
    }
}
