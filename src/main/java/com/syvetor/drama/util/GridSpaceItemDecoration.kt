package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid of [spanCount] columns: [rowSpacing] between rows, [columnSpacing] between
 * columns, and [leftEdge]/[rightEdge] outside the first and last column.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each column gives up the same width, so all items stay equally wide.
        val total = leftEdge + rightEdge + columnSpacing * (spanCount - 1)
        val perItem = total / spanCount
        outRect.left = leftEdge + column * (columnSpacing - perItem)
        outRect.right = perItem - outRect.left
        outRect.top = if (position < spanCount) 0 else rowSpacing
    }
}
