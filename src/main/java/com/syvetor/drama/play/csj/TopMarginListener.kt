/*
 * Sets the top margin of the arrow and episode views to dp62 only when isEnable is true and
 * fullScreenStatus is 2, otherwise to dp16. Each change is posted to the view, and its layout
 * params are cast to FrameLayout.LayoutParams.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout

internal class TopMarginListener(private val fragment: CSJDramaPlayFragment) : Function2<Boolean, Int, Unit> {
    override fun invoke(isEnable: Boolean, fullScreenStatus: Int) {
        var top = fragment.dp16
        // Example: (true, 1) or (false, 2) both keep dp16.
        if (isEnable && fullScreenStatus == 2) {
            top = fragment.dp62
        }
        fragment.ivArrow?.let { view ->
            view.post {
                (view.layoutParams as FrameLayout.LayoutParams).topMargin = top
                view.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let { view ->
            view.post {
                (view.layoutParams as FrameLayout.LayoutParams).topMargin = top
                view.requestLayout()
            }
        }
    }

}
