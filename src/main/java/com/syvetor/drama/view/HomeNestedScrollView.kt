/*
 * Makes a ScrollView act as a nested scrolling parent that moves a header area together with an
 * inner list section. It accepts every nested scroll. When a child scrolls with positive dy, this
 * view scrolls first, and once it can move no further the tab layout gets a top background. When a
 * child has negative dy left over and cannot scroll back any further, this view takes that
 * remainder and clears the background. Measuring keeps the list section as tall as this view, and
 * touch interception gives the ScrollView early vertical drags that start above that section.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

import unnamed.DimenResolver
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0
    /**
     * True after a positive-dy scroll found this view unable to move further; it changes only
     * through setTabOnTheTop, so the background is swapped once per change.
     */
    private var isTabOnTheTop = false
    private val tabOutLocation: IntArray = IntArray(2)
    private var mTopMargin = DimenResolver.getDimen(R.dimen.gz_dp_88)
    private var dramaTotalListLl: View? = null
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var scaledTouchSlop = 0
    /**
     * Coordinates of the last ACTION_DOWN in this view's space, used to judge the drag direction
     * on the first move.
     */
    private var mDownY = 0
    private var mDownX = 0
    /**
     * Set once the first ACTION_MOVE of a gesture has been judged, so later moves of that gesture
     * are not judged again; ACTION_DOWN and ACTION_UP reset it.
     */
    private var isInSameEvent: Boolean = false
    /**
     * Creates the helper on first use and keeps it, so the accept and stop calls share one
     * instance that tracks the nested scroll axes.
     */
    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    private val tabCanScrollY: Int
        get() = Math.max(tabTopToWindow - mTopMargin, 0)

    private val tabTopToWindow: Int
        get() {
            if (dramaTotalListLl != null) {
                dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation.get(1)
                return tabOutLocation.get(1)
            }
            return 0
        }

    private val isTabScrolledTop: Boolean
        get() {
            return !(dramaTotalListLl == null || tabTopToWindow > mTopMargin)
        }

    init {
        val configuration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Only negative leftover dy is handled here; positive dy is already taken in
        // onNestedPreScroll.
        if (!isScrollDown(dyUnconsumed)) return
        val canScrollDown = viewCanScrollDown(target)
        // Scrolls itself only when the child can no longer move toward its start; for example,
        // with dyUnconsumed -30 this view scrolls back up to 30 px, and the tab loses its top
        // background.
        if (!canScrollDown) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Looked up after inflation. While either view is null, the work in measuring, pre-scroll
        // and interception that depends on it is skipped.
        dramaTotalListLl = this.findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = this.findViewById(R.id.drama_tab_layout)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercepted = false
        if (ev == null) return intercepted
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = y
                mDownX = x
                isInSameEvent = false
                // Super lets ScrollView record the gesture start, but its result is discarded, so
                // ACTION_DOWN is never intercepted here.
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isInSameEvent) {
                    val dY = y - mDownY
                    val dX = x - mDownX
                    // Only a drag with more vertical than horizontal travel is considered.
                    if (abs(dY) > abs(dX) && dramaTotalListLl != null) {
                        //为相关区滑动事件：
                        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.scrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaTotalListLl!!.top
                        // scrollY plus y gives the touch position in content space; for example,
                        // scrollY 300 and y 150 give 450, which is above a list top of 600, so the
                        // ScrollView takes the gesture and the list stops receiving it.
                        if (this.scrollY + y < dramaTotalListLl!!.top) {
                            intercepted = true
                        }
                    }
                    isInSameEvent = true
                }
            }

            else -> {}
        }

        return intercepted
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (dramaTotalListLl != null) {
            val layoutParams = dramaTotalListLl!!.layoutParams
            // Compares first because assigning layoutParams requests a new layout, so setting the
            // same height on every measure pass would keep requesting layouts.
            if (layoutParams.height != this.measuredHeight) {
                layoutParams.height = this.measuredHeight
                dramaTotalListLl!!.layoutParams = layoutParams
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.measuredHeight
            }
        }
        if (dramaTabLayout != null) {
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Scrolls by dy and reports only what ScrollView actually moved after clamping, adding that to
     * consumed[1]; for example, scrollY 100 with a maximum of 120 and dy 50 moves 20, so 20 is
     * returned and added.
     */
    private fun onNestedScrollInternal(dyUnconsumed: Int, consumed: IntArray?): Int {
        val oldScrollY = this.scrollY
        this.scrollBy(0, dyUnconsumed)
        val myConsumed = this.scrollY - oldScrollY
        consumed?.set(1, consumed[1] + myConsumed)
        return myConsumed
    }

    private fun setTabOnTheTop(top: Boolean) {
        // Does nothing when the state is unchanged, so the background is not reset on every scroll
        // step.
        if (isTabOnTheTop != top) {
            isTabOnTheTop = top
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (top) {
                if (dramaTabLayout != null) {
                    dramaTabLayout!!.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                if (dramaTabLayout != null) {
                    dramaTabLayout!!.setBackground(null)
                }
            }
        }
    }

    private fun viewCanScrollDown(view: View): Boolean {
        // canScrollVertically(-1) tells whether the view can still scroll toward its start.
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts every nested scroll regardless of axes or of touch or fling type.
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        val helper = this.scrollingParentHelper
        helper?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        val helper = this.scrollingParentHelper
        helper?.onStopNestedScroll(target, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) return
        // With positive dy this view scrolls before the child does, so the header moves out of
        // view before the list itself scrolls.
        if (isScrollUp(dy)) {
            val myConsumed = onNestedScrollInternal(dy, consumed)
            // Zero consumed means this view is already at its end, so the whole dy is left for the
            // child and the tab gets its top background.
            if (myConsumed <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Returning false leaves flings to the child; this view does not fling along with it.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
