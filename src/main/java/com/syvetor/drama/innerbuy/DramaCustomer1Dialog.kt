/*
 * Builds a full-screen, two-page overlay whose page containers hold fragments built through
 * ARouter. show() must be called first: it stores the FragmentActivity and the dismiss Runnable,
 * and loads the user-center page into page one. bindData() then loads the goods page into page
 * two, makes the overlay visible and slides page one up. Page one's button switches to page two
 * and starts a three-second countdown driven by a Handler. Page two's button closes the overlay
 * and runs the dismiss callback only once the countdown reaches zero, while both close buttons use
 * hideWithAnimation().
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DimenResolver
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserData

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Each view is looked up on first access, and init touches them only after the layout has been
     * inflated.
     */
    private val viewOne by lazy {
        findViewById<View>(R.id.view_one)
    }

    private val viewOneTitle by lazy {
        findViewById<TextView>(R.id.view_one_title)
    }

    private val viewTwoTitle by lazy {
        findViewById<TextView>(R.id.view_two_title)
    }

    private val viewOneButton by lazy {
        findViewById<TextView>(R.id.view_one_button)
    }

    private val oneVClose by lazy {
        findViewById<View>(R.id.one_v_close)
    }

    private val viewTwo by lazy {
        findViewById<View>(R.id.view_two)
    }

    private val viewTwoButton by lazy {
        findViewById<TextView>(R.id.view_two_button)
    }

    private val twoVClose by lazy {
        findViewById<View>(R.id.two_v_close)
    }

    /**
     * Set by show() and run only when page two's button is pressed at countdown zero, never on an
     * animated hide.
     */
    private var dismissCallback: Runnable? = null
    /**
     * Null until show() runs; while it is null, bindData() and the hide listeners skip loading
     * page two and coloring the nav bar.
     */
    private var activity: FragmentActivity? = null
    private var item: UserData.MemberInfo.MemberGoods? = null
    private var trackId: String? = null

    init {
        // This must come before every view access below, because the lazy lookups search this
        // inflated layout.
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable root consumes touches, so taps on empty parts of the overlay do not reach
        // the views behind it.
        isClickable = true

        oneVClose.setOnClickListener {
            hideWithAnimation()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            viewOne.visibility = INVISIBLE
            viewTwo.visibility = VISIBLE
            SensorsTracker2.trackPageExit(item, trackId)
            // 恢复倒计时
            countdown = 3
            // The button stays dimmed while the countdown runs, and refreshCountdown restores full
            // alpha at zero. Resetting countdown to 3 makes every visit to page two wait the full
            // three seconds.
            viewTwoButton.alpha = 0.5f
            refreshCountdown()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        viewTwoButton.setOnClickListener {
            // 倒计时结束后才可关闭
            if (countdown == 0) {
                // Closes at once without the slide animation. Clicks before zero do nothing here
                // and are only auto-tracked.
                visibility = INVISIBLE
                dismissCallback?.run()
                SensorsTracker2.trackPageView(item, trackId)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        twoVClose.setOnClickListener {
            hideWithAnimation()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val appName = AppUtils.getAppName()
        viewOneTitle.text =
            appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                appName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Starts hidden, and only bindData() makes it visible.
        visibility = INVISIBLE
    }

    /**
     * Declared after init, so this delegate and countdown's value of 3 are only set once the init
     * block has finished. They are read only from click listeners, which run later. The Handler
     * binds to the first caller's looper and throws if that thread has none.
     */
    private val countdownHandler by lazy { Handler(Looper.myLooper()!!) }

    private var countdown = 3

    /**
     * Redraws the label and schedules one tick per second until it reaches zero. Removing pending
     * callbacks first stops a restart from stacking ticks. Example: from 3 the label shows 3, then
     * 2 after one second and 1 after two. After three seconds countdown is 0 and the button
     * returns to full alpha.
     */
    private fun refreshCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                refreshCountdown()
            }, 1000)
        }
    }

    /**
     * Must run before bindData(), which reads the stored activity. commitAllowingStateLoss
     * attaches the page-one fragment even if the activity state has already been saved.
     */
    fun show(activity: FragmentActivity, dismiss: Runnable) {
        this.dismissCallback = dismiss
        this.activity = activity

        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                DramaRouterPath.buildUserCenterUrl()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation() as Fragment
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()
    }

    // 加载第二页webView, 显示弹窗并播放进入动画
    fun bindData(data: UserData.MemberInfo.MemberGoods?, trackId: String) {
        // Kept so the page buttons can pass it to their tracker calls.
        item = data
        this.trackId = trackId

        // The local copy lets the nullable value smart-cast. With null data no fragment is built,
        // and page two's container is left as it was.
        val item = data
        if (item != null) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DramaRouterPath.buildDrawPath(item.path))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment
        } else {
            null
        }?.also {
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.view_two_webView, it)
                ?.commitAllowingStateLoss()
        }

        this.visibility = VISIBLE

        // Page one starts 400dp below its rest position and slides up to 0 over 300 ms.
        viewOne.translationY = DimenResolver.resolve(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = VISIBLE
        // Clears any offset left by an earlier hide, which moves page two down by its own height.
        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE

        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        viewOne.animate().cancel()
        // The animator keeps its listener between runs. Clearing it stops an earlier hide listener
        // from making the overlay invisible when this slide-in ends.
        viewOne.animate().setListener(null)
        viewOne.animate()
            .translationY(0f)
            .setDuration(300)
            .start()

        SensorsTracker2.trackActivityEntry(item, this.trackId)
    }

    /**
     * Returns true when it starts a slide-out, and false when the overlay or both pages are
     * already invisible. When the slide ends, the listener hides the whole overlay and sets the
     * nav bar color back.
     */
    fun hideWithAnimation(): Boolean {
        if (visibility == VISIBLE) {
            // hide whichever page is visible
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                viewTwo.animate()
                    .translationY(viewTwo.height.toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    })
                    .start()
                return true
            } else if (viewOne.visibility == VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate()
                    .translationY(DimenResolver.resolve(R.dimen.gz_dp_400).toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    })
                    .start()
                return true
            }
        }
        return false
    }
}
