/*
 * Keeps one main-thread scanner that watches the high-eCPM pool for caches that should become a
 * red packet, and hands them to the caller through callbacks. startScan registers a pool-loaded
 * listener, runs one scan at once, queues another after 60 s and asks the pool to load. Each scan
 * drops expired entries from foundCaches. The first cache that beats the current best and passes
 * ThresholdChecker is stored in foundCaches and consumedCaches before onRedPacketFound fires.
 * redPacketPending blocks further scans until that callback's completion function runs, which
 * queues a rescan 10 s later; pollReadyCache lets the caller take the best candidate.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdLoadListener2
import unnamed.AdLoader2
import unnamed.AdRequest
import unnamed.AppHelper
import unnamed.LazyFactory
import unnamed.SetFactory
import unnamed.StringDecoder
import unnamed.ThresholdChecker

internal class RadarRedPacketsCenter {

    /**
     * Set just before onRedPacketFound is invoked and cleared by the completion function passed
     * with it, or by startScan and stopScanMaintainState; while true every scan returns at once,
     * so at most one red packet is outstanding.
     */
    private var redPacketPending = false
    /**
     * While true, scanForRedPackets returns before reading the pool; load callbacks and timed
     * scans still arrive but do nothing.
     */
    private var paused = false

    /** 候选区 — 雷达扫到的所有缓存，优先级从高到低 */
    private val foundCaches = SetFactory.treeSetOf<ValidCache>()
    
    /** 历史缓存区 — 已经消耗过的缓存，确保同一个广告不触发两次 */
    private val consumedCaches = SetFactory.treeSetOf<ValidCache>()
    
    /**
     * 候选区变化时回调
     */
    var onSetChanged: ((Set<ValidCache>) -> Unit)? = null

    /**
     * 发现未消耗的缓存时回调
     */
    var onCacheReady: ((ValidCache) -> Unit)? = null

    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Scans already posted on mHandler are not cancelled here; they run and stop at the paused
        // check.
        paused = true
    }

    fun resumeScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        // Posted as its own lambda rather than scanRunnable, so the removeCallbacks(scanRunnable)
        // at the start of each scan does not cancel it; it scans 10 s after resuming.
        mHandler.postDelayed({
            scanForRedPackets(false)
        }, 10000L)
    }

    /**
     * 停止扫描但保持缓存 — 移除雷达监听并重置暂停与待处理状态，
     * 不清除 foundCaches、consumedCaches 及各回调
     */
    fun stopScanMaintainState() {
        // The listener object stays in adLoadedListener, so startScan can register the same
        // instance again; scans already posted on mHandler are not cancelled here.
        adLoadedListener?.let { AHighEcpmPool.getInstance().removeLoadedCallback(it) }
        paused = false
        redPacketPending = false
    }

    /** 雷达监听器引用 */
    private var adLoadedListener: ((AHighEcpmDramaA) -> Unit)? = null

    fun startScan() {
        // The lambda is created once and reused so that removeLoadedCallback can find the same
        // instance that was added.
        if (adLoadedListener == null) {
            adLoadedListener = { scanForRedPackets(false) }
        }
        adLoadedListener?.let { AHighEcpmPool.getInstance().addLoadedCallback(it) }
        redPacketPending = false
        // Runs one scan right away and queues a fallback scan 60 s later, before loadAll, so a
        // scan happens even if no load callback arrives.
        scheduleScanTimeout()
        AHighEcpmPool.getInstance().loadAll()
    }

    /**
     * 检查是否已有红包缓存准备就绪。
     * 先从 foundCaches（候选区，已通过阈值的红包）中取首个；
     * 候选区为空时再检查全量缓存池中是否有满足阈值的缓存。
     *
     * @return true 表示有红包缓存可用
     */
    fun pollReadyCache(): Boolean {
        // 清理 foundCaches 中已过期的缓存
        val validNow = AHighEcpmPool.getInstance().getValidCaches()
        // Pruning is skipped when the pool is empty, so foundCaches keeps its entries in that case
        // and the next step can still return true from them.
        if (validNow.isNotEmpty()) {
            val expired = SetFactory.treeSetOf<ValidCache>()
            for (existing in foundCaches) {
                val stillValid = validNow.any { v -> v.id == existing.id }
                if (stillValid.not()) expired.add(existing)
            }
            foundCaches.removeAll(expired)
        }
        // 从候选区队首取出最优缓存
        if (foundCaches.isNotEmpty()) {
            // Removes the best candidate so the next poll moves on to the next one; the cache
            // stays in consumedCaches, so scans do not offer it again.
            foundCaches.pollFirst()
            return true
        }
        
        // 候选区为空时，检查全量缓存池是否有满足阈值的红包
        if (validNow.isNotEmpty()) {
            for (cache in validNow) {
                // The index is looked up with no arguments, so every iteration is checked against
                // the same thresholds; a passing cache is only reported, not removed or added to
                // any set.
                val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
                if(dramaIndex != null && ThresholdChecker.isThresholdReached(dramaIndex.highEcpmJudgeList, dramaIndex.highEcpmComparePre, cache.ecpm.toString())){
                    return true
                }
            }
        }
        
        return false
    }

    fun scanForRedPackets(businessDoAbort: Boolean = false) {
        // Any queued timed scan is dropped first; scheduleScanTimeout or the completion function
        // re-posts one when needed.
        mHandler.removeCallbacks(scanRunnable)
        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (redPacketPending) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // ========== 从池中获取有效缓存 ==========
        val validCaches = AHighEcpmPool.getInstance().getValidCaches()

        if (validCaches.isNotEmpty()) {
            // 通知首个未消耗过的缓存
            for (cache in validCaches) {
                val cacheId = cache.id
                val isConsumed = hasConsumedCache(cacheId)
                if (!isConsumed) {
                    onCacheReady?.invoke(cache)
                    break
                }
            }
            
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches
            // ========== 先移除 foundCaches 中已过期的缓存 ==========
            // 比较 foundCaches 与 validCaches 中的 id，移除已不在有效缓存中的项
            val expired = SetFactory.treeSetOf<ValidCache>()
            for (existing in foundCaches) {
                val stillValid = validCaches.any { v -> v.id == existing.id }
                if (stillValid.not()) expired.add(existing)
            }
            foundCaches.removeAll(expired)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + foundCaches

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (cache in validCaches) {
                val cacheId = cache.id
                // Already a candidate: the set is reported again and the next cache is tried.
                if (hasFoundCache(cacheId)) {
                    onSetChanged?.invoke(foundCaches)
                    continue
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm

                // The code treats first() as the highest ecpm. Example: best candidate 50 and this
                // cache 40, so the loop stops and no later cache is checked; with this cache at 80
                // it goes on to the threshold test.
                if (foundCaches.isNotEmpty()) {
                    val highest = foundCaches.first()
                    if (highest.ecpm >= cache.ecpm) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }
                }

                val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
                val reach = dramaIndex?.let { ThresholdChecker.isThresholdReached(dramaIndex.highEcpmJudgeList, dramaIndex.highEcpmComparePre, cache.ecpm.toString()) }
                // A null index counts as not reached.
                if (dramaIndex != null && reach == true) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                    foundCaches.add(cache)

                    // 加入历史缓存区，确保不会重复触发
                    consumedCaches.add(cache)

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + foundCaches
                    onSetChanged?.invoke(foundCaches)

                    // Set before the callback so any scan triggered while the red packet is shown
                    // returns early.
                    redPacketPending = true

                    onRedPacketFound?.invoke(
                        businessDoAbort,
                        cache,
                    ) {
                        redPacketPending = false
                        // 广告播放完成，延迟重新扫池获取更优缓存
                        mHandler.removeCallbacks(scanRunnable)
                        mHandler.postDelayed(scanRunnable, 10000L) // 两次扫池间隔 10 秒
                    }
                    // Returning here skips the final onSetChanged, which was already sent above.
                    return
                }
            }
        } else {
            // An empty pool means every candidate has expired.
            foundCaches.clear()
        }

        onSetChanged?.invoke(foundCaches)
    }

    // ========== 自动扫池 ==========

    private val scanRunnable: Runnable by LazyFactory.create {
        // Created once, lazily, so removeCallbacks and postDelayed refer to the same instance.
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            scanForRedPackets(false)
        }
    }

    private fun scheduleScanTimeout() {
        scanForRedPackets(false)
        mHandler.removeCallbacks(scanRunnable)
        mHandler.postDelayed(scanRunnable, SCAN_TIMEOUT_MS)
    }

    // ========== 单例 ==========

    companion object {
        @JvmField
        val tagName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INSTANCE: RadarRedPacketsCenter by LazyFactory.create { RadarRedPacketsCenter() }

        fun getInstance(): RadarRedPacketsCenter = INSTANCE

        /**
         * 60000 ms, that is 60 s, between startScan's immediate scan and its fallback scan.
         */
        private const val SCAN_TIMEOUT_MS = 60000L
    }

    /** 雷达红包就绪回调 */
    var onRedPacketFound: ((Boolean, ValidCache, () -> Unit) -> Unit)? = null

    private fun hasFoundCache(cacheId: String): Boolean {
        for (c in foundCaches) {
            if (c.id == cacheId) return true
        }
        return false
    }

    /**
     * consumedCaches only grows in this class, so once an id matches here it is never offered
     * through onCacheReady again.
     */
    private fun hasConsumedCache(cacheId: String): Boolean {
        for (c in consumedCaches) {
            if (c.id == cacheId) return true
        }
        return false
    }

    /**
     * Main looper, so every delayed scan and the completion rescan run on the UI thread.
     */
    private val mHandler: Handler by LazyFactory.create { Handler(Looper.getMainLooper()) }

    /** 红包广告加载器 */
    private val adLoader: AdLoader2 = AdLoader2(AdRequest().apply { setContext(AppHelper.getAppContext()); setKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())) })

    /**
     * 开始观看大视频 — 加载广告并设置回调
     */
    fun startWatchBigVideo(
        activity: Activity,
        consumedCache: ValidCache,
        pvNum: Int,
        videoNum: Int,
        onFinish: (resultText: String?) -> Unit,
    ) {
        // The listener on the shared adLoader is replaced on each call, so only the latest call's
        // activity and onFinish receive events.
        adLoader.setListener(object : AdLoadListener2() {
            override fun onAdShowed() {
                super.onAdShowed()
                adLoader.showTipText(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Rescans once the ad is on screen; the scan returns early while a red packet is
                // still pending.
                scanForRedPackets(false)
            }

            override fun onAdFailed(code: String?) {
                super.onAdFailed(code)
                onFinish(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // videoNum 0 is sent as 1 (0 gives 1, 3 stays 3); onFinish gets the text passed
                // back by requestLevelText, while a failed load passes null.
                DataCenter.getInstance().requestLevelText(
                    pvNum,
                    if (videoNum == 0) 1 else videoNum,
                    1,
                    { onFinish(it) }
                )
            }
        })
        adLoader.loadWithDefaultTimeout()
    }
}
