/*
 * Returns a view's window position and size as [x, y, width, height], or null while its width or
 * height is zero. getBounds simply delegates to getWindowBounds.
 */
package unnamed

import android.view.View

/**
 *
 * 获取控件的位置大小
 */
internal object ViewBounds {
    /**
     *
     * 获取控件在所在window内的位置大小
     */
    fun getWindowBounds(view: View): IntArray? {
        val position = IntArray(2)
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.getLocationInWindow(position)
            return intArrayOf(position[0], position[1], view.getWidth(), view.getHeight())
        }
        return null
    }

    fun getBounds(view: View): IntArray? = getWindowBounds(view)
}
