/*
 * Filters a drama list by case-sensitive substring match on dramaName and delivers the matches on
 * BackgroundExecutor.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem

/**
 * 剧名筛选回调。
 * 收集所有名称包含指定剧名的剧集，
 * 再通过 [BackgroundExecutor.execute] 将结果交给调用方。
 */
class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(items: List<DramaItem>) {
        for (item in items) {
            // Matches are appended to the caller-supplied list, so repeated invocations keep
            // accumulating into it.
            if (item.dramaName.contains(dramaName)) dramaItemResult.add(item)
        }

        // The callback receives that same mutable list object, not a copy.
        BackgroundExecutor.execute { callback(dramaItemResult) }
    }
}
