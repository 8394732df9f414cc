/*
 * Decides, for each touch gesture, whether this container takes the events from its children. DOWN
 * records the start point, and each MOVE judges its own step and overwrites a
 * horizontal-or-vertical verdict. UP then compares the total distance with the touch slop and with
 * a quarter of the view height. DOWN and MOVE never intercept, so children see the whole gesture
 * until UP. Horizontal distances are halved before every comparison, so a horizontal drag must
 * cover twice the pixels of a vertical one to count the same.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Run on UP when the gesture stayed within the touch slop on both axes, and that UP is then
     * intercepted.
     */
    var tapAction: Runnable? = null

    private var touchSlop = 0
    /**
     * The gesture's start point, used for the totals on UP.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * The previous event's position, so that each MOVE measures only its own step.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Holds the verdict of the latest MOVE only; it is reset on DOWN and read on UP for short
     * vertical drags.
     */
    private var horizontalIntent = false
    /**
     * onLayout replaces this with a quarter of the view's own height.
     */
    private var quarterScreenHeight = ScreenUtils.getScreenHeight() / 4

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        // Only DOWN, MOVE and UP are handled. Other actions, and DOWN and MOVE themselves, fall
        // through to return false.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalIntent = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaX = ev.x - lastX
                val deltaY = ev.y - lastY
                val absDeltaX = abs(deltaX) * 0.5f
                val absDeltaY = abs(deltaY) * 1.0f
                // message text is built but not logged
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaY
                lastX = ev.x
                lastY = ev.y
                // classify the drag as horizontal or vertical from its direction and length
                if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                    // The first matching branch wins. With touchSlop 8, a step of x 20, y 60 gives
                    // 10 and 60, and 60 > 50 marks it vertical. A step of x 20, y 20 gives 10 and
                    // 20, and 20 < 30 marks it horizontal. A step of x 20, y 40 gives 10 and 40,
                    // fails every test and ends in else as vertical.
                    when {
                        absDeltaY > absDeltaX * 5 -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalIntent = false
                        }
                        absDeltaY < absDeltaX * 3 -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalIntent = true
                        }
                        absDeltaY < absDeltaX -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalIntent = true
                        }
                        absDeltaX < touchSlop -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalIntent = false
                        }
                        absDeltaX > touchSlop * 1.5 -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalIntent = true
                        }
                        else -> {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            horizontalIntent = false
                        }
                    }
                } else {
                    // A step within the slop sets horizontalIntent true, so a drag whose last step
                    // is tiny counts as horizontal on UP.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    horizontalIntent = true
                }
            }
            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // UP measures the whole gesture from the DOWN point, not just the last step.
                val deltaX = ev.x - downX
                val deltaY = ev.y - downY
                val absDeltaX = abs(deltaX) * 0.5f
                val absDeltaY = abs(deltaY) * 1.0f
                // message text is built but not logged
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaY
                if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                    // a mostly vertical drag is intercepted only when short and judged horizontal
                    if (absDeltaY > absDeltaX) {
                        // With a 1600 px tall view the limit is 400. A drag of y 300, x 20 gives
                        // 300 against 10; it is mostly vertical and under the limit, so the last
                        // MOVE verdict decides. A drag of y 500 is left to the children.
                        if (absDeltaY > quarterScreenHeight) {
                            return false
                        }
                        return horizontalIntent
                    }
                    return true
                } else {
                    // The return true below makes the children receive a cancel, so tapAction
                    // handles the tap instead of them.
                    tapAction?.run()
                }
                return true
            }
        }
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Integer division. A height of 0 makes the limit 0, so no mostly vertical drag beyond the
        // slop is intercepted.
        quarterScreenHeight = this.height / 4
    }
}
