/*
 * Holds four AHighEcpmDramaA placements in one lazily created singleton and relays their load
 * events. Each wrapper is given internalCallback, which calls every registered listener in order,
 * so a listener hears loads from all four placements. loadAll starts a load on each one, and
 * getValidCaches merges the cached entries for all placement ids.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {
    private val dramaAds = mutableListOf<AHighEcpmDramaA>()

    private val loadedCallbacks = mutableListOf<(AHighEcpmDramaA) -> Unit>()

    private val internalCallback: (AHighEcpmDramaA) -> Unit = {
        for (call in loadedCallbacks) {
            call(it)
        }
    }

    init {
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), internalCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), internalCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), internalCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), internalCallback))
    }

    fun loadAll() {
        dramaAds.forEach(AHighEcpmDramaA::load)
    }

    /**
     * Removal matches by equality, so the same lambda instance given to addLoadedCallback must be
     * passed; if it was added twice, only one copy is removed.
     */
    fun removeLoadedCallback(callback: (AHighEcpmDramaA) -> Unit) {
        loadedCallbacks.remove(callback)
    }

    fun addLoadedCallback(callback: (AHighEcpmDramaA) -> Unit) {
        loadedCallbacks.add(callback)
    }

    fun getValidCaches(): Set<ValidCache> {
        // A sorted set keeps entries in ValidCache's natural order and drops entries that compare
        // equal, so an entry returned for several placements appears once.
        val caches = sortedSetOf<ValidCache>()
        dramaAds.forEach {
            val map = ComponentManager.getInstance().getCacheProvider().getValidCaches(it.placementId, 6)
            if (map.isNotEmpty()) {
                caches.addAll(map)
            }
        }
        return caches
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { AHighEcpmPool() }

        /**
         * By default lazy is synchronized, so concurrent first calls still create a single pool.
         */
        fun getInstance(): AHighEcpmPool {
            return instance
        }
    }
}
