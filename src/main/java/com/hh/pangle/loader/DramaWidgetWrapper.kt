/*
 * Presents an SDK IDPWidget through the app's DramaWidget interface by passing each property and
 * call straight to the wrapped widget, which holds all the state.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.IDPWidget
import unnamed.DramaWidget

class DramaWidgetWrapper(private val widget: IDPWidget) : DramaWidget {
    override val fragment: Fragment
        get() = widget.fragment

    override var currentDramaIndex: Int
        get() = widget.currentDramaIndex
        set(value) {
            widget.currentDramaIndex = value
        }

    override fun scrollToTop() = widget.scrollToTop()

    override fun backRefresh() = widget.backRefresh()

    override fun refresh() = widget.refresh()

    override fun canBackPress(): Boolean = widget.canBackPress()

    /**
     * The index argument is ignored, and only position reaches the SDK widget.
     */
    override fun seekTo(index: Int, position: Long) = widget.seekTo(position)

    override fun destroy() = widget.destroy()
}
