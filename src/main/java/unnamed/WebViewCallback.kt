package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/** What an H5 page asks of the view holding it, through the web container's JS bridge. */
interface WebViewCallback {
    /** The page takes the back key itself (true) or leaves it to the app. */
    fun enableOnBackPressed(enableOnBackPressed: Boolean) {}

    /** The page's areas that take touches; outside them touches go to the app below. */
    fun onDisableTouchAreas(touchAreas: List<DisableTouchAreaBean>) {}

    /** The page has finished loading. */
    fun onPageFinished(url: String?) {}
}
