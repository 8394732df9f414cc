/*
 * Handles the award number that comes back from watching the big video. A null number posts a
 * progress event, runs the close function and calls resumeWithEvent. Any other number sets up and
 * shows the fanli success dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.PlayProgressEvent
import unnamed.StringDecoder

class RadarWatchBigVideoCallback(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
) : (String?) -> Unit {
    override fun invoke(awardNumber: String?) {
        // With no award number, a PlayProgressEvent of type -1 carrying a decoded hint goes to the
        // default EventBus before the dialog close function runs.
        if (awardNumber == null) {
            EventBus.getDefault().post(PlayProgressEvent().apply {
                type = -1
                hint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            showRadarRedPacketsDialogCloseFun.invoke()
            radarView.resumeWithEvent()
        } else {
            radarView.fanliSuccessDialog.awardNumber = awardNumber
            radarView.fanliSuccessDialog.closeRunnable = WatchCloseRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, awardNumber)
            radarView.fanliSuccessDialog.goRunnable = WatchGoRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, awardNumber)
            // fanliSuccessCallback receives the cache value as a string and the active flag before
            // pauseWithEvent runs and the dialog is shown.
            radarView.fanliSuccessCallback?.invoke(validCache.cacheValue.toString(), active)
            radarView.pauseWithEvent()
            radarView.fanliSuccessDialog.show()
        }
    }
}
