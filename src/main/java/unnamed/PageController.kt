package unnamed

import android.view.View
import android.view.ViewGroup

/** What the host of a draw (video feed) page hands the content provider: its own page views and hooks. */
interface PageController {

    /** Controls of a draw page the provider hands back. */
    interface PageListener {
        fun pause()

        fun resume()

        fun onNext()

        fun onPrev()
    }

    /** Handed with a page to bind. */
    interface PageCallback

    fun onCreatePageView(group: ViewGroup): View

    fun onPageData(map: Map<String, Any>)

    fun onPageBind(view: View, list: List<String>, position: Int, count: Int, callback: PageCallback, map: Map<String, Any>)

    fun onPageShow()

    fun onPageParams(map: Map<String, Any>)

    fun onPageError(code: Int, map: Map<String, Any>?)

    fun onPageEnd(map: Map<String, Any>?)
}
