/*
 * Singleton that holds the drama playback configuration (feature flags, the unlock config with its
 * plans) and keeps the cached JSON config in step with it. The display price applies the selected
 * plan's percentage discount only when the flags contain a marker. Plan selection changes the
 * selected plan in memory, then writes the serialized unlock config back into the cached JSON
 * through updateConfig. Drama arrays are merged into that same cached JSON. Companion helpers pass
 * results to callbacks, some of them through BackgroundExecutor.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.CacheStore
import unnamed.DoubleFormatter
import unnamed.DramaItem
import unnamed.DramaPlayConfig
import unnamed.StringDecoder

/**
 * 数据中心：管理短剧数据获取与缓存
 */
class DataCenter private constructor() {

    private var retryCount: Int = 0
    private var configInfo: DramaPlayConfig.ConfigInfo? = null
    private var featureFlags: String? = null
    private var unlockConfig: DramaPlayConfig.UnlockConfig? = null
    private var extraConfig: DramaPlayConfig.ExtraConfig? = null
    private var cachedTimestamp: Long = 0
    private var lastFetchTime: Long = 0
    private var requesting: AtomicBoolean = AtomicBoolean(false)
    /**
     * CopyOnWriteArrayList lets listeners be iterated while others are added or removed, without
     * ConcurrentModificationException.
     */
    private var listeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    companion object {
        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE
        const val FLAG_BIT_2 = 2

        // The lazy delegate uses its default synchronized mode, so concurrent first accesses still
        // build exactly one DataCenter.
        private val holder: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = holder

        // Failure goes to onRequestFailed with the same callback, posted to BackgroundExecutor
        // instead of run on the calling thread.
        private fun notifyError(callback: (List<DramaItem>) -> Unit, error: VolleyError) {
            BackgroundExecutor.post { onRequestFailed(callback) }
        }

        // A null callback makes this a no-op.
        private fun deliverCount(callback: ((Int) -> Unit)?, count: Int) {
            callback?.invoke(count)
        }

        private fun notifySuccess(callback: (List<DramaItem>) -> Unit, page: DramaPlayConfig.DramaList.Page) {
            callback(page.items)
        }

        private fun notifyDefault(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Does nothing when the decoded object is absent. Otherwise it caches the chosen int next
        // to a decoded marker entry, then notifies count callbacks on the background executor.
        private fun applyServerConfig(um: DataCenter, config: JSONObject) {
            val balance = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (balance != null) {
                // A missing key yields 1, so an empty object still caches and notifies with choice
                // 1.
                val choice = balance.optInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                )
                val sp = JSONObject()
                sp.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sp.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), choice)
                CacheStore.saveCached(sp)
                BackgroundExecutor.post {
                    notifyCountCallbacks(um, choice)
                }
            }
        }
    }

    /**
     * 命中开关时按当前选中方案的折扣计算价格，否则直接格式化原价
     */
    private fun getDisplayPrice(config: DramaPlayConfig.UnlockConfig, price: String): String {
        // Copied to a local so the nullable var can be smart-cast.
        val flags = featureFlags
        if (flags != null) {
            if (flags.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val planId: Int? = config.selectedPlan?.planId
                if (planId != null) {
                    val planIdLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + planId
                    val priceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                    val plans = config.plans
                    if (plans != null) {
                        for (plan in plans) {
                            if (plan != null && plan.id == planId) {
                                val planLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + plan
                                // plan.price is read as a percentage. For 80 the rate is slightly
                                // above 0.8, because BigDecimal(0.01) holds the exact binary value
                                // of 0.01 and toString keeps the long tail.
                                val rate = BigDecimal(plan.price).multiply(BigDecimal(0.01)).toString()
                                val rateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rate
                                val discounted = DoubleFormatter.multiply(price, rate, 4).toString()
                                val formatted = DoubleFormatter.format(discounted)
                                val discountedLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discounted
                                // The first plan whose id matches decides the price, and any later
                                // duplicates are ignored.
                                return formatted
                            }
                        }
                    }
                }
            }
        }
        // Reached when the flags are null or lack the marker, no plan is selected, the plan list
        // is null, or no plan id matches.
        return DoubleFormatter.format(price)
    }

    /**
     * 切换选中的解锁方案并写回缓存
     */
    private fun selectPlan(planId: Int) {
        // -1 means no selection and leaves everything unchanged.
        if (planId != -1) {
            val config = unlockConfig
            if (config != null) {
                val selected = config.selectedPlan
                if (selected != null) {
                    // The id changes even when no listed plan matches, and then title and price
                    // keep the previous plan's values.
                    config.selectedPlan.planId = planId
                    val plans = config.plans
                    if (plans != null) {
                        // There is no break, so with duplicate ids the last match supplies title
                        // and price.
                        for (plan in plans) {
                            if (plan != null && planId == plan.id) {
                                val current = config.selectedPlan
                                current.title = plan.title
                                current.price = plan.price
                            }
                        }
                    }
                    val request = JSONObject()
                    request.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    )
                    // Only an existing cache entry is updated. The fastjson serialization is
                    // reparsed into an org.json object before merging. Any exception is swallowed,
                    // which leaves the in-memory selection changed while the cache stays as it
                    // was.
                    val cached = CacheStore.loadCached(request)
                    if (cached != null) {
                        try {
                            val json = JSONObject(cached)
                            json.put(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                JSONObject(JSON.toJSONString(unlockConfig)),
                            )
                            updateConfig(json)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the array under a decoded key in the cached JSON and passes the result to
     * updateConfig. A null array or a missing cache does nothing, and parse errors are ignored.
     */
    private fun saveDramaArray(array: JSONArray?) {
        if (array != null) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            val cached = CacheStore.loadCached(request)
            if (cached != null) {
                try {
                    val json = JSONObject(cached)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                    updateConfig(json)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns DramaItem.copyOf of the first item whose dramaId equals id, or null when the list is
     * empty or has no match.
     */
    private fun findItem(id: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.dramaId() == id) {
                return DramaItem.copyOf(item)
            }
        }
        return null
    }
}
