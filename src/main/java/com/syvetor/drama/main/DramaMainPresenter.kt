/*
 * Drives the drama main screen: it reads an operate mode from OperateModeUtil and, from that mode,
 * starts the withdraw guide, member check, new-user tip, red pocket reminder, float window guide,
 * tab request and drama preload. Most work is handed to callback objects passed into DataCenter,
 * UserUtil or OperateModeUtil, so results arrive later and reach the view only while one is
 * attached. The second half runs two ads. One red pocket loader is built once, reused, and
 * coordinated through tipReady, tipShown and adShown under lock. A new inner screen ad is built
 * per call and raced against a timer through adLoading, adLoaded and syncLock.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdLoadListener
import unnamed.AdLoadListener2
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AppInfoHolder
import unnamed.BackgroundExecutor
import unnamed.BasePresenter
import unnamed.DramaMainView
import unnamed.StringDecoder
import unnamed.TaggedValue

class DramaMainPresenter : BasePresenter {

    /**
     * Set by attachView and cleared by destroy; every use goes through a safe call, so callbacks
     * arriving after destroy do nothing to the screen.
     */
    var view: DramaMainView? = null

    fun attachView(view: DramaMainView?) {
        this.view = view
    }

    /**
     * Cleared when the timeout timer starts and set when it fires; both load callbacks skip their
     * result handling once it is true.
     */
    private val adLoading = AtomicBoolean(false)

    /**
     * Set by either load callback, success or failure, so a timer that fires afterwards does not
     * call onTimeout.
     */
    private val adLoaded = AtomicBoolean(false)

    /**
     * Guards adLoading and adLoaded between the timer and the inner screen ad callbacks; the red
     * pocket flags use the separate lock below.
     */
    private val syncLock = Any()

    /**
     * Only reset to 0 here, so callers must set it before loading. If it stays 0, onAdFailed
     * computes a diff near the current epoch time, lastTimeout turns negative and the failure is
     * reported at once.
     */
    var startTimeMillis: Long = 0L

    //时长3s
    private val timeoutMillis = 3000L

    /**
     * tipReady becomes true once the red pocket ad has loaded or failed; tipShown becomes true
     * only on a successful load, so both are true only after success.
     */
    private val tipReady = AtomicBoolean()
    private val tipShown = AtomicBoolean()
    /**
     * True once a show has been requested, through triggerRedPocketDialog or isInvisibleShow;
     * onAdLoaded uses it to show the ad as soon as it arrives.
     */
    private val adShown = AtomicBoolean()

    private var lock = Any()

    fun showNewUserRedPocketDialog(immediately: Boolean) {
        view?.showNewUserRedPocketDialog(immediately)
    }

    /**
     * Mode 5, and any value outside 1 to 5, starts nothing, since the when has no else branch.
     */
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().getWithdrawGuide(
                        StartMainFlowWithdrawGuide(this, activity)
                    )
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // New users skip the member check and go straight to the tip.
                    if (!AppInfoHolder.isNewUser()) {
                        DataCenter.getInstance().checkMemberUser(StartMainFlowMemberCheck(this))
                    }else{
                        showNewUserTipIfNeeded()
                    }
                }

                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    showNewUserTipIfNeeded()
                }

                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.getInstance().newUserRemind(
                            StartMainFlowNewUserRedPocket(this, activity)
                    )
                }

                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    //该模式下不展开任何内容
                }
            }
        }
    }

    /**
     * The lambda gets whatever FloatWindowModeCallback decides once the mode arrives.
     */
    fun needShowFloatWindow(ie: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode(FloatWindowModeCallback(ie))
    }

    /**
     * 展示新用户用户引导
     */
    fun showNewUserTipIfNeeded() {
        // The view is called with both true and false results, so it must handle hiding as well as
        // showing.
        checkNewUserTip {
            view?.showNewUserTip(it)
        }
    }

    /**
     * 检查是否需要显示新用户引导
     */
    private fun checkNewUserTip(ie: (Boolean) -> Unit) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(
            CheckNewUserTipCallback(ie)
        )
    }

    /**
     * 检查展示副页面-浮窗引导
     */
    fun checkShowFloatWindow() {
        OperateModeUtil.getInstance().getOperateMode {
            // Only mode 4 runs the float window guide check.
            if (it == 4) {
                UserUtil.getInstance().checkFloatWindow(FloatWindowGuideCallback(this))
            }
        }
    }

    fun requestTab() {
        // Two async steps: the source type comes first, then the mode, and RequestTabCallback
        // receives both.
        DataCenter.getInstance().fetchDramaSourceType {
            OperateModeUtil.getInstance().getOperateMode(RequestTabCallback(this, it))
        }
    }

    /**
     * 预加载短剧
     */
    fun checkPreLoadDrama(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode(PreLoadDramaCallback(activity))
    }


    /**
     * isDark defaults to false and is passed to both the success and the failure callback.
     */
    fun receiveAward(isDark: Boolean = false) {
        DataCenter.getInstance().loadDramaInfo(
            ReceiveAwardSuccess(isDark, this),
            ReceiveAwardFailure(isDark, this)
        )
    }


    // What DramaMainFragment starts when its view is made: the tab bar, then the flows of the
    // operate mode over the activity.
    private var activityRef: java.lang.ref.WeakReference<Activity>? = null

    fun initTabs() {
        requestTab()
    }

    fun attachActivity(activity: Activity) {
        // A weak reference keeps the presenter from holding the activity alive; loadData does
        // nothing if none was attached or it has been collected.
        activityRef = java.lang.ref.WeakReference(activity)
    }

    fun loadData() {
        activityRef?.get()?.let { checkPreLoadDrama(it) }
    }

    /**
     * Both calls read the mode asynchronously, so which flow finishes first depends on
     * OperateModeUtil.
     */
    fun startTasks(activity: Activity) {
        startMainFlow(activity)
        checkShowFloatWindow()
    }

    fun fetchFWState(ie: (Boolean) -> Unit) {
        needShowFloatWindow(ie)
    }

    fun checkShowNewUserTip(show: Boolean) {
        if (show) {
            showNewUserTipIfNeeded()
        }
    }

    fun onInnerBuyClosed() {
        showNewUserTipIfNeeded()
    }

    fun receiveRewardDirectly() {
        receiveAward(false)
    }

    fun showLoading() {
        view?.showNewUserRedPocketLoadingView()
    }

    fun showRedPocketDialog() {
        view?.showNewUserRedPocketDialog(true)
    }

    fun triggerRedPocketDialog() {
        showRedPocketDialogIfReady()
    }

    /**
     * Clears the flags to their init values but keeps adLoader and any running timer, so the red
     * pocket loader is reused and a pending timer can still fire.
     */
    fun resetAdState() {
        adLoading.set(false)
        adLoaded.set(false)
        startTimeMillis = 0
        tipReady.set(false)
        tipShown.set(false)
        adShown.set(false)
    }

    fun getStartTime(): Long = startTimeMillis

    fun getTimeoutMillis(): Long = timeoutMillis

    /**
     * Uses isInvisibleShow false, so the ad is only shown once triggerRedPocketDialog is called.
     */
    fun loadAd(activity: Activity, adPosition: String) {
        loadAdWithTimeout(activity, adPosition)
    }

    fun loadAdWithTimeoutStatic(activity: Activity, adPosition: String, isInvisibleShow: Boolean) {
        loadAdWithTimeout(activity, adPosition, isInvisibleShow)
    }

    /**
     * loadAdAndShow, loadAndShowAd and loadAndShowAdStatic all forward the same arguments to the
     * same method.
     */
    fun loadAdAndShow(activity: Activity, adPosition: String, onResult: ((Boolean) -> Unit)?, onTimeout: (() -> Unit)?) {
        loadAndShowNewUserInnerScreenAd(activity, adPosition, onResult, onTimeout)
    }

    fun loadAndShowAd(activity: Activity, adPosition: String, onResult: ((Boolean) -> Unit)?, onTimeout: (() -> Unit)?) {
        loadAndShowNewUserInnerScreenAd(activity, adPosition, onResult, onTimeout)
    }

    fun loadAndShowAdStatic(activity: Activity, adPosition: String, onResult: ((Boolean) -> Unit)?, onTimeout: (() -> Unit)?) {
        loadAndShowNewUserInnerScreenAd(activity, adPosition, onResult, onTimeout)
    }

    fun startTimer(onTimeout: (() -> Unit)?) {
        startTimeoutTimer(onTimeout)
    }

    fun startTimerStatic(onTimeout: (() -> Unit)?) {
        startTimeoutTimer(onTimeout)
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Only the view is dropped; adLoader and timeoutDisposable stay.
     */
    override fun destroy() {
        view = null
    }

    //红包&插屏广告--------------------------------------------------------------------------------(start)

    init {
        adLoading.set(false)
        adLoaded.set(false)
        startTimeMillis = 0
        tipReady.set(false)
        tipShown.set(false)
        adShown.set(false)
    }

    private var adLoader: ACompareLoadCenter.CompareTarget? = null

    internal fun loadAdWithTimeout(activity: Activity, adPosition: String,
                                 isInvisibleShow: Boolean = false) {
        // The loader is built only on the first call; later calls reuse it and ignore their
        // activity and adPosition.
        if (adLoader == null){
            adLoader = ACompareLoadCenter.CompareTarget().apply {
                this.activity = activity
                // A single rule for one position, with weight 1.0 and type 1.
                rules = linkedMapOf(adPosition to ACompareLoadCenter.CompareTarget.Rule().apply {
                    weight = 1.0
                    type = 1
                })
                pageAdListener = object : AdLoadListener() {
                    // Marks the load as finished but not showable, so showRedPocketDialogIfReady
                    // will not show anything.
                    override fun onAdFailed(ridCode: String?) {
                        super.onAdFailed(ridCode)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ridCode
                        synchronized(lock) {
                            tipReady.set(true)
                            tipShown.set(false)
                        }
                    }


                    override fun onAdShowFailed(error: TaggedValue?) {
                        super.onAdShowFailed(error)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                    }

                    // Pairs with onAdShowed, which pauses the same timer.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        //广告关闭后恢复红包弹窗计时
                        view?.resumeNewUserRedPocketDialogOpenTimber()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        //广告展示时暂停红包弹窗计时
                        if (view?.newUserRedPocketDialogIsDismiss() == false) {
                            view?.pauseNewUserRedPocketDialogOpenTimber()
                        }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        synchronized(lock) {
                            // If a show was already requested and the dialog is still open, the ad
                            // is shown now; otherwise showRedPocketDialogIfReady shows it later
                            // from the flags set below.
                            if (adShown.get() && view?.newUserRedPocketDialogIsDismiss() == false) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val info = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader?.rules?.toString()
                                ACompareLoadCenter.getInstanceLazy().showAd(adLoader!!)
                            }
                            tipReady.set(true)
                            tipShown.set(true)
                        }
                    }
                }
            }
        }
        // Setting adShown before loading makes a successful load show the ad immediately, without
        // waiting for triggerRedPocketDialog.
        if (isInvisibleShow) {
            adShown.set(true)
        }
        ACompareLoadCenter.getInstanceLazy().loadWithDelay(adLoader!!, 8000)
    }


    /**
     * 插屏广告、 3s超时机制
     */
    private fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        adPosition: String,
        onResult: ((Boolean) -> Unit)?,
        onTimeout: (() -> Unit)?
    ) {
        // A fresh request and loader are built on every call, unlike the reused red pocket loader.
        val adRequest = AdRequest().apply {
            this.setActivity(activity);
            setAdPosition(adPosition)
        }
        val loader = AdLoader2(adRequest)
        loader.setListener(object : AdLoadListener2() {

            // Closing the ad also calls onTimeout, so callers use that callback as the ad-is-over
            // signal.
            override fun onAdClosed() {
                super.onAdClosed()
                onTimeout?.invoke()
            }

            // For a failure that arrives before the timer fires, the false result is delayed until
            // timeoutMillis has passed since startTimeMillis. A failure at start+1200 ms gives
            // lastTimeout 1800, so false is posted 1800 ms later on BackgroundExecutor; at
            // start+3500 ms it is -500 and false is sent at once.
            override fun onAdFailed(ridCode: String?) {
                super.onAdFailed(ridCode)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ridCode
                synchronized(syncLock) {
                    if (!adLoading.get()) {
                        disposeTimeout()
                        val lastTimeout: Long
                        val nowTime = System.currentTimeMillis()
                        val diff = nowTime - startTimeMillis
                        lastTimeout = timeoutMillis - diff
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val timeInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(startTimeMillis) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(
                            nowTime
                        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastTimeout +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (lastTimeout > 0) {
                            val task = Runnable {
                                notifyFalse(onResult)
                            }
                            BackgroundExecutor.postDelayed(task, lastTimeout)
                        } else {
                            onResult?.invoke(false)
                        }
                    }
                    // Set even when the timer already fired, so the flag always reflects that a
                    // result came in.
                    adLoaded.set(true)
                }
            }

            private fun notifyFalse(onResult: ((Boolean) -> Unit)?) {
                onResult?.invoke(false)
            }

            // A show failure reports false at once, with no timer check and no delay.
            override fun onAdShowFailed(error: TaggedValue?) {
                super.onAdShowFailed(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                onResult?.invoke(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(syncLock) {
                    if (!adLoading.get()) {
                        disposeTimeout()
                        // A load inside the window cancels the timer, then
                        // InnerScreenAdLoadedCallback handles the loaded ad once the ad config
                        // arrives.
                        DataCenter.getInstance().fetchAdConfig(
                            InnerScreenAdLoadedCallback(loader, this@DramaMainPresenter, onResult, activity)
                        )
                    }
                    adLoaded.set(true)
                }
            }
        })
        // Loading is not started here; InnerScreenAdLoadCallback receives the loader together with
        // the ad config.
        DataCenter.getInstance().fetchAdConfig(InnerScreenAdLoadCallback(loader))
    }

    /**
     * Safe to call before any timer exists, because of the null-safe call.
     */
    fun disposeTimeout() {
        timeoutDisposable?.dispose()
    }

    /**
     * Clears adLoading and cancels any earlier timer, then reads the timeout from the ad config. A
     * missing or zero value starts no timer, so onTimeout never fires and the load callbacks
     * always proceed. toLong truncates, so 2.7 seconds waits 2; the timer completes on the main
     * thread.
     */
    private fun startTimeoutTimer(onTimeout: (() -> Unit)?) {
        adLoading.set(false)
        timeoutDisposable?.dispose()
        DataCenter.getInstance().fetchAdConfig { adConfig ->
            val timeoutSec = adConfig?.firstAdTimeoutSec ?: 0.0
            if (timeoutSec > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutSec + ""
                timeoutDisposable = Observable.timer(timeoutSec.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        synchronized(syncLock) {
                            // onTimeout runs only if no load result has come in; adLoading is set
                            // either way, so later load callbacks skip their handling.
                            if (!adLoaded.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                onTimeout?.invoke()
                            }
                            adLoading.set(true)
                        }
                    }
            }
        }
    }


    private var timeoutDisposable: Disposable? = null


    /**
     * Does nothing until loadAdWithTimeout has built the loader. The ad is shown only after a
     * successful load while the dialog is open; adShown is set either way, so a load that finishes
     * later shows it from onAdLoaded.
     */
    private fun showRedPocketDialogIfReady() {
        if (adLoader != null) {
            synchronized(lock) {
                if (tipReady.get() && tipShown.get()) {
                    if (view?.newUserRedPocketDialogIsDismiss() == false) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val info = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader?.rules?.toString()
                        ACompareLoadCenter.getInstanceLazy().showAd(adLoader!!)
                    }
                }
                adShown.set(true)
            }
        }
    }

    //红包&插屏广告--------------------------------------------------------------------------------(end)
}
