package com.syvetor.drama.play

/** The rebate dialog's watch button: the rebate video is watched. */
class ClickFanliWatchVideoRunnable(private val radarView: RadarRedPacketsView, private val addBalance: String) : () -> Unit {
    override fun invoke() {
        radarView.startWatchVideo()
    }
}
