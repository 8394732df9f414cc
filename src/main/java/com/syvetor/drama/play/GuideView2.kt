/*
 * Draws a guide mask over the whole view with a pill-shaped hole punched at the holder's target
 * view, recomputing the hole on every draw and every touch. Call showGuide to set what to frame
 * and startGuide to make it visible; both redraw.
 */
package com.syvetor.drama.play

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.RewardHolder

/**
 * The withdraw guide over the balance view: a dark mask with a hole around [RewardHolder.targetView]
 * (grown by its padding); touches in the hole reach the view below, the rest are held.
 */
class GuideView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * A translucent black that covers everything outside the hole.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#B3000000") }
    /**
     * CLEAR erases the mask pixels wherever this paint draws, which is what opens the hole.
     */
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val hole = RectF()
    private val location = IntArray(2)
    private var holder: RewardHolder? = null

    init {
        // A software layer gives the view its own bitmap, so CLEAR erases only the mask instead of
        // leaving a black patch.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun showGuide(holder: RewardHolder) {
        this.holder = holder
        invalidate()
    }

    fun startGuide() {
        visibility = VISIBLE
        invalidate()
    }

    /**
     * Empty when there is no holder or target, or the target has no size yet. Example: target at
     * screen (100, 500) sized 200×60, this view at (0, 50), padding [8, 8, 8, 8] gives hole (92,
     * 442, 308, 518).
     */
    private fun holeRect(): RectF {
        hole.setEmpty()
        val target = holder?.targetView ?: return hole
        if (target.width > 0 && target.height > 0) {
            target.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            getLocationOnScreen(location)
            val p = holder!!.padding
            val left = (x - location[0]).toFloat()
            val top = (y - location[1]).toFloat()
            // Padding entries are left, top, right, bottom; any missing entry counts as 0.
            hole.set(left - p.getOrElse(0) { 0 }, top - p.getOrElse(1) { 0 },
                left + target.width + p.getOrElse(2) { 0 }, top + target.height + p.getOrElse(3) { 0 })
        }
        return hole
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        val rect = holeRect()
        if (!rect.isEmpty) {
            // Half the height as radius rounds the short ends into semicircles.
            val radius = rect.height() / 2
            canvas.drawRoundRect(rect, radius, radius, holePaint)
        }
    }

    /**
     * Inside the hole this returns false, so the gesture goes on to the view below. An empty hole
     * contains nothing, so every touch is held.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = !holeRect().contains(event.x, event.y)
}
