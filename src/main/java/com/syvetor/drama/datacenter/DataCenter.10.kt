package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.CacheStore
import unnamed.DramaItem
import unnamed.GzKsDrama
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 数据中心
 * 数据缓存、接口请求、业务处理、数据结果返回业务ui
 */
class DataCenter {

    //当前剧集
    private var currentDrama: DramaItem? = null
    //用户等级
    private var userLevel = 0
    //缓存会员信息
    private var cachedCarousel: UserData.MemberInfo? = null
    //缓存用户模式
    private var amountText: String? = null
    private var bannerList: UserData.UserStatistics? = null
    private var userInfo: UserData.UserInfo? = null
    //观看记录
    private var viewRecords: List<UserData.ViewRecord>? = null

    //缓存用户经验
    private var cachedTimestamp: Long = 0
    private val listeners2 = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private val loading = AtomicBoolean()

    //私有化构造方法，防止外部实例化
    private constructor()

    private var config: UserData.ConfigInfo? = null
    private var listeners = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * 获取当前剧集
     * TubeData:剧集对象
     * callBack:获取剧集详情回调
     */
    fun requestDramaDetailKS(tubeData: GzKsDrama, callBack: (DramaItem) -> Unit) {
        val drama = DramaItem()
        drama.dramaSourceType = 2
        drama.gzKsDrama = tubeData

        val dramaDetail = tubeData.requestBuilder
        if (dramaDetail != null) {
            loadUserData { _ ->
                viewRecords?.let {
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

    companion object {
        const val MAX_TIME = Long.MAX_VALUE

        const val REQUEST_TIMEOUT_MS: Long = 30 * 1000L

        private const val CACHE_TTL_MS: Long = 10 * 60 * 1000L

        private const val SEARCH_CACHE_TTL_MS: Long = 30 * 60 * 1000L

        const val STATE_ONE: Int = 1

        const val STATE_TWO = 2

        const val STATE_THREE: Int = 3

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 懒加载的单例
        private val holder: DataCenter by lazy {
            DataCenter()
        }

        // 提供获取单例实例的方法
        fun getInstance(): DataCenter = holder
    }

    /**
     * VIP运营模式下读取缓存的整数值
     */
    fun getCachedIntValue(): Int {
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
        this.fetchDramaPage(pageNo, pageSize, sourceType, null, callback)
    }

    /**
     * 搜索剧集
     */
    fun searchDrama(title: String, callback: (List<DramaItem>) -> Unit) {
        val results = ArrayList<DramaItem>()
        loadDramaData(
            SEARCH_CACHE_TTL_MS,
            callback = SearchDramaCallback(title, results, callback)
        )

    }

    /**
     * 请求剧集详情 --剧集id
     */
    fun requestDramaDetailZP(id: String, callback: (DramaItem) -> Unit) {
        val ids = ArrayList<String>()
        ids.add(id)
        val detailCallback = RequestDramaDetailZP(callback)
        requestDramaDetailList(ids, detailCallback)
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
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //请求Urls
        val detailObservable = Observable.create<List<DramaItem>> { c ->
            requestDramaDetails(url, c)
        }
        //详情id
        val statusObservable = Observable.create<Boolean> { c ->
            requestDramaDetailByDramaId(this, id, c)
        }
        val emptyObservable = Observable.create<List<DramaItem>> { c ->
            emitEmptyList(c)
        }
        val func3 = buildMergeFunction(Long.MIN_VALUE)
        Observable.zip(
            detailObservable, statusObservable,
            emptyObservable,
            { value1, value2, value3 ->
                invokeListCallback(func3, value1, value2, value3)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list ->
                    onListLoaded(callback, list)
                },
                { throwable ->
                   notifyError(callback, throwable)
                }
            )
    }


    /**
     * 获取会员商品配置
     */
    fun getMemberGoodsConfigs(callback: (List<UserData.MemberInfo.MemberGoods>?) -> Unit) {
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

}
