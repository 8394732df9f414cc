package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.CacheStore
import unnamed.DramaItem
import unnamed.DramaPlayConfig
import unnamed.StringDecoder

class DataCenter private constructor() {

    private var amountText: String? = null
    private var totalMovieTicket: Int = 0
    private var bannerList: DramaPlayConfig.UserStatistics? = null
    private var currentMovieTicket: Int = 0
    private var appConfig: DramaPlayConfig.AppConfig? = null

    private var listStyle: Int = 0

    private var pendingFirstFetch: Long = 0L
    private var currentTicket: DramaItem? = null
    private var listeners = CopyOnWriteArrayList<(Int) -> Unit>()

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

    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (DramaPlayConfig.WithdrawInfo) -> Unit) {
        requestDramaConfig(-1L) {
            getUserExpAndLevel { exp, level ->
                withdrawInfoFun(nextWithdrawInfo(exp, level))
            }
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        if (listStyle != 0) {
            callback(listStyle)
            return
        }
        requestWithdrawConfig {
            callback(listStyle)
        }
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val json = CacheStore.loadCached(params)
        if (json != null) {
            try {
                val config = JSON.parseObject(json, DramaPlayConfig::class.java)
                if (config != null) {
                    currentMovieTicket = config.currMovieTicket
                    totalMovieTicket = config.totalMovieTickets
                }
            } catch (e: Exception) {
                // a broken cache entry is ignored
            }
        }
        checkCache(1800000L) {
            callback(currentMovieTicket, totalMovieTicket)
        }
    }

    fun getSelectedDrama(): DramaItem? {
        return currentTicket
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchDramaSourceType { dramaSourceType ->
            if (dramaSourceType == 2) {
                // this source type has no history list
                BackgroundExecutor.execute {
                    callback(ArrayList())
                }
            } else {
                fetchWithin(Long.MAX_VALUE, cacheTime) { history ->
                    callback(history)
                }
            }
        }
    }

    fun requestDramaZP(cacheTime: Long, successCallback: (List<DramaItem>) -> Unit) {
        requestDramaConfig(cacheTime) {
            getCurrentConfig()?.topDramaConfigs?.forEach { dramaResponse ->
                if (dramaResponse != null) {
                    val itt = ArrayList<DramaItem>()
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
                        cacheDrama(item)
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

                        // 通知回调
                        successCallback(itt)
                        return@requestDramaConfig
                    }
                }
            }
            successCallback(ArrayList())
        }
    }

    fun requestUserStatisticalData(callback: (DramaPlayConfig.UserStatistics) -> Unit) {
        checkCache(1800000L) {
            BackgroundExecutor.execute {
                val statistics = bannerList
                if (statistics != null) {
                    callback(statistics)
                }
            }
        }
    }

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

    companion object {
        // Constants
        const val REQUEST_TIMEOUT_MS = 30000L

        const val STATE_ONE = 1

        const val STATE_TWO = 2

        const val STATE_THREE = 3

        const val MIN_TIME = Long.MIN_VALUE

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val MAX_TIME = Long.MAX_VALUE

        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_TTL_MS = 10 * 60 * 1000L

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Singleton
        private val dataCenter: DataCenter by lazy { DataCenter() }
        fun getInstance(): DataCenter = dataCenter
    }
}
