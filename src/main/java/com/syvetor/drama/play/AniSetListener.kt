/*
 * An animator listener that keeps the radar view and show callback, and at each animation end runs
 * a RadarAniEndAction built from them.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** The radar red packet's fly-back has ended: [RadarAniEndAction]. */
class AniSetListener(
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacket: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Runs after the superclass's end handling; the finished animator itself is not passed on.
        RadarAniEndAction(showRadarRedPacket, radarView).invoke()
    }
}
