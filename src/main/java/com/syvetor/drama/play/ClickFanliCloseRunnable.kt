package com.syvetor.drama.play

/** The rebate dialog closed: the radar turns again and playback goes on. */
class ClickFanliCloseRunnable(private val radarView: RadarRedPacketsView, private val addBalance: String) : () -> Unit {
    override fun invoke() {
        radarView.resumeWithEvent()
    }
}
