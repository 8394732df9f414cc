/*
 * Turns a fetched drama list into grouped holders. On invoke it moves the work onto
 * BackgroundExecutor3 and builds at most one DramaItemsHolder from the first type config of the
 * center's current config. DataCenter.buildList fills that holder's items. The resulting list is
 * then handed to the callback on BackgroundExecutor.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.BackgroundExecutor
import unnamed.BackgroundExecutor3
import unnamed.DramaItem
import unnamed.DramaItemsHolder

/**
 * 解析全部剧
 */
class RequestAllDramaListCallback(private val startElapsedRealtime: Long,
                                  private val center: DataCenter,
                                  private val cacheTime: Long,
                                  callback: (List<DramaItemsHolder>) -> Unit) : (List<DramaItem>) -> Unit {

    private val callback: (List<DramaItemsHolder>) -> Unit

    init {
        this.callback = callback
    }

    override fun invoke(value: List<DramaItem>) {
        val parseTime = SystemClock.elapsedRealtime() - startElapsedRealtime
        BackgroundExecutor3.getInstance().execute {
            val items: MutableList<DramaItemsHolder> = ArrayList<DramaItemsHolder>()
            val latestConfig = DataCenter.getCurrentConfig(center)
            // A missing config, missing type configs or an empty list leave items empty, so the
            // callback still runs and receives an empty list.
            if (latestConfig != null && latestConfig.dramaTypeConfigs != null && latestConfig.dramaTypeConfigs!!.isNotEmpty()) {
                // 目前只处理一条数据
                val dramaTypeConfig = latestConfig.dramaTypeConfigs!![0]
                val itemsBeanData = DramaItemsHolder()
                itemsBeanData.type = dramaTypeConfig.type
                itemsBeanData.typeName = dramaTypeConfig.typeName
                val excludeIds = dramaTypeConfig.excludeIds
                // The type and name given to buildList are the same ones copied onto the holder,
                // so the holder and its items describe a single type.
                val tmpList = DataCenter.buildList(center, cacheTime, excludeIds, dramaTypeConfig.type, dramaTypeConfig.typeName,
                        dramaTypeConfig.specialIdxConfigs, value)
                itemsBeanData.dramaItems = tmpList
                items.add(itemsBeanData)
            }
            // The callback runs on BackgroundExecutor rather than on the BackgroundExecutor3
            // thread that built the list.
            BackgroundExecutor.execute {

                val cost = SystemClock.elapsedRealtime() - startElapsedRealtime

                callback.invoke(items)
            }
        }

    }
}
