package unnamed

import android.webkit.URLUtil

/** Whether a text is a URL a page can be loaded from (http or https). */
object UrlValidator {
    @JvmStatic
    fun isValid(url: String?): Boolean = !url.isNullOrBlank() && URLUtil.isNetworkUrl(url)
}
