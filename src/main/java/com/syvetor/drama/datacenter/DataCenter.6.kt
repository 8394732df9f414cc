package com.syvetor.drama.datacenter

import android.os.SystemClock
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

class DataCenter private constructor() {

    companion object {
        private const val CACHE_VALID_TIME: Long = 600000L
        const val MAX_TIME: Long = Long.MAX_VALUE
        const val STATE_ONE: Int = 1
        const val STATE_TWO: Int = 2
        const val STATE_THREE: Int = 3

        private val holder: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = holder

        private fun onDramaItemsLoaded(
            callback: (List<DramaItem>) -> Unit,
            center: DataCenter,
            timeout: Long,
            items: List<DramaItem>?
        ) {
            if (items == null) {
                callback(ArrayList())
            } else {
                val cached = center.cachedDramaItems
                if (cached != null && center.isCacheValid(timeout, center.lastDramaItemsTime)) {
                    // Serve the cached list, leaving out the dramas named by the filter config
                    val hiddenNames = ArrayList<String>()
                    center.filterConfig?.items?.forEachIndexed { _, item ->
                        if (item != null) {
                            hiddenNames.addAll(item.dramaNames)
                        }
                    }
                    val result = ArrayList<DramaItem>()
                    for (cachedItem in cached) {
                        if (!hiddenNames.contains(cachedItem.title)) {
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

        private fun onEarnReceiveResponse(center: DataCenter, callback: (String?) -> Unit, response: JSONObject) {
            val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (balance != -1.0) {
                    center.updatePlayConfig(balance, null, null, null)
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

        private fun onDramaItemsError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            BackgroundExecutor.post { returnEmptyList(callback) }
        }

        private fun emitAllDramaList(center: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            center.requestDramaItemsByCsj(timeout) { list ->
                BackgroundExecutor.execute { emitter.onNext(list) }
            }
        }

        private fun emitIndexNeedConfig(center: DataCenter, timeout: Long, emitter: ObservableEmitter<Boolean>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.requestIndexNeedConfig(timeout) { needConfig ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(needConfig)
            }
        }
    }

    private var filterConfig: UserData.FilterConfig? = null
    private var cachedDramaItems: List<DramaItem>? = null
    private var balanceInfo: UserData.BalanceInfo? = null
    private var currentState: Int? = null
    private var dramaList: List<DramaInfo>? = null
    private var needConfig: Boolean? = null
    private var configInfo: UserData.ConfigInfo? = null
    private var withdrawRecords: List<UserData.WithdrawInfo>? = null
    private var lastRequestTime: Long = 0L
    private var lastDramaItemsTime: Long = 0L
    private var lastRefreshTime: Long = 0L
    private var eventListeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    private fun isRecentlyRequested(interval: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastRequestTime > 0L && SystemClock.elapsedRealtime() - lastRequestTime <= interval) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }
}
