package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.CacheStore
import unnamed.Clock
import unnamed.DebugConfig
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

class DataCenter private constructor() {

    companion object {
        @JvmField
        val SHARED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val LOCAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_TTL_MS = 10 * 60 * 1000L
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val STATE_TWO = 2

        const val MIN_TIME = Long.MIN_VALUE

        const val MAX_TIME = Long.MAX_VALUE

        const val REQUEST_TIMEOUT_MS = 30000L

        private val instanceHolder: Lazy<DataCenter> = lazy { DataCenter() }

        fun getInstance(): DataCenter = instanceHolder.value
    }

    private var dataLoaded: Boolean = false

    private var accessToken: String? = null

    private var enabled: Boolean? = null

    private var pageSize: Int = 0

    private var fallbackPosition: Int = 0

    private var retryCount: Int = 0

    private var amountText: String? = null

    private val loading = AtomicBoolean()

    private val isFetching = AtomicBoolean()

    private val listeners2 = CopyOnWriteArrayList<Function1<Boolean, Unit>>()

    private var expireTime: Long = 0L

    private var lastRefreshTime: Long = 0L

    private var cacheExpireTime: Long = 0L

    private var index: Int = 0

    private var listStyle: Int = 0

    private var balanceInfo: UserData.BalanceInfo? = null

    private var bannerList: UserData.UserStatistics? = null

    private var historyList: List<UserData.WithdrawInfo>? = null

    private var episodes: List<UserData.ViewRecord>? = null

    private var cachedCarousel: UserData.MemberInfo? = null

    private var config: UserData.ConfigInfo? = null

    private var cachedConfig: UserData.AdConfig? = null

    private var currentDrama: DramaItem? = null

    private var cachedItemList: List<DramaInfo>? = null

    private var lastSyncTime: Long = 0L

    private var cachedTimestamp: Long = 0L

    private var lastDetailTime: Long = 0L

    private var userLevel: Int = 0

    private var cachedCount: Int? = null

    private var cachedCount2: Int? = null

    private var dramaSourceType: Int? = null

    private fun copyList(list: List<DramaInfo>): MutableList<DramaInfo> {
        val result = mutableListOf<DramaInfo>()
        for (item in list) {
            result.add(item)
        }
        return result
    }

    @SuppressLint("CheckResult")
    private fun fetchData(requestTime: Long, timeout: Long, callback: Function1<List<DramaItem>, Unit>) {
        val center = this
        val leading = Observable.create<List<DramaItem>> { emitter -> emitLeadingDramas(center, requestTime, emitter) }
        val ready = Observable.create<Boolean> { emitter -> emitReadyFlag(center, requestTime, emitter) }
        val trailing = Observable.create<List<DramaItem>> { emitter -> emitTrailingDramas(center, requestTime, emitter) }

        val zipFn: Function3<List<DramaItem>, Boolean, List<DramaItem>, List<DramaItem>> = buildMergeFunction(timeout)

        Observable.zip(leading, ready, trailing, zipFn)
            .subscribeOn(Schedulers.io())
            .subscribe({ merged ->
                filterDramas(callback, center, requestTime, merged)
            }, { error ->
                failWithEmptyList(callback, error)
            })
    }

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

    private fun findByDramaId(dramaId: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.dramaId == dramaId) {
                return item
            }
        }
        return null
    }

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

    private fun parseResponse(requestTime: Long, callback: Function1<Boolean, Unit>, cachedFlag: Boolean, json: JSONObject?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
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
        if (userUtil.getNewUser() == null) {
            userUtil.setNewUser(userData.newUser)
        }

        this.index = userData.withdrawGuide
        val withdrawGuideText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userData.withdrawGuide
        this.cachedConfig = userData.fastAdConfig
        Clock.getInstance().setServerTime(userData.currentTime)

        uploadLog(JSONObject(dataJson), requestTime)
        BackgroundExecutor.executeWithFlag({
            this.requestIndex()
        }, true)
        callback(true)
    }

    private fun onLoadError(callback: Function1<String?, Unit>?, error: VolleyError) {
        BackgroundExecutor.execute { notifyCallback(callback) }
    }

    private fun onLoadFailure(callback: Function1<String?, Unit>, error: VolleyError) {
        BackgroundExecutor.execute { notifyLoadFailure(callback) }
    }

    private fun onRequestError(callback: Function1<String?, Unit>?, error: VolleyError) {
        BackgroundExecutor.execute { notifyRequestError(callback) }
    }

    private fun onListLoaded(callback: Function1<List<DramaItem>, Unit>, result: List<DramaItem>?) {
        BackgroundExecutor.execute { deliverListOrEmpty(result, callback) }
    }

}
