package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.ArithmeticUtils
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.DramaItemsHolder
import unnamed.DramaRecord
import unnamed.JsonHelper
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 数据中心，缓存基础配置信息和用户信息，获取最新数据
 */
class DataCenter private constructor() {

    companion object {
        const val STATE_ONE = 1
        const val STATE_TWO = 2
        const val STATE_THREE = 3
        const val MAX_TIME = Long.MAX_VALUE

        private const val CACHE_EXPIRE_MS = 1800000L

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = instance
    }

    private var config: UserData.ConfigInfo? = null
    private var accessToken: String? = null
    private var episodes: List<UserData.DramaOrder>? = null
    private var currentTicket: DramaItem? = null
    private var bannerList: UserData.BalanceInfo? = null
    private var extraInfo: UserData.ExtraInfo? = null
    private var fallbackPosition = 0
    private val listeners = CopyOnWriteArrayList<(List<DramaRecord>) -> Unit>()
    private var dramaCache = HashMap<Int, List<DramaItem>>()

    /**
     * 新用户推荐
     */
    fun getNewUserRecommend(callback: (List<UserData.ConfigInfo.RecommendDrama>) -> Unit) {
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

    fun requestAllDramaListByFirstHeatType(l: Long, callback: (List<DramaItemsHolder>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        fetchData(MAX_TIME, l, requestAllDramaListByFirstHeatTypeCallback(startTime, this, l, callback))
    }

    fun encodeWithRatio(balanceInfo: UserData.BalanceInfo, amount: String): String {
        val currentWithdrawRatio = balanceInfo.userWithdrawInfo
        if (null != currentWithdrawRatio) {
            //提现比例乘以0.01后参与换算
            val ratio = BigDecimal(currentWithdrawRatio.withdrawRatio).multiply(BigDecimal(0.01)).toString()
            val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
            val money = ArithmeticUtils.divide(amount, ratio, 4).toString()
            val newMoney = ArithmeticUtils.formatAmount(money)
            val moneyText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + money
            return newMoney
        } else {
            return ArithmeticUtils.formatAmount(amount)
        }
    }

    fun requestDramaDetailZP(dramaIds: List<String>, successCallback: (List<DramaItem>) -> Unit) {
        requestDramaZP(Long.MIN_VALUE) { dramas ->
            val list = ArrayList<DramaItem>()

            if (null != getCurrentConfig()) {
                dramaIds.forEach {
                    val drama = createDrama(it, dramas)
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
        getInstance().getUserMode {
            if (containsKeyword(it)) { //抽奖和等级提现版本
                isLotteryAndLevelWithdraw(true, getLoadState())
            } else {
                isLotteryAndLevelWithdraw(false, getLoadState())
            }
        }
    }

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
            { response -> onPlayInfoResponse(index, drama, onInfo, onStatus, response) },
            { error -> onPlayInfoError(onInfo, error) })
    }

    /**
     * 全局广告奖励
     */
    fun getGlobalAdAwardTicket(callback: (ticket: Int) -> Unit) {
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
        bannerList?.userWithdrawInfo?.reachConfigAllWithdrawTimes = count

        var waitElastic = JSONObject()
        waitElastic.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        waitElastic = JSONObject(JsonHelper.toJson(waitElastic))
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
                updateBalanceInfo(waitElastic)
            }
        }
    }

    fun getRealUserMode(callback: (String?) -> Unit) {
        accessToken?.let {
            callback(it)
        } ?: kotlin.run {
            refreshConfig {
                cachedId?.let {
                    callback(it)
                } ?: kotlin.run {
                    callback(null)
                }
            }
        }
    }

    fun addUserExp(exp: Long, callback: (Boolean?) -> Unit) {
        getUserExpAndLevel(addUserExpCallback(exp, this))
    }

    /**
     * 设置当前短剧
     */
    fun setCurrentDrama(drama: DramaItem?) {
        currentTicket = drama
    }

}
