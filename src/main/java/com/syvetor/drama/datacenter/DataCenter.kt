/*
 * Keeps one process-wide DataCenter that caches the user's index data and several drama lists, and
 * answers callers through callbacks. Most getters try an in-memory field first, then a JSON entry
 * read from CacheStore, and only then call loadIndex; the network load of that data runs
 * requestDramaConfig(Boolean), DramaNetModel.submitStatus and parseResponse, where the parsed
 * UserData fills the fields. Every write back to the cache goes through uploadLog, which stamps
 * lastDetailTime so that a reply whose request began before that stamp is not applied. Drama lists
 * come from three sources zipped in fetchData and merged by buildMergeFunction, then grouped per
 * type by buildList. Concurrent loads of the same data share one request through an AtomicBoolean
 * flag and a CopyOnWriteArrayList of waiting callbacks, drained and cleared when the load ends.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function3
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdResult
import unnamed.AppHelper
import unnamed.AppInfoHolder
import unnamed.ArithmeticUtils
import unnamed.BackgroundExecutor
import unnamed.BackgroundExecutor3
import unnamed.CacheStore
import unnamed.Callback2
import unnamed.Clock
import unnamed.DateUtils2
import unnamed.DebugConfig
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaItemsHolder
import unnamed.DramaRequest
import unnamed.GzKsDrama
import unnamed.KeywordConfig
import unnamed.StringDecoder
import unnamed.ThreadUtils
import unnamed.TubeInfo
import unnamed.UploadRecord
import unnamed.UserData
import unnamed.UserData.AdConfig
import unnamed.UserData.ConfigInfo.RecommendDrama
import unnamed.UserData.MemberInfo
import unnamed.UserData.MemberInfo.MemberOrder
import unnamed.UserData.UserStatistics
import unnamed.UserProfile

/**
 * 短剧数据中心（单例）
 * 数据缓存、接口请求、业务处理、数据结果返回业务ui
 */
class DataCenter private constructor() {

    // 首页数据（UserData）缓存
    internal var config: UserData.ConfigInfo? = null
    /**
     * Set from the parsed index data only while it is still null, so the first value seen stays
     * for the life of the process. dramaSourceType() falls back to 1 when it is still null after a
     * load, and requestDramaListHistory answers value 2 with an empty list.
     */
    private var dramaSourceType: Int? = null
    //缓存用户模式
    private var amountText: String? = null
    /**
     * Holds the realUserMode value from the index data; getRealUserMode reads it and starts a load
     * when it is null.
     */
    private var accessToken: String? = null
    /**
     * Holds lotteryAndLevelWithdrawVersion. getLotteryAndLevelWithdrawVersion reads 0 as not
     * loaded yet, loads the index and then reports whatever value is stored.
     */
    private var listStyle: Int = 0
    /**
     * newUser flag from the index data; isNewUser overwrites it from the cached JSON on every call
     * before reading it.
     */
    private var enabled: Boolean? = null
    /**
     * Balance for the UI. updateBalance, updateAdTicketCount and updateRewardCount change it in
     * place, and getBalanceInfo replaces it from the cache and recomputes showBalance on every
     * call.
     */
    private var balanceInfo: UserData.BalanceInfo? = null
    /**
     * Holds currMovieTicket from the index data, and retryCount below holds totalMovieTickets;
     * updateSettings writes both and mirrors them into the cached JSON.
     */
    internal var pageSize: Int = 0
    internal var retryCount: Int = 0
    /**
     * User statistics; onUserConfigResult compares their dataTime with a freshly reported one to
     * choose which callback fires.
     */
    private var bannerList: UserData.UserStatistics? = null
    //观看记录
    internal var episodes: MutableList<UserData.ViewRecord>? = null
    /**
     * withdrawInfos from the index data; nextWithdrawInfo scans it in order and
     * currentBalanceCouldWithDrawInfo uses only its first entry.
     */
    private var historyList: List<UserData.WithdrawInfo>? = null
    /**
     * viewOrder from the index data. getPosition returns this plus one when a drama has no
     * positive view order of its own, and updateSelection leaves it alone for -1.
     */
    private var fallbackPosition: Int = 0
    //缓存会员信息
    internal var cachedCarousel: UserData.MemberInfo? = null
    //用户等级
    internal var userLevel: Int = 0
    //缓存用户经验
    internal var cachedTimestamp: Long = 0L
    /**
     * firstUnlockAwardStatus; needShowNewUserRedPocket treats 1 as show and any other non-null
     * value as hide. cachedCount2 holds firstUnlockAwardEpisodeNo.
     */
    private var cachedCount: Int? = null
    private var cachedCount2: Int? = null
    /**
     * withdrawGuide. getWithdrawGuide only trusts it when above 0, while getRewardAmount returns
     * it as it stands.
     */
    private var index: Int = 0
    /**
     * fastAdConfig from the index data, served by fastAdConfig and by its fetchAdConfig and
     * fetchConfig wrappers.
     */
    private var cachedConfig: UserData.AdConfig? = null

    //当前剧集
    private var currentDrama: DramaItem? = null
    /**
     * Written by setCurrentDrama and by saveTicket after a ticket is added, and returned by
     * getSelectedDrama. currentDrama above is a separate field, set only by setFilter and read by
     * getCurrentDramaItem and getCurrentDrama.
     */
    private var currentTicket: DramaItem? = null
    private var lastDrama: DramaItem? = null
    private var dataLoaded: Boolean = false
    private var totalCount: Int = 0
    private var positionId: Int? = null
    private var adPositionType: Int? = null
    private var carouselInfo: UserData.MemberInfo.MemberOrder? = null
    private var dramaList: List<DramaInfo>? = null
    // 穿山甲短剧列表缓存
    private var dramaItems: List<DramaInfo>? = null
    private var currentCount: Int = 0
    private var lastSyncTime: Long = 0
    private var tracker: TubeInfo? = null
    private var selectedIndex: Int = 0
    /**
     * Stamp read by isCacheValid(Long); onIndexFailed sets it back to -1 so that no age limit
     * counts the cache as fresh.
     */
    internal var lastRefreshTime: Long = -1L
    private val refreshing: AtomicBoolean = AtomicBoolean(false)
    private val refreshCallbacks: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList<(Boolean) -> Unit>()
    // 穿山甲短剧列表的获取时间
    private var dramaItemsTime: Long = -1L
    /**
     * Set by the first caller of requestDramaItemsByCSJ that finds the cached list stale, and
     * cleared only after every callback in dramaItemsCallbacks has run.
     */
    private val dramaItemsLoading: AtomicBoolean =
        AtomicBoolean(false)
    /**
     * Callbacks waiting for the running drama info request; each one receives its own shallow copy
     * of the list, and the queue is cleared afterwards.
     */
    private val dramaItemsCallbacks: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> =
        CopyOnWriteArrayList()
    /**
     * Elapsed-realtime of the last write through uploadLog; parseResponse and uploadLog skip data
     * whose request began before it.
     */
    private var lastDetailTime: Long = -1L
    private var lastLoaderTime: Long = -1L
    private var lastRequestTime: Long = -1L
    private var loaderCache: HashMap<Int, List<DramaItem>> = HashMap<Int, List<DramaItem>>()
    private var countLoading: AtomicBoolean =
        AtomicBoolean(false)
    private var countCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()
    private val isFetching: AtomicBoolean = AtomicBoolean(false)
    private val pendingCallbacks: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> = CopyOnWriteArrayList()
    /**
     * Set while the checkStatus request runs; dispatchCount and dispatchDefaultCount clear it
     * after they have drained listeners.
     */
    private var busy: AtomicBoolean = AtomicBoolean(false)
    /**
     * Callbacks waiting for the checkStatus value; each is called once with that value and then
     * removed.
     */
    internal var listeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()
    internal val loading = AtomicBoolean()
    internal val listeners2 = CopyOnWriteArrayList<Function1<Boolean, Unit>>()
    private var expireTime: Long = 0L
    private var cacheExpireTime: Long = 0L
    private var cachedItemList: List<DramaInfo>? = null
    private var featureFlags: String? = null
    private var lastFetchTime: Long = 0
    private val requesting = AtomicBoolean()
    private var cachedCategories: List<DramaItem>? = null
    private var categoryId: Int? = null
    private var progress = 0
    private var itemList: List<UserData.IndexPair>? = null
    /**
     * Per-type lists built by buildList, keyed by the type number; cacheExpireTime is one stamp
     * shared by every key.
     */
    private var dramaCache = HashMap<Int, List<DramaItem>>()
    /**
     * Last merged drama list kept by onDramaItemsLoaded and stamped with lastDramaItemsTime, which
     * starts at 0, so the first result is never served from here.
     */
    private var cachedDramaItems: List<DramaItem>? = null
    private var currentState: Int? = null
    private var needConfig: Boolean? = null
    private var lastDramaItemsTime: Long = 0L
    private var eventListeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()
    private var status = 0
    private var state = 0
    //是否正在请求
    private val dataIsRequesting = AtomicBoolean(false)
    private val dramaListCallbacks = CopyOnWriteArrayList<Function1<List<DramaInfo>, Unit>>()
    private var pendingFirstFetch: Long = 0L

    /**
     * Writes one fixed key and value pair into CacheStore when the singleton is built, which
     * happens once per process.
     */
    init {
        val obj = JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        CacheStore.saveCached(obj)
    }


