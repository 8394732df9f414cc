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
        if (awardNumber == null) {
            EventBus.getDefault().post(PlayProgressEvent().apply {
                type = -1
                hint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            showRadarRedPacketsDialogCloseFun.invoke()
            RadarRedPacketsView.tipOffsetPx(radarView)
        } else {
            RadarRedPacketsView.balanceNumText(radarView).setAwardNumber(awardNumber)
            RadarRedPacketsView.balanceNumText(radarView).setCloseRunnable(WatchCloseRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, awardNumber))
            RadarRedPacketsView.balanceNumText(radarView).setGoRunnable(WatchGoRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, awardNumber))
            radarView.closeCallback?.invoke(validCache.cacheValue.toString(), active)
            RadarRedPacketsView.animatingViews(radarView)
            RadarRedPacketsView.balanceNumText(radarView).show()
        }
    }
}
