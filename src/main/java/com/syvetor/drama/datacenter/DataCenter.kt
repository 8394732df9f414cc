package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CsjDramaItem
import unnamed.DataStore
import unnamed.DramaData
import unnamed.DramaDetail
import unnamed.DramaItem
import unnamed.DramaRequestParams
import unnamed.StringCipher
import unnamed.ThreadUtils
import unnamed.Tracker

/**
 * 短剧数据中心（单例）
 */
class DataCenter {

    private var adPositionType: DramaData.AdPosition? = null
    private var accessToken: String? = null
    private var totalCount: Int = 0
    private var tabItems: List<DramaData.TabItem>? = null
    private var positionId: Int? = null
    private var currentDrama: DramaItem? = null
    private var listStyle: Int = 0
    private var memberInfo: DramaData.MemberInfo? = null
    private var dataLoaded: Boolean = false
    private var dramaList: List<DramaItem>? = null
    private var pageSize: Int = 0
    private var cachedCount: Int? = null
    private var balanceInfo: DramaData.BalanceInfo? = null
    private var amountText: String? = null
    private var lastDrama: DramaItem? = null
    private var carouselInfo: DramaData.CarouselInfo? = null
    private var cachedId: Int? = null
    // 穿山甲短剧列表缓存
    private var dramaItems: List<CsjDramaItem>? = null
    private var enabled: Boolean? = null
    private var currentCount: Int = 0
    private var adConfig: DramaData.AdConfig? = null
    private var lastSyncTime: Long = 0
    private var tracker: Tracker? = null
    private var historyList: List<DramaData.WithdrawInfo>? = null
    private var selectedIndex: Int = 0
    private var retryCount: Int = 0

    init {
        val obj = JSONObject()
        obj.put(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
        DataStore.register(obj)
    }

    private var lastRefreshTime: Long = -1L
    private val refreshing: AtomicBoolean = AtomicBoolean(false)
    private val refreshCallbacks: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList<(Boolean) -> Unit>()
    // 穿山甲短剧列表的获取时间
    private var dramaItemsTime: Long = -1L
    private val dramaItemsLoading: AtomicBoolean =
        AtomicBoolean(false)
    private val dramaItemsCallbacks: CopyOnWriteArrayList<(List<CsjDramaItem>) -> Unit> =
        CopyOnWriteArrayList()
    private var lastDetailTime: Long = -1L
    private var lastLoaderTime: Long = -1L
    private var lastRequestTime: Long = -1L
    private var loaderCache: HashMap<Int, List<DramaItem>> = HashMap<Int, List<DramaItem>>()
    private var countLoading: AtomicBoolean =
        AtomicBoolean(false)
    private var countCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    companion object {
        private const val CACHE_TTL: Long = 600000L
        const val MIN_TIME: Long = Long.MIN_VALUE
        const val STATE_ONE: Int = 1
        const val STATE_THREE: Int = 3
        const val MAX_TIME: Long = Long.MAX_VALUE
        const val STATE_TWO: Int = 2
        // 缓存有效期（30分钟）
        private const val CACHE_TTL_MS = 1800000L
        // 默认数据有效期（30秒）
        const val REQUEST_TIMEOUT_MS = 30000L

        @JvmField
        val DEFAULT_TAG: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY = StringCipher.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy {
            DataCenter()
        }

        /**
         * 获取单例实例
         */
        val instance: DataCenter
            get() = dataCenter

        private fun deliverCount(callback: (Int) -> Unit, count: Int) {
            callback(count)
        }

        private fun addDramaItemsCallback(center: DataCenter, callback: (List<CsjDramaItem>) -> Unit) {
            val items = center.dramaItems
            // 已有缓存且没有在请求中，直接回调；否则等待请求结束
            if (items != null && !center.dramaItemsLoading.get() && center.isWithinCacheWindow(Long.MAX_VALUE)) {
                ThreadUtils.runOnMainThread { deliverPendingDramaItems(callback, center, items) }
                return
            }
            center.dramaItemsCallbacks.add(callback)
        }

        private fun emitAllDramaList(center: DataCenter, time: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.loadAllDramaList(time) { list ->
                ThreadUtils.runOnWorkThread { emitter.onNext(list) }
            }
        }

        private fun onDetailError(callback: (DramaDetail?) -> Unit, error: VolleyError?) {
            ThreadUtils.runOnMainThread { deliverDetailError(callback) }
        }

        private fun requestCountIfIdle(callback: ((Int) -> Unit)?, center: DataCenter) {
            if (callback != null) {
                if (center.countLoading.get()) {
                    center.countCallbacks.add(callback)
                } else {
                    center.requestCount(callback)
                }
            }
        }

        private fun deliverDramaList(list: List<DramaItem>?, callback: (List<DramaItem>) -> Unit) {
            if (list == null) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                callback(ArrayList())
            } else {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                callback(list)
            }
        }

        private fun parseDetailResponse(center: DataCenter, callback: (DramaDetail?) -> Unit, obj: JSONObject?) {
            if (obj != null) {
                val s = obj.optString(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val detail = JSON.parseObject(s, DramaDetail::class.java)
                    ThreadUtils.runOnMainThread { deliverDetail(callback, detail) }
                    return
                } catch (e: Exception) {
                }
            }
            ThreadUtils.runOnMainThread { deliverDetailFailure(callback) }
        }

        private fun onCountRequestError(center: DataCenter, callback: ((Int) -> Unit)?, error: VolleyError?) {
            ThreadUtils.runOnMainThread { deliverCountError(callback) }
            val count = center.currentCount - 1
            center.updateCount(if (count < 0) 0 else count, center.totalCount)
        }
    }

