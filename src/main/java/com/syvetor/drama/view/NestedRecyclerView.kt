/*
 * A RecyclerView whose nested-scrolling, fling and touch-interception overrides pass every call to
 * RecyclerView and return any result unchanged, so scrolling behaves as in the base class. Most
 * overrides also build text from their arguments or result. The order of steps differs: the scroll
 * dispatches build it before calling super, while startNestedScroll, isNestedScrollingEnabled and
 * onInterceptTouchEvent call super first so the result can be included.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenResolver
import unnamed.StringDecoder

class NestedRecyclerView : RecyclerView {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    //最小top
    private var minTop = DimenResolver.getDimen(R.dimen.gz_dp_84)

    /**
     * The constructors chain into one another, adding null attributes and a zero default style, so
     * creation from code and from XML both end in the three-argument super call.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both fling overrides only pass through, and the Boolean is whatever the nested-scrolling
     * parent reported.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // When consumed is given, it needs at least two slots, and it is read before super runs,
        // so it shows the values on entry. For example, [0, 0] goes in, the parent takes 30 px of
        // dy, and the text still shows 0 and 0 while the array holds [0, 30] after the call.
        consumed?.let {
            val consumedMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[0] +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[1]
        }
        // This is true when the parent consumed part of dx or dy.
        val ret = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val retMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
        return ret
    }

    /**
     * This overload has no type. The six-argument one below adds the touch or non-touch type, and
     * both are overridden so either dispatch path passes through alike.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        // The consumed values are what this list scrolled itself, and the unconsumed ones are the
        // leftovers offered to the parent.
        val ret = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        val retMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
        return ret
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val ret = super.isNestedScrollingEnabled()
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
        return ret
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val ret = super.onInterceptTouchEvent(ev)
        ev?.let {
            // A null event skips this block. Only down, move and up have branches, so cancel and
            // pointer actions fall through.
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
                }

                MotionEvent.ACTION_MOVE -> {
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
                }

                MotionEvent.ACTION_UP -> {
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
                }
            }
        }
        return ret
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // The text is built before super, so it holds the requested value.
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // This is true only if a parent accepting these axes was found.
        val ret = super.startNestedScroll(axes, type)
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
        return ret
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        val ret = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
        val retMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
        return ret
    }
}
