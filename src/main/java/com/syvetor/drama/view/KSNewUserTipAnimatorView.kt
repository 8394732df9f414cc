/*
 * Draws a rounded-rectangle outline whose stroke takes its colours from a bitmap shader, and
 * animates dashes that run around it. On the first layout, onLayout builds the path from the view
 * size, measures the path length and a four-value dash pattern, and starts a looping animator.
 * Each animator update installs a DashPathEffect with a new phase and invalidates, so onDraw only
 * strokes the shared path with the shared paint. Detaching the view cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenResolver
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    /**
     * Created and built once, on the first onLayout, so later size changes keep the first outline;
     * while it is null, onDraw draws nothing.
     */
    private var path: Path? = null
    private var paint = Paint()//画笔

    private var cornerRadius = DimenResolver.resolve(R.dimen.gz_dp_20)

    /**
     * Every path point is inset by half this width, so the whole stroke stays inside the view
     * bounds.
     */
    val strokeWidth: Float = SizeUtils.dp2px(6f).toFloat()

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        initPaint()
    }


    private fun initPaint() {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE//必须设置画笔为空心，不然出以填充小框
        paint.strokeWidth = strokeWidth// 设置画笔粗细
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        //绑定图片作为渲染器
        val bitmap: Bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.new_user_tip_color_bg)
        // No matrix is set on the shader, so bitmap pixels map one-to-one onto view coordinates
        // and CLAMP repeats the edge pixels past the bitmap's size.
        val bitmapShade = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = bitmapShade
    }

    /**
     * Traces the outline counterclockwise on screen, starting at the top of the left edge and
     * running down the left, along the bottom, up the right and back along the top. Each corner is
     * a quarter arc with a negative sweep, for example 180 to 90 (left point to bottom point of
     * its oval), so it continues from where the previous line ended, and the last arc ends on the
     * start point. Does nothing unless onLayout has already created path.
     */
    private fun buildPath(height: Int, width: Int) {
        path?.apply {

            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom

            moveTo(
                strokeWidth / 2,
                strokeWidth / 2 + cornerRadius
            )
            lineTo(
                strokeWidth / 2,
                height.toFloat() - cornerRadius - strokeWidth / 2
            )
            arcTo(
                RectF(
                    strokeWidth / 2,
                    height - strokeWidth / 2 - cornerRadius * 2,
                    strokeWidth / 2 + cornerRadius * 2,
                    height - strokeWidth / 2
                ),
                180f,
                -90f
            )

            lineTo(
                width - strokeWidth / 2 - cornerRadius,
                height - strokeWidth / 2
            )
            arcTo(
                RectF(
                    width - strokeWidth / 2 - cornerRadius * 2,
                    height - strokeWidth / 2 - cornerRadius * 2,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2
                ),
                90f,
                -90f
            )
            lineTo(
                width - strokeWidth / 2,
                strokeWidth / 2 + cornerRadius
            )
            arcTo(
                RectF(
                    width - strokeWidth / 2 - cornerRadius * 2,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    strokeWidth / 2 + cornerRadius * 2
                ),
                0f,
                -90f
            )
            lineTo(
                strokeWidth / 2 + cornerRadius,
                strokeWidth / 2
            )
            arcTo(
                RectF(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    strokeWidth / 2 + cornerRadius * 2,
                    strokeWidth / 2 + cornerRadius * 2
                ),
                270f,
                -90f
            )
        }
    }

    private var animator: ValueAnimator? = null
    private var pathLength = 0f
    private var dashPattern: FloatArray? = null
    private fun startTipAnimation() {
        // The animator is built once and then reused, so later calls only restart it.
        if (animator == null) {
            // The range captures pathLength at creation time, so this has to run after onLayout
            // has computed it.
            animator = ValueAnimator.ofFloat(0f, pathLength)
            animator?.apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = -1
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    dashPattern?.let { pattern ->
                        paint.pathEffect = DashPathEffect(pattern, it.animatedValue as Float)
                        invalidate()
                    }
                }
            }
        }
        animator?.start()
    }

    private fun stopTipAnimation() {
        animator?.cancel()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animator so it no longer invalidates a detached view.
        stopTipAnimation()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        path?.let { canvas?.drawPath(it, paint) }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }

        // Runs only on the first layout, because pathLength stays non-zero afterwards.
        if (pathLength == 0f) {
            val linerHeight: Float =
                (bottom - top - strokeWidth - cornerRadius * 2).toFloat()
            val linerWidth: Float =
                (right - left - strokeWidth - cornerRadius * 2).toFloat()
            val arcLength = cornerRadius * 2 * Math.PI
            // The straight runs plus four quarter arcs, which together make one full circle. For a
            // 200x100 view with strokeWidth 6 and cornerRadius 20, this gives linerHeight 54,
            // linerWidth 154, arcs about 125.7 and a total of about 541.7. The four dash values
            // below sum to exactly 2*linerHeight + 2*linerWidth + arcLength, so the on/off/on/off
            // pattern repeats once per lap.
            pathLength = (2 * linerHeight + 2 * linerWidth + arcLength).toFloat()

            //实线与间隔交替，每段由部分边长与1/4圆弧长相加而成
            dashPattern = floatArrayOf(
                (linerHeight * 3 / 4 + arcLength / 4 + linerWidth * 3 / 4).toFloat(),
                (linerWidth / 4 + arcLength / 4 + linerHeight / 2f).toFloat(),
                (linerHeight / 2 + arcLength / 4 + linerWidth / 3f).toFloat(),
                (2 * linerWidth / 3 + arcLength / 4 + linerHeight / 4f).toFloat()
            )
            // Started from layout rather than from init because pathLength and dashPattern need
            // the laid-out size.
            startTipAnimation()
        }
    }
}
