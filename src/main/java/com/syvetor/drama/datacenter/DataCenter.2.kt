package com.syvetor.drama.datacenter

import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function3
import unnamed.AppHelper
import unnamed.BackgroundExecutor
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

class DataCenter {

    companion object {
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val STATE_ONE = 1
        const val STATE_TWO = 2
        const val STATE_THREE = 3
        private val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val REQUEST_TIMEOUT_MS = 30000L
        private const val CACHE_TTL_MS = 600000L
        private const val CACHE_EXPIRE_MS = 1800000L
        const val MIN_TIME = Long.MIN_VALUE

        private val instanceHolder: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return instanceHolder
        }
    }

    private var dataLoaded: Boolean = false
    private val isFetching: AtomicBoolean = AtomicBoolean(false)
    private val pendingCallbacks: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> = CopyOnWriteArrayList()
    private var retryCount: Int = 0
    private var accessToken: String? = null
    private var userLevel: Int = 0
    private var episodes: MutableList<UserData.ViewRecord>? = null
    private var busy: AtomicBoolean = AtomicBoolean(false)
    private var listeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()
    private var dramaSourceType: Int? = null
    private var bannerList: UserData.UserStatistics? = null
    private var balanceInfo: UserData.BalanceInfo? = null

    private fun emitAllDramaListResult(timeoutMs: Long, emitter: ObservableEmitter<Boolean>) {
        loadAllDramaList(timeoutMs) { success ->
            BackgroundExecutor.execute { emitter.onNext(success) }
        }
    }

    private fun emitDramaDetails(dramaIds: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
        val ids: MutableList<Long> = ArrayList()
        for (id in dramaIds) {
            try {
                ids.add(id.toLong())
            } catch (e: Exception) {
                // ids that are not numbers are skipped
            }
        }
        ComponentManager.getInstance().getDramaProvider()
            .requestDramaDetails(AppHelper.getAppContext(), ids) { result: List<DramaInfo>? ->
                if (result == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(ArrayList())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(result)
                }
            }
    }

    private fun onDramaListError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
        callback(ArrayList())
    }

    private fun deliverDramaItem(callback: (DramaItem) -> Unit, item: DramaItem) {
        callback(item)
    }

    private fun sendStatusText(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun dispatchCount(count: Int) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke(count)
        }
        listeners.clear()
        busy.set(false)
    }

    private fun deliverCount(callback: ((Int) -> Unit)?, count: Int) {
        callback?.invoke(count)
    }

    private fun sendNoticeText(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverEmptyDramaList(callback: (List<DramaInfo>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    private fun deliverFilteredDramas(callback: (List<DramaInfo>) -> Unit, dramas: List<DramaInfo>) {
        callback(filterDramaList(dramas))
    }

    private fun deliverNoDrama(callback: (DramaItem?) -> Unit) {
        callback(null)
    }

    private fun sendHintText(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun dispatchDefaultCount() {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke(1)
        }
        listeners.clear()
        busy.set(false)
    }

    // Puts the cached items first, then the fetched dramas that are not excluded,
    // each with its unlock episode and heat settings from the current config.
    private fun buildMergeFunction(d: Long) =
        object : Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
            override fun invoke(dramaList: List<DramaInfo>, isSuccess: Boolean, cacheData: List<DramaItem>): List<DramaItem> {
                if (!isSuccess) {
                    return ArrayList()
                }

                val excludeIds = mutableListOf<String>()
                val config = dataCache
                if (config != null) {
                    val typeConfigs = config.dramaTypeConfigs
                    if (typeConfigs != null) {
                        for (typeConfig in typeConfigs) {
                            if (typeConfig != null) {
                                excludeIds.addAll(typeConfig.excludeIds)
                            }
                        }
                    }
                }

                val mergedList = mutableListOf<DramaItem>()
                for (drama in dramaList) {
                    val dramaIdStr = drama.id.toString()
                    if (!excludeIds.contains(dramaIdStr)) {
                        val item = DramaItem()
                        item.gzdpDrama = drama
                        mergedList.add(item)
                        applyFilter(item, false)

                        val currentConfig = dataCache
                        if (currentConfig != null) {
                            val unlockConfig = currentConfig.unlockEpisodeConfigInfo
                            if (unlockConfig != null) {
                                var indexSet = false
                                val specialUnlocks = unlockConfig.specialUnlockConfigs
                                if (specialUnlocks != null) {
                                    for (special in specialUnlocks) {
                                        if (special != null && drama.id.toString() == special.id.toString()) {
                                            item.indexUnlock = special.idx
                                            indexSet = true
                                            break
                                        }
                                    }
                                }
                                if (!indexSet) {
                                    item.indexUnlock = unlockConfig.globalUnlockEpisode
                                }
                            }

                            val typeConfigs = currentConfig.dramaTypeConfigs
                            if (typeConfigs != null) {
                                for (typeConfig in typeConfigs) {
                                    val idxConfigs = typeConfig.specialIdxConfigs
                                    if (idxConfigs != null) {
                                        for (idxConfig in idxConfigs) {
                                            if (idxConfig.id == item.getDramaId()) {
                                                item.heatType = idxConfig.heatType
                                                item.heatNum = idxConfig.heatNum
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                mergedList.addAll(0, cacheData)
                return mergedList
            }
        }
}
