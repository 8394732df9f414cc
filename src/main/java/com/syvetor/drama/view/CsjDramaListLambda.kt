/*
 * Receives the csj half of the two-way drama request: it replaces the shared csj list with the
 * delivered items, raises the csj flag and asks RequestDataLambda.checkDone to merge.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

/**
 * 穿山甲剧目列表加载完成后的回调 Lambda.
 *
 * 与 [ZpDramaListLambda] 配合：更新 csjDramaItemList 并标记完成，两路都完成后合并数据。
 */
class CsjDramaListLambda(
    private val csjDramaItemList: MutableList<DramaItem?>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem?>,
) : (List<DramaItem?>) -> Unit {

    override fun invoke(items: List<DramaItem?>) {
        csjDramaItemList.clear()
        csjDramaItemList.addAll(items)
        // The flag must be set before checkDone, which returns early until both flags are true.
        csjDramaItemDone.element = true
        RequestDataLambda.checkDone(
            csjDramaItemDone,
            zpDramaItemDone,
            tipView,
            sourceType,
            zpDramaItemList,
            csjDramaItemList,
        )
    }
}
