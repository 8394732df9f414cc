/*
 * Spins the ring drawable as a radar sweep and counts completed periods for the caller. start runs
 * two infinite linear animators: one with a period of `second` seconds that has no update listener
 * and only fires the repeat callback, and one six times faster that sets the view's rotation.
 * pause, resume and destory act on both, while addCircle and subCircle change only the counting
 * animator's repeat count.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads

import unnamed.ZeroArgFunction

/**
 * 雷达红包转圈
 */
class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var isDestory = false;
    private var onlyRotation: ValueAnimator? = null
    /**
     * Last angle written to rotation, from 0 up to just under 360 each turn.
     */
    private var sweepAngle = 0.0f;

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    /**
     * 扫描模式
     */
    private fun startScanMode(second: Int) {
        if (onlyRotation != null) {
            onlyRotation?.cancel()
        }
        // Resets the angle so each new sweep starts upright rather than where a cancelled sweep
        // stopped.
        rotation = 0f
        visibility = VISIBLE
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener {
            sweepAngle = 360f * it.animatedFraction;
            rotation = sweepAngle
        }
        animator.interpolator = LinearInterpolator()
        // Integer division gives six turns per counting period, e.g. second = 3 gives 3000 / 6 =
        // 500 ms per turn.
        val calcuteDuration = (second * 1000 / 6).toLong()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = calcuteDuration
        animator.start()
        onlyRotation = animator
    }

    /**
     * 添加圈数
     */
    fun addCircle() {
        // Throws if start has not run yet; when the count is still INFINITE (-1), this yields 0.
        animator?.repeatCount = animator!!.repeatCount + 1
        animator?.start()
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        // Set after the cancels so that later listener events are ignored and repeat is no longer
        // invoked.
        isDestory = true
    }

    fun pause() {
        if (onlyRotation != null) {
            onlyRotation?.pause()
        }
        animator?.pause()
    }

    fun resume() {
        if (onlyRotation != null) {
            onlyRotation?.resume()
        }
        animator?.resume()
    }

    /**
     * 开始转圈，每转完一圈回调一次 repeat
     */
    fun start(second: Int, repeatCount: Int, repeat: ZeroArgFunction<Unit>) {
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (isDestory) {
                    return
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                if (isDestory) {
                    return
                }
                // Fires once per completed `second`-long period, not once per visible turn.
                repeat.invoke()
            }
        })
        animator.repeatCount = ValueAnimator.INFINITE
        visibility = VISIBLE
        animator.duration = second * 1000L
        animator.start()
        this.animator = animator;

        //滚动转动
        startScanMode(second)

    }

    /**
     * 减少转圈
     */
    fun subCircle() {
        // Clamped so the count never goes below 0; from INFINITE (-1) it becomes 0.
        animator?.repeatCount = (animator!!.repeatCount - 1).coerceAtLeast(0)
    }

}