    /**
     * Several constants hold the same durations: 30 seconds, 10 minutes and 30 minutes. MIN_TIME
     * and MAX_TIME serve as age limits: with Long.MIN_VALUE every isCacheExpired and
     * isWithinCacheWindow check fails, and with Long.MAX_VALUE any positive stamp passes.
     */
    companion object {
        const val STATE_ONE: Int = 1
        const val STATE_TWO: Int = 2
        const val STATE_THREE: Int = 3
        const val LOAD_TYPE_INIT = 1
        const val LOAD_TYPE_REFRESH = 2
        const val LOAD_TYPE_OTHER = 3
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val FLAG_BIT_2 = 2
        const val STATUS_DEFAULT = 1
        const val MIN_TIME: Long = Long.MIN_VALUE
        const val MAX_TIME: Long = Long.MAX_VALUE
        const val MIN_LONG: Long = Long.MIN_VALUE
        const val MAX_LONG: Long = Long.MAX_VALUE
        // 默认数据有效期（30秒）
        const val REQUEST_TIMEOUT_MS: Long = 30000L
        const val DEFAULT_TIMEOUT = 30000L
        const val REQUEST_INTERVAL_MS = 30000L
        const val INDEX_APP_REQUEST_INTERVAL_FAIL = 30000L
        private const val CACHE_TTL: Long = 600000L
        private const val CACHE_TTL_MS: Long = 10 * 60 * 1000L
        private const val CACHE_VALID_TIME: Long = 600000L
        private const val INTERVAL_TEN_MINUTES = 600000L
        // 缓存有效期（30分钟）
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        private const val INTERVAL_THIRTY_MINUTES = 1800000L
        private const val INDEX_APP_REQUEST_INTERVAL = 1800000L
        private const val SEARCH_CACHE_TTL_MS: Long = 30 * 60 * 1000L

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SHARED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SHARED_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CALL_BACK_CACHE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val LOCAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val LOCAL_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val DEFAULT_SOURCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 懒加载的单例
        private val dataCenter: DataCenter by lazy { DataCenter() }

        /**
         * 获取单例实例
         */
        @JvmStatic
        fun getInstance(): DataCenter = dataCenter

        val instance: DataCenter
            @JvmName("instance") get() = dataCenter

        /**
         * dataCenter is a Kotlin lazy in its default synchronized mode, so concurrent first
         * callers get the same object. Reading it here builds the instance as soon as the
         * companion object is initialized, not on the first getInstance call.
         */
        @JvmField
        val INSTANCE: DataCenter = dataCenter

        /**
         * Static accessors that let code outside the class read config and historyList and run
         * buildList on a given instance.
         */
        @JvmStatic
        internal fun getCurrentConfig(center: DataCenter): UserData.ConfigInfo? = center.config

        @JvmStatic
        internal fun getHistoryList(center: DataCenter): List<UserData.WithdrawInfo>? = center.historyList

        @JvmStatic
        internal fun buildList(
            center: DataCenter, cacheTime: Long, excludeIds: List<String>, type: Int, typeName: String,
            specialIdxConfigs: List<UserData.ConfigInfo.DramaType.SpecialIdxConfig?>?, dramas: List<DramaItem>
        ): List<DramaItem> = center.buildList(cacheTime, excludeIds, type, typeName, specialIdxConfigs, dramas)

        /**
         * Passes the request's start time on, so that parseResponse can drop a reply that a later
         * save has already overtaken.
         */
        private fun handleConfigResponse(startTime: Long, center: DataCenter, callback: (Boolean) -> Unit, isRefresh: Boolean, obj: JSONObject?) {
            center.parseResponse(startTime, callback, isRefresh, obj)
        }

        /**
         * Any network failure reports false; no cached field is touched.
         */
        private fun handleConfigError(callback: (Boolean) -> Unit, error: VolleyError?) {
            callback(false)
        }

        /**
         * Both deliver helpers hand out a new list holding the same items, so a caller that adds
         * or removes entries does not change dramaItems.
         */
        private fun deliverDramaItems(callback: (List<DramaInfo>) -> Unit, center: DataCenter, items: List<DramaInfo>) {
            callback(center.filterDramaItems(items))
        }

        private fun deliverPendingDramaItems(callback: (List<DramaInfo>) -> Unit, center: DataCenter, items: List<DramaInfo>) {
            callback(center.filterDramaItems(items))
        }

        /**
         * Errors report STATUS_DEFAULT, which is 1.
         */
        private fun deliverCountError(callback: ((Int) -> Unit)?) {
            callback?.invoke(STATUS_DEFAULT)
        }

        /**
         * Runs when checkStatus finds a request already in flight: the callback is queued in
         * listeners and gets its value later from dispatchCount.
         */
        private fun deliverOrQueue(callback: ((Int) -> Unit)?, center: DataCenter) {
            if (callback != null) {
                center.listeners.add(callback)
            }
        }
        private fun deliverCount(callback: (Int) -> Unit, count: Int) {
            callback(count)
        }

        /**
         * Runs through ThreadUtils.runOnMainThread. With the age limit Long.MAX_VALUE any positive
         * dramaItemsTime passes, so a loaded list is served at once unless a request is still
         * running; otherwise the callback joins the queue that requestDramaItemsByCSJ drains.
         */
        private fun addDramaItemsCallback(center: DataCenter, callback: (List<DramaInfo>) -> Unit) {
            val items = center.dramaItems
            // 已有缓存且没有在请求中，直接回调；否则等待请求结束
            if (items != null && !center.dramaItemsLoading.get() && center.isWithinCacheWindow(Long.MAX_VALUE)) {
                ThreadUtils.runOnMainThread { deliverPendingDramaItems(callback, center, items) }
                return
            }
            center.dramaItemsCallbacks.add(callback)
        }

        /**
         * Builds the top drama list and emits it once into the fetchData zip; the emitter never
         * completes.
         */
        private fun emitAllDramaList(center: DataCenter, time: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.requestDramaZP(time) { list ->
                ThreadUtils.runOnWorkThread { emitter.onNext(list) }
            }
        }

        /**
         * Queues behind a running count request or starts a new one; a null callback does nothing.
         */
        private fun requestCountIfIdle(callback: ((Int) -> Unit)?, center: DataCenter) {
            if (callback != null) {
                if (center.countLoading.get()) {
                    center.countCallbacks.add(callback)
                } else {
                    center.requestCount(callback)
                }
            }
        }

        /**
         * A null list becomes an empty ArrayList, so callers never receive null.
         */
        private fun deliverDramaList(list: List<DramaItem>?, callback: (List<DramaItem>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(list)
            }
        }

        /**
         * Posts the default value 1 to the caller and lowers currentCount by one but never below
         * 0: 3 becomes 2 and 0 stays 0. totalCount is written back unchanged.
         */
        private fun onCountRequestError(center: DataCenter, callback: ((Int) -> Unit)?, error: VolleyError?) {
            ThreadUtils.runOnMainThread { deliverCountError(callback) }
            val count = center.currentCount - 1
            center.updateCount(if (count < 0) 0 else count, center.totalCount)
        }
        /**
         * Posts an empty list through BackgroundExecutor; the error itself is dropped.
         */
        private fun notifyError(callback: (List<DramaItem>) -> Unit, error: VolleyError) {
            BackgroundExecutor.post { callback(ArrayList()) }
        }

        private fun notifySuccess(callback: (List<DramaItem>) -> Unit, page: DramaItemsHolder) {
            callback(page.dramaItems)
        }

        private fun notifyDefault(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Reads an integer from a nested object of the server reply, defaulting to 1 when the
         * field is missing. It stores that value in CacheStore under a fixed key, so that
         * checkStatus can answer from the cache next time, then hands it to every queued listener
         * on a background thread.
         */
        private fun applyServerConfig(um: DataCenter, config: JSONObject) {
            val balance = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (balance != null) {
                val choice = balance.optInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                )
                val sp = JSONObject()
                sp.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sp.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), choice)
                CacheStore.saveCached(sp)
                BackgroundExecutor.post {
                    um.dispatchCount(choice)
                }
            }
        }
        /**
         * timeout is the age limit for the previous result. When cachedDramaItems is non-null and
         * was stamped no more than timeout ms ago, the fresh items are ignored and the old list is
         * served again, minus any ids now listed in a type config's excludeIds. Otherwise the
         * fresh list is stored without copying and stamped, and copies are returned. Example: with
         * timeout 600000, a stamp 200000 ms old serves the cache, and a stamp 700000 ms old takes
         * the new list.
         */
        private fun onDramaItemsLoaded(
            callback: (List<DramaItem>) -> Unit,
            center: DataCenter,
            timeout: Long,
            items: List<DramaItem>?
        ) {
            // A null merged list yields an empty list and leaves the cache and its stamp as they
            // were.
            if (items == null) {
                callback(ArrayList())
            } else {
                val cached = center.cachedDramaItems
                if (cached != null && center.isCacheValid(timeout, center.lastDramaItemsTime)) {
                    // Serve the cached list, leaving out the dramas named by the filter config
                    val hiddenNames = ArrayList<String>()
                    center.config?.dramaTypeConfigs?.forEachIndexed { _, item ->
                        if (item != null) {
                            hiddenNames.addAll(item.excludeIds)
                        }
                    }
                    val result = ArrayList<DramaItem>()
                    for (cachedItem in cached) {
                        if (!hiddenNames.contains(cachedItem.getDramaId())) {
                            result.add(DramaItem.copyOf(cachedItem))
                        }
                    }
                    callback(result)
                    return
                }
                center.lastDramaItemsTime = SystemClock.elapsedRealtime()
                val result = ArrayList<DramaItem>()
                for (item in items) {
                    result.add(DramaItem.copyOf(item))
                }
                center.cachedDramaItems = items
                callback(result)
            }
        }

        /**
         * Reads numbers from the reply's data object. The added amount uses optDouble without a
         * default, so a missing field becomes NaN and is reported as null. A balance of -1.0 means
         * absent and leaves the stored balance alone. The added amount is passed through translate
         * after the balance info has been fetched again.
         */
        private fun onEarnReceiveResponse(center: DataCenter, callback: (String?) -> Unit, response: JSONObject) {
            val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (balance != -1.0) {
                    center.updateBalance(balance, null, null, null)
                }
                center.run {
                    fetchBalanceInfo { info ->
                        BackgroundExecutor.post {
                            // A missing amount is reported as null
                            if (addBalance.isNaN()) {
                                callback(null)
                            } else {
                                callback(translate(info, addBalance.toString()))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Stream errors post an empty list to the caller.
         */
        private fun onDramaItemsError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            BackgroundExecutor.post { callback(ArrayList()) }
        }

        /**
         * Emits the drama info list once into the fetchData zip; the age limit is passed on as
         * maxAge to requestDramaItemsByCSJ.
         */
        private fun emitAllCsjDramaList(center: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            center.requestDramaItemsByCSJ(timeout) { list ->
                BackgroundExecutor.execute { emitter.onNext(list) }
            }
        }

        /**
         * Emits whether the index load succeeded; buildMergeFunction turns false into an empty
         * result.
         */
        private fun emitIndexNeedConfig(center: DataCenter, timeout: Long, emitter: ObservableEmitter<Boolean>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.requestIndexNeedConfig(timeout) { needConfig ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(needConfig)
            }
        }
        @JvmStatic
        private fun notifyCallback(callback: Callback2<String>?) {
            callback?.onSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Emits one empty list; loadDramaDetails uses it as the cached part, so that only the
         * detail results are merged.
         */
        @JvmStatic
        private fun <T> emitEmptyList(emitter: ObservableEmitter<List<T>>) {
            emitter.onNext(ArrayList())
        }
    }

    /**
     * Replaces the in-memory records with a mutable copy. Then, only if a JSON array is given and
     * a cache entry exists, it writes the array into that entry through uploadLog. A JSON error
     * skips the cache write but keeps the memory change; a null list changes nothing.
     */
    private fun saveTabItems(list: List<UserData.ViewRecord>?, array: JSONArray?) {
        if (list != null) {
            episodes = list.toMutableList()
            if (array != null) {
                val obj = JSONObject()
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val s = CacheStore.loadCached(obj)
                if (s != null) {
                    try {
                        val obj2 = JSONObject(s)
                        obj2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                        uploadLog(obj2)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as saveTabItems for the statistics object: memory is updated first,
     * and the cached JSON only when both the entry and the JSON object exist.
     */
    private fun saveConfig(config: UserData.UserStatistics?, obj: JSONObject?) {
        if (config != null) {
            bannerList = config
            val obj1 = JSONObject()
            obj1.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = CacheStore.loadCached(obj1)
            if (cached != null && obj != null) {
                try {
                    val obj3 = JSONObject(cached)
                    obj3.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
                    uploadLog(obj3)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * True when dramaItemsTime is positive and no more than maxAge ms old. Example: stamp 1000,
     * now 5000 and maxAge 3000 give 4000 > 3000, so the result is false.
     */
    private fun isWithinCacheWindow(maxAge: Long): Boolean {
        return this.dramaItemsTime > 0 && SystemClock.elapsedRealtime() - this.dramaItemsTime <= maxAge
    }

    /**
     * Compares the value with two thresholds parsed from decoded strings: at or above the first
     * gives 2, at or above the second gives 3, and anything else gives 4. BigDecimal.compareTo
     * ignores scale, so 1.0 and 1.00 rank alike.
     */
    internal fun classifyRatio(decimal: BigDecimal): Int {
        return if (decimal.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            2
        } else if (decimal.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            3
        } else {
            4
        }
    }

    /**
     * A fresh cached list is delivered at once. Otherwise compareAndSet lets only one caller start
     * the provider request, and that caller queues its own callback first so it is served with the
     * rest. The result, with null turned into an empty list, is stored and stamped; then every
     * queued callback gets a filtered copy, the queue is cleared and the flag is dropped, in that
     * order. Callers that arrive meanwhile go through addDramaItemsCallback.
     */
    private fun requestDramaItemsByCSJ(maxAge: Long, callback: (List<DramaInfo>) -> Unit) {
        val items = this.dramaItems
        if (items != null && isCacheValid(maxAge, dramaItemsTime)) {
            ThreadUtils.runOnMainThread { deliverDramaItems(callback, this, items) }
            return
        }
        if (dramaItemsLoading.compareAndSet(false, true)) {
            dramaItemsCallbacks.add(callback)
            ComponentManager.getInstance().getDramaComponent()
                .requestAllDramas(AppHelper.getAppContext()) { result ->
                    val list = result ?: emptyList()
                    // Storing and stamping come before the drain, so a later caller that sees the
                    // flag cleared also finds the new list.
                    ThreadUtils.runOnMainThread {
                        dramaItems = list
                        dramaItemsTime = SystemClock.elapsedRealtime()
                        ThreadUtils.runOnMainThread {
                            for (pending in dramaItemsCallbacks) {
                                pending?.invoke(filterDramaItems(list))
                            }
                            dramaItemsCallbacks.clear()
                            dramaItemsLoading.set(false)
                        }
                    }
                }
        } else {
            ThreadUtils.runOnMainThread { addDramaItemsCallback(this, callback) }
        }
    }

    /**
     * The start time is stamped before submitStatus so that parseResponse can compare it with
     * lastDetailTime.
     */
    private fun requestDramaConfig(isRefresh: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
            .submitStatus(isRefresh, { obj -> handleConfigResponse(startTime, this, callback, isRefresh, obj) }, { e -> handleConfigError(callback, e) })
    }

    /**
     * Emits the index load result once on a BackgroundExecutor thread.
     */
    private fun emitAllDramaListResult(timeoutMs: Long, emitter: ObservableEmitter<Boolean>) {
        requestIndexNeedConfig(timeoutMs) { success ->
            BackgroundExecutor.execute { emitter.onNext(success) }
        }
    }

    /**
     * Ids that do not parse as Long are dropped, so ["12", "ab"] requests only 12. A null provider
     * result is emitted as an empty list so that the zip still fires.
     */
    private fun emitDramaDetails(dramaIds: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
        val ids: MutableList<Long> = ArrayList()
        for (id in dramaIds) {
            try {
                ids.add(id.toLong())
            } catch (e: Exception) {
                // ids that are not numbers are skipped
            }
        }
        ComponentManager.getInstance().getDramaProvider()
            .requestDramas(AppHelper.getAppContext(), ids) { result: List<DramaInfo>? ->
                if (result == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(ArrayList())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(result)
                }
            }
    }

    private fun onDramaListError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
        callback(ArrayList())
    }

    private fun deliverDramaItem(callback: (DramaItem) -> Unit, item: DramaItem) {
        callback(item)
    }

    private fun sendStatusText(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Calls each queued listener with count, then clears the queue and resets busy, so the next
     * checkStatus starts a new request with an empty queue.
     */
    private fun dispatchCount(count: Int) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke(count)
        }
        listeners.clear()
        busy.set(false)
    }

    private fun deliverCount(callback: ((Int) -> Unit)?, count: Int) {
        callback?.invoke(count)
    }

    private fun sendNoticeText(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverEmptyDramaList(callback: (List<DramaInfo>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    private fun deliverFilteredDramas(callback: (List<DramaInfo>) -> Unit, dramas: List<DramaInfo>) {
        callback(copyList(dramas))
    }

    private fun deliverNoDrama(callback: (DramaItem?) -> Unit) {
        callback(null)
    }

    private fun sendHintText(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Performs the same drain as dispatchCount with the fixed value 1.
     */
    private fun dispatchDefaultCount() {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke(1)
        }
        listeners.clear()
        busy.set(false)
    }

    // Puts the cached items first, then the fetched dramas that are not excluded,
    // each with its unlock episode and heat settings from the current config.
    private fun buildMergeFunction(d: Long) =
        object : Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
            // A failed index load discards both the fetched and the cached items. Exclusions
            // collect every excludeIds from all non-null type configs. The unlock count comes from
            // the first special entry whose id matches, or else the global one. Heat values come
            // from the first matching entry in each type config, so a later type config overwrites
            // an earlier one. Example: drama 42 with a special entry of idx 5 gets indexUnlock 5;
            // without one and a global value of 3 it gets 3.
            override fun invoke(dramaList: List<DramaInfo>, isSuccess: Boolean, cacheData: List<DramaItem>): List<DramaItem> {
                if (!isSuccess) {
                    return ArrayList()
                }

                val excludeIds = mutableListOf<String>()
                val config = this@DataCenter.config
                if (config != null) {
                    val typeConfigs = config.dramaTypeConfigs
                    if (typeConfigs != null) {
                        for (typeConfig in typeConfigs) {
                            if (typeConfig != null) {
                                excludeIds.addAll(typeConfig.excludeIds)
                            }
                        }
                    }
                }

                val mergedList = mutableListOf<DramaItem>()
                for (drama in dramaList) {
                    val dramaIdStr = drama.id.toString()
                    if (!excludeIds.contains(dramaIdStr)) {
                        val item = DramaItem()
                        item.gzdpDrama = drama
                        mergedList.add(item)
                        applyFilter(item, false)

                        val currentConfig = this@DataCenter.config
                        if (currentConfig != null) {
                            val unlockConfig = currentConfig.unlockEpisodeConfigInfo
                            if (unlockConfig != null) {
                                var indexSet = false
                                val specialUnlocks = unlockConfig.specialUnlockConfigs
                                if (specialUnlocks != null) {
                                    for (special in specialUnlocks) {
                                        if (special != null && drama.id.toString() == special.id.toString()) {
                                            item.indexUnlock = special.idx
                                            indexSet = true
                                            break
                                        }
                                    }
                                }
                                if (!indexSet) {
                                    item.indexUnlock = unlockConfig.globalUnlockEpisode
                                }
                            }

                            val typeConfigs = currentConfig.dramaTypeConfigs
                            if (typeConfigs != null) {
                                for (typeConfig in typeConfigs) {
                                    val idxConfigs = typeConfig.specialIdxConfigs
                                    if (idxConfigs != null) {
                                        for (idxConfig in idxConfigs) {
                                            if (idxConfig.id == item.getDramaId()) {
                                                item.heatType = idxConfig.heatType
                                                item.heatNum = idxConfig.heatNum
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Cached items go first, in their own order, ahead of all fetched dramas.
                mergedList.addAll(0, cacheData)
                return mergedList
            }
        }
    /**
     * Shallow copy: a new list over the same DramaInfo objects.
     */
    private fun copyList(list: List<DramaInfo>): MutableList<DramaInfo> {
        val result = mutableListOf<DramaInfo>()
        for (item in list) {
            result.add(item)
        }
        return result
    }

    /**
     * Three Observables run on the io scheduler and are zipped, so the callback fires only after
     * all three have emitted once: the drama info list, the index load result and the top drama
     * list. requestTime is the age limit each source applies to its own cache, while timeout is
     * the age limit onDramaItemsLoaded applies to the merged list. Any error in the chain yields
     * an empty list.
     */
    @SuppressLint("CheckResult")
    private fun fetchData(requestTime: Long, timeout: Long, callback: Function1<List<DramaItem>, Unit>) {
        val center = this
        val leading = Observable.create<List<DramaInfo>> { emitter -> emitAllCsjDramaList(center, requestTime, emitter) }
        val ready = Observable.create<Boolean> { emitter -> emitIndexNeedConfig(center, requestTime, emitter) }
        val trailing = Observable.create<List<DramaItem>> { emitter -> emitAllDramaList(center, requestTime, emitter) }

        val zipFn: Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> = buildMergeFunction(timeout)

        // Each source emits once and never completes, so zip produces a single merged list per
        // call.
        Observable.zip(leading, ready, trailing, { a, b, c -> zipFn.invoke(a, b, c) })
            .subscribeOn(Schedulers.io())
            .subscribe({ merged ->
                onDramaItemsLoaded(callback, center, timeout, merged)
            }, { error ->
                onDramaItemsError(callback, error)
            })
    }

    /**
     * Every cache write passes through here. A requestTime other than -1 that is older than the
     * last save means newer data is already stored, so the write is dropped. Otherwise the JSON is
     * wrapped in an envelope under a fixed command key, lastDetailTime is stamped and the envelope
     * is saved. Example: a reply to a request started at 100 that arrives after a save at 150 is
     * skipped.
     */
    private fun uploadLog(json: JSONObject, requestTime: Long = -1L) {
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val timeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastDetailTime
            val dataForLog = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dataForLog?.toString()
            val firstValueText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val secondValueText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // data requested before the last save is stale
        if (requestTime != -1L && requestTime < lastDetailTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val envelope = JSONObject()
        envelope.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        envelope.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)

        lastDetailTime = SystemClock.elapsedRealtime()
        CacheStore.saveCached(envelope)
    }

    /**
     * Returns the stored item itself, unlike findItem, which returns a copy, so changes to the
     * result reach the list.
     */
    private fun findByDramaId(dramaId: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.dramaId == dramaId) {
                return item
            }
        }
        return null
    }

    /**
     * Updates the two ticket fields first; the cached JSON gets the same values at its top level
     * only when an entry exists and parses.
     */
    private fun updateSettings(pageSize: Int, retryCount: Int) {
        this.pageSize = pageSize
        this.retryCount = retryCount

        val loaded = JSONObject()
        loaded.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val cachedStr = CacheStore.loadCached(loaded)
        if (cachedStr == null) {
            return
        }

        try {
            val localJson = JSONObject(cachedStr)
            localJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.pageSize)
            localJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.retryCount)
            uploadLog(localJson)
        } catch (e: Exception) {
            // malformed cached data is ignored
        }
    }

    /**
     * requestTime is passed on as the age limit for the index cache.
     */
    private fun checkCache(requestTime: Long, callback: Function1<Boolean, Unit>) {
        requestIndexNeedConfig(requestTime, callback)
    }

    private fun notifyMessage(callback: Function1<String?, Unit>?) {
        if (callback != null) {
            callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun notifyCallback(callback: Function1<String?, Unit>?) {
        if (callback != null) {
            callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun notifyNull(callback: Function1<String?, Unit>) {
        callback(null)
    }

    /**
     * A reply to a request started before the last save is acknowledged with true but not applied.
     * Otherwise the data string is parsed into UserData, and no data gives false. config is
     * replaced only on a refresh reply, and dramaSourceType and UserUtil.newUser only while they
     * are null; the other fields are always overwritten. The server time goes to Clock, the raw
     * data is saved with requestTime, and a follow-up requestIndex is queued before the callback
     * runs.
     */
    private fun parseResponse(requestTime: Long, callback: Function1<Boolean, Unit>, cachedFlag: Boolean, json: JSONObject?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Example: requestTime 100 with lastDetailTime 150 skips the reply, while -1 on either
        // side never skips.
        val isSameSession =
            requestTime != -1L &&
            lastDetailTime != -1L &&
            requestTime < lastDetailTime
        if (isSameSession) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(true)
            return
        }

        val dataJson = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val userData: UserData? = dataJson?.let { JSON.parseObject(it, UserData::class.java) }
        if (dataJson == null || userData == null) {
            callback(false)
            return
        }

        if (cachedFlag) {
            this.config = userData.configInfo
        }
        if (this.dramaSourceType == null) {
            this.dramaSourceType = userData.dramaSourceType
        }

        this.amountText = userData.userMode
        val userModeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userData.userMode
        this.accessToken = userData.realUserMode
        val realUserModeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userData.realUserMode
        this.listStyle = userData.lotteryAndLevelWithdrawVersion

        this.enabled = userData.newUser
        this.balanceInfo = userData.balanceInfo
        this.pageSize = userData.currMovieTicket
        this.retryCount = userData.totalMovieTickets
        this.bannerList = userData.userStatisticalData
        this.episodes = userData.viewDramaDetails
        this.historyList = userData.withdrawInfos
        this.fallbackPosition = userData.viewOrder
        this.cachedCarousel = userData.memberInfo
        this.userLevel = userData.userLevel
        this.cachedTimestamp = userData.userExp
        this.cachedCount = userData.firstUnlockAwardStatus
        this.cachedCount2 = userData.firstUnlockAwardEpisodeNo

        val userUtil = UserUtil
        if (userUtil.newUser == null) {
            userUtil.newUser = userData.newUser
        }

        this.index = userData.withdrawGuide
        val withdrawGuideText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userData.withdrawGuide
        this.cachedConfig = userData.fastAdConfig
        Clock.getInstance().setServerTime(userData.currentTime)

        uploadLog(JSONObject(dataJson), requestTime)
        // requestIndex asks loadIndex for data no older than 1000 ms and passes no callback.
        BackgroundExecutor.executeWithFlag({
            this.requestIndex(null)
        }, true)
        callback(true)
    }

    /**
     * All three error handlers post a fixed decoded text or null through BackgroundExecutor; the
     * Volley error itself is dropped.
     */
    private fun onLoadError(callback: Function1<String?, Unit>?, error: VolleyError) {
        BackgroundExecutor.execute { notifyCallback(callback) }
    }

    private fun onLoadFailure(callback: Function1<String?, Unit>, error: VolleyError) {
        BackgroundExecutor.execute { notifyNull(callback) }
    }

    private fun onRequestError(callback: Function1<String?, Unit>?, error: VolleyError) {
        BackgroundExecutor.execute { notifyMessage(callback) }
    }

    private fun onListLoaded(callback: Function1<List<DramaItem>, Unit>, result: List<DramaItem>?) {
        BackgroundExecutor.execute { deliverDramaList(result, callback) }
    }

    /**
     * Writes the array into the cached entry only when both the array and the entry exist; bad
     * cached JSON skips the write.
     */
    private fun saveDramaArray(array: JSONArray?) {
        if (array != null) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            val cached = CacheStore.loadCached(request)
            if (cached != null) {
                try {
                    val json = JSONObject(cached)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                    uploadLog(json)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Matches on getDramaId and returns a copy, leaving the list's own item untouched; the result
     * is null when no id matches.
     */
    internal fun findItem(id: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.getDramaId() == id) {
                return DramaItem.copyOf(item)
            }
        }
        return null
    }
    /**
     * With a data string, the updates run in this order: balance, ticket counts, an amount when
     * its key is present, statistics, an array, view records, then level and exp. The award and
     * balance texts are filled in asynchronously through signValue. The item becomes currentTicket
     * without its episodes being rebuilt, and in keyword user mode the shared web view refreshes.
     * Success and failure are posted through ThreadUtils.runOnMainThread; a null reply gives a
     * fixed failure text.
     */
    private fun onAddMovieTicketResponse(
        item: DramaItem,
        onSuccess: ((UserProfile) -> Unit)?,
        onFail: ((String) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val dataJson = JSONObject(data)
            val bean = JSON.parseObject(data, UserProfile::class.java)
            updateBalance(bean.balance, bean.totalBalance, bean.adTimes, bean.addTimes)
            updateSettings(bean.currMovieTicket, bean.totalMovieTicket)
            if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                reportAmount(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            saveConfig(bean.userStatisticalData, dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            saveDramaArray(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            saveTabItems(bean.viewDramaDetails, dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            // The reply's level is replaced by the cached userLevel before setPageParams, so that
            // call stores the new exp with the level unchanged.
            bean.userLevel = userLevel
            setPageParams(bean.userExp, bean.userLevel)
            signValue(bean.awardBalance.toString()) { bean.titleText = it }
            signValue(bean.balance.toString()) { bean.contentText = it }
            saveTicket(item, false)
            run {
                loadCurrentText {
                    if (containsKeyword(it)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
            }
            ThreadUtils.runOnMainThread { notifyTicketSuccess(onSuccess, bean) }
        } else {
            ThreadUtils.runOnMainThread { notifyTicketFailure(onFail) }
        }
    }

    private fun dispatchList(callback: (List<DramaItem>) -> Unit, currentTicketList: List<DramaItem>) {
        callback(copyToList(currentTicketList))
    }

    /**
     * Loads the cached index JSON under a fixed key and patches its data object. Every change
     * needs a loaded balanceInfo: amount updates the balance, and its showBalance from
     * encodeWithRatio, both in memory and in JSON, while the two counts go into JSON only. The
     * envelope is written back through uploadLog even when nothing changed.
     */
    private fun updateBalance(amount: Double?, extraAmount: Double?, firstCount: Int?, secondCount: Int?) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = CacheStore.loadCached(params)
        val indexJson = JSONObject(cache)
        val dataJson = indexJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val balance = this.balanceInfo
        if (balance != null) {
            if (amount != null) {
                balance.balance = amount
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balance.balance)
                balance.showBalance = encodeWithRatio(balance, amount.toString())
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balance.showBalance)
            }
            if (firstCount != null) {
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstCount)
            }
            if (secondCount != null) {
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secondCount)
            }
        }
        indexJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataJson)
        uploadLog(indexJson)
    }

    /**
     * Serves the cached list for this type when one is present and was stamped within
     * currentTimeMs, filtered by the current exclusions and copied. Otherwise type 0 takes all
     * rawList items and any other type only those whose title equals idx. Every raw item gets
     * gzType set first, which changes the caller's objects. After exclusions the list is
     * reordered: source type 3 items go to the front, and items named in templeList move to their
     * 1-based idx slot.
     */
    internal fun buildList(
        currentTimeMs: Long,
        freeIdList: List<String>,
        modeAdapter: Int,
        idx: String,
        templeList: List<UserData.ConfigInfo.DramaType.SpecialIdxConfig?>?,
        rawList: List<DramaItem>
    ): List<DramaItem> {
        if (dramaCache.containsKey(modeAdapter)){
            val raw = dramaCache[modeAdapter]
            // isCacheExpired is true while the stamp is still within the limit, so this is the
            // fresh-cache path. cacheExpireTime is shared, so building any type makes every type's
            // cached list count as fresh again.
            if (raw != null && isCacheExpired(currentTimeMs, cacheExpireTime)) {
                return raw.filter {
                    !freeIdList.contains(it.getDramaId())
                }.map {
                    DramaItem.copyOf(it)
                }
            }
        }
        var list = mutableListOf<DramaItem>()
        if (modeAdapter == 0){
            list = rawList.onEach {
                it.gzType = modeAdapter
            }.filter {
                !freeIdList.contains(it.getDramaId())
            }.map {
                DramaItem.copyOf(it)
            }.toMutableList()
        }else{
            list = rawList.onEach { it.gzType = modeAdapter }.filter {
                it.getTitle() == idx
            }.filter {
                !freeIdList.contains(it.getDramaId())
            }.map {
                DramaItem.copyOf(it)
            }.toMutableList()
        }
        //处理其他投放排序
        val lastTimeList = mutableListOf<DramaItem>()
        val removeTemple = mutableListOf<DramaItem>()
        val idMap = HashMap<Int, DramaItem>()
        list.forEachIndexed { _, item ->
            // dramaSourceType 为 3 的放到最前面
            if (item.dramaSourceType == 3) {
                lastTimeList.add(item)
            } else if (templeList != null) {
                templeList.forEachIndexed { _, temp ->
                    if (temp != null && temp.id == item.getDramaId()) {
                        removeTemple.add(item)
                        idMap[temp.idx] = item
                    }
                }
            }
        }
        list.removeAll(removeTemple)
        list.removeAll(lastTimeList)
        val keys = sortedSetOf<Int>()
        keys.addAll(idMap.keys)

        // Slots are filled in ascending order, and each insert shifts the items after it. Example:
        // [A, B, C, D] with X at idx 2 becomes [A, X, B, C, D], and idx 9 appends X instead.
        // Source type 3 items are put in front afterwards, so they do not count toward the idx
        // positions.
        keys.forEach {
            val data = idMap[it]
            if (data != null) {
                if (list.size > it) {
                    if (it > 0) {
                        list.add(it - 1, data)
                    }
                } else {
                    list.add(data)
                }
            }
        }
        list.addAll(0, lastTimeList)
        // The cache keeps the reordered list itself, and callers only ever get copies of it.
        dramaCache[modeAdapter] = list
        cacheExpireTime = SystemClock.elapsedRealtime()
        return  list.map {
            DramaItem.copyOf(it)
        }
    }

    /**
     * Reloads the index only when OperateModeUtil reports the fetched mode as operate mode.
     */
    private fun checkOperateMode() {
        OperateModeUtil.getInstance().fetchMode { mode: Int ->
            if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                requestIndex { }
            }
        }
    }

    /**
     * Clears lastRefreshTime through ThreadUtils.runOnMainThread, so the next age check fails and
     * a reload happens.
     */
    private fun onIndexError(error: VolleyError?) {
        ThreadUtils.runOnMainThread { onIndexFailed() }
    }

    private fun dispatchBalance(callback: (UserData.BalanceInfo) -> Unit, balance: UserData.BalanceInfo) {
        callback(balance)
    }

    private fun dispatchValue(calback: (UserData.MemberInfo.MemberOrder?) -> Unit, renew: UserData.MemberInfo.MemberOrder?) {
        calback(renew)
    }
    /**
     * True when the last request stamp is positive and no more than interval ms old.
     */
    private fun isRecentlyRequested(interval: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastRequestTime > 0L && SystemClock.elapsedRealtime() - lastRequestTime <= interval) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }
    /**
     * Reply handler for requestDramaPlayInfo: type is that call's play index, and onSameUser and
     * onUserLoaded are its text and count callbacks. With data, it saves ticket counts, view
     * order, statistics and view records and rebuilds the item's episodes from them. On type 2 the
     * new statistics' dataTime is compared with the stored one: equal fires the text callback,
     * different fires the count, and with no stored statistics neither fires. Without data the
     * text callback gets a failure text and the ticket count drops by one, never below 0.
     */
    private fun onUserConfigResult(
        type: Int,
        dramaItem: DramaItem,
        onSameUser: Function1<*, *>,
        onUserLoaded: Function1<*, *>,
        response: JSONObject?
    ) {
        val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            updateSettings(
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            )
            updateSelection(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
            try {
                val statistics = JSON.parseObject(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserData.UserStatistics::class.java
                )
                // The comparison runs before saveConfig below, so it sees the statistics stored
                // earlier and not the ones just parsed.
                if (type == LOAD_TYPE_REFRESH) {
                    val current = bannerList
                    if (current != null) {
                        // same user as before or a different one
                        if (current.dataTime == statistics.dataTime) {
                            BackgroundExecutor.execute { notifySameUser(onSameUser) }
                        } else {
                            BackgroundExecutor.execute { notifyUserChanged(onUserLoaded, count) }
                        }
                    }
                } else {
                    BackgroundExecutor.execute { notifyUserLoaded(onUserLoaded, count) }
                }
                saveConfig(
                    statistics,
                    data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            } catch (e: Exception) {
                // parse failures are ignored
            }
            saveTabItems(
                JSON.parseArray(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserData.ViewRecord::class.java
                ),
                data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            applyFilter(dramaItem, true)
        } else {
            BackgroundExecutor.execute { notifyLoadFailed(onSameUser) }
            // Example: 3 tickets become 2, and 0 stays 0; the total is kept as it is.
            val previousPage = pageSize - 1
            updateSettings(if (previousPage >= 0) previousPage else 0, retryCount)
        }
    }

    /**
     * Only non-negative amounts are written, into an object nested two levels deep in the cached
     * JSON; a missing level skips the write.
     */
    @Throws(JSONException::class)
    private fun reportAmount(amount: Double) {
        if (amount >= 0.0) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val text = CacheStore.loadCached(request)
            val root = JSONObject(text)
            val body = root.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (body != null) {
                val params = body.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (params != null) {
                    try {
                        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
                    root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), body)
                    uploadLog(root)
                }
            }
        }
    }

    /**
     * Updates the balance and counts and copies the cached level into the result. It then chains
     * two signValue calls: the first stores the signed reward text, and the second only waits for
     * the balance info again before calling success, without keeping its text. Separately, the web
     * view refreshes in keyword user mode. A null reply posts a failure text.
     */
    private fun onReceiveAward2Result(
        successCallback: (AdResult) -> Unit,
        failureCallback: Function1<*, *>,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val receiveAwardBean = JSON.parseObject(data, AdResult::class.java)
            updateBalance(
                receiveAwardBean.amount,
                receiveAwardBean.ratio,
                receiveAwardBean.times,
                receiveAwardBean.duration
            )
            receiveAwardBean.userLevel = userLevel
            signValue(receiveAwardBean.rewardValue.toString()) { signed ->
                receiveAwardBean.encodedReward = signed
                signValue(receiveAwardBean.amount.toString()) { successCallback(receiveAwardBean) }
            }
            loadCurrentText { text ->
                if (containsKeyword(text)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            BackgroundExecutor.execute { notifyReceiveAward2Failed(failureCallback) }
        }
    }

    /**
     * Each list callback fires only when its list is present in the parsed config; a missing data
     * string fires neither.
     */
    private fun onKeywordConfigResult(
        onKeywords: (List<String>) -> Unit,
        onBlockedKeywords: (List<String>) -> Unit,
        response: JSONObject?
    ) {
        response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
            JSON.parseObject(
                it,
                KeywordConfig::class.java
            )
        }?.let {
            it.keywords?.let { keywords -> onKeywords.invoke(keywords) }
            it.blockedKeywords?.let { blocked -> onBlockedKeywords.invoke(blocked) }
        }
    }

    /**
     * Despite its name, true means still fresh: j must be positive and no more than i ms old.
     * Example: j 10000, now 15000 and i 30000 give true. i = Long.MIN_VALUE is never true, and i =
     * Long.MAX_VALUE is true for any positive j.
     */
    private fun isCacheExpired(i: Long, j: Long): Boolean {
        return j > 0L && SystemClock.elapsedRealtime() - j <= i
    }

    /**
     * Works like onReceiveAward2Result, and in addition calls setPageParams with the reply's exp
     * and the cached level.
     */
    private fun onReceiveAward1Result(
        successCallback: (AdResult) -> Unit,
        failureCallback: Function1<*, *>,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val receiveAwardBean = JSON.parseObject(data, AdResult::class.java)
            updateBalance(
                receiveAwardBean.amount,
                receiveAwardBean.ratio,
                receiveAwardBean.times,
                receiveAwardBean.duration
            )
            receiveAwardBean.userLevel = userLevel
            setPageParams(receiveAwardBean.userExp, receiveAwardBean.userLevel)
            signValue(receiveAwardBean.rewardValue.toString()) { signed ->
                receiveAwardBean.encodedReward = signed
                signValue(receiveAwardBean.amount.toString()) { successCallback(receiveAwardBean) }
            }
            loadCurrentText { text ->
                if (containsKeyword(text)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            BackgroundExecutor.execute { notifyReceiveAward1Failed(failureCallback) }
        }
    }

    /**
     * Shallow copy into a new mutable list.
     */
    private fun <T> copyToList(aList: List<T>): List<T> {
        val mutableList = mutableListOf<T>()
        aList.forEach { mutableList.add(it) }
        return mutableList
    }

    //计算金额显示
    private fun calculateAmount(rewardInfo: UserData.BalanceInfo, min_ecpm: String): String {
        // With no user mode the ecpm is only formatted. When the mode contains neither of two
        // markers but does contain the keyword, ecpm times the cashbackRate percent, rounded to 4
        // places, is scaled by the first redpack rate reached on the next ad and by a fixed
        // factor. When it contains a marker, the matching withdraw rule supplies the ratios: ecpm
        // is raised to the config minimum, multiplied, capped at maxBalanceAward and divided by
        // the withdraw ratio. Other cases return the formatted ecpm.
        if (amountText == null){
            return ArithmeticUtils.formatDecimalSafe(min_ecpm)
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) !in amountText!! && StringDecoder.decode(byteArrayOf(), byteArrayOf()) !in amountText!!) {
            if (containsKeyword(amountText)) {
                var reward: BigDecimal
                var cpm: BigDecimal
                var realcpm: String
                var rewardCB: BigDecimal
                var rewardCt: String
                val textLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amountText
                val ecpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + min_ecpm
                // BigDecimal(0.01) takes the exact binary double, a little above 0.01, and
                // setScale(4) below hides the tail. Example: cashbackRate 50 and ecpm 10 give
                // 5.0000.
                cpm = BigDecimal(rewardInfo.cashbackRate).multiply(BigDecimal(0.01))
                val cpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cpm
                reward = BigDecimal(min_ecpm)

                realcpm = reward.multiply(cpm).setScale(4, RoundingMode.HALF_UP).toString()
                val realcpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm
                var list = rewardInfo.adTimesRedpackRateReverses
                list?.let {
                    // 取第一个满足广告次数的红包倍率
                    for (radio in it) {
                        // adTimes + 1 counts the ad being watched now, and the list order decides
                        // which rate wins. Example: adTimes 2 meets a threshold of 3.
                        if (rewardInfo.adTimes + 1 >= radio.adTimes) {
                            rewardCB = BigDecimal(radio.redpackRate)
                            val rateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCB
                            rewardCt = BigDecimal(realcpm).multiply(rewardCB).setScale(4, RoundingMode.HALF_UP).toString()
                            val rewardCtLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCt
                            realcpm = ArithmeticUtils.multiplyBigDecimal(rewardCt, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                            val resultLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm
                            val finalLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm
                            break
                        }
                    }
                }
                return ArithmeticUtils.formatDecimalSafe(realcpm)
            }
        } else {
            val rewardId = rewardInfo.userWithdrawInfo?.configId
            rewardId?.let { id ->
                val idLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
                val ecpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + min_ecpm
                val rewardInfo1 = rewardInfo.withdrawBalanceRatioConfigs
                if (rewardInfo1 != null) { // 选择提现规则
                    for (rewardinof in rewardInfo1) {
                        rewardinof?.let {
                            if (it.configId == id) {
                                // The user's ratio is tested against Double.MIN_VALUE, the
                                // smallest positive double, so a ratio of 0.0 counts as set and is
                                // used.
                                val configLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                                // 用户返现比例未设置时使用规则的返现比例
                                val rewardCB = if (rewardInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                    BigDecimal(rewardInfo.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                                } else {
                                    BigDecimal(it.cashbackRatio).multiply(BigDecimal(0.01))
                                }
                                val rewardCt = BigDecimal(it.withdrawRatio).multiply(BigDecimal(0.01))
                                val cashbackLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCB
                                val withdrawLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCt

                                var min: String = min_ecpm
                                config?.let { cfg ->
                                    val configMin = ArithmeticUtils.divideStringDefault(cfg.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    // min becomes the config minimum whenever ecpm is not strictly
                                    // greater than it, so an equal value also takes the config
                                    // text.
                                    if (!ArithmeticUtils.isGreaterThan(min_ecpm, configMin)) min = configMin
                                }

                                val minLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + min
                                var realcpm = BigDecimal(min).multiply(rewardCB).setScale(4, RoundingMode.HALF_UP).toString()
                                val realcpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm

                                config?.let { cfg -> if (ArithmeticUtils.isGreaterThan(realcpm, cfg.maxBalanceAward)) realcpm = cfg.maxBalanceAward }

                                val cappedLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realcpm

                                // Example: min 10 with cashback 50 gives 5.0000, and a
                                // withdrawRatio of 200 then divides by about 2 to give 2.5000.
                                val rewardYayue_radio_after = BigDecimal(realcpm).divide(rewardCt, 4, RoundingMode.HALF_UP).toString()
                                val resultLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardYayue_radio_after
                                return ArithmeticUtils.formatDecimalSafe(rewardYayue_radio_after)
                            }
                        }
                    }
                }
            }
        }
        return ArithmeticUtils.formatDecimalSafe(min_ecpm)
    }

    /**
     * 在短剧列表中找到与指定标题匹配的短剧，生成其剧集列表后返回副本
     * @param dramaTitle 短剧标题，用于匹配
     * @param dramaList 短剧列表
     * @return 匹配的短剧，未找到返回null
     */
    private fun findMatchingDrama(
        dramaTitle: String,
        dramaList: List<DramaItem>
    ): DramaItem? {
        // Matches on getDramaId and not on a title, and works on a copy. Each unlock entry is
        // split into parts: two or more parts are an inclusive start..end range, and one part is a
        // single episode; entries that fail to parse are skipped. Example: with 5 episodes, an
        // unlock entry with parts 2 and 3 and indexUnlock 1 leave only episodes 4 and 5 locked.
        for (i in dramaList.indices) {
            val drama = dramaList[i]
            if (drama.getDramaId() != dramaTitle) {
                continue
            }
            val dramaInfo = DramaItem.copyOf(drama)

            // 根据totals字段添加剧集，并标记为未解锁
            val allEpisodes = sortedSetOf<DramaItem.Episode>()

            // 初始化所有剧集
            for (i in 1..dramaInfo.totalEpisodes) {
                allEpisodes.add(DramaItem.Episode.create(i, true))
            }

            // 已解锁的剧集
            val unlockedEpisodeIndices = sortedSetOf<DramaItem.Episode>()

            // 处理unlockEpisodes
            val unlockEpisodes = dramaInfo.unLockEpisodes
            if (unlockEpisodes != null) {
                for (episodeRange in unlockEpisodes) {
                    val rangeParts = episodeRange.split(*arrayOf<String>())
                    if (rangeParts.isNotEmpty()) {
                        try {
                            if (rangeParts.size > 1) {
                                val start = rangeParts[0].toInt()
                                val end = rangeParts[1].toInt()

                                // 标记为已解锁
                                for (j in start..end) {
                                    unlockedEpisodeIndices.add(DramaItem.Episode.create(j, false))
                                }
                            } else {
                                val episodeIndex = rangeParts[0].toInt()
                                unlockedEpisodeIndices.add(
                                    DramaItem.Episode.create(
                                        episodeIndex,
                                        false
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // 解析错误时忽略这部分
                        }
                    }
                }
            }

            // 前indexUnlock集解锁
            if (dramaInfo.indexUnlock > 0) {
                val maxIndex = dramaInfo.indexUnlock
                for (i in 1..maxIndex) {
                    unlockedEpisodeIndices.add(DramaItem.Episode.create(i, false))
                }
            }

            // 用已解锁的剧集替换同序号的锁定剧集
            allEpisodes.removeAll(unlockedEpisodeIndices)
            allEpisodes.addAll(unlockedEpisodeIndices)

            // 转换为ArrayList
            val finalEpisodes = ArrayList(allEpisodes)

            dramaInfo.episodes = finalEpisodes

            // 处理finishEpisodes，标记已完成观看的剧集
            val finishEpisodes = dramaInfo.finishEpisodes
            if (finishEpisodes != null) {
                for (episodeRange in finishEpisodes) {
                    val rangeParts = episodeRange.split(*arrayOf<String>())
                    if (rangeParts.isNotEmpty()) {
                        try {
                            if (rangeParts.size > 1) {
                                val start = rangeParts[0].toInt()
                                val end = rangeParts[1].toInt()
                                for (j in start..end) {
                                    // A position past the end of the episode list throws and is
                                    // caught, so a range stops at the first missing episode but
                                    // keeps its earlier marks.
                                    dramaInfo.episodes!![j - 1].finished = true
                                }
                            } else {
                                val episodeIndex = rangeParts[0].toInt()
                                dramaInfo.episodes!![episodeIndex - 1].finished = true
                            }
                        } catch (e: Exception) {
                            // 解析错误时忽略这部分
                        }
                    }
                }
            }
            // When a view record matches, applyFilter takes that record's unlock and finish lists
            // and rebuilds the episodes from them, replacing the list built above.
            applyFilter(dramaInfo, true)
            return dramaInfo
        }
        return null
    }

    /**
     * 用新数据替换内存列表和缓存中同一条记录
     */
    private fun addEpisodeToCache(videoHistory: UserData.ViewRecord?, historyJson: JSONObject?) {
        if (videoHistory == null) {
            return
        }
        // Only an existing entry with the same id is replaced; an unknown record is added neither
        // to memory nor to the cached array. The cached array is matched on one fixed field,
        // compared as strings.
        val position = episodes?.indexOfFirst { it.id == videoHistory.id } ?: -1
        if (position != -1) {
            episodes?.set(position, videoHistory)
        }
        if (historyJson == null) {
            return
        }
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val value = CacheStore.loadCached(key) ?: return
        try {
            val cacheJson = JSONObject(value)
            val array = cacheJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            var cachePosition = -1
            if (array != null) {
                for (i in 0 until array.length()) {
                    if (historyJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                        array.getJSONObject(i).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        cachePosition = i
                        break
                    }
                }
            }
            if (cachePosition != -1) {
                array?.put(cachePosition, historyJson)
                cacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                uploadLog(cacheJson)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * @param result (Boolean) -> Unit  是否更新
     */
    private fun requestIndexNeedConfig(needUpdate: Long = CACHE_EXPIRE_MS, result: (Boolean) -> Unit) {
        // Delegates to loadIndex; needUpdate is the age limit, 30 minutes by default.
        loadIndex(needUpdate) { updated -> result(updated) }
    }

    /**
     * Long.MAX_VALUE accepts any earlier index load; FindCurrentMaxWithdrawInfoCallback then
     * receives the cached exp and level.
     */
    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserProfile,
        withdrawInfo: (UserData.WithdrawInfo?) -> Unit
    ) {
        requestIndexNeedConfig(Long.MAX_VALUE) {
            getUserExpAndLevel(FindCurrentMaxWithdrawInfoCallback(this, withdrawInfo, movieTicketBalanceBean))
        }
    }

    /**
     * True only when status is 2.
     */
    fun isStatusReady(): Boolean {
        return status == 2
    }

    /**
     * The age limit -1 fails every isCacheExpired check. Results keep the order of dramaIds, and
     * ids with no match are dropped, so the list may be shorter than the input.
     */
    fun requestDramaDetail(dramaIds: MutableList<String>, result: (List<DramaItem>?) -> Unit) {
        loadDramaDetails(dramaIds, -1L) { dramas ->
            result(dramaIds.mapNotNull { findMatchingDrama(it, dramas) })
        }
    }

    /**
     * Null text gives false.
     */
    fun containsString(text: String?): Boolean {
        text?.let {
            return it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    /**
     * @param result (Double) -> Unit
     */
    fun getViewFinishEpisodeRatio(result: (Double) -> Unit) {
        // Answers from config when it is present; if config is still null after the load, the
        // callback is never called.
        val config = config
        if (config != null) {
            result(config.viewFinishEpisodeRatio)
            return
        }
        checkMemberValidity {
            config?.let {
                result(it.viewFinishEpisodeRatio)
            }
        }
    }

    /**
     * Asks for index data no older than 1000 ms; the callback may be null.
     */
    fun requestIndex(result: ((success: Boolean) -> Unit)? = null) {
        checkMemberValidity(1000L, result)
    }

    /**
     * Reads the cached index JSON. When its statistics date is not today, the three daily counters
     * are zeroed on the returned object only, and an index load with the age limit Long.MIN_VALUE
     * is started. Parse errors and a missing entry give null.
     */
    fun getDramaIndexByCache(): UserData? {
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val value = CacheStore.loadCached(key)
        return if (value != null) {
            try {
                JSON.parseObject(value, UserData::class.java)?.apply {
                    if (!DateUtils2.isSameDay(
                            this.userStatisticalData.dataTime,
                            System.currentTimeMillis()
                        )
                    ) {
                        this.userStatisticalData?.apply {
                            todayAddTicketTimes = 0
                            todayViewEpisode = 0
                            todayFinishViewEpisode = 0
                        }
                        requestIndexNeedConfig(Long.MIN_VALUE) {

                        }
                    }
                } ?: let {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Uses the memory value when above 0, then the cached index JSON, whose value is returned even
     * when it is 0, and only then a load. Parse errors fall through to the load.
     */
    fun getWithdrawGuide(result: (Int) -> Unit) {
        if (index > 0) {
            result(index)
            return
        }
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val value = CacheStore.loadCached(key)
        if (value != null) {
            try {
                JSON.parseObject(value, UserData::class.java)?.apply {
                    index = withdrawGuide
                    result(index)
                    return
                }
            } catch (e: Exception) {

            }
        }
        checkMemberValidity {
            result(index)
        }
    }

    /**
     * Returns the TubeInfo stored by setListener, or null.
     */
    fun getConfigInfo(): TubeInfo? {
        return tracker?.let {
            tracker
        }
    }

    /**
     * 获取单独短剧信息
     * @param tubeNumber 短剧ID
     * @param result 结果回调 (DramaItem?) -> Unit
     */
    fun requestSingleDramaDetail(tubeNumber: String, result: (DramaItem?) -> Unit) {
        // Returns the first item of the single-id detail request, or null.
        requestDramaDetail(mutableListOf(tubeNumber)) {
            result(it?.firstOrNull())
        }
    }
    /**
     * 获取当前剧集
     * TubeData:剧集对象
     * callBack:获取剧集详情回调
     */
    fun requestDramaDetailKS(tubeData: GzKsDrama, callBack: (DramaItem) -> Unit) {
        // Builds a source type 2 item around tubeData. When a request builder exists, a load runs,
        // and the first view record of source type 2 with the same id supplies the progress fields
        // and the episode list. Ranges use a guarded loop, so an entry whose start is above its
        // end adds nothing. callBack receives this item object through BackgroundExecutor.
        val drama = DramaItem()
        drama.dramaSourceType = 2
        drama.gzKsDrama = tubeData

        val dramaDetail = tubeData.requestBuilder
        if (dramaDetail != null) {
            loadUserData { _ ->
                episodes?.let {
                    for ((_, record) in it.withIndex()) {
                        if (record.dramaSourceType == 2 && dramaDetail.id.toString() == record.id) {
                            //查询到对应的观看记录
                            drama.lastViewNo = record.lastViewNo
                            drama.lastViewTime = record.lastViewTime
                            drama.unLockEpisodes = record.unLockEpisodes
                            drama.finishEpisodes = record.finishEpisodes
                            drama.viewOrder = record.viewOrder
                            drama.receiveFinishAwardNo = record.receiveFinishAwardNo

                            //生成全部剧集
                            val episodes = sortedSetOf<DramaItem.Episode>()
                            for (i in 0 until dramaDetail.totalEpisodes) {
                                episodes.add(DramaItem.Episode.create(i + 1, true))
                            }

                            //存储已解锁的剧集，可以是单个集数，也可以是集数区间
                            val unLockEpisodes = sortedSetOf<DramaItem.Episode>()
                            drama.unLockEpisodes?.forEach { unLockEpisode ->
                                val strings = unLockEpisode.split(*arrayOf<String>())
                                if (strings.isNotEmpty()) {
                                    try {
                                        if (strings.size > 1) {
                                            var i = strings[0].toInt()
                                            val toInt = strings[1].toInt()
                                            if (i <= toInt) {
                                                while (true) {
                                                    unLockEpisodes.add(
                                                        DramaItem.Episode.create(
                                                            i,
                                                            false
                                                        )
                                                    )
                                                    if (i == toInt) break
                                                    i++
                                                }
                                            }

                                        } else {
                                            unLockEpisodes.add(
                                                DramaItem.Episode.create(
                                                    Integer.parseInt(strings[0]), false
                                                )
                                            )
                                        }
                                    } catch (ignored: java.lang.Exception) {
                                    }
                                }
                            }
                            //前 indexUnlock 集视为已解锁
                            var i = 1
                            // Example: indexUnlock 3 adds episodes 1, 2 and 3, while 0 or less
                            // adds none.
                            val unlockCount = drama.indexUnlock
                            if (1 <= unlockCount) {
                                while (true) {
                                    unLockEpisodes.add(DramaItem.Episode.create(i, false))
                                    if (i == unlockCount) {
                                        break
                                    }
                                    ++i
                                }
                            }
                            episodes.removeAll(unLockEpisodes)
                            episodes.addAll(unLockEpisodes)
                            val episodes1: MutableList<DramaItem.Episode> = ArrayList()
                            episodes1.addAll(episodes)
                            drama.episodes = episodes1

                            //设置已看完剧集
                            drama.finishEpisodes?.forEach {
                                val strings = it.split(*arrayOf<String>())
                                if (strings.isNotEmpty()) {
                                    try {
                                        if (strings.size > 1) {
                                            var i = strings[0].toInt()
                                            val toInt = strings[1].toInt()

                                            if (i <= toInt) {
                                                while (true) {
                                                    // An out-of-range number throws and is caught, which
                                                    // ends that entry.
                                                    drama.episodes[i - 1].finished = true
                                                    if (i == toInt) break
                                                    i++
                                                }
                                            }
                                        } else {
                                            drama.episodes[strings[0].toInt() - 1].finished = true
                                        }
                                    } catch (ignored: java.lang.Exception) {
                                    }
                                }
                            }
                            return@loadUserData
                        }

                    }
                }
            }
        }

        BackgroundExecutor.execute {
            callBack(drama)
        }
    }

    fun getCurrentDramaItem(): DramaItem? {
        return currentDrama
    }

    /**
     * VIP运营模式下读取缓存的整数值
     */
    fun getCachedIntValue(): Int {
        // The cached text is read only in VIP operate mode. An empty, missing or non-numeric value
        // gives 0, as does any other mode.
        if (OperateModeUtil.getInstance().isVipOperateMode()) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cachedValue = CacheStore.loadCached(request)
            if (!cachedValue.isNullOrEmpty()) {
                try {
                    return cachedValue.toInt()
                } catch (e: Exception) {
                    return 0
                }
            }
        }
        return 0
    }

    /**
     * 获取用户模式
     */
    fun userMode(callback: (String?) -> Unit) {
        // Uses memory first; otherwise it runs a load and returns the value that load left, or
        // null.
        val text = amountText
        if (text != null) {
            callback(text)
            return
        }
        loadUserData { _ ->
            val cursor = amountText
            if (cursor != null) {
                callback(cursor)
                return@loadUserData
            } else {
                callback(null)
            }
        }
    }

    /**
     * 请求剧集分页信息
     */
    fun requestLevelText(pageNo: Int, pageSize: Int, sourceType: Int, callback: (String) -> Unit) {
        // Passes null as the text argument of fetchDramaPage.
        this.fetchDramaPage(pageNo, pageSize, sourceType, null, callback)
    }

    /**
     * 搜索剧集
     */
    fun searchDrama(title: String, callback: (List<DramaItem>) -> Unit) {
        // Loads merged drama data with a 30 minute age limit and hands the title, an empty list to
        // fill and the callback to SearchDramaCallback.
        val results = ArrayList<DramaItem>()
        loadDramaData(
            SEARCH_CACHE_TTL_MS,
            callback = SearchDramaCallback(title, results, callback)
        )

    }

    /**
     * 请求剧集详情 --剧集id
     */
    fun requestDramaDetailZP(id: String, callback: (DramaItem?) -> Unit) {
        // Wraps the single id in a list; DramaDetailZpCallback receives the list result.
        val ids = ArrayList<String>()
        ids.add(id)
        val detailCallback = DramaDetailZpCallback(callback)
        requestDramaDetailZP(ids, detailCallback)
    }

    /**
     * 请求详情-id 和详情url
     */
    @SuppressLint("CheckResult")
    fun loadDramaDetails(
        url: List<String>,
        id: Long,
        callback: (List<DramaItem>) -> Unit
    ) {
        // Zips three sources: details for the ids in url, an index load whose age limit is the id
        // parameter, and an empty cached part. The merge applies exclusions, unlock and heat
        // settings, and a failed index load gives an empty list. Results go through onListLoaded
        // on a background thread, and errors through onDramaItemsError.
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //请求Urls
        val detailObservable = Observable.create<List<DramaInfo>> { c ->
            emitDramaDetails(url, c)
        }
        //详情id
        val statusObservable = Observable.create<Boolean> { c ->
            emitIndexNeedConfig(this, id, c)
        }
        val emptyObservable = Observable.create<List<DramaItem>> { c ->
            emitEmptyList(c)
        }
        val func3 = buildMergeFunction(Long.MIN_VALUE)
        Observable.zip(
            detailObservable, statusObservable,
            emptyObservable,
            { value1, value2, value3 ->
                func3.invoke(value1, value2, value3)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list ->
                    onListLoaded(callback, list)
                },
                { throwable ->
                   onDramaItemsError(callback, throwable)
                }
            )
    }


    /**
     * 获取会员商品配置
     */
    fun getMemberGoodsConfigs(callback: (List<UserData.MemberInfo.MemberGoods>?) -> Unit) {
        // Whether config is present, not whether member info is, decides if the answer comes now,
        // so the answer can be null while config is loaded.
        config?.let {
            callback(cachedCarousel?.memberGoodsConfigs)
            return
        }

        loadUserData(callback = MemberGoodsConfigsCallback(callback, this))
    }

    /**
     * 获取用户等级和经验
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        // The cached index JSON wins over memory and also refreshes cachedTimestamp and userLevel;
        // a load runs only when that JSON is missing or unparsable.
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        CacheStore.loadCached(key)?.let {
            try {
                val user = JSON.parseObject(it, UserData::class.java)
                user?.let {
                    cachedTimestamp = it.userExp
                    val cachedVal = cachedTimestamp
                    userLevel = it.userLevel
                    callback(cachedVal, it.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }

        loadUserData(callback = UserExpAndLevelCallback(callback, this))

    }

    /**
     * With config loaded, the first level entry equal to level answers at once. Otherwise,
     * including when no entry matches, a load runs and every matching entry calls back, so a
     * missing level produces no call.
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        config?.let { config ->
            config.lvConfigs?.forEach {
                if (it.lv == level) {
                    callback(Pair(it.startExp, it.endExp))
                    return
                }
            }
        }
        loadUserData { _ ->
            config?.lvConfigs?.forEach {
                if (it.lv == level) {
                    callback(Pair(it.startExp, it.endExp))
                }
            }
        }
    }

    /**
     * 新用户推荐
     */
    fun getNewUserRecommend(callback: (List<UserData.ConfigInfo.RecommendDrama>) -> Unit) {
        // When config is still null after the load, the callback is not called.
        if (null != config) {
            callback(config!!.recommendDramaConfigs)
        } else {
            refreshConfig {
                val currentConfig = getCurrentConfig()
                if (null != currentConfig) {
                    callback(currentConfig.recommendDramaConfigs)
                }
            }
        }
    }

    /**
     * A view order found in the records is written into the drama, so later calls return early.
     * Example: no order of its own, no matching record above 0 and a fallbackPosition of 7 give 8.
     */
    fun getPosition(drama: DramaItem): Int {
        if (drama.viewOrder > 0)
            return drama.viewOrder
        if (null != episodes) {
            for (episode in episodes!!) {
                if (episode.id == drama.dramaId) {
                    if (episode.viewOrder > 0) {
                        //缓存一下，下次使用
                        drama.viewOrder = episode.viewOrder
                        return episode.viewOrder
                    }
                }
            }
        }
        return fallbackPosition + 1
    }

    /**
     * MAX_TIME is the age limit for every source cache, and l is the limit for the merged result.
     */
    fun requestAllDramaListByFirstHeatType(l: Long, callback: (List<DramaItemsHolder>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        fetchData(MAX_TIME, l, RequestAllDramaListCallback(startTime, this, l, callback))
    }

    /**
     * Divides amount by the withdraw ratio percent to four places. BigDecimal(0.01) is the binary
     * double, so a withdrawRatio of 200 yields ratio text of about 2 with a long tail of digits.
     * Without withdraw info the amount is only formatted.
     */
    fun encodeWithRatio(balanceInfo: UserData.BalanceInfo, amount: String): String {
        val currentWithdrawRatio = balanceInfo.userWithdrawInfo
        if (null != currentWithdrawRatio) {
            //提现比例乘以0.01后参与换算
            val ratio = BigDecimal(currentWithdrawRatio.withdrawRatio).multiply(BigDecimal(0.01)).toString()
            val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
            val money = ArithmeticUtils.divideString(amount, ratio, 4).toString()
            val newMoney = ArithmeticUtils.formatDecimalSafe(money)
            val moneyText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + money
            return newMoney
        } else {
            return ArithmeticUtils.formatDecimalSafe(amount)
        }
    }

    /**
     * Passes Long.MIN_VALUE, which no stamp satisfies in isCacheExpired, before building the top
     * drama list. Matches keep the order of dramaIds and are copies, and with no config the list
     * is empty. The result is posted through BackgroundExecutor.
     */
    fun requestDramaDetailZP(dramaIds: List<String>, successCallback: (List<DramaItem>) -> Unit) {
        requestDramaZP(Long.MIN_VALUE) { dramas ->
            val list = ArrayList<DramaItem>()

            if (null != getCurrentConfig()) {
                dramaIds.forEach {
                    val drama = findItem(it, dramas)
                    drama?.let { it1 -> list.add(it1) }
                }
            }
            BackgroundExecutor.execute {
                successCallback(list)
            }
        }
    }

    /**
     * 是否为抽奖和等级提现版本
     */
    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: (showLottery: Boolean, loadState: Int) -> Unit) {
        // The first argument is whether the user mode text contains the keyword, and the second is
        // the stored lotteryAndLevelWithdrawVersion.
        getInstance().getUserMode {
            if (containsKeyword(it)) { //抽奖和等级提现版本
                isLotteryAndLevelWithdraw(true, getLoadState())
            } else {
                isLotteryAndLevelWithdraw(false, getLoadState())
            }
        }
    }

    /**
     * Forwards the report, with missing callbacks replaced by no-ops. index is also passed as the
     * type of onUserConfigResult, so index 2 selects the comparison with the stored statistics.
     * onInfo receives the text results and onStatus the counts.
     */
    fun requestDramaPlayInfo(
        drama: DramaItem,
        key: String,
        count: Int,
        index: Int,
        source: String,
        scene: String,
        firstShow: Int,
        onStatus: ((status: Int) -> Unit)?,
        onInfo: ((info: String) -> Unit)?,
    ) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
        DramaNetModel.getInstance().reportEvent(key, count, index, source,
            scene, firstShow,
            { response -> onUserConfigResult(index, drama, onInfo ?: { _: String -> }, onStatus ?: { _: Int -> }, response) },
            { error -> onPlayInfoError(onInfo, error) })
    }

    /**
     * 全局广告奖励
     */
    fun getGlobalAdAwardTicket(callback: (ticket: Int) -> Unit) {
        // No call is made when config stays null after the load.
        if (null != config) {
            callback(config!!.globalAdAwardTicket)
        } else {
            refreshConfig {
                val currentConfig = getCurrentConfig()
                if (null != currentConfig) {
                    callback(currentConfig.globalAdAwardTicket)
                }
            }
        }
    }

    /**
     * 更新提现次数
     */
    fun updateAdTicketCount(count: Int) {
        // Sets the in-memory count, then writes it two levels deep into the cached index JSON; a
        // missing level skips the write.
        balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = count

        var waitElastic = JSONObject()
        waitElastic.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        waitElastic = JSONObject(CacheStore.loadCached(waitElastic))
        val ordered = waitElastic.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (null != ordered) {
            val options = ordered.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (null != options) {
                try {
                    options.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        count
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                ordered.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    options)
                waitElastic.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ordered)
                uploadLog(waitElastic)
            }
        }
    }

    /**
     * Uses memory first; otherwise it runs a load and reports whatever that load left, possibly
     * null.
     */
    fun getRealUserMode(callback: (String?) -> Unit) {
        accessToken?.let {
            callback(it)
        } ?: kotlin.run {
            refreshConfig {
                accessToken?.let {
                    callback(it)
                } ?: kotlin.run {
                    callback(null)
                }
            }
        }
    }

    /**
     * Adds exp to the cached exp, picks the level whose range holds the total, with the last
     * matching entry winning, and saves both. Example: 90 plus 20 is 110, and with level 2
     * covering 100 to 199 the level becomes 2.
     */
    fun addUserExp(exp: Long, callback: (Boolean?) -> Unit) {
        getUserExpAndLevel(addUserExpCallback(exp, this))
    }

    /**
     * 设置当前短剧
     */
    fun setCurrentDrama(drama: DramaItem?) {
        // Writes currentTicket, which getSelectedDrama returns; getCurrentDrama reads a different
        // field.
        currentTicket = drama
    }

    /**
     * GetAddBalanceCallback receives the balance info after it is fetched again.
     */
    fun getAddBalance(callback: (String?, String?) -> Unit) {
        fetchBalanceInfo(GetAddBalanceCallback(callback, this))
    }

    /**
     * No call is made when config stays null after the load.
     */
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

    /**
     * Null text gives false.
     */
    fun containsKeyword(text: String?): Boolean {
         return text?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true
    }

    /**
     * The reply goes to onReceiveAward2Result, where a missing onError becomes a no-op; network
     * errors post a fixed text.
     */
    fun loadDramaInfo(
        onSuccess: ((AdResult) -> Unit)?,
        onError: ((String) -> Unit)?,
    ) {
        DramaNetModel.getInstance().fetchStatusTwo({
            onReceiveAward2Result({ r -> onSuccess?.invoke(r) }, onError ?: { _: String -> }, it)
        }) {
            handleDramaListError(onError,it)
        }
    }

    /**
     * config decides whether the answer comes now; the list itself comes from member info and may
     * be null.
     */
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

    /**
     * A numeric cached value is returned at once on the caller's thread, and with a null callback
     * the method then returns without any request. Otherwise the first caller sets busy, queues
     * itself and fetches. Later callers are queued from a background thread and answered when
     * applyServerConfig drains the queue.
     */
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
            callback?.let { listeners.add(it) }
            DramaNetModel.getInstance().fetchDefault({
                applyServerConfig(this,it)
            }) {
                onCountRequestError(this, callback, it)
            }
        } else {
            BackgroundExecutor.execute { deliverOrQueue(callback, this) }
        }
    }

    /**
     * Parse failures and network errors both deliver null through BackgroundExecutor.
     */
    fun loadUserInfo(callback: (UserData?) -> Unit) {
        DramaNetModel.getInstance().fetchDefaultSigned({
            parseUserData(callback, it)
        }) {
            notifyUserDataError(callback, it)
        }
    }

    /**
     * Does nothing when both values are null. Each given value updates memory and, if the cached
     * JSON exists and parses, the same field there.
     */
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
                uploadLog(saved)
            } catch (ignored: Exception) {
                // malformed cached JSON is skipped
            }
        }
    }

    fun dealShowWithdrawBalance(text: String ,callback: ((String) -> Unit)) {
        fetchBalanceInfo(DealShowWithdrawBalanceCallback(text,callback,this))
    }

    /**
     * The item's source type is copied into the params. A network error reaches onError only when
     * the fixed failure text is non-null.
     */
    fun requestDrama(dramaItem: DramaItem, params: UploadRecord, onSuccess: ((UserProfile) -> Unit)?, onError: ((String) -> Unit)?){
        params.dramaSourceType = dramaItem.dramaSourceType
        DramaNetModel.getInstance().uploadRecord(params, {
            onAddMovieTicketResponse(dramaItem, onSuccess, onError, it)
        }){
            onLoadError({ m -> m?.let { onError?.invoke(it) } }, it)
        }
    }

    /**
     * Builds one holder per non-null type config with buildList on BackgroundExecutor3, using
     * cacheTime as each type's age limit, then posts the list through BackgroundExecutor. With no
     * config or no type list the result is empty.
     */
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
        loadDramaData(cacheTime, callback = onLoaded)
    }

    /**
     * Returns the member order from the stored member info, or null.
     */
    fun getCarouselInfo(): MemberOrder? {
        return cachedCarousel?.userMemberInfo
    }

    fun dealShowFanli (text: String, callback: ((String) -> Unit)) {
        fetchBalanceInfo(DealShowFanliCallback(text,callback,this))
    }
    /**
     * After a load, the callback gets null if no config arrived.
     */
    fun fastAdConfig(callback: Function1<UserData.AdConfig?, Unit>) {
        cachedConfig?.let {
            callback.invoke(it)
            return
        }
        requestIndexNeedConfig { _ ->
            cachedConfig?.let {
                callback.invoke(it)
            } ?: run {
                callback.invoke(null)
            }
        }
    }

    /**
     * No call is made when there is no withdraw info after the load.
     */
    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: Function1<UserData.WithdrawInfo, Unit>) {
        requestIndexNeedConfig { _ ->
            getUserExpAndLevel { _, _ ->
                historyList?.firstOrNull()?.let { withdrawInfoFun.invoke(it) }
            }
        }
    }

    /**
     * Performs the same two-level write as updateAdTicketCount, for reachMinWithdrawTimes.
     */
    fun updateRewardCount(times: Int) {
        balanceInfo?.apply {
            userWithdrawInfo?.apply {
                reachMinWithdrawTimes = times
            }
        }

        val copyJson = JSONObject()
        copyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val jsonString = CacheStore.loadCached(copyJson)
        val userJson = JSONObject(jsonString)
        val data = userJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        data?.apply {

            val info = optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            info?.apply {
                try {
                    info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), times)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info)
                userJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                uploadLog(userJson)
            }
        }
    }

    /**
     * Delivers on a BackgroundExecutor thread in every case, with 1 when the type is still unknown
     * after a load.
     */
    fun dramaSourceType(callback: Function1<Int, Unit>) {
        dramaSourceType?.also {
            BackgroundExecutor.execute {
                callback.invoke(it)
            }
            return
        }

        requestIndexNeedConfig {
            this.dramaSourceType?.also {
                BackgroundExecutor.execute {
                    callback.invoke(it)
                }
            } ?: run {
                BackgroundExecutor.execute {
                    callback.invoke(1)
                }
            }
        }

    }

    /**
     * The cached JSON overwrites enabled on every call. If a load leaves it null, the callback is
     * not called.
     */
    fun isNewUser(callback: Function1<Boolean, Unit>) {
        // 先从缓存取
        val copyJson = JSONObject()
        copyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val jsonString = CacheStore.loadCached(copyJson)
        jsonString?.apply {
            try {
                JSON.parseObject(jsonString, UserData::class.java)?.apply {
                    this@DataCenter.enabled = newUser
                }
            } catch (e: Exception) {

            }
        }


        enabled?.also {
            callback.invoke(it)
            return
        }
        requestIndexNeedConfig { _ ->
            enabled?.let {
                callback.invoke(it)
            }
        }
    }

    fun setListener(tracker: TubeInfo?) {
        this.tracker = tracker
    }

    /**
     * The cached JSON replaces balanceInfo on every call, and showBalance is recomputed each time
     * before posting. A load with a 30 second age limit runs only when no balance is known, and if
     * there is still none, no call is made.
     */
    fun getBalanceInfo(callback: Function1<UserData.BalanceInfo, Unit>) {
        val copyJson = JSONObject()
        copyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val jsonString = CacheStore.loadCached(copyJson)
        jsonString?.apply {
            try {
                JSON.parseObject(jsonString, UserData::class.java)?.apply {
                    this@DataCenter.balanceInfo = balanceInfo
                }
            } catch (e: Exception) {

            }
        }
        balanceInfo?.let {
            it.showBalance = encodeWithRatio(it, "${it.balance}")
            BackgroundExecutor.execute {
                callback.invoke(it)
            }
            return
        }
        refreshBalanceCache { _ ->
            balanceInfo?.let {
                it.showBalance = encodeWithRatio(it, "${it.balance}")
                BackgroundExecutor.execute {
                    callback.invoke(it)
                }
            }
        }
    }

    /**
     * Long.MAX_VALUE accepts any earlier index load.
     */
    fun checkMemberUser(callback: Function1<Boolean, Unit>?) {
        memberUserWhetherItWorks(Long.MAX_VALUE, callback)
    }

    fun containsKeyword2(text: String?) = text?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) == true

    /**
     * Sends the source list; errors are dropped.
     */
    fun fetchCategoryNames(firstCallback: Function1<List<String>, Unit>, secondCallback: Function1<List<String>, Unit>) {
        val provider = AppInfoHolder.getSourceList()
        DramaNetModel.getInstance().fetchByIds(provider,
            { response -> onKeywordConfigResult(firstCallback, secondCallback, response) },
            { e -> logVolleyError(e) })
    }

    /**
     * Needs config after the load, otherwise there is no callback. memberType 20 reports true and
     * sets dataLoaded. memberType 0 reports false and, when dataLoaded was set, reloads the index
     * and clears the flag. Other types report true only while Clock's time is before expireTime.
     * Every other path reports false, and results are posted through BackgroundExecutor.
     */
    fun memberUserWhetherItWorks(time: Long, callback: Function1<Boolean, Unit>?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(time) {
            if (getCurrentConfig() == null) {
                return@requestIndexNeedConfig
            }
            val memberInfo = cachedCarousel
            memberInfo?.apply {
                val order = memberInfo?.userMemberInfo

                order?.apply {
                    if (memberType == 20) {
                        setRefreshing(true)
                        BackgroundExecutor.execute {
                            callback?.invoke(true)
                        }
                        return@requestIndexNeedConfig
                    } else if (memberType == 0) {
                        // 非会员状态
                        BackgroundExecutor.execute {
                            callback?.invoke(false)
                        }
                        if (isInitialized()) {
                            this@DataCenter.requestIndex { }
                            setRefreshing(false)
                        }
                        return@requestIndexNeedConfig
                    } else {
                        Clock.getInstance().now().let { ceil ->
                            if (ceil < expireTime) {
                                // 会员状态时间未过期
                                setRefreshing(true)


                                BackgroundExecutor.execute {
                                    callback?.invoke(true)
                                }
                                return@requestIndexNeedConfig
                            }
                        }
                    }
                }
            }

            BackgroundExecutor.execute {
                callback?.invoke(false)
            }
        }
    }

    /**
     * The reply goes through onEarnReceiveResponse. Null results are dropped, so callback only
     * ever gets non-null text.
     */
    fun fetchDramaPage(page: Int, size: Int, type: Int, text: String?, callback: Function1<String, Unit>) {
        DramaNetModel.getInstance().reportValues(page, size, type, text,
            { response -> onEarnReceiveResponse(this, { r -> r?.let(callback) }, response) },
            { e -> onLoadFailure({ r -> r?.let(callback) }, e) })
    }

    /**
     * score goes to submitScore, and for reply failures onError defaults to a no-op.
     */
    fun fetchAdInfo(item: DramaItem, score: Double?, onSuccess: Function1<AdResult, Unit>?, onError: Function1<String, Unit>?) {
        DramaNetModel.getInstance().submitScore(score,
            { response -> onReceiveAward1Result({ r -> onSuccess?.invoke(r) }, onError ?: { _: String -> }, response) },
            { e -> onNetworkError(onError, e) })
    }

    /**
     * Writes currentDrama, which getCurrentDramaItem returns.
     */
    fun setFilter(list: DramaItem?) {
        currentDrama = list
    }

    fun isLotteryAndLevelWithdraw(isLotteryAndLevelWithdraw: (Boolean) -> Unit) {
        instance.getUserMode {
            if (containsKeyword(it)) {
                isLotteryAndLevelWithdraw(true)
            } else {
                isLotteryAndLevelWithdraw(false)
            }
        }
    }

    /**
     * Returns the withdraw guide value.
     */
    fun getRewardAmount(): Int {
        return index
    }

    /**
     * Returns the first view record's id from memory, or else after a load; null when there is no
     * record or its id is null.
     */
    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {
        val cachedEpisodes = episodes
        if (!cachedEpisodes.isNullOrEmpty()) {
            val id = cachedEpisodes[0].id
            if (id != null) {
                newestIDCallBack(id)
                return
            }
        }
        loadIndex {
            val latestEpisodes = episodes
            if (!latestEpisodes.isNullOrEmpty()) {
                val id = latestEpisodes[0].id
                if (id != null) {
                    newestIDCallBack(id)
                    return@loadIndex
                }
            }
            newestIDCallBack(null)
        }
    }

    /**
     * 获取最小 ecpm 阈值
     */
    fun requestMinEcpm(callback: (String) -> Unit) {
        // No call is made when config is null after the load.
        requestIndexNeedConfig(Long.MAX_VALUE) {
            val cacheInfo = config
            if (cacheInfo != null) {
                val minEcpm = cacheInfo.minEcpm
                callback(minEcpm)
            }
        }
    }

    /**
     * Uses a 30 second age limit on the merged list.
     */
    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(REQUEST_TIMEOUT_MS, callback)
    }

    /**
     * Looks for the first view record with the same source type and id: for source 1 the id is
     * dramaId, for 3 it is the id inside gzZpDrama, and other types never match. The record's
     * progress lists are copied into the item and the episode list is rebuilt: all episodes
     * locked, then unlock entries and the first indexUnlock episodes unlocked, then finish entries
     * marked. syncViewNo also sets the current episode to lastViewNo. Example: 10 episodes,
     * indexUnlock 2 and unlock entry 5 leave 1, 2 and 5 unlocked.
     */
    fun applyFilter(dramaItem: DramaItem, syncViewNo: Boolean) {
        episodes?.forEachIndexed { loop, viewRecord ->
            if (dramaItem.dramaSourceType != viewRecord.dramaSourceType) {
                return@forEachIndexed
            }

            val finishCount: Int
            val isVerified: Boolean

            when (dramaItem.dramaSourceType) {
                1 -> {
                    if (dramaItem.dramaId !=  viewRecord.id){
                        finishCount = 0
                        isVerified = false
                    } else {
                        if (syncViewNo) {
                            dramaItem.gzdpDrama.current = viewRecord.lastViewNo
                        }
                        finishCount = dramaItem.totalEpisodes
                        isVerified = true
                    }
                }

                3 -> {
                    if (dramaItem.gzZpDrama.dramaId !=  viewRecord.id){
                        finishCount = 0
                        isVerified = false
                    } else {
                        if (syncViewNo) {
                            dramaItem.gzZpDrama.current = viewRecord.lastViewNo
                        }
                        finishCount = dramaItem.gzZpDrama.maxEpisodeNo
                        isVerified = true
                    }
                }

                else -> {
                    finishCount = 0
                    isVerified = false
                }
            }
            if (!isVerified){
                return@forEachIndexed
            }
            dramaItem.lastViewNo = viewRecord.lastViewNo
            dramaItem.lastViewTime = viewRecord.lastViewTime
            dramaItem.unLockEpisodes = viewRecord.unLockEpisodes
            dramaItem.finishEpisodes = viewRecord.finishEpisodes
            dramaItem.viewOrder = viewRecord.viewOrder
            dramaItem.receiveFinishAwardNo = viewRecord.receiveFinishAwardNo

            // 先将所有集都加入未解锁列表
            val newLockedList: MutableSet<DramaItem.Episode> = sortedSetOf()
            for (j in 1..finishCount) {
                newLockedList.add(DramaItem.Episode.create(j, true))
            }


            val unlockedSet: MutableSet<DramaItem.Episode> = sortedSetOf()
            // 处理已解锁的剧集
            dramaItem.unLockEpisodes?.forEach { item ->
                val parts = item.split(*emptyArray<String>())
                if (parts.isNotEmpty()) {
                    try {
                        if (parts.size > 1) {
                            val start = parts[0].toInt()
                            val end = parts[1].toInt()
                            for (j in start..end) {
                                // 从全量列表中移除用户已解锁的剧集
                                unlockedSet.add(DramaItem.Episode.create(j, false))
                            }
                        } else {
                            unlockedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))

                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            for (j in 1..dramaItem.indexUnlock) {
                // 从全量列表中移除用户已解锁的剧集
                unlockedSet.add(DramaItem.Episode.create(j, false))
            }


            newLockedList.removeAll(unlockedSet)
            newLockedList.addAll(unlockedSet)
            val episodes = mutableListOf<DramaItem.Episode>()
            episodes.addAll(newLockedList)
            dramaItem.episodes = episodes
            // 处理已查看的剧集
            dramaItem.finishEpisodes?.forEach { item ->
                val parts = item.split(*emptyArray<String>())
                if (parts.isNotEmpty()) {
                    try {
                        if (parts.size > 1) {
                            val start = parts[0].toInt()
                            val end = parts[1].toInt()
                            for (j in start..end) {
                                // An out-of-range number throws and is caught, which ends that
                                // entry early.
                                dramaItem.episodes!![j - 1].finished = true
                            }
                        } else {
                            dramaItem.episodes!![parts[0].toInt() - 1].finished = true
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            // 只处理第一条匹配的记录
            return
        }
    }

    /**
     * Delivered through BackgroundExecutor, with 0 when no unlock config is available after a
     * load.
     */
    fun unlockEpisodeConfigInfo(callback: (Int) -> Unit) {
        val cacheInfo = config
        val unlockEpisodeConfigInfo = cacheInfo?.unlockEpisodeConfigInfo
        if (unlockEpisodeConfigInfo != null) {
            BackgroundExecutor.execute { callback(unlockEpisodeConfigInfo.globalUnlockEpisode) }
        } else {
            loadIndex {
                val cacheInfo = config
                val unlockEpisodeConfigInfo2 = cacheInfo?.unlockEpisodeConfigInfo
                if (unlockEpisodeConfigInfo2 != null) {
                    BackgroundExecutor.execute {
                        callback(unlockEpisodeConfigInfo2.globalUnlockEpisode)
                    }
                } else {
                    BackgroundExecutor.execute {
                        callback(0)
                    }
                }
            }
        }
    }

    /**
     * The cached index JSON refreshes both fields first. Status 1 reports true and any other value
     * false, always together with the withdraw guide. If the status is still unknown after a load,
     * no call is made.
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val cacheKey = JSONObject().also {
            it.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val cached: String? = CacheStore.loadCached(cacheKey)

        if (cached != null) {
            try {

                val userInfo = JSON.parseObject(cached, UserData::class.java)

                if (userInfo != null) {
                    cachedCount = userInfo.firstUnlockAwardStatus
                    index = userInfo.withdrawGuide
                }

            } catch (ignored: Exception) {
            }
        }
        val status = cachedCount
        if (status != null) {
            if (status.toInt() == 1) {
                callback(true, index)
            } else {
                callback(false, index)
            }
        } else {
            loadIndex {
                val nyStatus = cachedCount
                if (nyStatus != null) {
                    if (nyStatus.toInt() == 1) {
                        callback(true, index)
                    } else {
                        callback(false, index)
                    }
                }
            }
        }
    }

    /**
     * Member means that stored member info is non-null; config only decides whether to load first.
     */
    fun isMemberUser(callback: (Boolean) -> Unit) {
        val cacheInfo = config
        if (cacheInfo != null) {
            callback(cachedCarousel != null)
        } else {
            loadIndex { callback(cachedCarousel != null) }
        }
    }

    /**
     * Gives false outside keyword user mode. Otherwise it is true when the withdraw amount is not
     * greater than showBalance: an amount of 1.00 with 1.50 shown gives true. No balance or no
     * info gives false.
     */
    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        checkLotteryAndLevelWithdraw { isLevelWithdraw ->
            if (isLevelWithdraw) {
                fetchWithdrawInfo { withdrawInfo ->
                    couldWithDrawFun(canWithdrawCurrentBalance(withdrawInfo))
                }
            } else {
                couldWithDrawFun(false)
            }
        }
    }

    /**
     * An age limit of -1 fails every cache stamp check before the next withdraw info is chosen.
     */
    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserData.WithdrawInfo) -> Unit) {
        requestDramaConfig(-1L) {
            getUserExpAndLevel { exp, level ->
                nextWithdrawInfo(exp, level)?.let(withdrawInfoFun)
            }
        }
    }

    /**
     * 0 counts as not loaded.
     */
    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        if (listStyle != 0) {
            callback(listStyle)
            return
        }
        requestWithdrawConfig {
            callback(listStyle)
        }
    }

    /**
     * The cached JSON refreshes both counts. The callback runs after a load with a 30 minute age
     * limit, using whatever values are stored by then.
     */
    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val json = CacheStore.loadCached(params)
        if (json != null) {
            try {
                val config = JSON.parseObject(json, UserData::class.java)
                if (config != null) {
                    pageSize = config.currMovieTicket
                    retryCount = config.totalMovieTickets
                }
            } catch (e: Exception) {
                // a broken cache entry is ignored
            }
        }
        checkCache(1800000L) {
            callback(pageSize, retryCount)
        }
    }

    fun getSelectedDrama(): DramaItem? {
        return currentTicket
    }

    /**
     * Source type 2 gets an empty list. Other types fetch with Long.MAX_VALUE as the source age
     * limit and cacheTime as the limit for the merged list.
     */
    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchDramaSourceType { dramaSourceType ->
            if (dramaSourceType == 2) {
                // this source type has no history list
                BackgroundExecutor.execute {
                    callback(ArrayList())
                }
            } else {
                fetchWithin(Long.MAX_VALUE, cacheTime, DramaListHistoryCallback(this, callback))
            }
        }
    }

    /**
     * Builds source type 3 items from topDramaConfigs, skipping ids listed in any excludeIds, and
     * applies view records, unlock count and heat as buildMergeFunction does. It runs after
     * loadIndex whatever that load's result.
     */
    fun requestDramaZP(cacheTime: Long, successCallback: (List<DramaItem>) -> Unit) {
        requestDramaConfig(cacheTime) {
            val itt = ArrayList<DramaItem>()
            getCurrentConfig()?.topDramaConfigs?.forEach { dramaResponse ->
                if (dramaResponse != null) {
                    val excludeIds = ArrayList<String>()
                    getCurrentConfig()?.dramaTypeConfigs?.forEachIndexed { _, typeConfig ->
                        if (typeConfig != null) {
                            excludeIds.addAll(typeConfig.excludeIds)
                        }
                    }
                    if (!excludeIds.contains(dramaResponse.dramaId.toString())) {
                        val item = DramaItem()
                        item.dramaSourceType = 3
                        item.gzZpDrama = dramaResponse
                        item.heatNum = dramaResponse.heatNum
                        itt.add(item)
                        applyFilter(item, false)
                        val config = getCurrentConfig()
                        if (config != null) {
                            // 特殊集数配置
                            run unlock@{
                                config.unlockEpisodeConfigInfo?.let { unlockEpisodeConfigInfo ->
                                    unlockEpisodeConfigInfo.specialUnlockConfigs?.forEachIndexed { _, conf ->
                                        if (conf != null && dramaResponse.dramaId.toString() == conf.id.toString()) {
                                            item.indexUnlock = conf.idx
                                            return@unlock
                                        }
                                    }
                                    item.indexUnlock = unlockEpisodeConfigInfo.globalUnlockEpisode
                                }
                            }
                            // 覆盖热度配置
                            config.dramaTypeConfigs?.forEachIndexed { _, typeConfig ->
                                run heat@{
                                    typeConfig.specialIdxConfigs?.forEachIndexed { _, conf ->
                                        if (conf.id == item.gzZpDrama.dramaId.toString()) {
                                            item.heatType = conf.heatType
                                            item.heatNum = conf.heatNum
                                            return@heat
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 通知回调
            successCallback(itt)
        }
    }

    /**
     * Posts the statistics after a load with a 30 minute age limit; nothing is posted when none
     * are stored.
     */
    fun requestUserStatisticalData(callback: (UserData.UserStatistics) -> Unit) {
        checkCache(1800000L) {
            BackgroundExecutor.execute {
                val statistics = bannerList
                if (statistics != null) {
                    callback(statistics)
                }
            }
        }
    }

    /**
     * With no user mode it reports isMemberUser, and any mode text gives false.
     */
    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        getUserMode { mode ->
            if (mode == null) {
                isMemberUser { result ->
                    callback(result)
                }
            } else {
                callback(false)
            }
        }
    }


    // ---- 首页数据加载

    /**
     * 加载首页数据：缓存在 [cacheTime] 内有效时直接回调，否则请求服务端；同时发起的请求合并为一次。
     */
    fun loadIndex(cacheTime: Long = CACHE_EXPIRE_MS, callback: (Boolean) -> Unit) {
        // The callback object is started at once through onSuccess(null).
        NeedConfigCallback(cacheTime, this, callback).onSuccess(null)
    }

    /**
     * Fresh means lastRefreshTime is positive and no more than maxAge ms old.
     */
    internal fun isCacheValid(maxAge: Long): Boolean {
        return isCacheExpired(maxAge, lastRefreshTime)
    }

    internal fun isCacheValid(maxAge: Long, time: Long): Boolean {
        return isCacheExpired(maxAge, time)
    }

    /**
     * isRefresh true lets parseResponse replace config.
     */
    internal fun refreshIndex(isRefresh: Boolean, callback: (Boolean) -> Unit) {
        requestDramaConfig(isRefresh, callback)
    }

    private fun requestDramaConfig(cacheTime: Long, callback: (Boolean) -> Unit) {
        loadIndex(cacheTime, callback)
    }

    /**
     * These wrappers only choose the age limit, 30 minutes unless one is given;
     * checkMemberValidity also accepts a null callback.
     */
    private fun checkMemberValidity(cacheTime: Long = CACHE_EXPIRE_MS, callback: ((Boolean) -> Unit)?) {
        loadIndex(cacheTime) { callback?.invoke(it) }
    }

    private fun loadUserData(cacheTime: Long = CACHE_EXPIRE_MS, callback: (Boolean) -> Unit) {
        loadIndex(cacheTime, callback)
    }

    private fun refreshConfig(callback: (Boolean) -> Unit) {
        loadIndex(callback = callback)
    }

    private fun loadIfNeeded(cacheTime: Long = CACHE_EXPIRE_MS, callback: (Boolean) -> Unit) {
        loadIndex(cacheTime, callback)
    }

    private fun requestWithdrawConfig(callback: (Boolean) -> Unit) {
        loadIndex(callback = callback)
    }

    /**
     * Uses a 30 second age limit.
     */
    private fun refreshBalanceCache(callback: (Boolean) -> Unit) {
        loadIndex(REQUEST_TIMEOUT_MS, callback)
    }

    private fun getCurrentConfig(): UserData.ConfigInfo? {
        return config
    }

    internal fun getHistoryList(): List<UserData.WithdrawInfo>? {
        return historyList
    }

    private fun getLoadState(): Int {
        return listStyle
    }

    /**
     * Stores into dataLoaded, which isInitialized reads back.
     */
    private fun setRefreshing(refreshing: Boolean) {
        dataLoaded = refreshing
    }

    private fun isInitialized(): Boolean {
        return dataLoaded
    }

    private fun updateSelection(viewOrder: Int) {
        if (viewOrder != -1) {
            fallbackPosition = viewOrder
        }
    }

    private fun updateCount(count: Int, total: Int) {
        currentCount = count
        totalCount = total
    }

    private fun requestCount(callback: ((Int) -> Unit)?) {
        checkStatus(callback)
    }

    /**
     * -1 fails isCacheValid for every age limit.
     */
    private fun onIndexFailed() {
        lastRefreshTime = -1L
    }

    /**
     * refresh true rebuilds the episodes from view records; false only stores the item.
     */
    private fun saveTicket(item: DramaItem, refresh: Boolean) {
        currentTicket = item
        if (refresh) {
            applyFilter(item, true)
        }
    }

    /**
     * Only copies the list; nothing is removed.
     */
    private fun filterDramaItems(list: List<DramaInfo>): List<DramaInfo> {
        return copyList(list)
    }

    /**
     * MAX_TIME lets each source reuse its cache whenever it has one.
     */
    private fun loadDramaData(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchData(MAX_TIME, cacheTime, callback)
    }

    private fun fetchWithin(requestTime: Long, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchData(requestTime, cacheTime, callback)
    }

    // ---- 金额展示

    internal fun translate(balanceInfo: UserData.BalanceInfo, amount: String): String {
        // translate and getLocalizedText both run encodeWithRatio.
        return encodeWithRatio(balanceInfo, amount)
    }

    internal fun getLocalizedText(balanceInfo: UserData.BalanceInfo, amount: String): String {
        return encodeWithRatio(balanceInfo, amount)
    }

    /**
     * Asynchronous: the text arrives only after the balance info has been fetched.
     */
    private fun signValue(amount: String, callback: (String) -> Unit) {
        fetchBalanceInfo { info -> callback(translate(info, amount)) }
    }

    private fun loadCurrentText(callback: (String?) -> Unit) {
        userMode(callback)
    }

    /**
     * No balance or no info gives false.
     */
    private fun canWithdrawCurrentBalance(withdrawInfo: UserData.WithdrawInfo?): Boolean {
        val balance = balanceInfo ?: return false
        if (withdrawInfo == null) return false
        return !ArithmeticUtils.isGreaterThan(withdrawInfo.amount, balance.showBalance)
    }

    /**
     * Returns the first entry with status 0, type 3 and a first condition of type 4 whose target
     * is above level. Example: at level 3 a target of 5 is returned, while a target of 3 is not.
     */
    private fun nextWithdrawInfo(exp: Long, level: Int): UserData.WithdrawInfo? {
        historyList?.forEach { withdrawInfo ->
            if (withdrawInfo.status == 0 && withdrawInfo.type == 3) {
                val condition = withdrawInfo.withdrawConditions?.firstOrNull()
                if (condition != null && condition.conditionType == 4 && condition.targetNum > level) {
                    return withdrawInfo
                }
            }
        }
        return null
    }

    /**
     * lvConfigs is scanned in full, so a later matching range overrides an earlier one.
     */
    private fun addUserExpCallback(exp: Long, center: DataCenter): (Long, Int) -> Unit = { current, level ->
        val total = current + exp
        var newLevel = level
        center.config?.lvConfigs?.forEach {
            if (total >= it.startExp && total <= it.endExp) {
                newLevel = it.lv
            }
        }
        center.setPageParams(total, newLevel)
    }

    // ---- 回调

    private fun onPlayInfoError(callback: ((String) -> Unit)?, error: VolleyError?) {
        // Posts a fixed text through BackgroundExecutor; the error is dropped.
        BackgroundExecutor.execute { callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    }

    /**
     * The casts expect the argument types that requestDramaPlayInfo and the award calls pass: text
     * callbacks for these, count callbacks for the user notices.
     */
    private fun notifySameUser(callback: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        (callback as (String) -> Unit).invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyLoadFailed(callback: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        (callback as (String) -> Unit).invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyUserChanged(callback: Function1<*, *>, count: Int) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Int) -> Unit).invoke(count)
    }

    private fun notifyUserLoaded(callback: Function1<*, *>, count: Int) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Int) -> Unit).invoke(count)
    }

    private fun notifyReceiveAward1Failed(callback: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        (callback as (String) -> Unit).invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyReceiveAward2Failed(callback: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        (callback as (String) -> Unit).invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyTicketSuccess(callback: ((UserProfile) -> Unit)?, bean: UserProfile) {
        callback?.invoke(bean)
    }

    private fun notifyTicketFailure(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun handleDramaListError(callback: ((String) -> Unit)?, error: VolleyError?) {
        BackgroundExecutor.execute { callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    }

    private fun onNetworkError(callback: ((String) -> Unit)?, error: VolleyError?) {
        BackgroundExecutor.execute { callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    }

    private fun logVolleyError(error: VolleyError?) {
    }

    /**
     * Parse errors yield null, and the result is always posted through BackgroundExecutor.
     */
    private fun parseUserData(callback: (UserData?) -> Unit, response: JSONObject?) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val userData = try {
            data?.let { JSON.parseObject(it, UserData::class.java) }
        } catch (e: Exception) {
            null
        }
        BackgroundExecutor.execute { callback(userData) }
    }

    private fun notifyUserDataError(callback: (UserData?) -> Unit, error: VolleyError?) {
        BackgroundExecutor.execute { callback(null) }
    }

    // ---- 对外接口（调用方使用的名字）

    val dramaIndexByCache: UserData?
        @JvmName("dramaIndexByCache") get() = getDramaIndexByCache()

    val rewardAmount: Int
        @JvmName("rewardAmount") get() = getRewardAmount()

    var listener: Any? = null

    fun getCurrentDrama(): DramaItem? {
        return getCurrentDramaItem()
    }

    fun fetchAdConfig(callback: (UserData.AdConfig?) -> Unit) {
        fastAdConfig(callback)
    }

    fun fetchConfig(callback: (UserData.AdConfig?) -> Unit) {
        fastAdConfig(callback)
    }

    fun fetchBalanceInfo(callback: (UserData.BalanceInfo) -> Unit) {
        getBalanceInfo(callback)
    }

    fun fetchUserCoins(callback: (UserData.BalanceInfo) -> Unit) {
        getBalanceInfo(callback)
    }

    fun requestUserInfo(callback: (UserData.BalanceInfo) -> Unit) {
        refreshBalanceCache { getBalanceInfo(callback) }
    }

    fun getBalance(callback: (Double) -> Unit) {
        getBalanceInfo { callback(it.balance) }
    }

    fun fetchUserInfo(callback: (UserData?) -> Unit) {
        loadUserInfo(callback)
    }

    /**
     * Falls back to a new UserData when no cache can be read.
     */
    fun getUserInfo(): UserData {
        return getDramaIndexByCache() ?: UserData()
    }

    /**
     * Both methods read userType from the cached data or its default.
     */
    fun getUserCode(): Int {
        return getUserInfo().userType
    }

    fun getUserCategory(): Int {
        return getUserInfo().userType
    }

    /**
     * Reports the cached userType after a load.
     */
    fun fetchUserCategory(callback: (Int) -> Unit) {
        loadIndex { callback(getUserCategory()) }
    }

    fun fetchDramaSourceType(callback: (Int) -> Unit) {
        dramaSourceType(callback)
    }

    fun getUserMode(callback: (String?) -> Unit) {
        userMode(callback)
    }

    fun checkMemberUserWorks(callback: (Boolean) -> Unit) {
        checkMemberUser(callback)
    }

    fun checkNewUser(callback: (Boolean?) -> Unit) {
        isNewUser { callback(it) }
    }

    fun checkNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        needShowNewUserRedPocket(callback)
    }

    fun checkLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        isLotteryAndLevelWithdraw(callback)
    }

    fun fetchSwitchState(callback: (Boolean) -> Unit) {
        isLotteryAndLevelWithdraw(callback)
    }

    /**
     * Runs after a load, then passes exp and level to CurrentBalanceWithDrawInfoCallback.
     */
    fun fetchWithdrawInfo(callback: (UserData.WithdrawInfo?) -> Unit) {
        loadIndex { getUserExpAndLevel(CurrentBalanceWithDrawInfoCallback(this, callback)) }
    }

    fun checkNextBalanceWithdrawInfo(callback: (UserData.WithdrawInfo?) -> Unit) {
        loadIndex { getUserExpAndLevel(NextBalanceWithdrawCallback(this, callback)) }
    }

    fun dealShowRebate(text: String, callback: (String) -> Unit) {
        dealShowFanli(text, callback)
    }

    fun configInfo(): TubeInfo? {
        return getConfigInfo()
    }

    fun getMinEcpm(callback: (String) -> Unit) {
        requestMinEcpm(callback)
    }

    fun getNewestEpisodeId(callback: (String?) -> Unit) {
        requestDramaListHistoryOnlyID(callback)
    }

    /**
     * The order changes: total first as a Long, then current.
     */
    fun getTicketCount(callback: (Long, Int) -> Unit) {
        requestUserMovieTicket { current, total -> callback(total.toLong(), current) }
    }

    fun getUnlockEpisodeConfig(callback: (Int) -> Unit) {
        unlockEpisodeConfigInfo(callback)
    }

    fun viewFinishEpisodeRatio(callback: (Double) -> Unit) {
        getViewFinishEpisodeRatio(callback)
    }

    /**
     * Sets the stored count to times; it does not add to it.
     */
    fun incrementOnClickSiTiCount(times: Int) {
        updateAdTicketCount(times)
    }

    fun loadDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaList(callback)
    }

    /**
     * Both use MAX_TIME for the merged result as well.
     */
    fun fetchList(callback: (List<DramaItemsHolder>) -> Unit) {
        requestAllDramaListByFirstHeatType(MAX_TIME, callback)
    }

    fun getAllDramaListByHeatType(callback: (List<DramaItemsHolder>) -> Unit) {
        requestAllDramaListByHeatType(MAX_TIME, callback)
    }

    fun requestDramaDetail(dramaPlayModel: GzKsDrama, callback: (DramaItem) -> Unit) {
        requestDramaDetailKS(dramaPlayModel, callback)
    }

    fun requestDramaDetailById(dramaId: String, callback: (DramaItem?) -> Unit) {
        requestDramaDetailZP(dramaId, callback)
    }

    fun requestZpDramaDetail(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
        requestDramaDetailZP(dramaIds, callback)
    }

    fun receiveAwardNewUser(onSuccess: (AdResult) -> Unit, onError: (String) -> Unit) {
        loadDramaInfo(onSuccess, onError)
    }

    /**
     * Arguments map as id to page, type to size and count to type.
     */
    fun receiveRedEnvelope(id: Int, type: Int, count: Int, callback: (String) -> Unit) {
        fetchDramaPage(id, type, count, null, callback)
    }

    /**
     * A non-numeric ecpm sends a null score, and errors give null.
     */
    fun requestAward(ecpm: String, callback: (String?) -> Unit) {
        DramaNetModel.getInstance().submitScore(ecpm.toDoubleOrNull(),
            { response -> onEarnReceiveResponse(this, callback, response) },
            { _ -> BackgroundExecutor.execute { callback(null) } })
    }

    /**
     * Copies the request fields into an UploadRecord; type is left at its default.
     */
    fun addMovieTicket(dramaItem: DramaItem, request: DramaRequest, onSuccess: ((UserProfile) -> Unit)?, onError: ((String) -> Unit)?) {
        val record = UploadRecord()
        record.name = request.dramaId
        record.count = request.episode
        record.value = request.position
        record.extra = request.cid
        record.detail = request.source
        record.flag = request.episodeCount
        requestDrama(dramaItem, record, onSuccess, onError)
    }

    /**
     * Sets type from the arguments, while flag stays at its default.
     */
    fun addMovieTicketByOver(
        dramaItem: DramaItem, source: String, index: Int, type: Int, label: String, detail: String, position: Int,
        onSuccess: ((UserProfile) -> Unit)?, onError: ((String) -> Unit)?
    ) {
        val record = UploadRecord()
        record.name = dramaItem.getDramaId()
        record.type = type
        record.count = index
        record.value = position
        record.extra = label
        record.detail = detail
        requestDrama(dramaItem, record, onSuccess, onError)
    }

    /**
     * The play screen's earn-progress red packet: the running progress red packet, or else the radar
     * one (the answer's keys are hidden strings; without them neither is there).
     */
    fun queryEarnProgressRedEnvelope(callback: (unnamed.EarnProgressResult?) -> Unit) {
        DramaNetModel.getInstance().fetchDefaultSigned({ response ->
            val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // No data object gives null. Each part is null when it is missing, and a parse error
            // drops the whole result.
            val result = if (data == null) null else try {
                unnamed.EarnProgressResult().apply {
                    progressRedpack = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?.let { JSON.parseObject(it.toString(), unnamed.ProgressRedpackBean::class.java) }
                    radarRedpack = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?.let { JSON.parseObject(it.toString(), unnamed.RadarRedpackInfo::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            BackgroundExecutor.execute { callback(result) }
        }) {
            BackgroundExecutor.execute { callback(null) }
        }
    }
}
