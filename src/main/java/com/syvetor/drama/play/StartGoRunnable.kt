/*
 * Runs goFun first, then the radar view's go callback with the balance and active flag. Only when
 * the view has activity data does it start the big-video watch from the top activity.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** The radar red packet's go button: the big video is watched for it ([RadarWatchBigVideoCallback]). */
class StartGoRunnable(
    private val goFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
) : (IntArray?) -> Unit {
    override fun invoke(location: IntArray?) {
        goFun.invoke()
        radarView.goCallback?.invoke(addBalance, active)
        // Without activity data the watch is skipped, though goFun and the go callback have
        // already run.
        val data = radarView.activityData ?: return
        RadarRedPacketsCenter.getInstance().startWatchBigVideo(
            ActivityUtils.getTopActivity(), validCache, data.redpackId, radarView.currentCount,
            RadarWatchBigVideoCallback(showRadarRedPacketsDialogCloseFun, radarView, validCache, active)
        )
    }
}
