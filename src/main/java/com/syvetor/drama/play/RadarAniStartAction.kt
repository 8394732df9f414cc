/*
 * Sends the pocket image back from (endX, endY) to (startX, startY) with two accelerating 500 ms
 * animators played together, after stopping any earlier radar and fly animations and restoring the
 * light, lottie and pocket image visibility. The new set gets an AniSetListener that holds
 * showRadarRedPacket, and it is stored on radarView so that the next call can find and cancel it.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RadarAniStartAction(
    private val radarView: RadarRedPacketsView,
    private val endX: Float,
    private val startX: Float,
    private val endY: Float,
    private val startY: Float,
    private val showRadarRedPacket: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The background is reset only when the previous set is still running, because the cancel
        // on the next line then stops it partway.
        if (radarView.radarAnimatorSet?.isRunning == true) {
            radarView.aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        // Cancelling first keeps two sets from writing the pocket image's translation at the same
        // time.
        radarView.radarAnimatorSet?.cancel()
        radarView.lightImage?.visibility = View.INVISIBLE
        radarView.lottieView?.visibility = View.INVISIBLE
        radarView.pocketImage?.visibility = View.VISIBLE
        radarView.flyAnimatorSet?.cancel()

        // Slide the balance layout back from the end position to the start position
        val animatorSet = AnimatorSet()
        // With endX 300 and startX 0, translationX goes from 300 to 0, moving slowly at first and
        // fast near the end.
        val scrollAni = ValueAnimator.ofFloat(endX, startX)
        scrollAni.interpolator = AccelerateInterpolator()
        scrollAni.setDuration(500)
        scrollAni.addUpdateListener { valueAnimator: ValueAnimator ->
            radarView.pocketImage?.translationX = valueAnimator.animatedValue as Float
        }

        val scrollAni2 = ValueAnimator.ofFloat(endY, startY)
        scrollAni2.interpolator = AccelerateInterpolator()
        scrollAni2.setDuration(500)
        scrollAni2.addUpdateListener { valueAnimator: ValueAnimator ->
            radarView.pocketImage?.translationY = valueAnimator.animatedValue as Float
        }
        animatorSet.playTogether(scrollAni, scrollAni2)
        animatorSet.addListener(AniSetListener(radarView, showRadarRedPacket))
        animatorSet.start()
        radarView.radarAnimatorSet = animatorSet
    }
}
