/*
 * Runs the ads and unlock rewards of the short-drama play screen. Ad loaders for the unlock and
 * reward placements are built once in init. A per-position show count kept in AppInfoHolder
 * decides which loader to use, and the presenter preloads or loads that loader for the
 * DramaPlayView. Unlock flows go from ad listener callbacks into DataCenter requests that grant
 * movie tickets or awards, and the results go back to the view. Several entry points first ask
 * OperateModeUtil for the operate mode and DataCenter for the withdraw guide, then branch on mode
 * 1, 4 or 5.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.AdLoadListener
import unnamed.AdLoadListener2
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AdResult
import unnamed.AppInfoHolder
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.DramaRequest
import unnamed.DramaTracker
import unnamed.PromptStrings
import unnamed.StringDecoder
import unnamed.TaggedValue
import unnamed.UserData
import unnamed.UserProfile

/**
 * 短剧详情视频播放联动
 */
class DramaPlayPresenter(var view: DramaPlayView?) : BasePresenter {

    /**
     * Target handed to ACompareLoadCenter. Its rules map is built once in init and decides which
     * positions compete when the unlock-success ad is loaded and shown.
     */
    private var loadCenter: ACompareLoadCenter.CompareTarget
    /**
     * Each of the four loaders below is built once in init with a fixed placement and then reused.
     * chooseAdByCoins returns basicAd or primaryAd, and chooseAdByStage returns secondaryAd or
     * premiumAd. Each time a loader is picked, the caller sets a new listener on that same shared
     * instance, replacing the last one.
     */
    private var basicAd: AdLoader2? = null
    private var premiumAd: AdLoader2? = null
    private var secondaryAd: AdLoader2? = null
    private var primaryAd: AdLoader2? = null
    /**
     * Created on the first showAdLayout call and kept afterwards, so its size, placement and
     * activity come from that first call.
     */
    private var layoutAd: AdLoader2? = null
    /**
     * Placement id last preloaded by preloadAdForSkit. A repeat call with the same id returns
     * early, so each unlock placement is preloaded again only after the choice switches loaders.
     */
    private var lastSkitId: String = ""
    /**
     * Same guard as lastSkitId, but for preloadRewardAd and the stage-chosen reward placements.
     */
    private var lastRewardSkitId: String = ""
    /**
     * Null until the first withdraw-guide answer arrives. After that it holds the cached answer
     * for the life of the presenter.
     */
    private var needShowUnlockSuccessAd: Boolean? = null
    internal val cancelToastRunnable: () -> Unit = {}

