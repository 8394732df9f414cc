/*
 * Builds news-feed fragments from the DPSdk widget factory and wraps the SDK's news and ad
 * callbacks so that reporting carries a ContentConfig. Each factory method creates a widget,
 * registers the widget's fragment together with the widget with DrawFragmentHelper, sends one
 * EventReporter event tagged with the config, and returns the fragment. ConfigNewsListener and
 * ConfigAdListener pass most callbacks on to a delegate listener, and add reporting for item
 * clicks, the first finished refresh and ad shows. ConfigAdListener can change the ContentConfig
 * it holds, so any other holder of that same object sees the change.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

/**
 * Holds no state of its own; every call builds a new SDK widget, a new fragment and new listener
 * wrappers.
 */
class NewsFragmentProvider {

    /**
     * Only the news listener is wrapped here; the ad listener is a bare IDPAdListener, so ad shows
     * in this fragment do not reach ConfigAdListener's reporting.
     */
    fun createNewsTabsFragment(config: ContentConfig): Fragment {
        // The fragment is registered with its widget inside let, before the event is sent and
        // before the caller ever receives it.
        val fragment = DPSdk.factory()
            .createNewsTabs(
                DPWidgetNewsParams.obtain().listener(ConfigNewsListener(config, object : IDPNewsListener() {}))
                    .adListener(object : IDPAdListener() {})
            )
            .let { widget -> widget.fragment.also { DrawFragmentHelper.register(it, widget) } }

        // Fires once per fragment creation, not each time the fragment is shown.
        EventReporter.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContentConfig(config)
            .send()

        return fragment
    }

    /**
     * The category picks the single channel to load; the same config object goes to both wrappers,
     * so an ad show that sets sourceId changes what later item-click reports carry.
     */
    fun createSingleTabFragment(category: String, config: ContentConfig): Fragment {
        val fragment = DPSdk.factory()
            .createNewsOneTab(
                DPWidgetNewsParams.obtain()
                    .channelCategory(category)
                    .showRefreshAnim(true)
                    .listener(ConfigNewsListener(config, object : IDPNewsListener() {}))
                    .adListener(ConfigAdListener(config, object : IDPAdListener() {}))
            )
            .let { widget -> widget.fragment.also { DrawFragmentHelper.register(it, widget) } }

        // Like the tabs variant, this event is sent once per created fragment.
        EventReporter.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContentConfig(config)
            .send()

        return fragment
    }

    /**
     * Both properties are var, so the config or the delegate can be replaced after the SDK holds
     * this listener; later callbacks use the new values.
     */
    class ConfigNewsListener(var config: ContentConfig,var newsListener: IDPNewsListener) : IDPNewsListener() {
        /**
         * Per instance, and each fragment gets its own listener, so each fragment reports its
         * first refresh once.
         */
        private var firstRefresh = true
        /**
         * The delegate's share handler is never called; sharing is done here through AppHelper
         * instead.
         */
        override fun onDPNewsClickShare(params: MutableMap<String, Any>?): Boolean {
            // Share failures are ignored; the click is always reported as handled
            params?.let {
                try {
                    // Both values are looked up by key in the SDK's map and cast to String?; a
                    // missing key yields null, while a non-String value throws ClassCastException,
                    // which the catch swallows.
                    val shareContent = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppHelper.shareText(
                        it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?,
                        shareContent as String?
                    )
                } catch (e: Exception) {
                }
            }
            return true
        }

        override fun onDPNewsDetailEnter(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsDetailEnter(params)
        }

        override fun onDPNewsDetailExit(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsDetailExit(params)
        }

        override fun onDPNewsDetailExitOnce(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsDetailExitOnce(params)
        }

