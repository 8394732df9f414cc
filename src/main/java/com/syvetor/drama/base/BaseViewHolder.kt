/*
 * Base list holder that reports a one-time module exposure event through SensorsTrackHelper once
 * its bound item is fully on screen. onBind, onResume and onScrollStop all call trackModuleShow,
 * which posts the check to the item view. The check needs the layout position inside the
 * LinearLayoutManager's visible range, then needs the view's local visible rect to reach its
 * measured bottom. The list, module name and order must be set beforehand.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 *
 * Description: 基础ViewHolder
 */
open class BaseViewHolder(rootView: View):RecyclerView.ViewHolder(rootView) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var recyclerView: RecyclerView? = null

    var dramaItem: DramaItem? = null
    private var moduleOrder:Int = 0
    private var moduleName:String? = null
    /**
     * Re-armed by each onBind and cleared after one report, so each binding yields at most one
     * exposure event.
     */
    private var callOnBindTrackModuleShow = true // call onBind的时候，处理曝光埋点

    // The lists hand the holder its list and module through these setters.
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setModuleName(moduleName: String?) {
        this.moduleName = moduleName
    }

    fun setModuleOrder(moduleOrder: Int) {
        this.moduleOrder = moduleOrder
    }

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    /**
     * 滚动停止
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * 曝光埋点
     */
    fun trackModuleShow() {
        // Posting defers the check until after the pending layout pass, so positions and visible
        // rects reflect the new binding.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if(checkViewFullVisible()) {
                    SensorsTrackHelper.trackModuleOpen(dramaItem!!, moduleName, moduleOrder)
                }
                // Cleared only after a fully visible check, so a later onResume or onScrollStop
                // can retry until the item is seen.
                callOnBindTrackModuleShow = false
            }
        }
    }

    /**
     * 判断view在list中是否可见
     */
    fun checkViewInListVisible(): Boolean {
        // Without a list the holder cannot be located, so it counts as not visible.
        recyclerView?:return false
        val layoutManager = recyclerView!!.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            val visibleRange = layoutPosition

            val firstText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + first
            val lastText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + last
            val visibleRangeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibleRange
            // -1 is RecyclerView.NO_POSITION, meaning the holder has no layout position.
            if (visibleRange == -1) {
                return false
            }

            // Example: first 3, last 7, position 5 returns true here.
            if (last > visibleRange) {
                //当前项在最后一个可见项之前
                return true
            }
            if (visibleRange < first || visibleRange > last) {
                //当前item不在可见范围内
                return false
            }
            return true
        }
        // Layout managers other than LinearLayoutManager always report not visible.
        return false
    }

    /**
     * 判断view是否完全可见
     */
    fun checkViewFullVisible(): Boolean {
        if(!checkViewInListVisible()) return false
        //是否可见
        val rect = Rect()
        // Fills rect with the unclipped part of the view in its own coordinates and returns false
        // when none of it is visible.
        val visibleRect = itemView.getLocalVisibleRect(rect)
        val visibleRectText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibleRect
        if (visibleRect) {
            val height = rect.height()
            val bottom = rect.bottom
            val bottomText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            val visibleHeight = itemView.measuredHeight
            val visibleHeightText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visibleHeight
            // Example: measured height 300 passes with a visible bottom of 300 but fails with 200,
            // where the bottom is clipped.
            if (visibleHeight > 0 && bottom >= visibleHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }
}
