/*
 * Receives the zp half of the two-way drama request, mirroring CsjDramaListLambda with the roles
 * swapped: it replaces the shared zp list, raises the zp flag and asks RequestDataLambda.checkDone
 * to merge.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

/**
 * zp 剧目列表加载完成后的回调 Lambda.
 *
 * 与 [CsjDramaListLambda] 配合：更新 zpDramaItemList 并标记完成，两路都完成后合并数据。
 */
class ZpDramaListLambda(
    private val zpDramaItemList: MutableList<DramaItem?>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val csjDramaItemList: MutableList<DramaItem?>,
) : (List<DramaItem?>) -> Unit {

    override fun invoke(items: List<DramaItem?>) {
        zpDramaItemList.clear()
        zpDramaItemList.addAll(items)
        // Whichever callback arrives second is the one whose checkDone call performs the merge.
        zpDramaItemDone.element = true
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
