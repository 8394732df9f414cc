/*
 * Loads several ad placements for one target at once, waits until every load started for it has
 * finished, then picks the placement with the highest score times rule weight. loadWithDelay
 * creates one AdLoader2 per rule entry, records a CompareItem in state 1 under the target in the
 * singleton's shared itemsByTarget map, and attaches a LoadListener. That listener's onOpen and
 * onClose feed dispatchResult, which marks the item 2 or 3; once no item is still 1, findBestItem
 * decides and the target's listener is told on BackgroundExecutor. showCompare later picks again
 * and shows the winner, and unregister drops the target's items.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdLoadListener
import unnamed.AdLoadListener2
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.ArithmeticUtils
import unnamed.BackgroundExecutor
import unnamed.StringDecoder
import unnamed.TaggedValue

/**
 * 广告加载比较中心
 */
class ACompareLoadCenter private constructor() {
    /**
     * Holds the lazily created single instance and the helpers that report final outcomes to a
     * target's listener; each helper does nothing when pageAdListener is null.
     */
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @get:JvmName("instanceLazy")
        val instanceLazy: ACompareLoadCenter by lazy { ACompareLoadCenter() }

        /**
         * Every public accessor routes through here, so all of them return the one instance
         * created by the lazy delegate, whose default mode is synchronized, so concurrent first
         * calls still build only one center.
         */
        private fun getLazyInstance(): ACompareLoadCenter {
            return instanceLazy
        }

        fun getInstance(): ACompareLoadCenter {
            return getLazyInstance()
        }

        // Callers reach the center also as ACompareLoadCenter.instance and getInstanceLazy().
        val instance: ACompareLoadCenter
            @JvmName("instance") get() = getLazyInstance()

        fun getInstanceLazy(): ACompareLoadCenter = getLazyInstance()

