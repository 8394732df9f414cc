package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.ViewBounds

/** The radar award dialog's go button: the award flies from the corner pocket into the balance. */
class WatchGoRunnable(
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val awardNumber: String,
) : (IntArray?) -> Unit {
    override fun invoke(location: IntArray?) {
        radarView.doubleItSuccessRedEnvelopeViewDone(ViewBounds.getBounds(radarView.redPocketImage), awardNumber)
    }
}
