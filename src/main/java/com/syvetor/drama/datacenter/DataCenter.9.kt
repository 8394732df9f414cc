package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.DataItem
import unnamed.DateUtils2
import unnamed.DramaInfo
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserData
import unnamed.UserProfile

class DataCenter private constructor() {

    //AdPriceInfo
    private var mAdPriceInfo: UserData.AdPriceInfo? = null
    //ConfigInfo 配置
    private var mConfigInfo: UserData.ConfigInfo? = null
    //VideoHistory 历史
    private var mVideoHistory: MutableList<UserData.VideoHistory>? = null
    private var mUserStatistics: UserData.UserStatistics? = null
    private var mTubeInfo: TubeInfo? = null
    private var mWithdrawInfoList: List<UserData.WithdrawInfo>? = null
    private var index = 0
    private var status = 0
    private var state = 0

    private val callback = CopyOnWriteArrayList<(List<DataItem>) -> Unit>()
    //是否正在请求
    private val dataIsRequesting = AtomicBoolean(false)

    companion object {

        const val STATUS_DEFAULT = 1

        private const val INDEX_APP_REQUEST_INTERVAL = 1800000L
        const val INDEX_APP_REQUEST_INTERVAL_FAIL = 30000L

        private val lazyInstance by lazy { DataCenter() }

        val instance: DataCenter
            get() = lazyInstance
    }

    /**
     * 在短剧列表中找到与指定标题匹配的短剧，生成其剧集列表后返回副本
     * @param dramaTitle 短剧标题，用于匹配
     * @param dramaList 短剧列表
     * @return 匹配的短剧，未找到返回null
     */
    private fun findMatchingDrama(
        dramaTitle: String,
        dramaList: List<DramaInfo>
    ): DramaInfo? {
        for (i in dramaList.indices) {
            val drama = dramaList[i]
            if (drama.baseInfo.title != dramaTitle) {
                continue
            }
            val dramaInfo = DramaInfo.copyOf(drama)

            // 根据totals字段添加剧集，并标记为未解锁
            val allEpisodes = sortedSetOf<DramaInfo.Episode>()

            // 初始化所有剧集
            for (i in 1..dramaInfo.baseInfo.totals) {
                allEpisodes.add(DramaInfo.Episode.create(i, true))
            }

            // 已解锁的剧集
            val unlockedEpisodeIndices = sortedSetOf<DramaInfo.Episode>()

            // 处理unlockEpisodes
            val unlockEpisodes = dramaInfo.unlockEpisodes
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
                                    unlockedEpisodeIndices.add(DramaInfo.Episode.create(j, false))
                                }
                            } else {
                                val episodeIndex = rangeParts[0].toInt()
                                unlockedEpisodeIndices.add(
                                    DramaInfo.Episode.create(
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
                    unlockedEpisodeIndices.add(DramaInfo.Episode.create(i, false))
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
            applyFilter(dramaInfo, true)
            return dramaInfo
        }
        return null
    }

    /**
     * 用新数据替换内存列表和缓存中同一条记录
     */
    private fun addEpisodeToCache(videoHistory: UserData.VideoHistory?, historyJson: JSONObject?) {
        if (videoHistory == null) {
            return
        }
        val position = mVideoHistory?.indexOfFirst { it.id == videoHistory.id } ?: -1
        if (position != -1) {
            mVideoHistory?.set(position, videoHistory)
        }
        if (historyJson == null) {
            return
        }
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val value = CacheStore.read(key) ?: return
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
                saveDramaIndexCache(cacheJson)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * @param result (Boolean) -> Unit  是否更新
     */
    private fun requestIndexNeedConfig(needUpdate: Long, result: (Boolean) -> Unit) {
        ComponentManager.getInstance().userManager().loadUserStatistics { data: UserData? ->
            result(
                needUpdate < 0 || mUserStatistics == null || data == null ||
                    !DateUtils2.isSameDay(data.nextRefreshTime, System.currentTimeMillis())
            )
        }
    }

    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserProfile,
        withdrawInfo: (UserData.WithdrawInfo) -> Unit
    ) {
        requestIndexNeedConfig(Long.MAX_VALUE) {
            getUserExpAndLevel { _, _ ->
                mWithdrawInfoList?.lastOrNull()?.let(withdrawInfo)
            }
        }
    }

    fun isStatusReady(): Boolean {
        return status == 2
    }

    fun requestDramaDetail(dramaIds: MutableList<String>, result: (List<DramaInfo>?) -> Unit) {
        loadDramaDetails(dramaIds, -1L) { dramas ->
            result(dramaIds.mapNotNull { findMatchingDrama(it, dramas) })
        }
    }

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
        val config = mConfigInfo
        if (config != null) {
            result(config.viewFinishEpisodeRatio)
            return
        }
        checkMemberValidity {
            mConfigInfo?.let {
                result(it.viewFinishEpisodeRatio)
            }
        }
    }

    fun requestIndex(result: ((success: Boolean) -> Unit)?) {
        checkMemberValidity(1000L, result)
    }

    fun getDramaIndexByCache(): UserData? {
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val value = CacheStore.read(key)
        return if (value != null) {
            try {
                JSON.parseObject(value, UserData::class.java)?.apply {
                    if (!DateUtils2.isSameDay(
                            this.userStatistics.dataTime,
                            System.currentTimeMillis()
                        )
                    ) {
                        this.userStatistics?.apply {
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
        val value = CacheStore.read(key)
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

    fun getConfigInfo(): TubeInfo? {
        return mTubeInfo?.let {
            mTubeInfo
        }
    }

    /**
     * 获取单独短剧信息
     * @param tubeNumber 短剧ID
     * @param result 结果回调 (DramaInfo?) -> Unit
     */
    fun requestSingleDramaDetail(tubeNumber: String, result: (DramaInfo?) -> Unit) {
        requestDramaDetail(mutableListOf(tubeNumber)) {
            result(it?.firstOrNull())
        }
    }
}