        override fun onDPNewsDetailLoad() {
            newsListener.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(params: MutableMap<String, Any>?, nativeData: IDPNativeData?) {
            newsListener.onDPNewsFavor(params, nativeData)
        }

        override fun onDPNewsFilter(newsList: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return newsListener.onDPNewsFilter(newsList)
        }

        /**
         * The report is sent and the tracker gets this config before the delegate runs, so the
         * tracker already holds the clicked feed's config while the delegate handles the click.
         */
        override fun onDPNewsItemClick(params: MutableMap<String, Any>?) {
            EventReporter.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContentConfig(config)
                .send()

            ActivityDurationTracker.setContentConfig(config)
            newsListener.onDPNewsItemClick(params)
        }

        override fun onDPNewsLike(params: MutableMap<String, Any>?, nativeData: IDPNativeData?) {
            newsListener.onDPNewsLike(params, nativeData)
        }

        override fun onDPNewsOtherA(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherA(params)
        }

        override fun onDPNewsOtherB(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherB(params)
        }

        override fun onDPNewsOtherC(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherC(params)
        }

        override fun onDPNewsOtherD(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherD(params)
        }

        override fun onDPNewsOtherE(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherE(params)
        }

        override fun onDPNewsScrollTop(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsScrollTop(params)
        }

        override fun onDPNewsVideoDetailOrientation(params: MutableMap<String, Any>?) {
            newsListener.onDPNewsVideoDetailOrientation(params)
        }

        override fun onDPRefreshFinish() {
            // Only the first finished refresh is reported
            if (firstRefresh) {
                // Cleared before reporting, so a second refresh finish, for example from
                // pull-to-refresh, skips the report even if sending throws.
                firstRefresh = false

                EventReporter.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setContentConfig(config)
                    .send()
            }
            // The delegate is told of every refresh finish, first or not.
            newsListener.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            newsListener.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(params: MutableMap<String, Any>?) {
            newsListener.onDPRelatedNewsClick(params)
        }

        override fun onDPStickView(context: Context, parent: ViewGroup?): View? {
            return newsListener.onDPStickView(context, parent)
        }

        override fun onDPVideoContinue(params: MutableMap<String, Any>?) {
            newsListener.onDPVideoContinue(params)
        }

        override fun onDPVideoOver(params: MutableMap<String, Any>?) {
            newsListener.onDPVideoOver(params)
        }

        override fun onDPVideoPause(params: MutableMap<String, Any>?) {
            newsListener.onDPVideoPause(params)
        }

        override fun onDPVideoPlay(params: MutableMap<String, Any>?) {
            newsListener.onDPVideoPlay(params)
        }
    }

    /**
     * Each override calls the base IDPAdListener first and then the delegate, except where noted
     * below.
     */
    class ConfigAdListener(var config: ContentConfig,var adListener: IDPAdListener) : IDPAdListener() {
        override fun onDPAdClicked(params: MutableMap<String, Any>?) {
            super.onDPAdClicked(params)
            adListener.onDPAdClicked(params)
        }

        override fun onDPAdFillFail(params: MutableMap<String, Any>?) {
            super.onDPAdFillFail(params)
            adListener.onDPAdFillFail(params)
            // The strings built here are not stored or passed on, so a failed fill has no effect
            // beyond the two calls above.
            params?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }
        override fun onDPAdPlayComplete(params: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(params)
            adListener.onDPAdPlayComplete(params)
        }

        override fun onDPAdPlayContinue(params: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(params)
            adListener.onDPAdPlayContinue(params)
        }

        override fun onDPAdPlayPause(params: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(params)
            adListener.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayStart(params: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(params)
            adListener.onDPAdPlayStart(params)
        }

        /**
         * Only the base class is called here; the delegate does not receive ad requests.
         */
        override fun onDPAdRequest(params: MutableMap<String, Any>?) {
            super.onDPAdRequest(params)
            params?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        /**
         * The code and message go to both the base class and the delegate unchanged.
         */
        override fun onDPAdRequestFail(
            code: Int,
            message: String?,
            params: MutableMap<String, Any>?
        ) {
            super.onDPAdRequestFail(code, message, params)
            adListener.onDPAdRequestFail(code, message, params)
            params?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +it+
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                         code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
            }
        }

        override fun onDPAdRequestSuccess(params: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(params)
            adListener.onDPAdRequestSuccess(params)
            params?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        /**
         * The base class and the delegate are notified before the show is reported.
         */
        override fun onDPAdShow(params: MutableMap<String, Any>?) {
            super.onDPAdShow(params)
            adListener.onDPAdShow(params)
            EventReporter.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContentConfig(config.apply {
                    // The value is used only when it is a String; a missing key, a null map or a
                    // value of another type, such as a Long, leaves the previous sourceId in
                    // place.
                    params?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                        if (it is String) {
                            this.sourceId = it
                        }
                    }
                }).send()
        }
    }
}
