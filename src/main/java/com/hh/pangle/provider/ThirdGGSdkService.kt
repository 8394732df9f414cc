/*
 * Adapts the content and drama SDK helper to the IThirdGGSdkService interfaces, so callers reach
 * news feeds, immersive draw video and drama pages through one routed provider. Most methods check
 * their inputs and forward to the PangleContentADHelper singleton. The news builders first turn
 * ComponentParams into a ContentConfig through buildContentConfig, send an EventReporter event
 * carrying that config, and only then build the widget. Widget builders hand back their Fragment
 * only through the callback, and on a null context, channel or callback they return without
 * calling it.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.hh.pangle.loader.KsPageCallbackAdapter
import com.hh.pangle.loader.KsVideoCallbackAdapter
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppConstants
import unnamed.AppHelper
import unnamed.AppBootstrap
import unnamed.AppSettings
import unnamed.ChannelRequest
import unnamed.ComponentParams
import unnamed.DebugConfig
import unnamed.DramaDetailPage
import unnamed.DramaInteractListener
import unnamed.DrawFragmentHelper
import unnamed.EventReporter
import unnamed.PayConfig
import unnamed.PackageRef
import unnamed.PageController
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 * ARouter registers this provider under the route path, so callers look it up by that path string
 * rather than by class; the string must match theirs exactly.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService,
    IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {

    /**
     * Maps the caller's params onto a fresh ContentConfig, and prdId is always
     * AppConstants.SDK_KEY. With null componentParams every other field stays null. Callers set
     * channelIds on the params before calling, since it is read here.
     */
    private fun buildContentConfig(componentParams: ComponentParams?): ContentConfig =
        ContentConfig().apply {
            contentPosId = componentParams?.contentPosId
            contentPosName = componentParams?.contentPosName
            prdId = AppConstants.SDK_KEY
            channelIds = componentParams?.channelIds
            sessionId = componentParams?.sessionId
        }

    override fun init(context: Context?) {
        // empty
    }

    override fun initContentSdk(context: Context?) {
        // Returns before touching any SDK when the settings switch is off or overridden, so
        // neither the helper nor AppBootstrap gets initialised.
        if (!AppSettings.getInstance().isEnabledAndNotOverridden()) {
            return
        }
        if (context == null) {
            return
        }
        // The content helper starts first with the given context. AppBootstrap then gets the
        // app-wide context from AppHelper, not the one passed in.
        PangleContentADHelper.getInstance().initPangleContent(context)
        // Payment config is enabled only when DebugConfig.isDebug() returns true.
        val config = PayConfig.newBuilder().withEnabled(DebugConfig.isDebug()).build()
        AppBootstrap.init(AppHelper.getAppContext(), config)
    }

    //===========================信息流================================================
    override fun buildNewsTabsWidget(
        context: Context?,
        componentParams: ComponentParams?,
        callback: Function1<Fragment, Unit>?
    ) {

        // A null context or callback ends the call silently, and the callback is never invoked.
        if (context == null || callback == null) {
            return
        }
        if (componentParams != null) {
            // The tabs widget is given an empty channel list, overwriting whatever the caller set.
            // Null params skip this and leave channelIds null in the config.
            componentParams.channelIds = ArrayList()
        }
        val contentConfig = buildContentConfig(componentParams)
        // The event carries the same config the widget receives and is sent before the widget is
        // built.
        EventReporter.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setContentConfig(contentConfig)
            .send()

        PangleContentADHelper.getInstance()
            .buildNewsTabsWidget(context, contentConfig, callback)
    }

    /**
     * 请求信息流列表
     */
    override fun buildNewsOneTabWidget(
        context: Context?,
        channelId: String?,
        componentParams: ComponentParams?,
        callback: Function1<Fragment, Unit>?
    ) {

        // channelId is required too, since it becomes the single channel; if it is null the
        // callback never fires.
        if (context == null || channelId == null || callback == null) {
            return
        }
        if (componentParams != null) {
            // Replaces the params' channels with exactly one, e.g. channelId "a" yields ["a"]. The
            // helper also receives channelId directly.
            val channelIds = ArrayList<String>()
            channelIds.add(channelId)
            componentParams.channelIds = channelIds
        }
        val contentConfig = buildContentConfig(componentParams)
        EventReporter.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setContentConfig(contentConfig)
            .send()

        PangleContentADHelper.getInstance()
            .buildNewsOneTabWidget(context, channelId, contentConfig, callback)
    }

    //===========================沉浸式视频================================================
    override fun setPersonalRec(recommendOnly: Boolean) {
        // Forwards straight to DPUpdate, and getPersonRec reads the value back through DPUpdate.
        DPUpdate.setPersonalRec(recommendOnly)
    }

    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    /**
     * Does nothing, so no draw content is preloaded.
     */
    override fun preloadDrawContent(context: Context?, sid: Long) {
    }

    override fun buildDrawWidget(
        context: Context?,
        isRecommend: Boolean,
        sid: Int,
        pageController: PageController,
        callback: Function2<Fragment, PageController.PageListener, Unit>?
    ) {
        // Forwards only when both context and callback are present. Otherwise nothing is built and
        // no callback fires.
        if (context != null && callback != null) {
            PangleContentADHelper.getInstance()
                .buildDrawWidget(context, isRecommend, sid, pageController, callback)
        }
    }

    override fun updateDrawFragment(fragment: Fragment, isRecommend: Boolean, sid: Int) {
        // Creates a new DrawFragmentHelper on every call and refreshes the fragment with the given
        // flags.
        DrawFragmentHelper.create(fragment, isRecommend, sid).refresh()
    }

    override fun setupFragment(fragment: Fragment, needRefresh: Boolean, type: Int) {
        // Reuses updateDrawFragment, passing needRefresh and type through in the isRecommend and
        // sid positions.
        updateDrawFragment(fragment, needRefresh, type)
    }

    override fun loadNewsFragment(
        context: Context?,
        posId: String?,
        channel: String?,
        needRefresh: Boolean,
        type: Int,
        callback: Function2<Fragment, Runnable, Unit>
    ) {
        // Builds a one-channel news widget from ComponentParams(posId, null). The caller gets the
        // fragment plus a Runnable that later refreshes it through updateDrawFragment with
        // needRefresh and type. A null context or channel means the callback is never called.
        buildNewsOneTabWidget(context, channel, ComponentParams(posId, null)) { fragment ->
            callback(fragment, Runnable { updateDrawFragment(fragment, needRefresh, type) })
        }
    }

    /** The content SDK hands no channel list of its own (its news tabs widget holds its channels): the tabs get none. */
    override fun loadChannels(context: Context?, request: ChannelRequest, callback: Function1<List<*>, Unit>) {
        // The callback runs at once, before this method returns.
        callback(emptyList<String>())
    }

    override fun createContentPage(
        context: Context?,
        userId: String?,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        callback: (TubeInfo?) -> Unit
    ): GZKsContentPage.ContentPage {
        // Uses the fixed KS_TUBE_POS_ID slot and wraps the lambda in a LoadCallback.
        // freeEpisodeCount and unlockEpisodeCount go in as the page and pageSize arguments.
        return createKsContentPage(context, KS_TUBE_POS_ID, freeEpisodeCount, unlockEpisodeCount, GZKsContentPage.LoadCallback(callback))
    }

    override fun getSdkName(): String {
        // The name and version name are decoded by StringDecoder on every call rather than stored.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getVersionCode(): Int {
        return 3010006
    }

    override fun getVersionName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun createKsDetailPage(
        item: TubeInfo?,
        params: GZKsContentPage.PageParams?,
        callback: GZKsContentPage.PageCallback?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Passes null as the third argument, where loadContentPage passes a
        // KsVideoCallbackAdapter, so this method attaches no video listener. The PageCallback goes
        // in unwrapped.
        return PangleContentADHelper.getInstance()
            .createKsDetailPage(item, callback, null, interactListener)
    }

    override fun createKsContentPage(
        context: Context?,
        tubeItemSid: Long,
        page: Int,
        pageSize: Int,
        callback: GZKsContentPage.LoadCallback
    ): GZKsContentPage.ContentPage {
        return PangleContentADHelper.getInstance()
            .createKsContentPage(context, tubeItemSid, page, pageSize, callback)
    }

    /**
     * This method and the others down to requestDramaFeeds forward their arguments unchanged to
     * the same-named helper method. Results arrive through the callback, not a return value.
     */
    override fun requestDrama(context: Context, tubeItemSid: Long, callback: (PackageRef?) -> Unit) {
        PangleContentADHelper.getInstance().requestDrama(context, tubeItemSid, callback)
    }

    override fun requestDramas(context: Context, tubeItemSidList: MutableList<Long>, callback: (List<PackageRef>?) -> Unit) {
        PangleContentADHelper.getInstance().requestDramas(context, tubeItemSidList, callback)
    }

    override fun createDramaDetail(
        activity: Context,
        param: PackageRef,
        page: Int,
        pageSize: Int,
        buttonClickListener: View.OnClickListener?,
        interactListener: DramaInteractListener,
        callback: (DramaDetailPage) -> Unit
    ) {
        PangleContentADHelper.getInstance().createDramaDetail(activity, param, page, pageSize, buttonClickListener, interactListener, callback)
    }

    override fun requestDramaPage(context: Context, size: Long, id: Long, callback: ((TubeInfo?) -> Unit)?) {
        PangleContentADHelper.getInstance().requestDramaPage(context, size, id, callback)
    }

    override fun requestAllDramaPage(context: Context, page: Int, size: Int, callback: (List<PackageRef>?) -> Unit) {
        // Named arguments bind page and size by name, so the two Int values cannot land in each
        // other's slot.
        PangleContentADHelper.getInstance().requestAllDramaPage(context, page = page, size = size, callback = callback)
    }

    override fun requestAllDramas(context: Context, callback: (List<PackageRef>?) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDramas(context, callback)
    }

    override fun requestDramaRecommend(context: Context, dramaId: Long, callback: ((MutableList<TubeInfo>?) -> Unit)?) {
        PangleContentADHelper.getInstance().requestDramaRecommend(context, dramaId, callback)
    }

    override fun refreshDramas() {
        PangleContentADHelper.getInstance().refreshDramas()
    }

    override fun requestDramaPageList(context: Context, dramaId: Long, page: Int, pageSize: Int, callback: (MutableList<TubeInfo>?) -> Unit) {
        PangleContentADHelper.getInstance().requestDramaPageList(context, dramaId, page, pageSize, callback)
    }

    override fun requestDramaFeeds(context: Context, dramaId: Long, extras: MutableList<Long>, callback: ((MutableList<TubeInfo>?) -> Unit)?) {
        PangleContentADHelper.getInstance().requestDramaFeeds(context, dramaId, extras, callback)
    }

    override fun destroyKsLoader() {
        PangleContentADHelper.getInstance().destroyKsLoader()
    }

    override fun releaseLoaders() {
        PangleContentADHelper.getInstance().releaseLoaders()
    }

    override fun loadContentPage(
        tubeInfo: TubeInfo,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Both listeners are wrapped in adapter objects even when null, and each adapter receives
        // the nullable listener as is.
        return PangleContentADHelper.getInstance().createKsDetailPage(
            tubeInfo, KsPageCallbackAdapter(pageListener), KsVideoCallbackAdapter(videoListener), interactListener
        )
    }

    override fun pauseDrama() {
        // Pause and resume map onto the helper's loader pause and resume calls.
        PangleContentADHelper.getInstance().pauseKsLoader()
    }

    override fun resumeDrama() {
        PangleContentADHelper.getInstance().resumeKsLoader()
    }

    override fun releaseDrama() {
        // Makes the same helper call as destroyKsLoader, so either method tears down the loader.
        PangleContentADHelper.getInstance().destroyKsLoader()
    }

    override fun registerSdk() {
        // Registers under the fixed sdkId, passing the SDK the manager currently holds as the
        // first argument.
        ComponentManager.getInstance().updateSdk(
            ComponentManager.getInstance().getCurrentSdk(),
            sdkId
        )
    }

    companion object {

        /**
         * The id this provider registers itself under in registerSdk.
         */
        private const val sdkId = 1000006

        /** The Kuaishou content slot of the KS home's drama list: its id is not in the code. */
        private const val KS_TUBE_POS_ID = 0L

    }
}
