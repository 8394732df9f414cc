package unnamed

import androidx.fragment.app.Fragment

/** A content-SDK drama page handed to the play screen (the provider also names it DramaDetailPage). */
interface DramaWidget {
    val fragment: Fragment

    var currentDramaIndex: Int

    fun scrollToTop()

    fun backRefresh()

    fun refresh()

    fun canBackPress(): Boolean

    fun seekTo(index: Int, position: Long)

    fun destroy()
}
