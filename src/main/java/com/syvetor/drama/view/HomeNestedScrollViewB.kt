/*
 * A vertical ScrollView that coordinates nested scrolling with a child list. When the child
 * scrolls content upward (dy > 0), this view scrolls itself first and reports what it used, and
 * once it can go no further it gives the tab row a pinned background. When the child scrolls down
 * and has reached its own top, the leftover distance scrolls this view back and the pinned
 * background is cleared. onFinishInflate must resolve the three child views first. Touch
 * interception is decided once per gesture, on its first move.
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

import kotlin.math.abs

import unnamed.DimenResolver
import unnamed.StringDecoder

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaTabLayout: TabLayout? = null
    private var dramaTotalListLl: View? = null
    private var dramaTabLl: View? = null
    /**
     * Created on first use through scrollingParentHelper below.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var dramaTabLayoutHeight = 0
    /**
     * Down coordinates in this view's local pixels, reset on each ACTION_DOWN and compared on the
     * first ACTION_MOVE.
     */
    private var mDownX = 0 //用于拦截
    private var mDownY = 0
    /**
     * Reused buffer that getLocationInWindow fills with x at index 0 and y at index 1.
     */
    private val tabOutLocation = IntArray(2)

    /**
     * True once the first ACTION_MOVE of a gesture has been examined, so the intercept decision is
     * made only once; cleared on ACTION_DOWN and ACTION_UP.
     */
    private var isInSameEvent = false
    /**
     * Window y, in pixels, at or above which the list container's top counts as scrolled to the
     * top.
     */
    private var mTopMargin = DimenResolver.resSize(R.dimen.gz_dp_88)
    private var scaledTouchSlop = 0

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    private fun getTabCanScrollY(): Int {
        // Example: with the list top at window y 300 and mTopMargin 250 this gives 50; once the
        // list passes above the margin the result is clamped to 0.
        return Math.max(getTabTopToWindow() - mTopMargin, 0)
    }


    /**
     * Window y of the list container's top edge, or 0 when the container was not found.
     */
    private fun getTabTopToWindow(): Int {
        return dramaTotalListLl?.run {
            this.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            tabOutLocation[1]
        } ?: 0
    }

    private fun isTabScrolledTop(): Boolean {
        // A missing container never counts as scrolled to the top.
        return null != dramaTotalListLl && getTabTopToWindow() <= mTopMargin
    }

    //边间tab高度，无论这个滚动，还是透传出去数据真实
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // ScrollView clamps scrollBy to its range, so the real amount used is the change in
        // scrollY. Example: scrollY 100, maximum 120, dy 50 gives scrollY 120 and myConsumed 20;
        // adding 20 to consumed[1] leaves the child the other 30.
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = this.scrollY - oldScrollY
        consumed?.run {
            this[1] += myConsumed
        }
        return myConsumed
    }


    private var isTabOnTheTop: Boolean = false
    private fun setTabOnTheTop(isOnTheTop: Boolean) {
        // Only a change of state touches the background, so repeated scroll events do no extra
        // work.
        if (isTabOnTheTop != isOnTheTop) {
            isTabOnTheTop = isOnTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isOnTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.setBackground(null)
            }
        }
    }


    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }



    override fun onFinishInflate() {
        super.onFinishInflate()
        // Any id missing from the inflated children leaves its field null; a null list container
        // turns off all nested-scroll handling.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.run {
            val x = this.x.toInt()
            val y = this.y.toInt()
            when (this.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    // super still records its own down state, but its result is ignored, so
                    // ACTION_DOWN never intercepts.
                    super.onInterceptTouchEvent(this)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val dy = y - mDownY
                        val dx = x - mDownX
                        // Only drags that are more vertical than horizontal are considered.
                        if (abs(dy) > abs(dx)) {
                            // scrollY + y turns the touch y into content coordinates. Example:
                            // scrollY 0, y 100, container top 400 gives 100 < 400, so the touch is
                            // above the list and this view takes the gesture.
                            dramaTotalListLl?.apply {
                                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        this@HomeNestedScrollViewB.scrollY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top
                                //todo 这种需要有更好的办法，目前未处理
                                if (this@HomeNestedScrollViewB.scrollY + y < top) {
                                    //父类其实滑动不动的
                                    intercept = true
                                }
                            }
                        }
                        // Set even for horizontal drags, so that gesture is not checked again.
                        isInSameEvent = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.apply {
            val lp = layoutParams
            // Setting layoutParams requests a new layout, so the height is assigned only when it
            // differs, which stops repeated passes once it matches.
            if (lp.height != this@HomeNestedScrollViewB.measuredHeight) {
                lp.height = this@HomeNestedScrollViewB.measuredHeight
                dramaTotalListLl?.layoutParams = lp
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        this@HomeNestedScrollViewB.measuredHeight
            }
        }
        dramaTabLayout?.apply {
            dramaTabLayoutHeight = this.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Nothing is consumed before inflation has found the list container.
        if (null == dramaTotalListLl) {
            return
        }
        //todo 这里 dy传基距离需要条件处理
        if (isScrollUp(dy)) {
            // This view scrolls before the child does; a result of 0 or less means it is already
            // at its maximum, so the child scrolls and the tab row is shown pinned.
            val myConsumed = onNestedScrollInternal(dy, consumed)
            if (myConsumed <= 0) {
                // 反而自己还不能消费，子view自己滚动起来
                setTabOnTheTop(true)
            }
        }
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
        //检查子View是否滚动到旨顶
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            // Only distance the child could not use, after it reached its own top, scrolls this
            // view back toward 0.
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }


    /**
     * 是否是 手指向下滚动
     * @param dy dy>0 手指向上滚动，dy<0 手指向下滚动
     * <p> 这里不要和 view.canScrollVertically 搞混 </p>
     *  view.canScrollVertically(1)的值表示是否能向上滚动，false表示已经滚动到底部
     *  view.canScrollVertically(-1)的值表示是否能向下滚动，false表示已经滚动到顶部    */
    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    /**
     * 是否是 手指向上滚动
     * @param dy dy>0 手指向上滚动，dy<0 手指向下滚动
     * <p> 这里不要和 view.canScrollVertically 搞混 </p>
     *  view.canScrollVertically(1)的值表示是否能向上滚动，false表示已经滚动到底部
     *  view.canScrollVertically(-1)的值表示是否能向下滚动，false表示已经滚动到顶部    */
    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * Returning false leaves every fling to the child; this view never scrolls from a fling.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Every nested scroll is accepted, on any axis.
        return true
    }

    /**
     * The shown scroll logic is in the overload that takes a consumed array; this one does
     * nothing.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }


}
