/*
 * Every scroll change calls onScrolling and restarts a check posted 100 ms later. The check
 * reports onScrollStop when scrollY has not moved since the last check; otherwise it records the
 * new position and checks again. Detaching removes the pending check.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A ScrollView that reports when it scrolls and when the scrolling has stopped. */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStateListener {
        fun onScrolling()
        fun onScrollStop()
    }

    private var scrollStateListener: OnScrollStateListener? = null
    private var lastScrollY = 0

    private val stopCheck = object : Runnable {
        override fun run() {
            // Comparing with the position saved at the last change or check means a fling still
            // moving after 100 ms is checked again instead of being reported as stopped.
            if (scrollY == lastScrollY) {
                scrollStateListener?.onScrollStop()
            } else {
                lastScrollY = scrollY
                postDelayed(this, STOP_CHECK_DELAY)
            }
        }
    }

    fun setScrollStateListener(listener: OnScrollStateListener?) {
        scrollStateListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollStateListener?.onScrolling()
        // Removing before posting keeps at most one check pending, so a pause is reported once and
        // not once per scroll change.
        removeCallbacks(stopCheck)
        lastScrollY = t
        postDelayed(stopCheck, STOP_CHECK_DELAY)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STOP_CHECK_DELAY = 100L
    }
}
