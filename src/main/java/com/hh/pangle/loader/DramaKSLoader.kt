/*
 * Wraps the KsAdSDK tube API to fetch drama lists and open drama playback pages, turning SDK
 * objects into TubeInfo and KsEpisode. List requests go through one cached KsTubePage from
 * getOrCreateTubePage. Their results pass through TubeListLoadListener or TubeListSuccessListener
 * and the DramaConverter mappers before reaching the caller's lambda. createTubePage builds its
 * own scene and tubeParam, which loadContentPage later reuses, so createTubePage must run first.
 * The SDK listeners read the callback fields each time an event fires, so every open call
 * redirects events from earlier pages, and clearListeners silences them all.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DeviceInfo4
import unnamed.KsEpisode
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 * Kuaishou short drama loader.
 * Responsible for: KS drama SDK
 */
class DramaKSLoader {
    /**
     * Cached page for list requests and openContentPage. It is built once from the first posId and
     * context, and only refreshKsDramas resets it.
     */
    private var tubePage: com.kwad.sdk.api.KsTubePage? = null
    /**
     * Built once by createTubePage and then reused, also by loadContentPage; later calls with
     * other counts or another posId do not change this field or scene.
     */
    private var tubeParam: KSTubeParam? = null
    private var scene: KsScene? = null
    /**
     * The page listeners read these fields each time an event fires rather than capturing them
     * when a page opens. Replacing or clearing them therefore affects every page already opened.
     */
    private var pageCallback: GZKsContentPage.PageCallback? = null
    private var videoListener: GZKsContentPage.VideoCallback? = null
    internal var interactListener: GZKsContentPage.InteractListener? = null

    /**
     * Gathers every drama for the slot into one list by paging from 1 until an empty page comes
     * back, then hands over the whole list once. A failed page also arrives as empty, so the
     * result holds only the pages before the failure. Example: pages of 30, 30 and 5, then an
     * empty page, give 65 items after four requests; a short page does not stop the loop.
     */
    fun requestDramas(context: Context, posId: Long, callback: ((List<TubeInfo>) -> Unit)?) {
        val allDramas = ArrayList<TubeInfo>()
        // Requests page after page of 30 until an empty page arrives
        fun requestAllDramas(page: Int) {
            requestTubePage(context, posId, page, 30) { dramas ->
                if (dramas.isEmpty()) {
                    // Log message is built but not emitted
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                    callback?.invoke(allDramas)
                } else {
                    allDramas.addAll(dramas)
                    // The next page is requested from inside the previous page's callback, so
                    // pages are fetched strictly one after another.
                    requestAllDramas(page + 1)
                }
            }
        }
        requestAllDramas(1)
    }

    /**
     * Looks up one drama by id through requestDramasById and passes the first match, or null when
     * the list is empty. When the SDK reports an error, TubeListSuccessListener makes no call, so
     * this callback is not invoked.
     */
    fun requestDrama(context: Context, posId: Long, id: Long, callback: ((TubeInfo?) -> Unit)?) {
        requestDramasById(context, posId, listOf(id)) {
            if (it.isNotEmpty()) {
                callback?.invoke(it[0])
            } else {
                callback?.invoke(null)
            }
        }
    }

    /**
     * Fetches one page through the cached tube page. If the SDK gave no tube page, nothing is
     * requested and the callback never runs.
     */
    fun requestTubePage(context: Context, posId: Long, pageIndex: Int, pageSize: Int, callback: ((List<TubeInfo>) -> Unit)?) {
        val page = getOrCreateTubePage(context, posId)
        page?.requestTube(pageIndex, pageSize, TubeListLoadListener(callback))
    }

    /**
     * Uses TubeListSuccessListener, which reports only successes, whereas the paged request turns
     * errors into an empty list.
     */
    fun requestDramasById(context: Context, posId: Long, ids: List<Long>, callback: ((List<TubeInfo>) -> Unit)?) {
        val page = getOrCreateTubePage(context, posId)
        page?.requestTube(ids, TubeListSuccessListener(callback))
    }

