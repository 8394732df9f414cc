package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ChannelRequest
import unnamed.ComponentParams
import unnamed.DpDramaListener
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.PageController
import unnamed.TubeInfo

/**
 * The third-party content SDKs (Pangle content, Kuaishou tube) behind one ARouter provider
 * (`/thridAd/provider/thridAdSdk`): news feeds, the draw (video feed) page, Kuaishou drama pages
 * and the drama catalogue. The provider implements each part; the getters hand it out by part.
 */
interface IThirdGGSdkService : IProvider {

    fun initContentSdk(context: Context?)

    fun getSdkName(): String

    fun getVersionCode(): Int

    fun getVersionName(): String

    fun registerSdk()

    fun getNewsService(): NewsService = this as NewsService

    fun getDrawService(): DrawService = this as DrawService

    fun getDramaKSService(): DramaKSService = this as DramaKSService

    fun getDramaService(): DramaService = this as DramaService

    /** News feeds: all channels as tabs, or one channel. */
    interface NewsService {
        fun buildNewsTabsWidget(context: Context?, componentParams: ComponentParams?, callback: Function1<Fragment, Unit>?)

        fun buildNewsOneTabWidget(
            context: Context?,
            channelId: String?,
            componentParams: ComponentParams?,
            callback: Function1<Fragment, Unit>?
        )

        /** The news channels of [request]'s content type for the channel tabs, each as its title and channel id joined. */
        fun loadChannels(context: Context?, request: ChannelRequest, callback: Function1<List<*>, Unit>)

        /** One channel's news page of the content position [posId], with the action that refreshes it. */
        fun loadNewsFragment(
            context: Context?,
            posId: String?,
            channel: String?,
            needRefresh: Boolean,
            type: Int,
            callback: Function2<Fragment, Runnable, Unit>
        )
    }

    /** The draw (vertical video feed) page. */
    interface DrawService {
        fun setPersonalRec(recommendOnly: Boolean)

        fun getPersonRec(): Boolean

        fun preloadDrawContent(context: Context?, sid: Long)

        fun buildDrawWidget(
            context: Context?,
            isRecommend: Boolean,
            sid: Int,
            pageController: PageController,
            callback: Function2<Fragment, PageController.PageListener, Unit>?
        )

        fun updateDrawFragment(fragment: Fragment, isRecommend: Boolean, sid: Int)

        /**
         * The Kuaishou drama (tube) list page of the KS home tab for the user [userId]: [freeEpisodeCount] episodes
         * play free, [unlockEpisodeCount] more unlock per ad; [callback] gets the drama the user picks.
         */
        fun createContentPage(
            context: Context?,
            userId: String?,
            freeEpisodeCount: Int,
            unlockEpisodeCount: Int,
            callback: (TubeInfo?) -> Unit
        ): GZKsContentPage.ContentPage
    }

    /** Kuaishou tube drama pages. */
    interface DramaKSService {
        fun createKsDetailPage(
            item: TubeInfo?,
            params: GZKsContentPage.PageParams?,
            callback: GZKsContentPage.PageCallback?,
            interactListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.ContentPage

        fun createKsContentPage(
            context: Context?,
            tubeItemSid: Long,
            page: Int,
            pageSize: Int,
            callback: GZKsContentPage.LoadCallback
        ): GZKsContentPage.ContentPage

        fun destroyKsLoader()

        fun releaseLoaders()

        /** The play page of the Kuaishou drama [tubeInfo] for the play screen, its events in the app's drama model. */
        fun loadContentPage(
            tubeInfo: TubeInfo,
            pageListener: GZKsContentPage.PageListener?,
            videoListener: GZKsContentPage.VideoListener?,
            interactListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.ContentPage

        fun pauseDrama()

        fun resumeDrama()

        fun releaseDrama()
    }

    /** The drama catalogue of the content SDK. */
    interface DramaService {
        fun requestDrama(context: Context, tubeItemSid: Long, callback: (DramaInfo?) -> Unit)

        fun requestDramas(context: Context, tubeItemSidList: MutableList<Long>, callback: (List<DramaInfo>?) -> Unit)

        fun requestDramaPage(context: Context, size: Long, id: Long, callback: ((TubeInfo?) -> Unit)?)

        fun requestAllDramaPage(context: Context, page: Int, size: Int, callback: (List<DramaInfo>?) -> Unit)

        fun requestAllDramas(context: Context, callback: (List<DramaInfo>?) -> Unit)

        fun requestDramaRecommend(context: Context, dramaId: Long, callback: ((MutableList<TubeInfo>?) -> Unit)?)

        fun refreshDramas()

        fun requestDramaPageList(context: Context, dramaId: Long, page: Int, pageSize: Int, callback: (MutableList<TubeInfo>?) -> Unit)

        fun requestDramaFeeds(context: Context, dramaId: Long, extras: MutableList<Long>, callback: ((MutableList<TubeInfo>?) -> Unit)?)
        /** The content SDK's play page of a drama (episode [DramaInfo.current]), handed to [callback] once built. */
        fun createDramaDetail(
            activity: Context,
            param: DramaInfo,
            page: Int,
            pageSize: Int,
            buttonClickListener: View.OnClickListener?,
            interactListener: DpDramaListener,
            callback: (DramaWidget) -> Unit
        )

        /** Sets up a channel's news page before it is shown: whether it refreshes on show, and the page kind. */
        fun setupFragment(fragment: Fragment, needRefresh: Boolean, type: Int)

        /** One news channel's page: the news part's [NewsService.buildNewsOneTabWidget]. */
        fun requestChannelFragment(context: Context?, channel: String?, params: ComponentParams?, callback: Function1<Fragment, Unit>?) =
            (this as NewsService).buildNewsOneTabWidget(context, channel, params, callback)
    }
}
