package com.syvetor.drama.play

class RadarClickFanliCallback(private val radarView: RadarRedPacketsView) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        RadarRedPacketsView.countText(radarView).addBalance = addBalance
        RadarRedPacketsView.countText(radarView).closeRunnable = ClickFanliCloseRunnable(radarView, addBalance)
        RadarRedPacketsView.countText(radarView).watchVideoRunnable = ClickFanliWatchVideoRunnable(radarView, addBalance)
        (radarView.onAddBalanceCallback)?.invoke(addBalance)
        RadarRedPacketsView.animatingViews(radarView)
        RadarRedPacketsView.countText(radarView).show()
    }
}
