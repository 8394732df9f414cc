/*
 * Shows a loading screen that spins a light image and fills a progress bar, then decides whether
 * to load and show a reward ad and reports the outcome through resultCallback. Attaching the view
 * starts both animations and posts an ad-loading task to run 2 seconds later. That task gets the
 * activity and asks DataCenter for a withdraw-guide value, then fetches the ad config and hands
 * two ad codes to ACompareLoadCenter. The listener's callbacks stop the animations, show the ad
 * and report true or false, with adShown limiting how often the loaded and error paths report.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AdLoadListener
import unnamed.AdLoadListener2
import unnamed.BackgroundExecutor
import unnamed.DoubleParser
import unnamed.StringDecoder
import unnamed.TaggedValue

class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val loadingTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Because inflate is called with attachToRoot true, the returned view is this FrameLayout
     * itself, so lookups search the inflated children.
     */
    private lateinit var rootView: View

    /**
     * These lazy lookups resolve on first access, which must come after initView assigns rootView,
     * and they stay null if the id is absent from the layout.
     */
    private val lightIv: ImageView? by lazy { rootView.findViewById<ImageView>(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById<ProgressBar>(R.id.progress_bar) }
    private val descTv: TextView? by lazy { rootView.findViewById<TextView>(R.id.desc_tv) }

    // 记录当前旋转角度，防止重复设置
    private var currentRotation = 0f

    // 保存动画引用，用于控制启动/取消
    private var rotateAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * Read only when the progress animator is first built, so 4000 ms for 0 to 100 gives about 25
     * steps per second, and a later change has no effect on an existing animator.
     */
    private var animDuration = 4000L

    /**
     * Only onAdLoaded and onAdError check and set this flag, so only the first of them reports,
     * while onAdFailed reports false regardless.
     */
    private var adShown = false  // 标记是否已经显示过广告
    /**
     * The invoke is null-safe, so a result produced before a caller sets this callback is dropped,
     * and one load can report more than once through the unguarded failure path.
     */
    var resultCallback: ((result: Boolean) -> Unit)? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // Setting a click listener makes the root clickable, so touches on this overlay are
        // consumed here instead of reaching views underneath.
        rootView.setOnClickListener {
            // 数据埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    private fun loadAndShowNewUserAd(activity: Activity?) {
        // Without an activity the ad cannot be shown, so the method reports false before any data
        // request is made.
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }

        // The ten UserUtil checks list the eligible codes, and any other value reports false
        // without fetching the ad config.
        DataCenter.getInstance().getWithdrawGuide { withdrawGuideTest ->
            if (!UserUtil.isCode1001(withdrawGuideTest) && !UserUtil.isCode1002(withdrawGuideTest) &&
                !UserUtil.isCode1107(withdrawGuideTest) &&
                !UserUtil.isCode1105(withdrawGuideTest) &&
                !UserUtil.isCode1003(withdrawGuideTest) &&
                !UserUtil.isCode1004(withdrawGuideTest) &&
                !UserUtil.isCode1005(withdrawGuideTest) &&
                !UserUtil.isCode5(withdrawGuideTest) &&
                !UserUtil.isCode6(withdrawGuideTest) &&
                !UserUtil.isCode8(withdrawGuideTest)
            ) {

                resultCallback?.invoke(false)
            } else {

                DataCenter.getInstance().fetchAdConfig { config ->
                    val adCode1: String
                    val adCode2: String
                    // Both branches read the same config field the same way, so only the pair of
                    // ad codes depends on whether the code is 1002, 1107 or 1003, and config may
                    // be null.
                    var discount: Double = if (UserUtil.isCode1002(withdrawGuideTest) ||
                        UserUtil.isCode1107(withdrawGuideTest) || UserUtil.isCode1003(withdrawGuideTest)
                    ) {
                        adCode1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        adCode2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DoubleParser.parseDoubleAt(config?.rewardVideoEcpmDiscount, 0)
                    } else {
                        adCode1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        adCode2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DoubleParser.parseDoubleAt(config?.rewardVideoEcpmDiscount, 0)
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val fromDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount
                    // 此类型不加载广告，直接回调成功
                    if (UserUtil.isCode1105(withdrawGuideTest)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                    } else if (adCode1.isNotEmpty() && adCode2.isNotEmpty()) {
                        val compareParam = ACompareLoadCenter.CompareTarget()
                        // The rules are keyed by ad code, so a discount of 0.8 gives weights 1.0
                        // and 0.8, and if both codes are equal the second assignment replaces the
                        // first, leaving one rule weighted by discount.
                        val rules = mutableMapOf<String, ACompareLoadCenter.CompareTarget.Rule>()
                        rules[adCode1] = ACompareLoadCenter.CompareTarget.Rule().apply { this.weight = 1.0 }
                        rules[adCode2] = ACompareLoadCenter.CompareTarget.Rule().apply { this.weight = discount }
                        compareParam.rules = rules
                        compareParam.activity = activity
                        compareParam.listener = object : AdLoadListener() {
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                // Loading ends the wait, so the spinner and progress bar stop
                                // before the ad is shown.
                                cancelAnimators()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                if (!adShown) {
                                    adShown = true
                                    // 显示广告
                                    ACompareLoadCenter.getInstance().showCompare(compareParam)
                                    // True is reported right after the show is requested, not when
                                    // the ad is closed.
                                    resultCallback?.invoke(true)
                                }
                            }

                            // This path does not check or set adShown, so it can report false
                            // after a success was already reported.
                            override fun onAdFailed(msg: String?) {
                                super.onAdFailed(msg)
                                val tag =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val errMsg =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                                resultCallback?.invoke(false)
                            }

                            override fun onAdError(error: TaggedValue?) {
                                super.onAdError(error)
                                val TAG =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val errorDesc =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                                if (!adShown) {
                                    adShown = true
                                    resultCallback?.invoke(false)
                                }
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // Once the ad is closed, the registration of compareParam is
                                // released from the load center.
                                ACompareLoadCenter.getInstance().unregister(compareParam)
                            }
                        }
                        // The load starts here, and every result arrives through the listener
                        // above.
                        ACompareLoadCenter.getInstance().loadWithDelay(compareParam)
                    } else {
                        val erroCode =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val erroInfo =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                    }
                }
            }
        }
    }

    private fun getActivity(): Activity? {
        // A direct cast covers an Activity context, while a wrapped context is resolved through
        // ActivityUtils and may still yield null, which the loader handles.
        return (context as? Activity) ?: ActivityUtils.getActivityByContext(context)
    }

    /** 进度条增长动画 */
    private fun startProgressAnimator() {
        // The animator is built once and reused, and start on an existing animator restarts it
        // from 0.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { updateProgress(it) }
                duration = animDuration
            }
        }
        progressAnimator?.start()
    }

    /** 更新进度条 */
    private fun updateProgress(valueAnimator: ValueAnimator) {
        val bar = progressBar ?: return
        val animatedValue = valueAnimator.animatedValue as Int
        // Integer values from a 4-second animation repeat across frames, so the bar is written
        // only when the value changes.
        if (animatedValue != bar.progress) {
            bar.progress = animatedValue // 直接操作 ProgressBar
            val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    progressBar?.progress +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    animatedValue

        }
    }

    /** 光芒旋转动画 */
    private fun startRotation() {
        if (rotateAnimator == null) {
            // Each 2000 ms cycle maps 0..1 to one full turn and repeats forever, so it spins at
            // 180 degrees per second.
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { updateRotation(it) }
                duration = 2000L
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    /** 更新旋转 */
    private fun updateRotation(valueAnimator: ValueAnimator) {
        // For example, a fraction of 0.25 becomes 90 degrees.
        val fraction = valueAnimator.animatedValue as Float
        currentRotation = fraction * 360f // 更新 currentRotation
        if (lightIv?.rotation != currentRotation) {
            lightIv?.rotation = currentRotation // 直接操作 ImageView
            val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    lightIv?.rotation + // 使用 getter 获取当前旋转角度
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    currentRotation // 使用 getter 获取记录的旋转角度
        }
    }

    /** 取消动画 */
    private fun cancelAnimators() {
        // Cancelling leaves the bar and image at their current values and does not reset
        // currentRotation.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    /** 
     * 单独开启动画
     */
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimator()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // Each attach posts another delayed load, and detaching does not remove it, so the load
        // can run after the view has left the window.
        BackgroundExecutor.postDelayed({
            loadAndShowNewUserAd(getActivity())
        }, 2000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the animators are stopped here, and a pending or running ad load keeps going.
        cancelAnimators()
    }
}
