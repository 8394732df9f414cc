package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.CacheStore
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaPlayConfig
import unnamed.KeywordConfig
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class DataCenter {

    companion object {
        private const val INTERVAL_TEN_MINUTES = 600000L
        const val LOAD_TYPE_INIT = 1
        const val LOAD_TYPE_OTHER = 3
        const val MAX_TIME = 9223372036854775807L
        const val LOAD_TYPE_REFRESH = 2
        private const val INTERVAL_THIRTY_MINUTES = 1800000L
        const val DEFAULT_TIMEOUT = 30000L

        @JvmField
        val SHARED_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val LOCAL_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = dataCenter
    }

    private val listeners2 = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var cachedConfig: DramaPlayConfig.AdConfig? = null
    private var config: DramaPlayConfig.ConfigInfo? = null

    private var pageSize = 0
    private var retryCount = 0
    private var userLevel = 0
    private var userStatistics: DramaPlayConfig.UserStatistics? = null
    private var balanceInfo: DramaPlayConfig.BalanceInfo? = null
    private var enabled: Boolean? = null
    private var cachedTimestamp = 0L
    private var lastRefreshTime = 0L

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
                    DramaPlayConfig.UserStatistics::class.java
                )
                if (type == LOAD_TYPE_REFRESH) {
                    val current = userStatistics
                    if (current != null) {
                        // same user as before or a different one
                        if (current.id == statistics.id) {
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
            saveListAndArray(
                JSON.parseArray(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    DramaPlayConfig.ViewRecord::class.java
                ),
                data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            refreshDramaItem(dramaItem)
        } else {
            BackgroundExecutor.execute { notifyLoadFailed(onSameUser) }
            val previousPage = pageSize - 1
            updateSettings(if (previousPage >= 0) previousPage else 0, retryCount)
        }
    }

    @Throws(JSONException::class)
    private fun reportAmount(amount: Double) {
        if (amount >= 0.0) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val text = CacheStore.getConfigFromCache(request)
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
                    sendRequest(root)
                }
            }
        }
    }

    private fun onReceiveAward2Result(
        successCallback: (ReceiveAwardBean) -> Unit,
        failureCallback: Function1<*, *>,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val receiveAwardBean = JSON.parseObject(data, ReceiveAwardBean::class.java)
            updatePlayConfig(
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

    private fun isCacheExpired(i: Long, j: Long): Boolean {
        return j > 0L && SystemClock.elapsedRealtime() - j <= i
    }

    private fun onReceiveAward1Result(
        successCallback: (ReceiveAwardBean) -> Unit,
        failureCallback: Function1<*, *>,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val receiveAwardBean = JSON.parseObject(data, ReceiveAwardBean::class.java)
            updatePlayConfig(
                receiveAwardBean.amount,
                receiveAwardBean.ratio,
                receiveAwardBean.times,
                receiveAwardBean.duration
            )
            receiveAwardBean.userLevel = userLevel
            setPageParams(receiveAwardBean.provinceId, receiveAwardBean.cityId)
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

    private fun copyToList(aList: List<DramaInfo>): List<DramaInfo> {
        val mutableList = mutableListOf<DramaInfo>()
        aList.forEach { mutableList.add(it) }
        return mutableList
    }

}
