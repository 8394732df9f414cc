/*
 * Runs when the radar animation ends: it shows the radar red packet, resets the animation layout's
 * background color and clears every child view from that layout.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

class RadarAniEndAction(
    private val showRadarRedPacket: () -> Unit,
    private val radarView: RadarRedPacketsView,
) : () -> Unit {
    override fun invoke() {
        showRadarRedPacket.invoke()
        radarView.aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarView.aniLayout.removeAllViews()
    }
}