    /**
     * Loads a fresh tube page on each call, unlike getOrCreateTubePage, and forwards its
     * interaction events to listener through TubeInteractListenerAdapter, which also receives this
     * loader. The wrapper is returned even when the SDK gives a null page.
     */
    fun createTubePage(context: Context?, posId: Long, freeEpisodeCount: Int, unlockEpisodeCount: Int, listener: GZKsContentPage.LoadCallback): GZKsContentPage.ContentPage {
        // Only the first call's episode counts and device-based user id take effect; the same
        // object serves later pages and loadContentPage.
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfo4.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        if (scene == null) {
            scene = KsScene.Builder(posId).build()
        }
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        page?.setPageInteractListener(TubeInteractListenerAdapter(listener, this))
        return TubePageWrapper(page)
    }

    /**
     * Opens the playback page for item from the cached tube page, so that page's zero free and
     * zero unlock episode settings apply. A null tube page yields a null content page, which is
     * still wrapped and returned; a null item passes a null detail parameter to the SDK.
     */
    fun openContentPage(context: Context, posId: Long, item: TubeInfo?, pageCallback: GZKsContentPage.PageCallback?, videoListener: GZKsContentPage.VideoCallback?, interactListener: GZKsContentPage.InteractListener?): GZKsContentPage.ContentPage {
        val page = getOrCreateTubePage(context, posId)
        this.pageCallback = pageCallback
        this.videoListener = videoListener
        this.interactListener = interactListener
        val channelPage = page?.loadTubeContentPage(item?.tubeDetailParam)
        // Each SDK item goes through toEpisode, which gives null when the item or its tube data is
        // missing, so these callbacks must accept a null episode.
        channelPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onEnter(p0.toEpisode())
            }

            override fun onPageLeave(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onLeave(p0.toEpisode())
            }

            override fun onPagePause(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPause(p0.toEpisode())
            }

