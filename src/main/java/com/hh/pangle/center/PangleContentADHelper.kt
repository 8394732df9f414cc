/*
 * Wraps the content SDK in one lazily created shared instance and sends drama, news and
 * feed-widget requests to the matching loaders. Calls on DramaLoader, NewsFragmentProvider and
 * DramaFeedFactory go through ensureInit. When the SDK is not ready, ensureInit starts it or waits
 * for global config, and the failure lambda re-posts the same public call after 200 ms until
 * sdkReady is true. DPSdk startup is guarded by the shared initializing and sdkReady flags. The
 * result of the asynchronous start is recorded in onSdkStarted. Calls on DramaKSLoader never wait
 * on these flags and go straight to that loader.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityDurationTracker
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.DebugConfig
import unnamed.TubeInfo as Drama
import unnamed.DramaWidget as DramaDetail
import unnamed.DramaFeedFactory
import unnamed.DramaInfo
import unnamed.PageController as Hooks
import unnamed.NewsFragmentProvider
import unnamed.DpDramaListener as PlayletContentListener
import unnamed.TaskRunner
import unnamed.UrlValidator
import unnamed.lil11lll

class PangleContentADHelper private constructor(){

    /**
     * True from the start of initSdk until onSdkStarted or the catch block resets it. While it is
     * true, any further initSdk call reports failure at once.
     */
    private var initializing: Boolean = false
    /**
     * Set only from the ok flag that DPSdk.start reports. While it is false, every ensureInit call
     * tries to start the SDK or waits for it.
     */
    private var sdkReady: Boolean = false
    private var newsLoader = NewsFragmentProvider()
    private var dramaKsLoader = DramaKSLoader()
    private var dramaLoader= DramaLoader()
    private var drawWidgetHelper = DramaFeedFactory()
    /**
     * Keeps the activity lifecycle tracker registered only once, even if initSdk runs again after
     * a failed start.
     */
    private var firstLaunch = true

    companion object {
        /**
         * SYNCHRONIZED makes the constructor run once even if getInstance is first called from
         * several threads at the same time.
         */
        private val instanceLazy: Lazy<PangleContentADHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }

        fun getInstance(): PangleContentADHelper {
            return instanceLazy.value
        }
    }

    /**
     * Sets up the SDK config, picks the string passed to DPSdk.init, and then starts the SDK.
     * onSuccess or onError fires later from onSdkStarted. It also fires right away if a start is
     * already in progress or if setup throws.
     */
    private fun initSdk(context: Context, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        if (initializing) {
            onError?.invoke()
            return
        }
        try {
            initializing = true
            val config = DPSdkConfig.Builder()
                .debug(DebugConfig.isDebug())
                .build()

            lil11lll.li1llI1ll(
                byteArrayOf(-41, -86, -117, -46, -84, -84, 109, -42, -97, -104, -42, -119, -72, -45, -90, -118, 97, 117, 120),
                byteArrayOf()
            )
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

            // Starts as the result of lil11lll.li1llI1ll and may be replaced by fallbackUrl in the
            // checks below.
            var originalUrl = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val fallbackUrl = lil11lll.li1llI1ll(
                byteArrayOf(86, 65, 110, 70, 84, 88, 109, 66, 86, 64, 70, 88, 95, 82, 30, 89, 65, 94, 93),
                byteArrayOf()
            )

            // When the settings check passes, the fallback is used if the switch is off or the
            // string fails UrlValidator. For example, the switch is off and the string is valid,
            // so fallbackUrl is used. When the check fails, only UrlValidator decides.
            if (AppSettings.getInstance().isEnabledAndNotOverridden()) {
                if (!ComponentManager.getInstance().gzSwitchProvider.isSwitchOn(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())) || !UrlValidator.isValid(
                        originalUrl
                    )
                ) {
                    originalUrl = fallbackUrl
                }
            } else {
                if (!UrlValidator.isValid(originalUrl)) {
                    originalUrl = fallbackUrl
                }
            }
            lil11lll.li1llI1ll(
                byteArrayOf(-41, -86, -117, -46, -84, -84, 109, -42, -97, -104, -42, -119, -72, -45, -90, -118, 97, 117, 120),
                byteArrayOf()
            )

            val domainMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + originalUrl
            // Passes the application context, so the SDK does not keep a reference to whichever
            // Activity or Fragment context the caller supplied.
            DPSdk.init(
                context.applicationContext,
                originalUrl,
                config
            )
            // Start is asynchronous, so initializing stays true until its callback reaches
            // onSdkStarted. The lifecycle registration below runs before that callback.
            DPSdk.start { ok, message ->
                onSdkStarted(onSuccess, onError, ok, message)
            }

            // lifecycle register (only once)
            if (firstLaunch) {
                firstLaunch = false
                val app = AppHelper.getAppContext()
                app.registerActivityLifecycleCallbacks(ActivityDurationTracker())
            }
        } catch (e: Exception) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val err = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + e.message
            // Clears the guard so a later ensureInit or runWhenReady callback can try initSdk
            // again.
            initializing = false
            onError?.invoke()
        }
    }

    /**
     * Runs [onReady] when the SDK has started; otherwise starts it or schedules its init and reports [onFail].
     */
    private fun ensureInit(context: Context, onReady: () -> Unit, onFail: () -> Unit) {
        // Fast path: once the SDK has started, the request runs at once with no retry scheduling.
        if (sdkReady) {
            onReady.invoke()
            return
        }
        // Global config is ready, so the SDK can be started now. onReady runs after a successful
        // start. onFail runs if another start is in progress, setup throws or the start fails.
        if (ComponentManager.getInstance().gzGlobalConfigProvider.isReady()) {
            initSdk(context, onReady, onFail)
            return
        }
        // Config is not ready yet. A deferred init is queued and the caller is told to retry. Each
        // retry repeats this, so several runWhenReady callbacks can queue up. Only the first to
        // run while initializing is false proceeds past the guard; later ones that find a start in
        // progress return at the guard.
        initPangleContent(context)
        onFail.invoke()
    }

    private fun onSdkStarted(
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?,
        ok: Boolean,
        message: String?
    ) {
        // A failed start leaves sdkReady false, so the next ensureInit goes through initSdk again
        // instead of the fast path.
        sdkReady = ok
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        if (sdkReady) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            onSuccess?.invoke()
        } else {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            onError?.invoke()
        }

        // Reset after the callbacks have run. An onError retry is delayed by 200 ms, so by the
        // time it calls initSdk the guard is already cleared.
        initializing = false
    }

    fun requestDrama(context:Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        // Example: the first call arrives before config is ready. onFail posts a retry after 200
        // ms, and retries repeat until a start succeeds and onReady hands the ids to dramaLoader.
        ensureInit(
            context,
            { dramaLoader.requestDramaByIds(dramaIds, callBack) },
            // retry after a short delay until the SDK is ready
            { TaskRunner.runDelayed({ requestDrama(context, dramaIds, callBack) }, 200L) }
        )
    }

    /**
     * Does not wait on SDK readiness; DramaKSLoader is called directly.
     */
    fun requestDramaListByID(context:Context, id: Long, dramaIds: List<Long>, onList: ((List<Drama>) -> Unit)?) {
        dramaKsLoader.requestDramasById(context, id, dramaIds, onList)
    }

    fun createKsFeedPage(
        context: Context,
        dramaId: Long,
        drama: Drama?,
        pageCallback: GZKsContentPage.PageCallback?,
        videoCallback: GZKsContentPage.VideoCallback?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Returns synchronously, so no ensureInit retry is possible here. The page comes straight
        // from DramaKSLoader.
        return dramaKsLoader.openContentPage(
            context,
            dramaId,
            drama,
            pageCallback,
            videoCallback,
            listener
        )
    }

    fun createKsContentPage(
        context: Context?,
        dramaId: Long,
        startIndex: Int,
        count: Int,
        contentCallback: GZKsContentPage.LoadCallback
    ): GZKsContentPage.ContentPage {
        // Passes startIndex and count through unchanged. Results arrive through contentCallback,
        // not through the returned page.
        return dramaKsLoader.createTubePage(context, dramaId, startIndex, count, contentCallback)
    }

    fun createKsDetailPage(
        drama: Drama?,
        pageCallback: GZKsContentPage.PageCallback?,
        videoCallback: GZKsContentPage.VideoCallback?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return dramaKsLoader.loadContentPage(drama, pageCallback, videoCallback, listener)
    }

    /**
     * Overwrites platform, type and style on the caller's ContentConfig before the SDK is ready.
     * Each retry sets the same values again.
     */
    fun buildNewsTabsWidget(context:Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        contentConfig.style = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        ensureInit(
            context,
            { callBack(newsLoader.createNewsTabsFragment(contentConfig)) },
            { TaskRunner.runDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200L) }
        )
    }


    /**
     * Same flow as buildNewsTabsWidget. channelCategory picks the single tab that
     * NewsFragmentProvider builds.
     */
    fun buildNewsOneTabWidget(context:Context, channelCategory: String, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        contentConfig.style = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        ensureInit(
            context,
            { callBack(newsLoader.createSingleTabFragment(channelCategory, contentConfig)) },
            { TaskRunner.runDelayed({ buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack) }, 200L) }
        )
    }

    /**
     * Defers initSdk until global config reports ready. It passes null callbacks, so nobody is
     * notified of the outcome beyond the sdkReady flag.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.getInstance().gzGlobalConfigProvider.runWhenReady(context) { initSdk(context, null, null) }
    }


    /**
     * Resume and pause act only on the current DramaKSLoader. After releaseLoaders they apply to
     * the new instance.
     */
    fun resumeKsLoader() {
        dramaKsLoader.resumePlayer()
    }


    fun pauseKsLoader() {
        dramaKsLoader.pausePlayer()
    }

    fun refreshKsDramas() {
        dramaKsLoader.refreshKsDramas()
    }

    /**
     * Single-id variant of the dramaLoader request. The callback may receive null. Retries follow
     * the same 200 ms loop as the list variant.
     */
    fun requestDrama(context:Context, dramaId: Long, callBack: (DramaInfo?) -> Unit) {
        ensureInit(
            context,
            { dramaLoader.requestDramaById(dramaId, callBack) },
            { TaskRunner.runDelayed({ requestDrama(context, dramaId, callBack) }, 200L) }
        )
    }

    /**
     * Channel-scoped lookup through DramaKSLoader, with no readiness check.
     */
    fun requestDrama(context:Context, channelId: Long, dramaId: Long, onDrama: ((Drama?) -> Unit)?) {
        dramaKsLoader.requestDrama(context, channelId, dramaId, onDrama)
    }

    fun createDramaDetail(
        context:Context,
        gzdpDrama: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: PlayletContentListener,
        callBack: (DramaDetail) -> Unit
    ) {
        // The widget is built only once the SDK has started. Every argument is captured, so each
        // retry rebuilds with the same values.
        ensureInit(context, {
            val detail = dramaLoader.createDramaDetail(
                gzdpDrama,
                bottomOffset,
                scriptTipsTopMargin,
                closeOnClickListener,
                igzdpDramaListener
            )
            callBack(detail)
        }, {
            TaskRunner.runDelayed({
                createDramaDetail(
                    context,
                    gzdpDrama,
                    bottomOffset,
                    scriptTipsTopMargin,
                    closeOnClickListener,
                    igzdpDramaListener,
                    callBack
                )
            }, 200L)
        })
    }

    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: Hooks,
        callBack: (Fragment, Hooks.PageListener) -> Unit
    ) {
        // enableRefresh defaults to true, but progressBarStyle has no default, so callers that
        // skip enableRefresh must pass the later arguments by name.
        ensureInit(context, {
            val res = drawWidgetHelper.createDrawWidget(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            // The page listener wraps the same result object whose fragment is handed to the
            // callback.
            val controller = DrawWidgetPageListener(res)
            // falls back to an empty Fragment when the widget has none
            val fragment = Fragment().let { frag ->
                res.fragment ?: frag
            }
            callBack(fragment, controller)
        }, {
            TaskRunner.runDelayed({
                buildDrawWidget(
                    context,
                    enableRefresh,
                    progressBarStyle,
                    quizDrawWidgetHandler,
                    callBack
                )
            }, 200L)
        })
    }

    /**
     * Channel-wide list from DramaKSLoader, with no readiness check.
     */
    fun requestDramas(context:Context,id: Long, onList: ((List<Drama>) -> Unit)?) {
        dramaKsLoader.requestDramas(context, id, onList)
    }

    fun requestDramasByPage(
        context:Context,
        id: Long,
        page: Int,
        pageSize: Int,
        onList: ((List<Drama>) -> Unit)?
    ) {
        // page and pageSize go through unchanged to requestTubePage.
        dramaKsLoader.requestTubePage(context, id, page, pageSize, onList)
    }

    fun requestAllDrama(
        context:Context,
        page: Int,
        count: Int,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        ensureInit(
            context,
            {
                // Paged variant. page and count go through unchanged to requestAllDrama2.
                dramaLoader.requestAllDrama2(page, count, callBack)
            },
            {
                TaskRunner.runDelayed({
                    requestAllDrama(
                        context,
                        page,
                        count,
                        callBack
                    )
                }, 200L)
            }
        )
    }

    fun requestAllDrama(context:Context, callBack: (List<DramaInfo>) -> Unit) {
        ensureInit(
            context,
            {
                // Unpaged variant. Loading starts from the first page inside dramaLoader.
                dramaLoader.requestAllDramaFromFirstPage(callBack)
            },
            {
                TaskRunner.runDelayed({ requestAllDrama(context, callBack) }, 200L)
            }
        )
    }

    // Entry points of the provider (ThirdGGSdkService) under its own names, each on the loader that does the work.

    fun requestDramas(context: Context, dramaIds: MutableList<Long>, callBack: (List<DramaInfo>?) -> Unit) =
        requestDrama(context, dramaIds, callBack)

    /**
     * Resolves to the paged requestAllDrama because of the Int page and size arguments.
     */
    fun requestAllDramaPage(context: Context, page: Int, size: Int, callback: (List<DramaInfo>?) -> Unit) =
        requestAllDrama(context, page, size, callback)

    /**
     * Resolves to the two-argument requestAllDrama, which starts from the first page.
     */
    fun requestAllDramas(context: Context, callBack: (List<DramaInfo>?) -> Unit) = requestAllDrama(context, callBack)

    /**
     * Forwards to the channel-and-id requestDrama on DramaKSLoader, not to the ensureInit-based
     * single-id overload.
     */
    fun requestDramaPage(context: Context, channelId: Long, dramaId: Long, callback: ((Drama?) -> Unit)?) =
        requestDrama(context, channelId, dramaId, callback)

    /**
     * The lambda passed on is never null. When callback is null the loader still runs, and the
     * result is dropped.
     */
    fun requestDramaRecommend(context: Context, channelId: Long, callback: ((MutableList<Drama>?) -> Unit)?) =
        requestDramas(context, channelId) { callback?.invoke(it.toMutableList()) }

    /**
     * Each result list is copied into a new MutableList before callback sees it.
     */
    fun requestDramaPageList(context: Context, channelId: Long, page: Int, pageSize: Int, callback: (MutableList<Drama>?) -> Unit) =
        requestDramasByPage(context, channelId, page, pageSize) { callback(it.toMutableList()) }

    /**
     * Forwards to requestDramaListByID. A null callback makes the copied list go nowhere.
     */
    fun requestDramaFeeds(context: Context, channelId: Long, dramaIds: MutableList<Long>, callback: ((MutableList<Drama>?) -> Unit)?) =
        requestDramaListByID(context, channelId, dramaIds) { callback?.invoke(it.toMutableList()) }

    fun refreshDramas() = refreshKsDramas()

    /**
     * Only clears listeners. The same DramaKSLoader instance stays in use.
     */
    fun destroyKsLoader() = dramaKsLoader.clearListeners()

    /**
     * Replaces both drama loaders with fresh instances after clearing the old KS loader's
     * listeners. The news loader, the draw widget factory and the SDK flags are left as they are.
     */
    fun releaseLoaders() {
        dramaKsLoader.clearListeners()
        dramaKsLoader = DramaKSLoader()
        dramaLoader = DramaLoader()
    }
}
