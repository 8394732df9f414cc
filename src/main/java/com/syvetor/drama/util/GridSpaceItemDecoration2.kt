package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid of [spanCount] columns with no space outside the first and last column.
 */
class GridSpaceItemDecoration2(spanCount: Int, rowSpacing: Int, columnSpacing: Int) : RecyclerView.ItemDecoration() {

    private val grid = GridSpaceItemDecoration(spanCount, rowSpacing, columnSpacing, 0, 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        grid.getItemOffsets(outRect, view, parent, state)
    }
}