        /**
         * Reported when a target's rules map is present but empty, so no load was started.
         */
        private fun notifyNoRules(target: CompareTarget) {
            target.pageAdListener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Reported when every load for the target has finished and findBestItem found no
         * successful item.
         */
        private fun notifyClosed(target: CompareTarget) {
            target.pageAdListener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Reported when every load has finished and at least one item qualified as best; it only
         * signals readiness, and showCompare must be called to display anything.
         */
        private fun notifyOpened(target: CompareTarget) {
            target.pageAdListener?.onAdLoaded()
        }

        /**
         * Reported with code -1 when showCompare has nothing it can show.
         */
        private fun notifyError(target: CompareTarget) {
            target.pageAdListener?.onError(TaggedValue(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * Loads and shows a single placement directly, outside the comparison: no CompareItem is
     * recorded and no listener is set, so dispatchResult never sees this load.
     */
    fun startLoad(key: String, activity: Activity) {
        val request = AdRequest()
        request.setActivity(activity)
        request.setPlacement(key)
        val loader = AdLoader2(request)
        loader.showIfReady()
    }

    /**
     * 广告加载比较目标
     */
    open class CompareTarget {
        // Callers name the rule as CompareTarget.Rule.
        typealias Rule = ACompareLoadCenter.Rule

        /**
         * Passed to every AdRequest built for this target and to showTip when the winner is not a
         * page rule.
         */
        var activity: Activity?= null
        /**
         * Receives the events forwarded by LoadListener and the final outcome from the notify
         * helpers.
         */
        var pageAdListener: AdLoadListener?= null
        // Callers set the page listener as CompareTarget.listener.
        var listener: AdLoadListener?
            get() = pageAdListener
            set(value) { pageAdListener = value }
        /**
         * 对应的广告位规则集合
         * key 广告位
         * value 广告规则
         */
        var rules: Map<String, Rule>?= null
    }

    /**
     * 广告加载比较中心的单个广告位的规则定义
     */
    open class Rule {
        /**
         * 规则类型
         * @see #TYPE_SHOW_PAGE
         */
        var type = -1
        /**
         * 权重
         */
        var weight = 1.0

        /**
         * Builds a readable description from type and weight, closed with a parenthesis.
         */
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    weight + ")"
        }

        companion object {
            /**
             * 显示页面
             */
            const val TYPE_SHOW_PAGE = 1
        }
    }

    /**
     * One placement load for a target; state stays 0 until loadWithDelay sets it to 1 just before
     * starting the load, and only state 1 holds back completion in dispatchResult.
     */
    open class CompareItem {
        var rule: Rule?= null
        /**
         * 1 加载中，2 加载成功，3 加载失败
         */
        var state = 0
        /**
         * dispatchResult finds this item by comparing the finished loader with == against this
         * field.
         */
        var request: AdLoader2?= null
        var key: String?= null
    }

    /**
     * 广告监听代理类
     */
    class LoadListener(
        private val key: String,
        private val weight: Double,
        private val center: ACompareLoadCenter,
        private val target: CompareTarget,
        private val request: AdLoader2
    ) : AdLoadListener2() {
        /**
         * Most overrides here only pass the event through to the target's listener; onOpen and
         * onClose instead drive the comparison and are not forwarded.
         */
        override fun onShow() {
            super.onShow()
            target.pageAdListener?.onShow()
        }

        override fun onClick() {
            super.onClick()
            target.pageAdListener?.onClick()
        }

        /**
         * Counts as the end of this placement's load; the outcome is read from the loader's adInfo
         * in dispatchResult, not from this callback.
         */
        override fun onOpen() {
            super.onOpen()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ""
            center.dispatchResult(key, target, request)
        }

        override fun onCancel() {
            super.onCancel()
            target.pageAdListener?.onCancel()
        }

        /**
         * Also counts as the end of the load, so dispatchResult runs again for each onOpen or
         * onClose this loader raises.
         */
        override fun onClose(leaving: String?) {
            super.onClose(leaving)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ""
            center.dispatchResult(key, target, request)
        }

        override fun onReward() {
            super.onReward()
            target.pageAdListener?.onReward()
        }

        override fun onSkip() {
            super.onSkip()
            target.pageAdListener?.onSkip()
        }

        override fun onLoad() {
            super.onLoad()
            target.pageAdListener?.onLoad()
        }

        override fun onRender() {
            super.onRender()
            target.pageAdListener?.onRender()
        }

        override fun onDismiss() {
            super.onDismiss()
            target.pageAdListener?.onDismiss()
        }

        /**
         * Only forwarded; the item's state is left untouched, so completion still waits for onOpen
         * or onClose from this loader.
         */
        override fun onError(error: TaggedValue?) {
            super.onError(error)
            target.pageAdListener?.onError(error)
        }
    }

    /**
     * 已注册的ITEM列表
     * KEY 广告比较目标
     * Value 广告项列表
     */
    private val itemsByTarget = ConcurrentHashMap<CompareTarget, CopyOnWriteArrayList<CompareItem>>()

    /**
     * 转发广告加载结果
     * @param key 广告位
     * @param target 广告比较目标
     * @param request 广告加载请求
     */
    private fun dispatchResult(key: String, target: CompareTarget, request: AdLoader2) {
        //如果当前目标已经注册
        if (itemsByTarget.containsKey(target)) {
            //获取目标对应的列表
            val value = itemsByTarget[target]
            //获取广告信息
            val info = request.adInfo
            // A load counts as successful only when adInfo.summary is non-empty; null or empty
            // means failure.
            val hasSuccess = !TextUtils.isEmpty(info.summary)
            var msg: String
            if (hasSuccess) {
                //如果加载广告是成功的
                msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(key)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(info.score)
                    .append("")
                    .toString()
            } else {
                msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(key)
                    .append("")
                    .toString()
            }
            // Walks all items of the target at once: the item holding this loader gets 2 or 3, and
            // any other item still at 1 marks the round as unfinished.
            if (value != null) {
                var completed = true
                for (item in value) {
                    // Example with rules {a, b}: a's onOpen with a summary sets a to 2 while b is
                    // still 1, so nothing is reported; b's onClose with an empty summary sets b to
                    // 3, no item is 1, and findBestItem returns a, so notifyOpened runs.
                    if (request == item.request) {
                        if (hasSuccess) {
                            //如果加载广告是成功的
                            item.state = 2
                        } else {
                            item.state = 3
                        }
                    } else {
                        //如果有任何加载没有完成，则全部状态不变化
                        if (item.state == 1) {
                            completed = false
                        }
                    }
                }
                //如果全部执行完成
                if (completed) {
                    msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(target.rules)
                        .append("")
                        .toString()
                    // The outcome is posted to BackgroundExecutor, so the target's listener is not
                    // called on the thread that delivered the ad callback.
                    val best = findBestItem(target)
                    if (best != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        //如果有一个广告项成功，则执行成功消息
                        BackgroundExecutor.execute { notifyOpened(target) }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        BackgroundExecutor.execute { notifyClosed(target) }
                    }
                } else {
                    msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(target.rules)
                        .append("")
                        .toString()
                }
            }
        }
    }

    /**
     * 查找比较最佳的广告项
     */
    private fun findBestItem(target: CompareTarget, isShow: Boolean = false): CompareItem? {
        // Only items in state 2 whose adInfo still has a non-empty summary compete; the first
        // becomes best, and a later one replaces it only when its score times weight is strictly
        // greater. isShow only changes which strings are decoded, never the returned item.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isShow) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        var msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(target.rules)
            .append("")
            .toString()
        var best: CompareItem? = null
        if (itemsByTarget.containsKey(target)) {
            val list = itemsByTarget[target]
            if (list != null) {
                for (item in list) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val request = item.request
                    // Items in states 0, 1 and 3 are passed over, so a target with no successful
                    // loads yields null.
                    if (item.state == 2) {
                        //如果是成功的广告项
                        val info = request?.adInfo
                        if (info != null && !TextUtils.isEmpty(info.summary)) {
                            //如果加载结果是成功的
                            msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .append(item.key)
                                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .append(info.score)
                                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .append(item.rule?.weight)
                                .append('\u300d')
                                .toString()
                            if (best == null) {
                                msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .append(item.key)
                                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .append(info.score)
                                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .append(item.rule?.weight)
                                    .append('\u300d')
                                    .toString()
                                best = item
                            } else {
                                val bestInfo = best.request?.adInfo
                                val bestScore = bestInfo?.score
                                val score = info.score
                                // When either score is null the candidate is skipped and the
                                // current best stays.
                                if (bestScore != null && score != null) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // A missing rule counts as weight 1.0. Example: a with score
                                    // 10 and weight 1.0 gives 10; b with score 8 and weight 1.5
                                    // gives 12, so b replaces a.
                                    val bestDisplayScore: Double =
                                        ArithmeticUtils.multiplyDouble(bestScore, best.rule?.weight ?: 1.0)
                                    val bestCurrentScoreMsg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .append(best.key)
                                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .append(bestInfo?.score)
                                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .append(best.rule?.weight)
                                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .append(bestDisplayScore)
                                        .append('\u300d')
                                        .toString()

                                    val currentDisplayScore = ArithmeticUtils.multiplyDouble(score, item.rule?.weight ?: 1.0)

                                    val currentScoreMsg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .append(item.key)
                                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .append(info.score)
                                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .append(item.rule?.weight)
                                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .append(currentDisplayScore)
                                        .append('\u300d')
                                        .toString()
                                    // Strict comparison keeps the earlier item on a tie, so the
                                    // order in which loadWithDelay added items, taken from the
                                    // rules map, decides equal scores.
                                    if (currentDisplayScore > bestDisplayScore) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            .append(item.key)
                                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            .append(score)
                                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            .append(item.rule?.weight)
                                            .append('\u300d')
                                            .toString()
                                        best = item
                                    } else {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            .append(best.key)
                                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            .append(bestScore)
                                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                            .append(best.rule?.weight)
                                            .append('\u300d')
                                            .toString()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (best == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(best.key)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(best.request?.adInfo?.score)
                .append('\u300d')
                .toString()
        }
        if (isShow) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return best
    }

    /**
     * Same as showCompare.
     */
    fun showAd(target: CompareTarget) {
        showCompare(target)
    }

    fun showCompare(target: CompareTarget) {
        // Picks the winner again from current item states rather than reusing the result reported
        // by dispatchResult.
        val best = findBestItem(target, true)
        if (best != null) {
            val rule = best.rule
            if (rule != null) {
                val request = best.request
                // A page rule opens CPOnSPage over the current top activity with the placement
                // key; any other type, including the default -1, asks the winning loader to
                // showTip in the target's activity.
                if (rule.type == Rule.TYPE_SHOW_PAGE) {
                    if (ActivityUtils.getTopActivity() != null) {
                        val key = best.key
                        if (key != null) {
                            //如果是显示页面
                            CPOnSPage.show(ActivityUtils.getTopActivity(), key, target.pageAdListener)
                            return
                        }
                    }
                } else {
                    if (request != null) {
                        //如果不是显示页面
                        request.showTip(target.activity)
                        return
                    }
                }
            }
        }
        // Reached whenever no best item exists or the rule, top activity, key or loader needed by
        // the chosen branch is null.
        BackgroundExecutor.execute { notifyError(target) }
    }

    /**
     * 注销广告比较目标
     */
    fun unregister(target: CompareTarget) {
        // After removal, dispatchResult finds no entry for later loader callbacks and ignores
        // them, while LoadListener keeps forwarding the other events to the target's listener.
        itemsByTarget.remove(target)
    }

    /**
     * 加载
     * @param target 广告比较目标
     * @param timeout 超时时间
     */
    fun loadWithDelay(target: CompareTarget, timeout: Long? = null) {
        // A null rules map falls to the else branch, where nothing is loaded and no outcome is
        // ever reported; only an empty map triggers notifyNoRules.
        val rules = target.rules
        if (rules != null && rules.isEmpty()) {
            BackgroundExecutor.execute { notifyNoRules(target) }
            return
        } else {
            var msg: String
            val entries = target.rules
            if (entries != null) {
                for (entry in entries.entries) {
                    val key = entry.key
                    val weight = entry.value.weight
                    val request = AdRequest()
                    request.setActivity(target.activity)
                    request.setPlacement(key)
                    val loader = AdLoader2(request)
                    // The listener is attached before the load starts, so no callback from this
                    // loader is missed.
                    loader.setListener(LoadListener(key, weight, this@ACompareLoadCenter, target, loader))
                    val list: CopyOnWriteArrayList<CompareItem>?
                    if (itemsByTarget.containsKey(target)) {
                        list = itemsByTarget[target]
                    } else {
                        list = CopyOnWriteArrayList()
                    }
                    if (list != null) {
                        val item = CompareItem()
                        // The item is recorded in state 1 before the load starts, so
                        // dispatchResult already finds it even for a result delivered during the
                        // load call.
                        item.state = 1
                        item.request = loader
                        item.key = key
                        item.rule = entry.value
                        list.add(item)
                        itemsByTarget[target] = list
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    msg = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(key)
                        .append("")
                        .toString()
                    // A null, zero or negative timeout falls back to the loader's default timeout.
                    if (timeout != null && timeout > 0) {
                        loader.loadWithTimeout(timeout)
                    } else {
                        loader.loadWithDefaultTimeout()
                    }
                }
            }
        }
    }
}
