/*
 * Fills the tip view's dramaItems for a sourceType and then calls onDataLoadedFor. For sourceType
 * 1 it starts csj and zp DataCenter requests whose callbacks share two lists and two flags, and
 * checkDone rebuilds dramaItems in recommendDramas order once both flags are set; other types are
 * converted directly through DramaUtil.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

/**
 * 剧目详情请求 Lambda.
 *
 * 根据 sourceType 值决定:
 * - 1: 发起两路 DataCenter 请求 (csj + zp)，都完成后按推荐顺序合并填入 dramaItems
 * - 其他: 由 DramaUtil 按类型转换推荐剧目，结果非空时填入 dramaItems
 */
class RequestDataLambda(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val tipView: NewUserTipView,
) : (Int) -> Unit {

    // ── invoke ───────────────────────────────────────────────

    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            // Each side gets its own list and flag, and each callback also holds the other side's
            // list and flag, so whichever finishes second can trigger the merge.
            val csjDramaItemList = ArrayList<DramaItem?>()
            val csjDramaItemDone = Ref.BooleanRef()
            val zpDramaItemList = ArrayList<DramaItem?>()
            val zpDramaItemDone = Ref.BooleanRef()
            DataCenter.instance.requestDramaDetail(
                recommendDramaConfigIds,
                CsjDramaListLambda(
                    csjDramaItemList,
                    csjDramaItemDone,
                    zpDramaItemDone,
                    tipView,
                    sourceType,
                    zpDramaItemList,
                ),
            )
            DataCenter.instance.requestZpDramaDetail(
                zpRecommendDramaConfigIds,
                ZpDramaListLambda(
                    zpDramaItemList,
                    zpDramaItemDone,
                    csjDramaItemDone,
                    tipView,
                    sourceType,
                    csjDramaItemList,
                ),
            )
        } else {
            val dramaItemList = DramaUtil.toDramaItems(sourceType, tipView.recommendDramas)
            // An empty conversion leaves the previous dramaItems untouched, yet onDataLoadedFor is
            // still called.
            if (dramaItemList.isNotEmpty()) {
                tipView.dramaItems.clear()
                tipView.dramaItems.addAll(dramaItemList)
            }
            tipView.onDataLoadedFor(sourceType, tipView.recommendDramas)
        }
    }

    // ── Companion ────────────────────────────────────────────

    companion object {

        /**
         * 两路都完成后，按推荐剧目顺序合并结果
         */
        fun checkDone(
            csjDramaItemDone: Ref.BooleanRef,
            zpDramaItemDone: Ref.BooleanRef,
            tipView: NewUserTipView,
            sourceType: Int,
            zpDramaItemList: MutableList<DramaItem?>,
            csjDramaItemList: MutableList<DramaItem?>,
        ) {
            // Runs once per finished side; the first caller returns here and only the call that
            // sees both flags true builds the result.
            if (!csjDramaItemDone.element || !zpDramaItemDone.element) {
                return
            }
            tipView.dramaItems.clear()
            val dramaItemListTemp: MutableMap<Int?, DramaItem?> = HashMap()
            var index = 0
            // Each recommended drama gets one slot, index; ids containing DramaUtil's marker are
            // looked up in the zp list, the rest in the csj list. Example: ids [A, B, C] where
            // only B has the marker, csj [C, A], zp [B], give slot 0 A, 1 B, 2 C; an id found in
            // neither list leaves its slot out of the map.
            for (rule in tipView.recommendDramas) {
                if (DramaUtil.containsMarker(rule.id)) {
                    for (dramaItem in zpDramaItemList) {
                        if (dramaItem != null && dramaItem.dramaId == rule.id) {
                            dramaItemListTemp[index] = dramaItem
                            // Removing the matched item means a repeated id takes the next equal
                            // item; the break right after stops iterating the list just modified.
                            zpDramaItemList.remove(dramaItem)
                            break
                        }
                    }
                } else {
                    for (dramaItem in csjDramaItemList) {
                        if (dramaItem != null && dramaItem.dramaId == rule.id) {
                            dramaItemListTemp[index] = dramaItem
                            csjDramaItemList.remove(dramaItem)
                            break
                        }
                    }
                }
                index++
            }

            tipView.dramaItems.clear()
            // Pads dramaItems to one null per recommended drama so the next loop can set by
            // position; slots with no match read null from the map and stay null.
            for (index2 in 0 until index) {
                tipView.dramaItems.add(null as DramaItem?)
            }

            var position = 0
            for (dramaItem2 in tipView.dramaItems) {
                tipView.dramaItems[position] = dramaItemListTemp[position]
                position++
            }

            tipView.onDataLoadedFor(sourceType, tipView.recommendDramas)
        }
    }
}
