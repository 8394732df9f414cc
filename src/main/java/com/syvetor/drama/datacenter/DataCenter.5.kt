package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.IndexBean
import unnamed.MovieTicketBalanceBean
import unnamed.ParseConfig
import unnamed.RenewInfo
import unnamed.SourceData
import unnamed.StringDecoder
import unnamed.ThreadUtils
import unnamed.TicketItem
import java.util.HashMap

class DataCenter {

    private var cachedCount: Int? = null

    private var userLevel = 0

    private var cachedCategories: List<SourceData>? = null

    private var index = 0

    private var config: IndexBean.Config? = null

    private var currentTicket: SourceData? = null

    private var balance: IndexBean.Balance? = null

    private var categoryId: Int? = null

    private var progress = 0

    private var detail: IndexBean.Detail? = null

    private var tracker: ParseConfig? = null

    private var itemList: List<IndexBean.Item>? = null

    private var pageSize = 0

    private var cacheExpireTime = 0L

    private var dramaCache = HashMap<Int, List<SourceData>>()

    companion object {

        const val MIN_TIME = Long.MIN_VALUE

        const val TYPE_FIRST = 1

        const val MAX_TIME = Long.MAX_VALUE

        const val TYPE_SECOND = 2

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        const val REQUEST_INTERVAL_MS = 30000L

        @JvmField
        val CALL_BACK_CACHE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val DEFAULT_SOURCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = dataCenter
    }

    private fun onAddMovieTicketResponse(
        item: SourceData,
        onSuccess: ((MovieTicketBalanceBean) -> Unit)?,
        onFail: ((String) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val dataJson = JSONObject(data)
            val bean = JSON.parseObject(data, MovieTicketBalanceBean::class.java)
            updateBalance(bean.balance, bean.extraBalance, bean.firstCount, bean.secondCount)
            updateProgress(bean.progress, bean.progressTarget)
            if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                updateRate(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            updateDetail(bean.detail, dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            updateItemList(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            updateRecords(bean.records, dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            bean.userLevel = userLevel
            updateTicket(bean.ticketTime, bean.ticketCount)
            formatAmount(bean.addedAmount.toString()) { bean.addedAmountText = it }
            formatAmount(bean.balance.toString()) { bean.balanceText = it }
            saveTicket(item, false)
            run {
                loadState {
                    if (shouldRefresh(it)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
            }
            ThreadUtils.runOnUiThread { notifyTicketSuccess(onSuccess, bean) }
        } else {
            ThreadUtils.runOnUiThread { notifyTicketFailure(onFail) }
        }
    }

    private fun dispatchList(callback: (List<TicketItem>) -> Unit, currentTicketList: List<TicketItem>) {
        callback(copyToList(currentTicketList))
    }

    private fun updateBalance(amount: Double?, extraAmount: Double?, firstCount: Int?, secondCount: Int?) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = CacheStore.get(params)
        val indexJson = JSONObject(cache)
        val dataJson = indexJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val balance = this.balance
        if (balance != null) {
            if (amount != null) {
                balance.amount = amount
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balance.amount)
                balance.amountText = formatBalance(balance, amount.toString())
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balance.amountText)
            }
            if (firstCount != null) {
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstCount)
            }
            if (secondCount != null) {
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secondCount)
            }
        }
        indexJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataJson)
        saveIndexData(indexJson)
    }

    private fun buildFilteredList(
        currentTimeMs: Long,
        freeIdList: List<String>,
        modeAdapter: Int,
        idx: String,
        templeList: List<IndexBean.DramaGroup.Data.SpecialIdx?>?,
        rawList: List<SourceData>
    ): List<SourceData> {
        if (dramaCache.containsKey(modeAdapter)){
            val raw = dramaCache[modeAdapter]
            if (raw != null && isCacheExpired(currentTimeMs, cacheExpireTime)) {
                return raw.filter {
                    !freeIdList.contains(it.getDramaId())
                }.map {
                    SourceData.copyOf(it)
                }
            }
        }
        var list = mutableListOf<SourceData>()
        if (modeAdapter == 0){
            list = rawList.onEach {
                it.gzType = modeAdapter
            }.filter {
                !freeIdList.contains(it.getDramaId())
            }.map {
                SourceData.copyOf(it)
            }.toMutableList()
        }else{
            list = rawList.onEach { it.gzType = modeAdapter }.filter {
                it.getTitle() == idx
            }.filter {
                !freeIdList.contains(it.getDramaId())
            }.map {
                SourceData.copyOf(it)
            }.toMutableList()
        }
        //处理其他投放排序
        val lastTimeList = mutableListOf<SourceData>()
        val removeTemple = mutableListOf<SourceData>()
        val idMap = HashMap<Int, SourceData>()
        list.forEachIndexed { _, item ->
            // dramaSourceType 为 3 的放到最前面
            if (item.dramaSourceType == 3) {
                lastTimeList.add(item)
            } else if (templeList != null) {
                templeList.forEachIndexed { _, temp ->
                    if (temp != null && temp.id == item.getDramaId()) {
                        removeTemple.add(item)
                        idMap[temp.idx] = item
                    }
                }
            }
        }
        list.removeAll(removeTemple)
        list.removeAll(lastTimeList)
        val keys = sortedSetOf<Int>()
        keys.addAll(idMap.keys)

        keys.forEach {
            val data = idMap[it]
            if (data != null) {
                if (list.size > it) {
                    if (it > 0) {
                        list.add(it - 1, data)
                    }
                } else {
                    list.add(data)
                }
            }
        }
        list.addAll(0, lastTimeList)
        dramaCache[modeAdapter] = list
        cacheExpireTime = SystemClock.elapsedRealtime()
        return  list.map {
            SourceData.copyOf(it)
        }
    }

    private fun checkOperateMode() {
        OperateModeUtil.getInstance().fetchMode { mode: Int ->
            if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                refreshMode { }
            }
        }
    }

    private fun onIndexError(error: VolleyError?) {
        ThreadUtils.runOnUiThread { onIndexFailed() }
    }

    private fun dispatchBalance(callback: (IndexBean.Balance) -> Unit, balance: IndexBean.Balance) {
        callback(balance)
    }

    private fun dispatchValue(calback: (RenewInfo?) -> Unit, renew: RenewInfo?) {
        calback(renew)
    }
}
