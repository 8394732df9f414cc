package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdResult
import unnamed.AppInfoHolder
import unnamed.BackgroundExecutor
import unnamed.CacheStore
import unnamed.Clock
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserData

class DataCenter {
    private var cachedConfig: UserData.AdConfig? = null
    private var cachedBalance: UserData.BalanceInfo? = null
    private var enabled: Boolean? = null

    private var bannerList: UserData.UserStatistics? = null

    private var historyList: List<UserData.WithdrawInfo>? = null
    private var cachedCount: Int? = null

    private var dramaSourceType: Int? = null

    private var tracker: TubeInfo? = null
    private var pageSize: Int = 0

    private val requesting = AtomicBoolean()
    private val dramaListCallbacks = CopyOnWriteArrayList<Function1<List<DramaInfo>, Unit>>()

    fun fastAdConfig(callback: Function1<UserData.AdConfig?, Unit>) {
        cachedConfig?.let {
            callback.invoke(it)
            return
        }
        requestIndexNeedConfig { _ ->
            getCurrentUser()?.let {
                callback.invoke(it)
            } ?: run {
                callback.invoke(null)
            }
        }
    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: Function1<UserData.WithdrawInfo, Unit>) {
        requestIndexNeedConfig { _ ->
            getUserExpAndLevel { _ ->
                historyList?.firstOrNull()?.let { withdrawInfoFun.invoke(it) }
            }
        }
    }

    fun updateRewardCount(times: Int) {
        cachedBalance?.apply {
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
                updateRecord(userJson)
            }
        }
    }

    fun dramaSourceType(callback: Function1<Int, Unit>) {
        dramaSourceType?.also {
            BackgroundExecutor.execute {
                callback.invoke(it)
            }
            return
        }

        requestIndexNeedConfig {
            getTotalCount()?.also {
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
            getBalance()?.let {
                callback.invoke(it)
            }
        }
    }

    fun setListener(tracker: TubeInfo?) {
        this.tracker = tracker
    }

    fun getBalanceInfo(callback: Function1<UserData.BalanceInfo, Unit>) {
        val copyJson = JSONObject()
        copyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val jsonString = CacheStore.loadCached(copyJson)
        jsonString?.apply {
            try {
                JSON.parseObject(jsonString, UserData::class.java)?.apply {
                    cachedBalance = balanceInfo
                }
            } catch (e: Exception) {

            }
        }
        cachedBalance?.let {
            it.showBalance = it.resolveSignature("${it.balance}")
            BackgroundExecutor.execute {
                callback.invoke(it)
            }
            return
        }
        refreshBalanceCache { _ ->
            getCachedIndex()?.let {
                it.showBalance = it.translate("${it.balance}")
                BackgroundExecutor.execute {
                    callback.invoke(it)
                }
            }
        }
    }

    fun checkMemberUser(callback: Function1<Boolean, Unit>?) {
        memberUserWhetherItWorks(Long.MAX_VALUE, callback)
    }

    fun containsKeyword2(text: String?) = text?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) == true

    fun fetchCategoryNames(firstCallback: Function1<List<String>, Unit>, secondCallback: Function1<List<String>, Unit>) {
        val provider = AppInfoHolder.INSTANCE.idList
        DramaNetModel.getInstance().fetchByIds(provider,
            { response -> handleListResponse(firstCallback, secondCallback, response) },
            { e -> logVolleyError(e) })
    }

    fun memberUserWhetherItWorks(time: Long, callback: Function1<Boolean, Unit>?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(time) {
            if (getCurrentConfig() == null) {
                return@requestIndexNeedConfig
            }
            val memberInfo = getMemberInfo()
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

    fun fetchDramaPage(page: Int, size: Int, type: Int, text: String?, callback: Function1<String, Unit>) {
        DramaNetModel.getInstance().submitAction(page, size, type, text,
            { response -> handleEarnReceive(callback, response) },
            { e -> onLoadFailure(callback, e) })
    }

    fun fetchAdInfo(item: DramaItem, score: Double?, onSuccess: Function1<AdResult, Unit>?, onError: Function1<String, Unit>?) {
        DramaNetModel.getInstance().submitScore(score,
            { response -> applyReceiveAward1(onSuccess, onError, response) },
            { e -> onNetworkError(onError, e) })
    }

    companion object {
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val STATE_ONE: Int = 1
        const val STATE_TWO: Int = 2
        const val STATE_THREE: Int = 3
        const val REQUEST_TIMEOUT_MS: Long = 30_000L

        const val MIN_TIME: Long = Long.MIN_VALUE
        const val MAX_TIME: Long = Long.MAX_VALUE

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }
        val INSTANCE: DataCenter get() = dataCenter
    }
}