    private fun saveTabItems(list: List<DramaData.TabItem>?, array: JSONArray?) {
        if (list != null) {
            tabItems = list
            if (array != null) {
                val obj = JSONObject()
                obj.put(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                val s = DataStore.query(obj)
                if (s != null) {
                    try {
                        val obj2 = JSONObject(s)
                        obj2.put(StringCipher.decode(byteArrayOf(), byteArrayOf()), array)
                        saveToCache(obj2)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun saveConfig(config: DramaData.AdConfig?, obj: JSONObject?) {
        if (config != null) {
            adConfig = config
            val obj1 = JSONObject()
            obj1.put(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
            val cached = DataStore.query(obj1)
            if (cached != null && obj != null) {
                try {
                    val obj3 = JSONObject(cached)
                    obj3.put(StringCipher.decode(byteArrayOf(), byteArrayOf()), obj)
                    saveToCache(obj3)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun isWithinCacheWindow(maxAge: Long): Boolean {
        return this.dramaItemsTime > 0 && SystemClock.elapsedRealtime() - this.dramaItemsTime <= maxAge
    }

    private fun classifyRatio(decimal: BigDecimal): Int {
        return if (decimal.compareTo(BigDecimal(StringCipher.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            2
        } else if (decimal.compareTo(BigDecimal(StringCipher.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            3
        } else {
            4
        }
    }

    private fun requestDramaItemsByCSJ(maxAge: Long, callback: (List<CsjDramaItem>) -> Unit) {
        val items = this.dramaItems
        if (items != null && isCacheValid(maxAge, dramaItemsTime)) {
            ThreadUtils.runOnMainThread { deliverDramaItems(callback, this, items) }
            return
        }
        if (dramaItemsLoading.compareAndSet(false, true)) {
            dramaItemsCallbacks.add(callback)
            ComponentManager.getInstance().getDramaComponent()
                .requestDramaItems(DramaRequestParams.create()) { list ->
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

    private fun requestDramaConfig(isRefresh: Boolean, callback: (Boolean) -> Unit) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        val startTime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
            .getDramaConfig(isRefresh, { obj -> handleConfigResponse(startTime, this, callback, isRefresh, obj) }, { e -> handleConfigError(callback, e) })
    }

}
