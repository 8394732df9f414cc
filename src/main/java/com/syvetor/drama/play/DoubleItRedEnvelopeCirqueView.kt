/*
 * Draws a filled circle with a stroked arc over it that grows clockwise from the top as a
 * ValueAnimator runs, so the arc works as a countdown ring. playRepeating builds and starts the
 * animator, and each frame turns the animated fraction into sweepAngle and calls invalidate so
 * onDraw redraws the arc. onLayout has to run before the first draw because it sets the centre,
 * radius and arc bounds that both paints and onDraw read. The other public methods act only on the
 * animator that playRepeating created and do nothing before it has been called.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenResolver
import unnamed.LazyFactory
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Stroke width of the arc, also used in onLayout to inset the arc bounds by half a stroke.
     */
    private val strokeWidth: Float = DimenResolver.getDimension(R.dimen.gz_dp_3)
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var arcRect: RectF? = null
    /**
     * Degrees of arc to draw, from 0 to 360, written by onAnimationUpdate and read by onDraw.
     */
    private var sweepAngle = 0f
    private val gradientColors: IntArray = intArrayOf()
    private val circlePaintLazy = LazyFactory.lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    /**
     * The paint is first created on first access, which happens in onDraw after onLayout has set
     * centerX and centerY, so the sweep gradient is centred on the view.
     */
    private val arcPaintLazy = LazyFactory.lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val sweepGradient = SweepGradient(centerX, centerY, gradientColors, null).apply {
                val matrix = Matrix()
                // Rotating the gradient by -90 degrees about the centre puts its start at the top,
                // where drawArc begins.
                matrix.setRotate(-90f, centerX, centerY)
                setLocalMatrix(matrix)
            }
            shader = sweepGradient
        }
    }
    private var animator: ValueAnimator? = null
    /**
     * Set by cancelAnimation so that the end and repeat events fired by cancel do not reach the
     * callbacks.
     */
    private var cancelled: Boolean = false

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Uses the fraction rather than the animated value, so a half-finished cycle gives 0.5 *
        // 360 = 180 degrees, half the ring.
        sweepAngle = valueAnimator.animatedFraction * 360f
        invalidate()
    }

    private val circlePaint: Paint
        get() {
            return circlePaintLazy.value
        }

    private val arcPaint: Paint
        get() {
            return arcPaintLazy.value
        }

    /**
     * duration is in seconds per cycle. For example, duration 5 and repeatCount 2 give 5000 ms
     * cycles and three cycles in all, with repeatCallback called twice and completeCallback called
     * once.
     */
    fun playRepeating(duration: Int, repeatCount: Int, repeatCallback: (() -> Unit), completeCallback: (() -> Unit)) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                onAnimationUpdate(it)
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (cancelled) return
                    completeCallback.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) return
                    repeatCallback.invoke()
                }
            })
            var durationTime = duration * 1000L
            // A negative repeatCount leaves the animator's repeat count at its default and
            // replaces the duration with a single 300 ms run.
            if (repeatCount < 0) {
                durationTime = 300L
            } else {
                this.repeatCount = repeatCount
            }
            this.duration = durationTime
            start()
        }
    }

    fun pauseAnimator() {
        animator?.pause()
    }

    /**
     * Adds one more cycle to the animator that is running, so completeCallback fires one cycle
     * later.
     */
    fun addRepeat() {
        animator?.let {
            val repeatCount = it.repeatCount
            it.repeatCount = repeatCount + 1
        }
    }

    fun startAnimator() {
        animator?.start()
    }

    fun resumeAnimator() {
        animator?.resume()
    }

    fun removeRepeat() {
        animator?.let {
            val repeatCount = it.repeatCount
            // Clamped so the count never drops below 0.
            it.repeatCount = if (repeatCount - 1 < 0) 0 else repeatCount - 1
        }
    }


    fun cancelAnimation() {
        cancelled = true
        animator?.cancel()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            drawCircle(centerX, centerY, radius, circlePaint)
            arcRect?.let {
                // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise by sweepAngle.
                // No arc is drawn until onLayout has created arcRect.
                drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        // The radius comes from the width alone, so the circle fills the view's width.
        radius = width / 2f
        // Insetting by half the stroke keeps the whole stroke inside the view. For example, width
        // 100 and stroke 6 give a rect from 3 to 97.
        arcRect = RectF(0f + strokeWidth / 2, 0f + strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2)
    }
}