    /**
     * The loaders capture view?.activity here, so they keep whatever activity the view had when
     * the presenter was constructed.
     */
    init {

        primaryAd = AdLoader2(AdRequest().apply {
            setActivity(view?.activity)
            setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        basicAd = AdLoader2(AdRequest().apply {
            setActivity(view?.activity)
            setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        premiumAd = AdLoader2(AdRequest().apply {
            setActivity(view?.activity)
            setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        secondaryAd = AdLoader2(AdRequest().apply {
            setActivity(view?.activity)
            setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        loadCenter = ACompareLoadCenter.CompareTarget().apply {
            activity = view?.activity

            // linkedMapOf keeps insertion order, so the primary position is always the first rule
            // and the optional second position follows it.
            val rule = linkedMapOf<String, ACompareLoadCenter.CompareTarget.Rule>()
            rule[PromptStrings.getPrimaryText()] = ACompareLoadCenter.CompareTarget.Rule().apply {
                weight = 1.0
                type = 1
            }
            // The reward-amount code decides whether a second compared position is added. It is
            // added only when the code matches none of the UserUtil checks for codes 9 through 13.
            val rewardAmountCode = DataCenter.getInstance().rewardAmount
            UserUtil.apply {
                if (!isCode9(rewardAmountCode)
                    && !isCode10(rewardAmountCode) && !isCode11(rewardAmountCode)
                    && !isCode12(rewardAmountCode) && !isCode13(rewardAmountCode)
                ) {
                    rule[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.CompareTarget.Rule().apply {
                        weight = 1.0
                    }
                }
            }
            // The map is assigned only after it is fully built, so the target never sees
            // half-filled rules.
            rules = rule
        }
        // When an unlock-success ad is shown, this listener starts preloading the next one, so a
        // fresh ad is ready for the following unlock.
        loadCenter.listener = object : AdLoadListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCenter.rules?.toString()

                view?.activity?.let { activity ->
                    preLoadUnLockSuccessAd(activity)
                }
            }

            override fun onAdFailed(errorMsg: String?) {
                super.onAdFailed(errorMsg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg
            }

            override fun onAdShowFailed(error: TaggedValue?) {
                super.onAdShowFailed(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
            }
        }

    }

    /**
     * Shows the compared unlock-success ad only when the cached answer is true. When it is false,
     * nothing is shown here; the full-screen alternative is only preloaded, in
     * preLoadUnLockSuccessAd.
     */
    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd {
            if (it) {
                ACompareLoadCenter.getInstanceLazy().showAd(loadCenter)
            }
        }
    }

    /**
     * 当前用户是否需要展示解锁成功页广告，结果只查询一次后缓存
     */
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        // The first call waits for the asynchronous withdraw-guide answer, and the callback runs
        // only when DataCenter replies. Later calls answer straight from the cached value.
        if (this.needShowUnlockSuccessAd == null) {
            DataCenter.getInstance().getWithdrawGuide { code: Int ->
                this.needShowUnlockSuccessAd = UserUtil.isCode1005(code)
                callback.invoke(this.needShowUnlockSuccessAd!!)
            }
        } else {
            callback.invoke(this.needShowUnlockSuccessAd!!)
        }
    }

    /**
     * Preloads a new AdLoader2 for the chosen unlock placement instead of the shared loader, so
     * the shared loader's listener is left as it is. It then preloads the unlock-success ad.
     */
    fun preloadAdForSkit() {
        chooseAdByCoins()?.let {
            val adUnitId = it.request.placementId
            if (adUnitId != null) {
                // This early return also skips the unlock-success preload at the end. That preload
                // runs only when the placement changed or its id is null.
                if (lastSkitId == adUnitId) {
                    return
                }
                AdRequest().apply {
                    setActivity(view?.activity)
                    setPlacementId(adUnitId)
                }.let { AdLoader2(it).preload() }
                // The id is recorded once the preload is requested, not when it succeeds, so a
                // failed preload is not retried for the same placement.
                lastSkitId = adUnitId
            }
        }
        view?.activity?.let { preLoadUnLockSuccessAd(it) }

    }

    /**
     * 预加载暂停广告
     */
    fun preloadAOnPause(activity: Activity) {
        // Each of modes 4, 5 and 1 passes a different callback object to getWithdrawGuide, and
        // only the mode 4 callback also receives this presenter. Any other mode does nothing.
        OperateModeUtil.getInstance().operateMode { operateMode: Int ->
            when (operateMode) {
                4 -> DataCenter.getInstance().getWithdrawGuide(PreloadAOnPauseCallback2(this, activity))
                5 -> DataCenter.getInstance().getWithdrawGuide(PreloadAOnPauseCallback3(activity))
                1 -> DataCenter.getInstance().getWithdrawGuide(PreloadAOnPauseCallback1(activity))
            }
        }
    }

    /**
     * 预加载解锁成功页广告
     */
    private fun preLoadUnLockSuccessAd(activity: Activity) {
        // The answer is cached, so after the first query this branch picks a path without another
        // withdraw-guide request.
        isNeedShowUnLockSuccessSplashScreenAd { needShow ->
            // the unlock-success page ad (the compared positions checkShowUnLockSuccessAd shows), or else
            // its full-screen one (the position is a hidden string)
            if (needShow) {
                ACompareLoadCenter.getInstanceLazy().loadWithDelay(loadCenter)
            } else {
                AdLoader2(AdRequest().apply {
                    setActivity(activity)
                    setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }).preload()
            }
        }

    }

    /**
     * Loads the stage-chosen loader and calls callBack only once it has loaded. Load failures
     * never reach the caller, and any listener set earlier on that shared loader is replaced.
     */
    fun runIfExitNativeAdReady(callBack: ((AdLoader2) -> Unit)) {
        chooseAdByStage()?.let { adLoader2 ->
            adLoader2.setListener(object : AdLoadListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    callBack.invoke(adLoader2)
                }
            })
            adLoader2.load()
        }
    }

    /**
     * Same pattern as runIfExitNativeAdReady, but with the coin-chosen unlock loader.
     */
    fun runIfCoinAdReady(callBack: ((AdLoader2) -> Unit)) {
        chooseAdByCoins()?.let { adLoader2 ->
            adLoader2.setListener(object : AdLoadListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    callBack.invoke(adLoader2)
                }
            })
            adLoader2.load()
        }
    }

    /**
     * Dispatches on operate mode like preloadAOnPause. The withdraw guide is fetched first, and
     * its callback object does the preload for modes 4, 5 and 1; any other mode is ignored.
     */
    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance().operateMode { operateMode: Int ->
            when (operateMode) {
                4 -> {
                    DataCenter.getInstance().getWithdrawGuide(PreloadUnLockShowKpa1(this, activity))
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuide(PreloadUnLockShowKpa2(activity))
                }

                1 -> {
                    DataCenter.getInstance().getWithdrawGuide(PreloadUnLockShowKpa3(activity))
                }
            }
        }
    }

    /**
     * Uses a fixed delay of 5000 ms, the same delay showUnLockShowKPA6 falls back to.
     */
    fun showLayoutAdWithDelayPublic(activity: Activity, inAListenerAdapter: CPOnSPage.DramaHolder) {
        showAdLayout(activity, inAListenerAdapter, 5000L)
    }

    /**
     * Builds the layout loader on first use, then attaches the caller's holder as both its owner
     * and its listener before starting a delayed load.
     */
    private fun showAdLayout(activity: Activity, inAListenerAdapter: CPOnSPage.DramaHolder, delayTime: Long) {
        if (this.layoutAd == null) {
            this.layoutAd = AdLoader2(AdRequest().apply {
                setActivity(activity)
                setPlacementId(PromptStrings.getPrimaryText())
                // For example, on a 1080 × 2400 screen outside the test group the container is 831
                // wide (1080 × 0.77 = 831.6, truncated) and 1848 high. In the test group it uses
                // the full 1080 width.
                val adWidth =
                    // 测试分组使用全屏宽度
                    if (UserGroupTestManager.getInstance().isTestEnabled()) {
                        ScreenUtils.getScreenWidth()
                    } else {
                        (ScreenUtils.getScreenWidth() * 0.77).toInt()
                    }
                // The FrameLayout has no parent here. Its size is given only by setting its layout
                // bounds.
                setAdContainer(FrameLayout(activity).apply {
                    left = 0
                    right = adWidth
                    top = 0
                    bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                })
            })

        }
        // The holder is given the loader before it becomes the listener, so the loader is already
        // there when callbacks fire.
        inAListenerAdapter.drama = this.layoutAd
        this.layoutAd?.setListener(inAListenerAdapter)
        this.layoutAd?.loadDelayed(delayTime)
    }

    /**
     * 有可用缓存时展示暂停广告，否则先预加载
     */
    private fun tryShowAOnPause(activity: Activity) {
        // With the debug switch on, nothing is shown or preloaded.
        if (DramaDebug.isSwitchOn()) {
            return
        }
        val service: ISyhService = ComponentManager.getInstance().getSyhService()
        // Shows the pause ad only when at least one valid cache exists for the fallback placement
        // with 5 as the second argument. Otherwise it preloads for next time.
        if (service.getValidCaches(PromptStrings.getFallbackText(), 5).isNotEmpty()) {
            view?.showAOnPause(PromptStrings.getFallbackText())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /**
     * Modes 1, 4 and 5 all do the same thing: wait for the withdraw guide, ignore its code, then
     * try to show. Other modes do nothing.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().operateMode { operateMode: Int ->
            when (operateMode) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuide { tryShowAOnPause(activity) }
                }
                4 -> {
                    DataCenter.getInstance().getWithdrawGuide { tryShowAOnPause(activity) }
                }
                5 -> {
                    DataCenter.getInstance().getWithdrawGuide { tryShowAOnPause(activity) }
                }
            }
        }
    }

    /**
     * Stage-chosen counterpart of preloadAdForSkit. It is guarded by lastRewardSkitId and does not
     * preload the unlock-success ad.
     */
    fun preloadRewardAd() {
        chooseAdByStage()?.let {
            val adUnitId = it.request.placementId
            if (adUnitId != null) {
                if (lastRewardSkitId == adUnitId) {
                    return
                }
                AdRequest().apply {
                    setActivity(view?.activity)
                    setPlacementId(adUnitId)
                }.let { AdLoader2(it).preload() }
                lastRewardSkitId = adUnitId
            }
        }
    }

    /** Unlocks [episodeIndex] of [dramaItem] by the rewarded unlock ad. */
    fun showUnlockAd(dramaItem: DramaItem, episodeIndex: Int) {
        // An unknown episode index returns without starting any ad. The drama's current episode is
        // passed as the index, not episodeIndex.
        val episode = dramaItem.getEpisode(episodeIndex) ?: return
        watchUnlockMovieAd(dramaItem, dramaItem.currentEpisode, episode) { }
    }

    /** The play screen hosts the H5 float page (task page). */
    fun preloadTaskPage() {
        // Task and lottery pages attach the same shared web view instance to the screen's
        // activity.
        view?.activity?.let { DramaCommonWebView.getInstance().attach(it) }
    }

    /** The play screen hosts the H5 float page (lottery page). */
    fun preloadLotteryPage() {
        view?.activity?.let { DramaCommonWebView.getInstance().attach(it) }
    }

    /**
     * Delegates with no scene, so the ad is shown without a scene tag.
     */
    fun watchUnlockMovieAd(dramaItem: DramaItem, index: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        watchUnlockMovieSkitAd(null, dramaItem, index, episode, callback)
    }

    fun checkWhetherReachAllWithdrawThreshold(balance: Double) {
        // Both threshold checks pass fixed callback objects, so the result is handled outside this
        // presenter.
        WithdrawUtil.checkReachAllMoneyWithdrawThreshold(balance, CheckReachAllWithdrawCallback)
    }

    fun checkWhetherReachWithdrawThreshold(balance: Double) {
        WithdrawUtil.checkReachWithdrawThreshold(balance, CheckReachWithdrawCallback)
    }


    /**
     * Rewarded unlock. The callback gets true once the ad closes, or false when it fails to load
     * or show, and only success requests the movie ticket.
     */
    fun watchUnlockMovieSkitAd(
        scene: String?, dramaItem: DramaItem, index: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit
    ) {
        val mVipPermissionCode = DataCenter.getInstance().rewardAmount
        // Users with code 1105 skip the ad. The callback reports success right away, before the
        // ticket request has finished.
        if (UserUtil.isCode1105(mVipPermissionCode)) {
            // 不需要激励广告
            callback.invoke(true)
            addMovieTicket(dramaItem, index, episode.episodeIndex.toInt())
            return
        }
        chooseAdByCoins()?.let { adLoader2 ->
            adLoader2.setListener(object : AdLoadListener2() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Shows as soon as loading finishes, on the current view's activity with the
                    // caller's scene.
                    adLoader2.show(view?.activity, scene)
                }

                // The unlock counts only on close, so a user who sees the ad through gets the
                // ticket request.
                override fun onAdClosed() {
                    super.onAdClosed()
                    callback.invoke(true)
                    addMovieTicket(dramaItem, index, episode.episodeIndex.toInt())
                }

                // A load or show failure reports false and requests no ticket.
                override fun onAdFailed(errorMsg: String?) {
                    super.onAdFailed(errorMsg)
                    callback.invoke(false)
                }

                override fun onAdShowFailed(error: TaggedValue?) {
                    super.onAdShowFailed(error)
                    callback.invoke(false)
                }
            })
            adLoader2.load()
        }

    }

    /**
     * delayTime is in seconds. For example, 2.5 becomes 2500 ms, while zero or a negative value
     * falls back to 5000 ms. With a null config no ad is shown.
     */
    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaHolder) {
        DataCenter.getInstance().fetchAdConfig { config: UserData.AdConfig? ->
            if (config != null) {
                if (config.delayTime > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.delayTime + ""
                    showAdLayout(activity, inAListenerAdapter, (config.delayTime * 1000).toLong())
                } else {
                    showAdLayout(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    /**
     * The success callback fires when the ad has loaded, before it is shown. The envelope is
     * claimed on close, with 1 as the third argument, and fail goes to DataCenter for claim
     * errors.
     */
    fun watchRedEnvelopeAd(redEnvelopeId: Int, redEnvelopeType: Int, success: () -> Unit, fail: (msg: String?) -> Unit) {
        chooseAdByStage()?.let {
            it.setListener(object : AdLoadListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    success.invoke()
                    it.show(view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Preloads the next reward ad once this one is on screen, so the following
                    // request can load faster.
                    preloadRewardAd()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.getInstance().receiveRedEnvelope(redEnvelopeId, redEnvelopeType, 1, fail)
                }

                override fun onAdFailed(errorMsg: String?) {
                    super.onAdFailed(errorMsg)
                    // A load failure is reported only while a view is still attached, so it stays
                    // silent after destroy.
                    if (view != null) fail.invoke(null)
                }
            })
            it.load()
        }
    }

    /**
     * Skips the query in modes 4 and 5, and for users whose reward code matches any of 1102
     * through 1107.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().operateMode { operateMode: Int ->
            if (operateMode != 4 && operateMode != 5) {
                val rewardCode = DataCenter.getInstance().rewardAmount
                if (!UserUtil.run {
                        isCode1105(rewardCode) || isCode1102(rewardCode)
                                || isCode1103(rewardCode) || isCode1107(rewardCode)
                                || isCode1106(rewardCode) || isCode1104(rewardCode)
                    }
                ) {
                    DataCenter.getInstance()
                        .queryEarnProgressRedEnvelope(QueryEarnProgressRedEnvelope1(this))
                }
            }
        }

    }

    /**
     * 新用户领取奖励
     */
    fun receiveAwardNewUser() {
        // On success it clears the red-pocket flag, tracks the amount and notifies the view.
        // Failure is ignored.
        DataCenter.getInstance().receiveAwardNewUser(
            { adResult: AdResult ->
                UserUtil.redPocketFlag = false
                DramaTracker.trackRedpacketPrice(adResult.amount)
                view?.receiveAwardNewUserSuccess(adResult)
            },
            {
            }
        )
    }

    /**
     * Runs synchronously and calls callback once with cached values. A missing cache reports 0.0
     * and starts a preload, so a later call can find a value.
     */
    fun queryBalanceAndCoins(activity: Activity, callback: (Double, Double) -> Unit) {
        var mBalance = 0.0
        var mCoins = 0.0
        if (DramaDebug.isSwitchOn()) {
            callback(0.0, 0.0)
            return
        }
        val syhService: ISyhService = ComponentManager.getInstance().getSyhService()
        // Balance is the first valid cache entry of the primary placement, looked up with 5 as the
        // second argument.
        syhService.getValidCaches(PromptStrings.getPrimaryText(), 5)
            .let { caches: List<ValidCache> ->
                if (caches.isNotEmpty()) {
                    caches[0].balance
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    PromptStrings.getPrimaryText() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    preloadUnLockShowKPA(activity)
                    0.0
                }
            }.let { balance -> mBalance = balance }

        // Coins come from the coin-chosen unlock placement, looked up with 6. If that placement id
        // is null, coins stay 0.0.
        chooseAdByCoins()?.request?.placementId?.let { adPlacementId ->
            ComponentManager.getInstance().getSyhService().getValidCaches(adPlacementId, 6).let { caches: List<ValidCache> ->
                if (caches.isNotEmpty()) {
                    caches[0].balance
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    adPlacementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    preloadAdForSkit()
                    0.0
                }
            }.let { coins -> mCoins = coins }
        }
        callback(mBalance, mCoins)
    }

    /**
     * Returns the eCPM as text only when the chosen stage loader has a unit id, and null
     * otherwise.
     */
    fun getStageAdEcpm(): String? {
        val adLoader2 = chooseAdByStage()
        if (adLoader2 != null && adLoader2.adInfo.unitId != null) {
            return adLoader2.adInfo.ecpm.toString()
        }
        return null
    }

    /**
     * The ticket is granted inside the user-info request callback, which carries the item,
     * episode, presenter and index.
     */
    fun addMovieTicket(dramaItem: DramaItem, index: Int, episode: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().requestUserInfo(AddMovieTicketRequest(dramaItem, episode, this, index))
    }

    /**
     * Same flow as addMovieTicket, but it grants an award. A null reward is passed through to
     * ReceiveAward2 as it is.
     */
    fun receiveAward(dramaItem: DramaItem, index: Int, reward: Double? = null) {
        DataCenter.getInstance().requestUserInfo(ReceiveAward2(dramaItem, reward, this, index))
    }

    /** A locked episode: with a movie ticket left it is unlocked by one, else the screen offers the unlock. */
    fun requestUserMovieTicket(episode: DramaItem.Episode, listener: UserProfile?) {
        // The mode value is not used; the call only waits for the operate mode to be known before
        // asking for tickets.
        OperateModeUtil.getInstance().operateMode { _: Int ->
            DataCenter.getInstance().requestUserMovieTicket { ticketCount: Int, _: Int ->
                if (ticketCount > 0) {
                    view?.canUserMovieTicket(episode, listener)
                } else {
                    view?.canNotUserMovieTicket(episode)
                }
            }
        }
    }

    /**
     * Builds the ticket request from the drama. episodeCount is 0 when the drama has no episode
     * list, and success or failure maps to callback true or false.
     */
    fun addMovieTicket(dramaItem: DramaItem, index: Int, episode: Int, source: String, position: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        DataCenter.getInstance().let { dataCenter ->
            dataCenter.addMovieTicket(
                dramaItem,
                DramaRequest().apply {
                    dramaId = dramaItem.dramaId.toString()
                    this.episode = episode
                    this.episodeCount = dramaItem.episodes?.size ?: 0
                    this.source = source
                    this.position = position
                },
                { callback(true) },
                { callback(false) }
            )
        }
    }

    /**
     * Sends the same request and callbacks as the six-argument addMovieTicket.
     */
    fun addMovieTicket5(dramaItem: DramaItem, index: Int, episode: Int, source: String, position: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        DataCenter.getInstance().let { dataCenter ->
            dataCenter.addMovieTicket(
                dramaItem,
                DramaRequest().apply {
                    dramaId = dramaItem.dramaId.toString()
                    this.episode = episode
                    this.episodeCount = dramaItem.episodes?.size ?: 0
                    this.source = source
                    this.position = position
                },
                { callback(true) },
                { callback(false) }
            )
        }
    }

    /**
     * Passes 3 as a fixed argument, and both result callbacks are empty, so the outcome never
     * reaches the caller.
     */
    fun addMovieTicketByOver(dramaItem: DramaItem, source: String, index: Int, label: String, detail: String, position: Int) {
        DataCenter.getInstance().addMovieTicketByOver(dramaItem, source.toString(), index, 3, label, detail, position,
            {
            }, {
            })
    }

    /**
     * Same as the six-argument addMovieTicket, but it also sends cid.
     */
    fun addMovieTicket1103(dramaItem: DramaItem, index: Int, episode: Int, cid: String?, source: String, position: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        DataCenter.getInstance().let { dataCenter ->
            dataCenter.addMovieTicket(
                dramaItem,
                DramaRequest().apply {
                    dramaId = dramaItem.dramaId.toString()
                    this.episode = episode
                    this.episodeCount = dramaItem.episodes?.size ?: 0
                    this.source = source
                    this.cid = cid
                    this.position = position
                },
                {
                    callback(true)
                },
                {
                    callback(false)
                }
            )
        }
    }

    /**
     * Sends the same request, with cid, as addMovieTicket1103.
     */
    fun addMovieTicket1102(dramaItem: DramaItem, index: Int, episode: Int, cid: String?, source: String, position: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        DataCenter.getInstance().let { dataCenter ->
            dataCenter.addMovieTicket(
                dramaItem,
                DramaRequest().apply {
                    dramaId = dramaItem.dramaId.toString()
                    this.episode = episode
                    this.episodeCount = dramaItem.episodes?.size ?: 0
                    this.source = source
                    this.cid = cid
                    this.position = position
                },
                {
                    callback(true)
                },
                {
                    callback(false)
                }
            )
        }
    }

    /**
     * Returns true as soon as any UserUtil check for codes 5 through 14 matches. For example, a
     * code matching only isCode14 falls through to the last branch and still gives true.
     */
    fun isSpecialCode(mVipPermissionCode: Int): Boolean {
        return when {
            UserUtil.isCode5(mVipPermissionCode) -> true
            UserUtil.isCode6(mVipPermissionCode) -> true
            UserUtil.isCode7(mVipPermissionCode) -> true
            UserUtil.isCode8(mVipPermissionCode) -> true
            UserUtil.isCode9(mVipPermissionCode) -> true
            UserUtil.isCode13(mVipPermissionCode) -> true
            UserUtil.isCode11(mVipPermissionCode) -> true
            UserUtil.isCode12(mVipPermissionCode) -> true
            UserUtil.isCode10(mVipPermissionCode) -> true
            UserUtil.isCode14(mVipPermissionCode) -> true
            else -> false
        }
    }

    /** An unlock ad was shown: it counts toward the position [chooseAdByCoins] picks (AppInfoHolder keeps the per-position counts). */
    fun handleAdShowed() {
        AppInfoHolder.incrementEcpmCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Resume and pause are empty, so loaders keep loading while the screen is in the background.
     */
    override fun resume() {
    }

    override fun pause() {}

    override fun destroy() {
        // Only the view is released; the loaders and their listeners stay. Callbacks can still
        // fire after this, but their view?. calls then do nothing.
        view = null
    }

    /**
     * 按计数选择解锁广告位
     */
    private fun chooseAdByCoins(): AdLoader2? {
        // With counts 0, 1 or 2 this picks primaryAd, and from 3 on it picks basicAd.
        val count = AppInfoHolder.getEcpmCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (count >= 3L) basicAd else primaryAd
    }

    /**
     * 按计数选择激励广告位
     */
    private fun chooseAdByStage(): AdLoader2? {
        // A count of 0 picks premiumAd, and any count of 1 or more picks secondaryAd.
        val count = AppInfoHolder.getEcpmCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (count >= 1L) secondaryAd else premiumAd
    }
}
