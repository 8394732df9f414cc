package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AdResult
import unnamed.BackgroundExecutor
import unnamed.BackgroundExecutor3
import unnamed.CacheStore
import unnamed.DramaItem
import unnamed.DramaItemsHolder
import unnamed.RequestParams
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.UserData.AdConfig
import unnamed.UserData.ConfigInfo.RecommendDrama
import unnamed.UserData.MemberInfo
import unnamed.UserData.MemberInfo.MemberOrder
import unnamed.UserData.UserStatistics
import unnamed.UserInfo
import unnamed.UserProfile

class DataCenter private constructor() {

    private var config: UserData.ConfigInfo? = null
    private var cachedCategories: List<DramaItem>? = null
    private var cachedConfig: AdConfig? = null
    private var bannerList: UserStatistics? = null
    private var userLevel: Int = 0
    private var pageSize: Int = 0
    private var busy = AtomicBoolean(false)
    private var cachedCount2: Int? = null
    private var cachedBalance: UserData.BalanceInfo? = null
    private var currentTicket: DramaItem? = null
    private var listeners = CopyOnWriteArrayList<(Int) -> Unit>()
    private var cachedTimestamp: Long = 0
    private var cachedCarousel: MemberInfo? = null
    private var episodes: List<UserData.ViewRecord>? = null

    companion object {
        const val REQUEST_TIMEOUT_MS = 30_000L
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        const val STATE_ONE = 1
        const val STATE_TWO = 2
        const val STATE_THREE = 3

        const val MAX_TIME = Long.MAX_VALUE
        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val instance: DataCenter get() = holder.value
    }

    fun getAddBalance(callback: (String, String) -> Unit) {
        fetchBalanceInfo(GetAddBalanceCallback(callback, this))
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        val current = config
        if (current == null) {
            loadIfNeeded {
                val resolved = config
                if (resolved != null) {
                    callback(resolved.episodeBalanceAward)
                }
            }
        } else {
            callback(current.episodeBalanceAward)
        }
    }

    fun containsKeyword(text: String?): Boolean {
         return text?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true
    }

    fun loadDramaInfo(
        onSuccess: ((AdResult) -> Unit)?,
        onError: ((String) -> Unit)?,
    ) {
        DramaNetModel.getInstance().fetchStatusTwo({
            applyReceiveAward2(this,onSuccess,onError,it)
        }) {
            handleDramaListError(onError,it)
        }
    }

    fun getCarouselDramas(callback: (List<RecommendDrama?>?) -> Unit) {
        if (config != null) {
            callback(cachedCarousel?.carouselDramas)
        } else {
            // the delay keeps its default value
            loadIfNeeded(callback = CarouselDramasCallback(callback,this))
        }
    }

    fun dealShowBalance(text: String ,callback: (String) -> Unit) {
        fetchBalanceInfo(DealShowBalanceCallback(text,callback,this))
    }

    fun checkStatus(callback: ((Int) -> Unit)?) {
        val obj = JSONObject().apply {
            this.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val current = CacheStore.loadCached(obj)
        if (current != null && current.isNotEmpty()) {
            if (callback == null) return
            try {
                callback.invoke(Integer.parseInt(current))
                return
            } catch (ignored: Exception) {
                // not a number: request it from the server instead
            }
        }
        if (busy.compareAndSet(false, true)) {
            DramaNetModel.getInstance().fetchDefault({
                applyServerConfig(this,it)
            }) {
                onRequestError(this,it)
            }
        } else {
            BackgroundExecutor.execute { deliverOrQueue(callback, this) }
        }
    }

    fun loadUserInfo(callback: (UserInfo?) -> Unit) {
        DramaNetModel.getInstance().fetchUserInfo({
            parseCachedResponse(this,callback,it)
        }) {
            notifyError(callback,it)
        }
    }

    fun setPageParams(timestamp: Long?, level: Int?) {
        if (timestamp == null && level == null) return
        timestamp?.also { cachedTimestamp = it }
        level?.also { userLevel = it }
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val current = CacheStore.loadCached(request)
        if (current != null) {
            try {
                val saved = JSONObject(current)
                timestamp?.also { saved.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                level?.also { saved.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                postParams(saved)
            } catch (ignored: Exception) {
                // malformed cached JSON is skipped
            }
        }
    }

    fun dealShowWithdrawBalance(text: String ,callback: ((String) -> Unit)) {
        fetchBalanceInfo(DealShowWithdrawBalanceCallback(text,callback,this))
    }

    fun requestDrama(dramaItem: DramaItem, params: RequestParams, onSuccess: ((UserProfile) -> Unit)?, onError: ((String) -> Unit)?){
        params.dramaSourceType = dramaItem.dramaSourceType
        DramaNetModel.getInstance().uploadRecord(params, {
            addMovieTicket(this,dramaItem,onSuccess,onError,it)
        }){
            onLoadError(onError,it)
        }
    }

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaItemsHolder>) -> Unit) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        // decoded texts below are built but not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        val onLoaded: (List<DramaItem>) -> Unit = { dramas: List<DramaItem> ->
            BackgroundExecutor3.getInstance().execute {
                val result = ArrayList<DramaItemsHolder>()
                val cfg = config
                if (cfg != null) {
                    val typeConfigs = cfg.dramaTypeConfigs
                    if (typeConfigs != null) {
                        for (type in typeConfigs) {
                            if (type == null) continue
                            val holder = DramaItemsHolder().apply {
                                this.type = type.type
                                typeName = type.typeName
                                dramaItems = buildList(
                                    cacheTime,
                                    type.excludeIds,
                                    type.type,
                                    type.typeName,
                                    type.specialIdxConfigs,
                                    dramas
                                )
                            }
                            result.add(holder)
                        }
                    }
                }
                BackgroundExecutor.execute {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val duration = SystemClock.elapsedRealtime() - startElapsedRealtime
                    val time = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duration
                    callback(result)
                }
            }
        }
        // the delay keeps its default value
        loadListWithCache(cacheTime = cacheTime, callback = onLoaded)
    }

    fun getCarouselInfo(): MemberOrder? {
        return cachedCarousel?.userMemberInfo
    }

    fun dealShowFanli (text: String, callback: ((String) -> Unit)) {
        fetchBalanceInfo(DealShowRebateCallback(text,callback,this))
    }
}
