/*
 * Shows an overlay pop-up of recommended dramas in a ViewPager2 carousel, with a free-get button,
 * an optional auto-click countdown and analytics reports. Assigning listener, directly or through
 * setTipListener, starts requestData. requestData fetches the recommendations into tipData and
 * builds dramaItems, aligned with tipData by index. onDataLoaded then builds the pager, calls
 * onShow, reports the display and starts the countdown. A button tap, an item tap or the
 * countdown's end runs checkNeedAd, then either showCurrentDrama (ad load via AdLoader2) or
 * goToWatch (launches DramaPlayActivity); both end in onResult. currentPosition, the selected
 * page, indexes both lists.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AdLoadListener
import unnamed.AdLoader2
import unnamed.DramaManager
import unnamed.AdRequest
import unnamed.AnimationLoader
import unnamed.BackgroundExecutor
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 新人推剧弹窗
 * 功能说明：
 *   - 展示推荐剧集列表，支持 ViewPager 滑动切换
 *   - 包含倒计时自动跳转（autoClickEnabled 时激活）
 *   - 处理广告跳转逻辑，长时间加载提示
 *   - 跟踪上报（SensorsData + 内部埋点）
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    // ======================== 常量 ========================

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Resolves the host Activity on every read. It returns the context itself when that is an
     * Activity, and otherwise asks ActivityUtils to find one behind the context. The result can be
     * null, so callers must handle that case.
     */
    private val activity : Activity?
        get() {
            val activity = if (context is Activity) context as Activity else null
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    // ======================== 接口定义 ========================

    /**
     * 新人推荐弹窗事件监听接口
     */
    interface TipActionListener {
        /** 剧集来源类型不为 1 时，观看流程结束回调 */
        fun onClose()

        /** 用户点击"免费领"按钮或剧集 */
        fun onClick()

        /** 弹窗展示回调
         * @param tipView 弹窗自身引用
         */
        fun onShow(tipView: View)

        /** 倒计时结束回调（倒计时自动跳转） */
        fun onFinish()

        /**
         * 结果回调
         * @param tipView 弹窗自身引用
         * @param success 本次流程的结果
         */
        fun onResult(tipView: View, success: Boolean)
    }

    /** What the main screen (DramaMainFragment) listens for; setTipListener hands the events above to it. */
    interface TipListener {
        /**
         * Reached through the adapter's onFinish, so it fires when the countdown reaches zero,
         * before the ad-or-watch branch runs.
         */
        fun onAutoBtnClick()
        /**
         * Reached only from onResult with success == true, and always before onDismiss.
         */
        fun onUnlockSuccess()
        fun onAddView(v: View)
        /**
         * isCloseClickTipTask is the negation of the onResult success flag, or the value passed
         * straight into dismiss.
         */
        fun onDismiss(selfView: View, isCloseClickTipTask: Boolean)
        /**
         * Reached through onClick, which runs for both the free-get button and a tapped pager
         * item.
         */
        fun onBtnClick()
    }

    /**
     * Kept separately from listener so that dismiss can reach the main screen directly, without
     * going through the TipActionListener adapter.
     */
    private var tipListener: TipListener? = null

    /**
     * Adapts TipListener to TipActionListener and assigns the result to listener. That assignment
     * runs the listener setter, so this call also starts loading. If tipData is already filled, it
     * instead reports onResult(false) at once, which reaches the main screen as onDismiss(this,
     * true).
     */
    fun setTipListener(tipListener: TipListener) {
        this.tipListener = tipListener
        listener = object : TipActionListener {
            // No TipListener call matches onClose. For source types other than 1, the main screen
            // learns that the flow has ended only through the onResult that goToWatch sends right
            // after.
            override fun onClose() {}
            override fun onClick() = tipListener.onBtnClick()
            override fun onShow(tipView: View) = tipListener.onAddView(tipView)
            override fun onFinish() = tipListener.onAutoBtnClick()
            // success true gives onUnlockSuccess followed by onDismiss(view, false). success false
            // gives only onDismiss(view, true).
            override fun onResult(tipView: View, success: Boolean) {
                if (success) {
                    tipListener.onUnlockSuccess()
                }
                tipListener.onDismiss(tipView, !success)
            }
        }
    }

    /** Closes the tip (the back key on the main screen). */
    fun dismiss(isCloseClickTipTask: Boolean) {
        // Stops the countdown first, so that a later tick cannot call onCountdownFinished after
        // the tip has closed. This does nothing to the main screen if setTipListener was never
        // called.
        disposeCountdown()
        tipListener?.onDismiss(this, isCloseClickTipTask)
    }

    // ======================== View 引用（通过 id 查找） ========================

    private lateinit var inflatedView: View

    // 倒计时 RxJava Disposable
    private var countdownDisposable: Disposable? = null

    // 剧集数据源（原始数据）
    private var tipData: MutableList<UserData.ConfigInfo.RecommendDrama> = ArrayList()
    // 剧集数据源（剧集详情对象）
    private var dramaItems: MutableList<DramaItem?> = ArrayList()

    // ViewPager 原始 View 引用（懒加载）
    private val viewPagerProp = lazy { inflatedView.findViewById<ViewPager2?>(R.id.view_pager) }
    // 顶部引导区域 View 引用（懒加载）
    private val tipRootClProp = lazy { inflatedView.findViewById<ViewGroup?>(R.id.tip_root_cl) }
    // 标题区域 View 引用（懒加载）
    private val titleClProp = lazy { inflatedView.findViewById<ViewGroup?>(R.id.drama_new_user_tip_title_cl) }
    // "免费领"文字 View 引用（懒加载）
    private val freeGetTvProp = lazy { inflatedView.findViewById<TextView?>(R.id.free_get_tv) }
    // 倒计时文字 View 引用（懒加载）
    private val timeOutTvProp = lazy { inflatedView.findViewById<TextView?>(R.id.free_get_btn_time_out_tv) }
    // 标题区域文字 View 引用（懒加载）
    private val titleTv1Prop = lazy { inflatedView.findViewById<TextView?>(R.id.drama_new_user_tip_title_cl1) }
    // 视频图标 ImageView 引用（懒加载）
    private val videoIconIvProp = lazy { inflatedView.findViewById<ImageView?>(R.id.video_icon_iv) }
    // 免费领按钮区域 View 引用（懒加载）
    private val freeGetBtnClProp = lazy { inflatedView.findViewById<View?>(R.id.free_get_btn_cl) }

    // 是否开启倒计时并自动跳转
    var autoClickEnabled = false

    // 交互监听器（由 setter 触发数据加载）
    var listener: TipActionListener? = null
        set(value) {
            // The field is stored before requestData or notifyResult runs, because both of those
            // read listener to report back.
            field = value
            // 有缓存数据则直接通知结果，否则重新请求
            if (tipData.isEmpty()) requestData() else notifyResult(false)
        }

    // ======================== 加载逻辑相关字段 ========================

    // 广告加载器
    private var dramaLoader: AdLoader2? = null
    // 加载动画弹窗（延迟展示，500ms 内完成则不显示）
    private var loadingDialog: CoverPageLoadingDialog? = null
    // 延迟显示加载动画的计时器 Disposable
    private var timeoutDisposable: Disposable? = null
    // 防止重复点击加载
    private var dramaStarted = AtomicBoolean(false)
    /**
     * Created on the first delayed callback in showToastAndCloseDialog. Later calls reuse it and
     * only replace its close listener.
     */
    private var closeDialog: DramaCloseDialogView? = null

    // 当前选中的剧集位置（ViewPager 当前页）
    private var currentPosition = 0

    // 初始页码（center=1 的剧集位置）
    private var initialPage = 1

    // 倒计时文字后缀
    private var buttonSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // 倒计时秒数（从配置读取）
    private var countdownSeconds = 0.0

    // ViewPager 适配器引用
    private var pagerAdapter : RecyclerView.Adapter<NewUserTipHolder>? = null
    // ViewPager 内部 RecyclerView 引用（用于切换封面背景）
    private var recyclerView : RecyclerView? = null

    // 首次页面选中时不上报
    private var pageReportEnabled = true

    // ======================== 初始化 ========================

    /**
     * inflate 视图、绑定标题文字、设置点击、初始化 UI 样式
     */
    init {
        // inflate 新人推荐弹窗布局
        inflatedView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)

        // 设置"免费领"和标题文字
        freeGetTvProp.value?.apply { text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        titleTv1Prop.value?.apply { text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }

        // 消费顶部引导区域的点击事件
        tipRootClProp.value?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 按剧集来源类型决定"免费领"文字
        DataCenter.instance.fetchDramaSourceType { type ->
            if (type == 1) {
                DataCenter.instance.getWithdrawGuide { code ->
                    if (UserUtil.isCode1002(code) || UserUtil.isCode1107(code)) {
                        freeGetTvProp.value?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else if (UserUtil.isCode1103(code) || UserUtil.isCode1104(code)) {
                        freeGetTvProp.value?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else if (UserUtil.isCode1101(code)) {
                        freeGetTvProp.value?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        freeGetTvProp.value?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    }
                }
            } else {
                freeGetTvProp.value?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // 根据 withdrawGuide 决定是否自动点击及标题背景
        DataCenter.instance.getWithdrawGuide { code ->
            if (UserUtil.isCode1004(code)) {
                // Code 1004 is the only branch that switches the title to the second background.
                // The 1101/1102/1103/1106/1104 group below also turns auto-click on, but keeps the
                // default background. refreshTimeOutText reads this flag at the moment it runs.
                autoClickEnabled = true
                titleClProp.value?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                if (UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1106(code) || UserUtil.isCode1104(code)) {
                    autoClickEnabled = true
                } else {
                    autoClickEnabled = false
                }
                titleClProp.value?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }

        // 根据是否需要看广告，决定是否展示视频小图标
        checkNeedAd { needAd ->
            if (needAd) {
                // Shows the small video icon only when UserUtil.needAd says the current
                // withdraw-guide code requires an ad.
                videoIconIvProp.value?.visibility = VISIBLE
            } else {
                videoIconIvProp.value?.visibility = GONE
            }
        }

        // "免费领"按钮点击
        freeGetBtnClProp.value?.setOnClickListener {
            // Stops the countdown before anything else, so its tick cannot start a second
            // ad-or-watch flow while this click's flow is running.
            disposeCountdown()
            listener?.onClick()
            var currentItem: DramaItem? = null
            // The bounds check covers taps made before requestData fills dramaItems; in that case
            // currentItem stays null and is reported as null.
            if (currentPosition < dramaItems.size) {
                currentItem = dramaItems[currentPosition]
            }
            // currentPosition + 1 turns the zero-based page index into the one-based position sent
            // in the reports.
            SensorsTrackHelper.trackPopupClick(
                currentItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentPosition + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentItem
            )
            // The same branch as onCountdownFinished and a pager item tap: showCurrentDrama for
            // the ad path, goToWatch for direct playback.
            checkNeedAd { needAd ->
                if (needAd) {
                    showCurrentDrama()
                } else {
                    goToWatch()
                }
            }
            // Because the click listener is replaced, the auto-track helper is called by hand so
            // that the click is still recorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 设置导航栏黑色
        if (context is Activity) {
            // Turns the navigation bar black while the tip is shown; goToWatch turns it white
            // again.
            BarUtils.setNavBarColor((context as Activity), ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    // ======================== 生命周期 ========================

    override fun onDetachedFromWindow() {
        // Cancels the countdown and any pending loading-dialog timer, so neither can touch the
        // views or show a dialog after the view leaves its window.
        super.onDetachedFromWindow()
        disposeCountdown()
        dismissLoadingAndTimeout()
    }

    // ======================== 倒计时 ========================

    /**
     * 启动倒计时
     * 每秒递减，到 0 后触发 onCountdownFinished()
     */
    private fun startCountdown() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 每秒一次的倒计时
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Observable.interval emits 0 after the first second. With countdownSeconds = 5,
                // the ticks show 4, 3, 2, 1, 0 and the countdown finishes at 5 s. With 3.5 they
                // show 2.5→2, 1.5→1, then 0.5→0, finishing at 3 s.
                val remaining = countdownSeconds - 1 - time
                val remainingInt = remaining.toInt()
                // 更新按钮文字显示剩余秒数
                timeOutTvProp.value?.text = "$remainingInt$buttonSuffix"
                // The subscription is disposed before onCountdownFinished runs, so no later tick
                // can trigger the finish a second time.
                if (remainingInt <= 0) {
                    disposeCountdown()
                    onCountdownFinished()
                }
            }
    }

    /** 取消倒计时 */
    private fun disposeCountdown() {
        // The field is not cleared. Disposing an already disposed Disposable again has no effect,
        // so the repeated calls from dismiss, the clicks and onDetachedFromWindow are harmless.
        countdownDisposable?.dispose()
    }

    // ======================== 倒计时结束：自动跳转 ========================

    /**
     * 倒计时结束回调
     * 上报 SensorsData 和内部埋点，然后检查"需看广告"：
     *   需要则加载广告，否则直接跳转观看
     */
    private fun onCountdownFinished() {
        // Reports onFinish before the analytics calls and before the asynchronous checkNeedAd
        // branch.
        listener?.onFinish()

        // 获取当前剧集
        val currentItem = if (currentPosition < dramaItems.size) {
            dramaItems[currentPosition]
        } else null

        // 上报 SensorsData 弹窗点击事件
        SensorsTrackHelper.trackPopupClick(
            currentItem,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentPosition + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // 上报内部埋点
        DramaTracker.trackPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentItem
        )

        // 检查 "需看广告"
        checkNeedAd { needAd ->
            if (needAd) {
                // The countdown's end follows exactly the path a manual tap would take.
                showCurrentDrama()
            } else {
                goToWatch()
            }
        }
    }

    /** 展示当前选中的剧集：按 withdrawGuide 决定是否加载广告 */
    private fun showCurrentDrama() {
        // The current item is passed to setFilter before the withdraw-guide lookup, so the filter
        // is set whichever branch runs below.
        if (currentPosition < dramaItems.size) {
            DataCenter.instance.setFilter(dramaItems[currentPosition])
        }
        DataCenter.instance.getWithdrawGuide { withdrawGuide ->
            if (UserUtil.isCode1002(withdrawGuide) || UserUtil.isCode1107(withdrawGuide) || UserUtil.isCode1004(withdrawGuide)) {
                // 不加载广告，读取配置后通知
                DataCenter.instance.fetchAdConfig { _ ->
                    notifyResult(true)
                }
            } else {
                // The request carries the resolved Activity, which can be null when the context
                // does not lead to one.
                val builder = AdRequest()
                builder.setActivity(activity)
                // The code group that turns auto-click on in init selects one ad position; every
                // other code selects the other one.
                if (UserUtil.isCode1101(withdrawGuide) || UserUtil.isCode1102(withdrawGuide) || UserUtil.isCode1103(withdrawGuide) || UserUtil.isCode1106(withdrawGuide) || UserUtil.isCode1104(withdrawGuide)) {
                    builder.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    builder.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                dramaLoader = AdLoader2(builder)
                // compareAndSet allows only one ad load at a time. Taps made while a load is
                // running skip the listener and the load(). The flag is cleared again in
                // resetDramaLoading when the ad loads or fails.
                if (dramaStarted.compareAndSet(false, true)) {
                    // 启动计时器，500ms 后显示加载动画
                    startTimeoutTimer()
                    val loader = dramaLoader!!
                    loader.setListener(object : AdLoadListener() {
                        override fun onAdLoaded() {
                            // The loading state is reset before notifyResult, so the loading
                            // dialog is closed and new loads are allowed again before listeners
                            // react.
                            resetDramaLoading()
                            notifyResult(true)
                        }

                        // A failed ad still reports success == true. The only difference from
                        // onAdLoaded is the extra toast shown by showToastFromData.
                        override fun onAdFailed(msg: String?) {
                            resetDramaLoading()
                            notifyResult(true)
                            showToastFromData()
                        }
                    })
                    loader.load()
                }
            }
        }
    }

    // ======================== 提示弹窗 ========================

    /** 有配置提示文案时展示 Toast 弹窗 */
    private fun showToastFromData() {
        // Works asynchronously through fetchAdConfig. It returns quietly when the config is null
        // or has no secondAdToast.
        DataCenter.instance.fetchAdConfig { info ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info?.secondAdToast
            val secondAdToast = info?.secondAdToast
            if (secondAdToast.isNullOrEmpty()) return@fetchAdConfig
            // The third argument is fixed at 1000 ms here. showToastAndCloseDialog passes the
            // configured duration in the same slot.
            DramaToastDialogView(context).show(secondAdToast, 1000L, 1000L)
        }
    }

    /**
     * 有配置提示文案时展示 Toast 弹窗；
     * 配置了展示时长则在其结束后弹出关闭弹窗，并把 runnable 交给它
     */
    private fun showToastAndCloseDialog(runnable: Runnable) {
        DataCenter.instance.fetchAdConfig { info ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info?.secondAdToast
            if (info == null) return@fetchAdConfig
            val secondAdToast = info.secondAdToast
            if (secondAdToast.isNullOrEmpty()) return@fetchAdConfig
            val toastDialog = DramaToastDialogView(context)
            // When toastDurationSec is set, it is converted to milliseconds; 3 gives 3000. The
            // same value serves as the toast's third argument and as the delay before the close
            // dialog's listener is attached.
            val toastDurationSec = info.toastDurationSec
            if (toastDurationSec != null) {
                val delay = toastDurationSec * 1000L
                toastDialog.show(secondAdToast, 1000L, delay)
                // After the delay, the close dialog is created once from closeDialogInfo and
                // handed runnable as its close listener.
                BackgroundExecutor.runDelayed(Runnable {
                    if (closeDialog == null) {
                        closeDialog = DramaCloseDialogView(context, info.closeDialogInfo)
                    }
                    closeDialog?.setCloseListener(runnable)
                }, delay)
            } else {
                // Without a configured duration, the third argument falls back to a fixed 3000 ms.
                toastDialog.show(secondAdToast, 1000L, 3000L)
            }
        }
    }

    // ======================== 倒计时显示 ========================

    /**
     * 刷新顶部倒计时显示
     * autoClickEnabled 时显示倒计时，否则隐藏
     */
    private fun refreshTimeOutText() {
        // Whether the countdown appears depends on autoClickEnabled at this moment, which init's
        // withdraw-guide callback sets.
        if (autoClickEnabled) {
            DataCenter.instance.fetchAdConfig { info ->
                // 从配置读取倒计时秒数
                info?.let {
                    // When the config is null, countdownSeconds keeps its previous value, which
                    // starts at 0, so the countdown text stays hidden.
                    countdownSeconds = info.autoPlayDramaSec
                }
                // 倒计时大于 0 时显示，否则隐藏
                if (countdownSeconds > 0) {
                    // The starting text shows the whole seconds; 5.0 shows 5 plus the suffix. The
                    // first tick then shows 4. startCountdown runs only if the countdown TextView
                    // exists.
                    timeOutTvProp.value?.apply {
                        visibility = VISIBLE
                        text = "${countdownSeconds.toInt()}$buttonSuffix"
                        startCountdown()
                    }
                } else {
                    // A configured value of 0 or less hides the countdown text and starts no
                    // timer.
                    timeOutTvProp.value?.visibility = GONE
                }
            }
        } else {
            // 不需要自动倒计时时隐藏
            timeOutTvProp.value?.visibility = GONE
        }
    }

    // ======================== 加载动画 ========================

    /**
     * 启动计时器
     * 500ms 后显示全屏加载动画；
     * 若 500ms 内完成则不显示动画。
     */
    private fun startTimeoutTimer() {
        // Emits once after 500 ms. If dismissLoadingAndTimeout disposes it first, because the ad
        // answered sooner, no loading dialog appears. The dialog itself is always shown on the
        // main thread.
        timeoutDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 懒初始化加载动画弹窗
                if (loadingDialog == null) {
                    // The dialog is built on first use and reused for later loads. It requires the
                    // activity getter to resolve an Activity.
                    loadingDialog = CoverPageLoadingDialog(
                        activity!!,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true,
                        false
                    )
                }
                // Shown only when the 500 ms timer fires; dismissLoadingAndTimeout closes it.
                loadingDialog?.show()
            }
    }

    /** 重置防重复加载标记，并关闭加载状态 */
    private fun resetDramaLoading() {
        // The flag is cleared first, so the next tap can start a new load even while the dialog is
        // closing.
        dramaStarted.set(false)
        dismissLoadingAndTimeout()
    }

    /** 关闭/销毁加载状态：取消计时器 + 隐藏加载动画 */
    private fun dismissLoadingAndTimeout() {
        // Disposing the timer stops a dialog from appearing late. Dismissing handles a dialog that
        // is already showing. Both calls do nothing while their field is null.
        timeoutDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * 配置 ViewPager2：
     *   - 缩放变换（PageTransformer）
     *   - 页面切换回调（封面背景切换 + 上报）
     *   - Adapter 创建与绑定
     */
    private fun setUpViewPager() {
        // Runs from onDataLoaded once the data has arrived. It does nothing when the layout has no
        // view_pager.
        viewPagerProp.value?.apply {
            // Keeps the pages on either side created, so they can show in the side padding set
            // below.
            offscreenPageLimit = 1 // 预加载 1 个页面
            // 获取 ViewPager 内部的 RecyclerView，设置左右 padding 让左右剧集可见
            val pagerRecyclerView = getChildAt(0) as RecyclerView
            // 70dp of horizontal padding narrows each page. Together with clipToPadding = false,
            // this lets the neighbouring pages draw inside the padding and peek in from both
            // sides.
            val itemHorizontalMargin = DimenResolver.resolve(R.dimen.gz_dp_70)
            pagerRecyclerView.setPadding(itemHorizontalMargin, 0, itemHorizontalMargin, 0)
            pagerRecyclerView.clipToPadding = false
            // Stored so that onPageSelected can find the holders of the old page and the new page.
            this@NewUserTipView.recyclerView = pagerRecyclerView
            // 设置页面缩放变换
            setPageTransformer(ViewPagerTransformer())
            // 注册页面切换回调
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // oldPos is saved before currentPosition is overwritten. On the first callback
                    // it is 0, the initial value, even when the pager jumps to a different
                    // initialPage.
                    val oldPos = currentPosition
                    currentPosition = position

                    // 隐藏旧页背景，显示当前页背景
                    this@NewUserTipView.recyclerView?.let { rv ->
                        // 隐藏旧页背景图
                        val oldHolder = rv.findViewHolderForAdapterPosition(oldPos)
                        if (oldHolder is NewUserTipHolder) {
                            oldHolder.hideCoverBg()
                        }
                        // Posted because the newly selected page's holder may not be bound or laid
                        // out yet when onPageSelected fires, especially right after setCurrentItem
                        // during setup.
                        rv.post {
                            // 显示当前页背景图
                            val newHolder = rv.findViewHolderForAdapterPosition(currentPosition)
                            if (newHolder is NewUserTipHolder) {
                                newHolder.showCoverBg()
                            }
                        }
                    }

                    // 获取当前剧集
                    val currentItem = if (currentPosition < dramaItems.size) {
                        dramaItems[currentPosition]
                    } else null

                    // pageReportEnabled starts as true. The first onPageSelected only flips it to
                    // false and skips the click reports; every later page change sends them.
                    if (!pageReportEnabled) {
                        SensorsTrackHelper.trackPopupClick(
                            currentItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        DramaTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentItem
                        )
                    } else {
                        // 第一次回调跳过，不上报
                        pageReportEnabled = false
                    }

                    // 通过主服务延后上报模块打开事件
                    val mainService = ComponentManager.instance.mainService
                    // The module-open report is posted through mainService on every selection, the
                    // first one included, with the item captured at selection time.
                    mainService.post(Runnable {
                        SensorsTrackHelper.trackModuleOpen(
                            currentItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1
                        )
                    })
                }
            })

            // 创建并绑定 Adapter
            pagerAdapter = object : RecyclerView.Adapter<NewUserTipHolder>()  {

                // The page count comes from tipData, while the items come from dramaItems. That is
                // why onBindViewHolder bound-checks dramaItems and may bind a null item.
                override fun getItemCount(): Int {
                    return tipData.size
                }

                // attachToRoot is false because the RecyclerView attaches each holder's view
                // itself.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }

                /**
                 * 绑定数据到 ViewHolder：
                 *   1. 设置 item 点击事件（上报 + 跳转）
                 *   2. 调用 holder.onBind() 设置封面和描述
                 */
                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val item = if (position < dramaItems.size) {
                        dramaItems[position]
                        } else null

                    // The listener is set again on every bind and captures this bind's position.
                    // The reported item is the tapped page's, but the report index and the later
                    // showCurrentDrama or goToWatch use currentPosition, the selected page.
                    holder.itemView.setOnClickListener {
                        disposeCountdown()
                        listener?.onClick()
                        // 计算当前剧集位置
                        var currentItem: DramaItem? = null
                        if (position < dramaItems.size) {
                            currentItem = dramaItems[position]
                        }
                        // 上报 SensorsData 开始观看事件
                        SensorsTrackHelper.trackModuleStart(
                            currentItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            this@NewUserTipView.currentPosition + 1
                        )
                        // 上报内部埋点
                        DramaTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentItem
                        )
                        // 检查 "需看广告"
                        checkNeedAd { needAd ->
                            if (needAd) {
                                showCurrentDrama()
                            } else {
                                goToWatch()
                            }
                        }
                        // Because the click listener is replaced, the auto-track helper is called
                        // by hand here as well.
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // 绑定数据（封面 + 描述）
                    holder.onBind(tipData[position], item)
                }
            }
            // The adapter is attached after the page callback is registered, so the first
            // selection, including the jump to initialPage, goes through that callback.
            this.adapter = pagerAdapter
            // 跳到初始页码
            setCurrentItem(initialPage, false)
        }
    }

    /**
     * 新人推荐 ViewPager 缩放变换
     * 规则：
     *   - 当前页 scale=1.0，左右页 scale=0.7
     *   - 根据位置调整缩放中心，产生"中间最大，两侧缩小"的视觉效果
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        // 最小缩放比例（左右页）
        private val mMinScale = 0.7f
        // 默认缩放比例（当前页）
        private val mDefaultScale = 1f

        /**
         * position is 0 for the centred page, -1 for one page to the left and +1 for one page to
         * the right. At -0.5 the scale is 0.5 × 0.3 + 0.7 = 0.85, pivoting on the right edge. At
         * 0.5 it is also 0.85, pivoting on the left edge. At 0 it is 1.0.
         */
        override fun transformPage(view: View, position: Float) {
            val width = view.width
            // 缩放中心默认设为中心点
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = (width / 2).toFloat()
            // Pages further than one page to the left stay at the minimum scale. Pivoting on their
            // right edge shrinks them toward the centre page.
            if (position < -1) {
                // 左侧离屏页：锁定到右边缘
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = width.toFloat()
            } else if (position <= 1) {
                if (position < 0) {
                    // 当前页向左移出
                    val scaleFactor = (position + 1) * (1 - mMinScale) + mMinScale
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = width.toFloat()
                } else {
                    // 右侧页从左边缘进入
                    val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = 0f
                }
            } else {
                // 右侧离屏页：锁定到左边缘
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }
    }

    // ======================== 检查广告需求 ========================

    /**
     * 检查是否需要看广告
     * 从 DataCenter 请求 withdrawGuide，根据返回码决定是否需要播放广告。
     * @param callback 结果回调
     */
    private fun checkNeedAd(callback: (needAd : Boolean) -> Unit) {
        // Every caller triggers a new asynchronous withdraw-guide lookup, and the answer comes
        // from UserUtil.needAd. The callback runs whenever DataCenter replies, not inside this
        // call.
        DataCenter.instance.getWithdrawGuide { withdrawGuide ->
            // 通过 UserUtil 判断是否需要播放广告
            callback(UserUtil.needAd(withdrawGuide))
        }
    }

    // ======================== 请求核心数据 ========================

    /**
     * 请求新人推荐剧集数据
     * 流程：
     *   1. 请求 getNewUserRecommend 数据，无数据时通知失败
     *   2. 缓存数据，按 containsMarker 分类剧集 ID，并记录 center=1 的位置
     *   3. 按剧集来源类型加载剧集详情
     */
    private fun requestData() {
        // 请求新人推荐剧集数据
        DataCenter.instance.getNewUserRecommend { list ->
            // 无数据时直接通知结果
            if (list.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // With an empty list, the failure is reported and tipData is left unchanged, so
                // the next listener assignment calls requestData again.
                listener?.onResult(this, false)
                return@getNewUserRecommend
            }
            // 缓存原始数据
            tipData.clear()
            // Caching the data here means a later listener assignment calls notifyResult(false)
            // instead of fetching again.
            tipData.addAll(list)
            // 按 containsMarker 分类剧集 ID
            val installedIds = arrayListOf<String>()
            // IDs that DramaUtil.containsMarker accepts go to requestDramaDetailZP; all other IDs
            // go to getDramaSimpleInfos.
            val markerIds = arrayListOf<String>()
            var index = 0
            for (dataItem in list) {
                if (DramaUtil.containsMarker(dataItem.id)) {
                    markerIds.add(dataItem.id)
                } else {
                    installedIds.add(dataItem.id)
                }
                // 计算初始页码（center=1 的位置）
                if (dataItem.center == 1) {
                    // If several entries have center == 1, the last one wins. If none does,
                    // initialPage keeps its previous value, which is 1 by default. For example,
                    // center set on the third of three entries gives initialPage 2.
                    initialPage = index
                }
                index++
            }
            // 按剧集来源类型加载剧集详情
            DataCenter.instance.fetchDramaSourceType { type ->
                if (type == 1) {
                    // When items is null, the chain stops here, and neither onDataLoaded nor
                    // onResult is called.
                    DramaManager.getDramaSimpleInfos(installedIds) { items ->
                        if (items != null) {
                            DataCenter.instance.requestDramaDetailZP(markerIds) { zpItems ->
                                // 按推荐顺序对齐，未查到的剧集留空
                                dramaItems.clear()
                                // For each tip, in order, this takes the first matching result or
                                // null, so dramaItems ends up as long as tipData. For example, tip
                                // IDs [a, b, c] with results for only a and c give [A, null, C].
                                tipData.forEach { tip -> dramaItems.add((items + zpItems).firstOrNull { it.getDramaId() == tip.id }) }
                                onDataLoaded(type, tipData)
                            }
                        }
                    }
                } else {
                    // For other source types, dramaItems takes the returned list as-is, so its
                    // alignment with tipData depends on the order of that list.
                    DramaManager.buildItemUrlForNewUser(tipData) { items ->
                        dramaItems.clear()
                        dramaItems.addAll(items)
                        onDataLoaded(type, tipData)
                    }
                }
            }
        }
    }

    // ======================== 剧集数据加载完成 ========================

    /**
     * 数据加载完成回调
     * 初始化 ViewPager 并调整布局，通知 listener.onShow(this)，随后上报展示并刷新倒计时
     * @param type 数据来源类型
     * @param list 原始推荐数据列表
     */
    private fun onDataLoaded(
        type: Int,
        list: List<UserData.ConfigInfo.RecommendDrama>
    ) {
        // 数据就绪，初始化 ViewPager 和适配器，并更新 UI
        setUpViewPager()
        // Runs after the pager is set up, and needs dramaItems to be filled already for the type-1
        // title check.
        updateTopMargin(type, list)

        // 通知外部弹窗已展示
        listener?.onShow(this)
        // Reads whatever currentPosition holds when this line runs, whether that is still 0 or the
        // page already selected during setup.
        val currentItem = if (currentPosition < dramaItems.size) {
            dramaItems[currentPosition]
        } else null
        val mainService = ComponentManager.instance.mainService
        // Posted through mainService. The countdown is therefore refreshed only after the display
        // reports, inside the same posted task.
        mainService.post(Runnable {
            SensorsTrackHelper.trackPopupName(
                currentItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentPosition + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopupDisplay(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentItem
            )
            refreshTimeOutText()
        })
    }

    /**
     * UI 更新：调整"免费领"按钮区域的上边距
     * 判断规则：若所有剧集的推荐语均为空（type=1 时剧集标题也均为空），则 margin=0；
     * 否则 margin=20dp
     */
    private fun updateTopMargin(type: Int, list: List<UserData.ConfigInfo.RecommendDrama>) {
        // Starts by assuming no margin is needed. Any non-empty recommendation clears that
        // assumption, and for type 1 so does any non-empty DramaItem title.
        var isTopMargin = true
        // 检查是否所有剧集推荐语均为空
        for (dataItem in list) {
            if (!TextUtils.isEmpty(dataItem.recommendation)) {
                isTopMargin = false
                break
            }
        }
        // type=1 时，需额外检查 DramaItem.title 是否为空
        if (type == 1 && isTopMargin) {
            // Example: every recommendation is empty but one type-1 item has a title, which gives
            // 20dp. With type 2 and empty recommendations, the margin is 0 whatever the titles
            // are.
            var isTitle = false
            for (item in dramaItems) {
                if (!TextUtils.isEmpty(item?.title)) {
                    isTitle = true
                    break
                }
            }
            if (isTitle) {
                isTopMargin = false
            }
        }

        // 设置 freeGetBtnCl 的上边距
        freeGetBtnClProp.value?.let { view ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            if (isTopMargin) {
                // 推荐语和标题均为空
                params.topMargin = 0
            } else {
                // 有推荐语或标题
                params.topMargin = DimenResolver.resolve(R.dimen.gz_dp_20)
            }
            // Assigning the params back requests a new layout, so the changed margin takes effect.
            view.layoutParams = params
        }
    }

    // ======================== 跳转观看 ========================

    /**
     * 跳转观看
     * 流程：
     *   1. 剧集来源类型为 1 时，启动 DramaPlayActivity 播放当前剧集；否则回调 onClose
     *   2. 设置导航栏颜色，通知外部结果
     */
    fun goToWatch() {
        // Public and asynchronous; the branch waits for the source-type lookup to answer.
        DataCenter.instance.fetchDramaSourceType { type ->
            var isSuccess = false
            if (type == 1) {
                // Playback starts only for type 1 with a valid currentPosition. A null item or
                // dramaId is sent as "0". Any other outcome leaves isSuccess false.
                if (currentPosition < dramaItems.size) {
                    DramaPlayActivity.launchDramaPlay(
                        (dramaItems[currentPosition]?.dramaId ?: 0).toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentPosition + 1,
                        "",
                        context
                    )
                    isSuccess = true
                }
            } else {
                // Other source types call onClose and then report false through notifyResult
                // below.
                listener?.onClose()
            }

            // 恢复导航栏白色
            if (context is Activity) {
                // The navigation bar is turned white on both branches, undoing the black set in
                // init.
                BarUtils.setNavBarColor(
                    (context as Activity),
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            // 通知外部是否已跳转播放
            notifyResult(isSuccess)
        }
    }

    /** 通知外部监听器本次交互结果 */
    fun notifyResult(success: Boolean) {
        // Also called by the listener setter with false when tipData is already cached.
        listener?.onResult(this, success)
    }

    /**
     * Holds one carousel page: a rounded cover, a background behind the cover and a description
     * line.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // 封面图 ImageView 引用（懒加载）
        private val coverRivProp = lazy { itemView.findViewById<RoundImageView?>(R.id.cover_riv) }
        // 文字描述 TextView 引用（懒加载）
        private val descTvProp = lazy { itemView.findViewById<TextView?>(R.id.desc_tv) }
        // 封面背景 View 引用（懒加载）
        private val coverBgVProp = lazy { itemView.findViewById<View?>(R.id.cover_bg_v) }

        /**
         * Each getter reads its lazy, so findViewById runs once per view, on first access.
         */
        private val coverBgV get() = coverBgVProp.value
        private val coverRiv get() = coverRivProp.value
        private val descTv get() = descTvProp.value

        /** 切换过渡时隐藏封面背景 */
        fun hideCoverBg() {
            // INVISIBLE rather than GONE keeps the background's space in the layout, so the page
            // does not change size while pages switch.
            coverBgV?.visibility = View.INVISIBLE
        }

        /** 更新剧集信息：封面 + 描述 */
        fun onBind(
            recommend: UserData.ConfigInfo.RecommendDrama,
            item: DramaItem?
        ) {
                // 拼装描述文本：优先推荐语，其次剧名
                var descStr: String? = ""
                // 设置封面图
                item?.let {
                    // The cover loads only when an item exists; a null coverUrl is passed as an
                    // empty string.
                    AnimationLoader.loadImage(
                        itemView.context, coverRiv,
                        item.coverUrl ?: ""
                    )
                }
                // The recommendation wins when it is non-empty; otherwise the item's title is
                // used. For example, an empty recommendation with the title "X" shows "X".
                val recommendation = recommend.recommendation
                // 优先使用推荐语，否则使用剧名
                if (!TextUtils.isEmpty(recommendation)) {
                    descStr = recommendation
                } else if (item != null) {
                    val title = item.title
                    if (!TextUtils.isEmpty(title)) {
                        descStr = title
                    }
                }
                // 更新描述文字
                descTv?.apply {
                    // When neither a recommendation nor a title is present, the line is hidden.
                    if (!TextUtils.isEmpty(descStr)) {
                        text = descStr
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }

        /** 切换过渡时显示封面背景 */
        fun showCoverBg() {
            // Called through rv.post in onPageSelected, after the new page's holder has been laid
            // out.
            coverBgV?.visibility = View.VISIBLE
        }

    }
}
