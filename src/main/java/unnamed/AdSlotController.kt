/*
 * Ties one ad placement to an AdLoaderWrapper, passing the loader's callbacks on to the request's
 * listener and putting every load request behind shared connection, block-switch and frequency-cap
 * checks. The constructor builds the wrapper with a ViewStateHolder copied from the request and an
 * inline AdEventListener that keeps the record of the ad being presented. On presentation, a
 * ReferenceKey built from getInfo() is pushed onto the shared AdSourceStack and the rewarded flag
 * is set. Closing the ad removes that record and clears the flag. Reward-video activity in
 * ConnectionStateManager is switched on at presentation and off on close, video end, attach and
 * show, but only while getInfo() reports the REWARD_VIDEO source type.
 */
package unnamed

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdSlotController(request: AdRequest) : AdComponent(request) {

    /**
     * The listener object is created inline, so it captures the request as well as this
     * controller's rewarded flag, adManager and getInfo(). The holder built here supplies the
     * container, view factory and active flag used for loading.
     */
    private val adManager: AdLoaderWrapper = AdLoaderWrapper(request.context, TextHolder(request.placementId), ViewStateHolder().apply {
        request.container?.let { container = it }
        // With a view factory set, the holder's listener ignores its first and last arguments and
        // builds the view through AdViewBuilder from the given context and group.
        request.viewFactory?.let { listener = { _, context, group, _ -> AdViewBuilder(context, group, it).build() } }
        // Reading isActive is guarded, so any Throwable leaves the holder's active value unchanged
        // instead of failing construction.
        try {
            active = request.isActive
        } catch (e: Throwable) {
            // ignore e
        }
    }, object : AdEventListener {
        // This is set in onAdPresented and read in onAdClosed, so closing removes the same
        // AdSourceStack entry that presentation pushed.
        private var cachedRecord: ReferenceKey? = null

        override fun onAdLoaded() {
            // message is built but not output
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
            // A successful load releases the placement in ConnectionStateManager, as onAdFailed
            // does, so both outcomes of a load end with the same release.
            ConnectionStateManager.shared().release(request.placementId)
            request.listener?.onLoaded()
        }

        override fun onAdEvent(event: AdEvent?) {
            request.listener?.onEventReceived()
        }

        override fun onAdExposed() {
            request.listener?.onExposed()
        }

        override fun onAdPresented() {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
            // The record is taken from getInfo() at presentation time, so it reflects the loader
            // and source type current then. The request tag is attached before the push, so the
            // stack entry carries it.
            cachedRecord = ReferenceKey.ofRef(getInfo())
            cachedRecord?.tag = request.tag
            AdSourceStack.getInstance().push(cachedRecord)

            // The flag is set before markRewardVideoActive and the listener call. onAdClosed
            // checks it and clears it, so the entry is removed at most once per presentation.
            rewarded = true
            markRewardVideoActive()
            request.listener?.onPresented()
            ShowCounter.getInstance().recordShow(request.placementId)
            // After the show is counted for the placement, the current loader, if one exists, is
            // passed to AdLoadManager.loadAd.
            adManager.adLoader?.let { AdLoadManager.getInstance().loadAd(it) }
        }

        override fun onAdDisplayed() {
            request.listener?.onDisplayed()
        }

        override fun onAdError(error: Tag?) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), byteArrayOf())).append(request.placementId)
                .append(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                .append(if (error == null) "" else StringCipher.decode(byteArrayOf(), byteArrayOf()) + error)
                .toString()
            // The listener receives a TaggedValue whose message is the error's label and whose
            // code is the error's code.
            request.listener?.onError(TaggedValue().apply {
                this.message = error?.label
                code = error?.code!!
            })
        }

        override fun onAdEmpty(error: Tag?) {
        }

        override fun onAdFailed(msg: String?) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
            ConnectionStateManager.shared().release(request.placementId)
            request.listener?.onFailed(msg)
        }

        override fun onAdClicked() {
            request.listener?.onClicked()
        }

        override fun onAdClosed() {
            // Only a close that follows a presentation removes the stack record. A close with no
            // prior presentation still marks reward video inactive and notifies the listener.
            if (rewarded) {
                cachedRecord?.let { AdSourceStack.getInstance().remove(it) }
                rewarded = false
            }
            markRewardVideoInactive()
            request.listener?.onClosed()
        }

        override fun onVideoStart() {
            request.listener?.onShowStart()
        }

        override fun onVideoEnd() {
            // Video end clears reward-video activity without calling the listener. onAdClosed
            // clears it again later.
            markRewardVideoInactive()
        }

        override fun onSkippedVideo() {
            request.listener?.onSkipped()
        }
    })

    private var rewarded = false

    private fun markRewardVideoActive() {
        // getInfo() builds a new AdInfo2 on each call. sourceType is set only when
        // adManager.adInfo has a source type, so without one this check fails and the shared flag
        // is left as is.
        if (getInfo().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            ConnectionStateManager.shared().setRewardVideoActive(true)
        }
    }

    private fun markRewardVideoInactive() {
        if (getInfo().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            ConnectionStateManager.shared().setRewardVideoActive(false)
        }
    }

    override fun isLoaded(): Boolean {
        // Reports false when the wrapper has no loader yet.
        return adManager.adLoader?.isLoaded() ?: false
    }

    override fun resume() {
        adManager.resume()
    }

    override fun start() {
        // The body runs through requestRun keyed by placement, so ConnectionStateManager decides
        // when it executes. The block switch is checked first, then the frequency cap. Either one
        // reports onFailed and returns without touching adManager.
        ConnectionStateManager.shared().requestRun(request.placementId) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId
            if (ComponentManager.getInstance().adSwitch().isBlocked(request.placementId)) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId
                // The failure is delivered through BackgroundExecutor rather than inside the
                // requestRun block.
                BackgroundExecutor.execute {
                    request.listener?.onFailed(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                }
                return@requestRun
            }
            if (FrequencyCapManager.getInstance().isCapped(request.placementId)) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val cappedMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId
                BackgroundExecutor.execute {
                    request.listener?.onFailed(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                }
                return@requestRun
            }
            run {
                adManager.stopLoading()
            }
        }
    }

    override fun reset() {
        adManager.reset()
    }

    override fun release() {
        adManager.release()
    }

    override fun attachActivity(activity: Activity?) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringCipher.decode(byteArrayOf(), byteArrayOf())
        // Reward-video activity is cleared before the activity is passed to the wrapper.
        markRewardVideoInactive()
        adManager.attachActivity(activity)
    }

    override fun pause() {
        adManager.pause()
    }

    override fun show(activity: Activity?, ignoreCache: AdRequest) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringCipher.decode(byteArrayOf(), byteArrayOf())

        markRewardVideoInactive()
        // A new holder is built from the second AdRequest in the same way as in the constructor.
        // This lets the display use a different container, view factory or active flag than the
        // load did.
        adManager.show(activity, ViewStateHolder().apply {
            ignoreCache.container?.let { container = it }
            ignoreCache.viewFactory?.let { listener = { _, context, group, _ -> AdViewBuilder(context, group, it).build() } }
            try {
                active = ignoreCache.isActive
            } catch (e: Throwable) {
                // ignore e
            }
        })
    }

    override fun showFromActivity(activity: Activity?) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                StringCipher.decode(byteArrayOf(), byteArrayOf())

        markRewardVideoInactive()
        adManager.showFromActivity(activity)
    }

    override fun getSourceInfo(): AdSourceInfo? = adManager.adLoader?.sourceInfo

    /**
     * With no loader, the loader fields keep AdInfo2 defaults. When the loader has no adSource,
     * adType falls back to 0 and extra and sdkName are null.
     */
    override fun getInfo(): AdInfo2 {
        val info = AdInfo2()
        adManager.adLoader?.apply {
            info.placementId = sourceConfig?.resolvePlacementId()
            info.unitId = adId
            info.order = priority
            info.ready = isReady()
            info.adType = adSource?.adType ?: 0
            info.extra = adSource?.property
            info.sdkName = adSource?.adPlatform
            info.isVideoAd = isVideo()
            info.ecpm = getEcpm()
        }
        adManager.adInfo?.let {
            info.url = it.url
            it.adSourceType?.let { type ->
                info.sourceType = when (type) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }
        return info
    }

    override fun startDelayed() {
        // The gating matches start(): the block switch, then the frequency cap, each failing
        // through BackgroundExecutor. A request that passes both calls startLoading on the
        // wrapper.
        ConnectionStateManager.shared().requestRun(request.placementId) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId
            if (ComponentManager.getInstance().adSwitch().isBlocked(request.placementId)) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId
                BackgroundExecutor.execute {
                    request.listener?.onFailed(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                }
                return@requestRun
            }
            if (FrequencyCapManager.getInstance().isCapped(request.placementId)) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val cappedMessage = StringCipher.decode(byteArrayOf(), byteArrayOf()) + request.placementId
                BackgroundExecutor.execute {
                    request.listener?.onFailed(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                }
                return@requestRun
            }
            run {
                adManager.startLoading()
            }
        }
    }
}