            override fun onPageResume(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onResume(p0.toEpisode())
            }
        })
        channelPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onCompleted(p0.toEpisode())
            }

            override fun onVideoPlayError(p0: KsContentPage.ContentItem?, p1: Int, p2: Int) {
                // The two SDK error codes pass through unchanged.
                this@DramaKSLoader.videoListener?.onError(p0.toEpisode(), p1, p2)
            }

            override fun onVideoPlayPaused(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onPaused(p0.toEpisode())
            }

            override fun onVideoPlayResume(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onResume(p0.toEpisode())
            }

            override fun onVideoPlayStart(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onStart(p0.toEpisode())
            }
        })
        return ContentPageWrapper(channelPage)
    }

    /**
     * Works like openContentPage, but builds a new tube page from the scene and tubeParam left by
     * createTubePage instead of using the cached one. If createTubePage has not run, both are
     * still null when passed to the SDK.
     */
    fun loadContentPage(tubeInfo: TubeInfo?, pageCallback: GZKsContentPage.PageCallback?, videoListener: GZKsContentPage.VideoCallback?, interactListener: GZKsContentPage.InteractListener?): GZKsContentPage.ContentPage {
        this.pageCallback = pageCallback
        this.videoListener = videoListener
        this.interactListener = interactListener
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        val channelPage = page?.loadTubeContentPage(tubeInfo?.tubeDetailParam)
        channelPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onEnter(p0.toEpisode())
            }

            override fun onPageLeave(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onLeave(p0.toEpisode())
            }

            override fun onPagePause(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPause(p0.toEpisode())
            }

            override fun onPageResume(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onResume(p0.toEpisode())
            }
        })
        channelPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onCompleted(p0.toEpisode())
            }

            override fun onVideoPlayError(p0: KsContentPage.ContentItem?, p1: Int, p2: Int) {
                this@DramaKSLoader.videoListener?.onError(p0.toEpisode(), p1, p2)
            }

            override fun onVideoPlayPaused(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onPaused(p0.toEpisode())
            }

            override fun onVideoPlayResume(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onResume(p0.toEpisode())
            }

            override fun onVideoPlayStart(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onStart(p0.toEpisode())
            }

        })
        return ContentPageWrapper(channelPage)
    }

    /**
     * Creates the cached tube page on first use with no free or unlock episodes, then returns it
     * on every later call, whatever posId and context are given. A null result from the SDK leaves
     * the field null, so the next call tries to load again.
     */
    private fun getOrCreateTubePage(context: Context, posId: Long): KsTubePage? {
        if (tubePage == null) {
            val scene = KsScene.Builder(posId).build()
            val param = KSTubeParam.obtain()
                .setFreeEpisodeCount(0)
                .setUnlockEpisodeCount(0)
                .setShowTitleBar(false)
                .setUserId(DeviceInfo4.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
            tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, param)
        }
        return tubePage
    }

    /**
     * Acts on the SDK's current player as a whole, not on a page held by this loader.
     */
    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /** Drops the slot's tube page: the next request loads the lists again. */
    fun refreshKsDramas() {
        tubePage = null
    }

    /**
     * The page and video listeners still fire after this but forward nothing, since they check
     * each field at event time.
     */
    fun clearListeners() {
        pageCallback = null
        videoListener = null
        interactListener = null
    }

    /**
     * Serves paged requests: an error and a null tube list both become an empty list, which is the
     * stop signal for requestDramas.
     */
    class TubeListLoadListener(private val callback: ((List<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            // Log message is built but not emitted
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callback?.invoke(ArrayList())
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            // Log message is built but not emitted
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            val tubeList = tubeResult.tubeList
            if (tubeList != null) {
                // Null entries are dropped, so the list can be shorter than the SDK page. A page
                // made only of nulls becomes empty and ends requestDramas' paging.
                callback?.invoke(tubeList.mapNotNull { it.toChannelItem() })
            } else {
                callback?.invoke(ArrayList())
            }
        }
    }

    /**
     * Serves lookups by id: on an error or a null tube list it does not call back at all.
     */
    class TubeListSuccessListener(private val callback: ((List<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            // Log message is built but not emitted
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            // Log message is built but not emitted
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            val tubeList = tubeResult.tubeList
            if (tubeList != null) {
                callback?.invoke(tubeList.mapNotNull { it.toChannelItem() })
            }
        }
    }

    companion object DramaConverter {
        /**
         * Builds an episode only when both the item and its tubeData exist, and keeps the raw SDK
         * item in rawItem next to the copied fields.
         */
        fun KsContentPage.ContentItem?.toEpisode(): KsEpisode? {
            val item = this ?: return null
            val tubeData = item.tubeData ?: return null
            return KsEpisode().apply {
                id = item.id
                position = item.position
                videoDuration = item.videoDuration
                tube = tubeData.toRequestBuilder()
                rawItem = item
            }
        }

        /**
         * Copies the drama-level fields of an episode's tube data, including its episode number
         * and lock state, which the list conversion lacks.
         */
        private fun KSTubeData.toRequestBuilder(): KsEpisode.RequestBuilder {
            return KsEpisode.RequestBuilder().apply {
                authorId = this@toRequestBuilder.authorId
                authorName = this@toRequestBuilder.authorName
                tubeId = this@toRequestBuilder.tubeId
                tubeName = this@toRequestBuilder.tubeName
                episodeNumber = this@toRequestBuilder.episodeNumber
                totalEpisodeCount = this@toRequestBuilder.totalEpisodeCount
                playCount = this@toRequestBuilder.playCount
                coverUrl = this@toRequestBuilder.coverUrl
                finished = this@toRequestBuilder.isFinished
                locked = this@toRequestBuilder.isLocked
                freeEpisodeCount = this@toRequestBuilder.freeEpisodeCount
                unlockEpisodeCount = this@toRequestBuilder.unlockEpisodeCount
            }
        }

        /**
         * Keeps the SDK object as tubeDetailParam, which openContentPage and loadContentPage later
         * pass to loadTubeContentPage to open this drama.
         */
        fun KSTubeChannelData?.toChannelItem(): TubeInfo? {
            val data = this ?: return null
            return TubeInfo().apply {
                authorId = data.authorId
                authorName = data.authorName
                tubeId = data.tubeId
                tubeName = data.tubeName
                totalEpisodeCount = data.totalEpisodeCount
                playCount = data.playCount
                coverUrl = data.coverUrl
                finished = data.isFinished
                freeEpisodeCount = data.freeEpisodeCount
                unlockEpisodeCount = data.unlockEpisodeCount
                tubeDetailParam = data
            }
        }
    }
}
