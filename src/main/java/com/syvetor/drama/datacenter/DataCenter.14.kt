package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.CacheStore
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

// This excerpt is one section of the DataCenter class. It holds the fields and companion
// setup, plus the entry points for the drama list, the filter, unlock configuration,
// new-user red packet checks and member status.
// Members used here that are declared in other sections:
// fun loadIndex(l: Long = <default>, ie: (Boolean) -> Unit)
// fun getUserMode(ie: (String?) -> Unit)
// fun containsKeyword(s: String?): Boolean
// private fun requestIndexNeedConfig(l: Long, ie: (Boolean) -> Unit)
// fun requestDramaListHistory(l: Long, ie: (List<DramaItem>) -> Unit)
class DataCenter private constructor() {

    private var episodes: List<UserData.ViewRecord>? = null
    private var config: UserData.ConfigInfo? = null
    private var cachedCount: Int? = null
    private var index: Int = 0
    private var bannerList: UserData.UserStatistics? = null
    private var currentDrama: DramaItem? = null
    private var cachedCarousel: UserData.MemberInfo? = null
    private var dramaSourceType: Int? = null
    private var expireTime: Long = 0L
    private val loading = AtomicBoolean(false)
    private var balanceInfo: UserData.BalanceInfo? = null
    private var cacheExpireTime: Long = 0L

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

    fun getRewardAmount(): Int {
        return index
    }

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
        requestIndexNeedConfig(Long.MAX_VALUE) {
            val cacheInfo = config
            if (cacheInfo != null) {
                val minEcpm = cacheInfo.minEcpm
                callback(minEcpm)
            }
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(REQUEST_TIMEOUT_MS, callback)
    }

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
                            dramaItem.gzdpDrama.viewNo = viewRecord.lastViewNo
                        }
                        finishCount = dramaItem.countEpisodes()
                        isVerified = true
                    }
                }

                3 -> {
                    if (dramaItem.gzZpDrama.id !=  viewRecord.id){
                        finishCount = 0
                        isVerified = false
                    } else {
                        if (syncViewNo) {
                            dramaItem.gzZpDrama.lastViewNo = viewRecord.lastViewNo
                        }
                        finishCount = dramaItem.gzZpDrama.unlockCount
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

    fun isMemberUser(callback: (Boolean) -> Unit) {
        val cacheInfo = config
        if (cacheInfo != null) {
            callback(cachedCarousel != null)
        } else {
            loadIndex { callback(cachedCarousel != null) }
        }
    }

    companion object {
        const val STATE_ONE = 1
        const val MAX_TIME = Long.MAX_VALUE
        const val REQUEST_TIMEOUT_MS = 30000L
        const val STATE_TWO = 2
        private const val CACHE_EXPIRE_MS = 30L * 60 * 1000 // 30分钟

        @JvmField
        val DEFAULT_TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        private val CACHE_KEY = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )
        private val dataCenter: DataCenter by lazy { DataCenter() }
        val instance: DataCenter
            get() = dataCenter
    }
}
