/*
 * Sets the same top margin on both the arrow and the top episode view.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout

/**
 * 可见状态变更回调
 * 根据可见状态和红点状态，动态调整箭头和顶部剧集视图的顶部边距
 * @param fragment InnerDramaPlayFragment实例，用于访问视图和边距配置
 */
class LazyFetchArrowCallback(
    private val fragment: InnerDramaPlayFragment
) : Function2<Boolean, Int, Unit> {

    override fun invoke(isVisible: Boolean, redDotState: Int) {
        // For example, (true, 2) gives dp62, while (true, 1) or (false, 2) gives dp16.
        val marginTop = if (isVisible && redDotState == 2) {
            fragment.dp62
        } else {
            fragment.dp16
        }

        // 调整箭头视图边距
        fragment.ivArrow?.let { view ->
            view.post {
                (view.layoutParams as FrameLayout.LayoutParams).topMargin = marginTop
                // The cast throws unless the parent uses FrameLayout.LayoutParams; requestLayout
                // is needed because editing layoutParams alone does not trigger a new layout pass.
                view.requestLayout()
            }
        }

        // 调整顶部剧集视图边距
        fragment.topDramaEpisode?.let { view ->
            view.post {
                (view.layoutParams as FrameLayout.LayoutParams).topMargin = marginTop
                view.requestLayout()
            }
        }
    }
}
