/*
 * Decides whether to show a comparison ad when the user switches to the DramaFuliFragment or
 * DramaMineFragment tab, and keeps the next ad preloaded. A switch goes through checkShowSwitchAd,
 * which drops the switch if the minimum interval since the last ad start has not passed, and
 * otherwise loads now or waits for the target fragment's load callback. loadA resolves the two
 * position ids through getAPosition and passes a two-rule CompareTarget to ACompareLoadCenter. Its
 * listener records lastLoadTime when an ad starts, starts a preload, and shows the ad once loaded.
 * All state lives in companion fields shared by the single holder instance.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdLoadListener
import unnamed.AdLoadListener2
import unnamed.AdPositions
import unnamed.StringDecoder
import unnamed.TaggedValue

class TabSwitchUtil private constructor() {

    companion object {
        /**
         * Set once a deferred load is registered on a fragment; nothing in this class resets these
         * flags, so each fragment gets at most one such callback.
         */
        private var mineAdRequested = false
        private var fuliAdRequested = false

        /**
         * Time of the last ad start; the initial 0 lets the first check pass, since the current
         * time minus 0 exceeds any interval.
         */
        private var lastLoadTime = 0L
        /**
         * One minute by default, until the ad config replaces it.
         */
        private var minIntervalMillis = 60_000L
        private var switchAdEnabled = true
        private var isFirstResume = true
        /**
         * Cached position ids filled by getAPosition; they are reused only when both are
         * non-empty.
         */
        private var positionA = ""
        private var positionB = ""
        val instance: TabSwitchUtil
            @JvmName("instance") get() = InstanceHolder.util

        @JvmStatic
        fun getInstance(): TabSwitchUtil = InstanceHolder.util

        init {
            // Runs once when the class is initialized; the fetch is asynchronous, so the default
            // interval holds until the config arrives.
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            //获取最小广告展示间隔
            DataCenter.instance.fetchAdConfig {
                it ?: return@fetchAdConfig
                // A null config or a non-positive value keeps the current interval; for example,
                // 30 seconds becomes 30_000 ms.
                if (it.interactionAdIntervalSec > 0) {
                    minIntervalMillis = (it.interactionAdIntervalSec * 1000).toLong()
                    // 构造的文本未被使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                }
            }
        }
    }

    object InstanceHolder {
        val util = TabSwitchUtil()
    }

    /**
     * Reports true for operate modes 1, 4 and 5, the same modes for which getAPosition resolves
     * ids.
     */
    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        OperateModeUtil.instance.getOperateMode {
            callback(it == 1 || it == 4 || it == 5)
        }
    }

    /**
     * Warms both positions, aId through CPOnSPage and bId through the compare loader, so the next
     * switch need not wait for a load.
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        getAPosition { aId, bId ->
            // 构造的文本未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdPositions.getPositionA()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //预加载广告，进行预加载广告
            CPOnSPage.preload(activity,aId)
            ACompareLoadCenter.instanceLazy.startLoad(bId, activity = activity)
        }
    }

    fun setSwitchAdEnabled(enabled: Boolean) {
        // Gates only the show step in onAdLoaded; loading and preloading still run while this is
        // false.
        switchAdEnabled = enabled
    }

    /** The main screen marks whether its first tab is the one shown. */
    fun setFirstResume(firstResume: Boolean) {
        isFirstResume = firstResume
    }

    /**
     * Tab 切换时判断是否展示广告
     */
    fun showSwitchAd(contextActivity: Activity, tabTag: String) {
        checkShowSwitchAd(contextActivity, tabTag)
    }

    fun checkShowSwitchAd(contextActivity: Activity, tabTag: String) {
        // 构造的文本未被使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabTag
        // Tags are matched against the fragments' simple class names, so a tabTag equal to
        // DramaFuliFragment::class.simpleName selects this branch.
        val fuli = DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fuli
        val mine = DramaMineFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mine
        // 距上次加载未达到最小间隔时不展示
        val curTime = System.currentTimeMillis()
        // Example: with the default 60_000 ms and the last start 45_000 ms ago, the switch returns
        // without loading anything.
        if (curTime - lastLoadTime < minIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (curTime - lastLoadTime) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minIntervalMillis +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (tabTag == fuli) {
            val fragment = DramaFuliFragment
            // A ready fragment loads at once; otherwise one load is registered for when it
            // finishes, and later switches before that do nothing.
            if (fragment.fragmentLoadFinish.get()) {
                loadA(contextActivity)
            } else if (!fuliAdRequested) {
                fuliAdRequested = true
                fragment.whenFragmentLoaded {
                    loadA(contextActivity)
                }
            }
            return
        }
        if (tabTag == mine) {
            val fragment = DramaMineFragment
            if (fragment.isFragmentLoadFinish.get()) {
                loadA(contextActivity)
            } else if (!mineAdRequested) {
                mineAdRequested = true
                fragment.addFragmentLoadFinishCallback {
                    loadA(contextActivity)
                }
            }
        }
    }

    /**
     * 动态广告位ID
     */

    private fun getAPosition(callback: (String, String) -> Unit) {
        // The cache is reused only when both ids are non-empty; otherwise the operate mode is
        // queried again on every call.
        if (positionA.isNotEmpty() && positionB.isNotEmpty()) return callback(positionA, positionB)
        OperateModeUtil.instance.getOperateMode {
            when (it) {
                1 -> {
                    positionA = AdPositions.getPositionA()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }

                4 -> {
                    positionA = AdPositions.getPositionA()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }

                5 -> {
                    positionA = AdPositions.getPositionA()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }

                else -> {
                    // Other modes give empty ids and cache nothing.
                    callback("", "")
                }
            }
        }
    }

    private fun loadA(contextActivity: Activity) {
        getAPosition { aId, bId ->
            val compareTarget = ACompareLoadCenter.CompareTarget()
            compareTarget.activity = contextActivity
            // Both ids get equal weight, and only aId is marked type 1. If the two ids are equal,
            // the second put replaces the first and the type is lost.
            compareTarget.rules = mutableMapOf<String, ACompareLoadCenter.CompareTarget.Rule>().also { map ->
                map[aId] = ACompareLoadCenter.CompareTarget.Rule().apply {
                    weight = 1.0
                    type = 1
                }
                map[bId] = ACompareLoadCenter.CompareTarget.Rule().apply {
                    weight = 1.0
                }
            }
            compareTarget.listener = object : AdLoadListener() {
                override fun onAdStart() {
                    super.onAdStart()
                    // This start time drives the interval checks in checkShowSwitchAd and
                    // onAdLoaded, and preloading refills the positions for the next switch.
                    lastLoadTime = System.currentTimeMillis()
                    preLoadTabSwitchAd(contextActivity)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // 构造的文本未被使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val curTime = System.currentTimeMillis()
                    // The ad is shown only if the interval since lastLoadTime has passed and
                    // switch ads are enabled.
                    if (curTime - lastLoadTime < minIntervalMillis) {
                        // 间隔不足时不展示广告
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (curTime - lastLoadTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    if (!switchAdEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    ACompareLoadCenter.instanceLazy.showCompare(compareTarget)
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                }

                override fun onAdError(error: TaggedValue?) {
                    super.onAdError(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            }
            // This call only starts the load; the ad is shown later, from onAdLoaded, if it passes
            // both checks.
            ACompareLoadCenter.instanceLazy.loadWithDelay(compareTarget)
        }
    }
}
