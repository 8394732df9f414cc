package unnamed

/** Pop-up tracking of the main screen: the show and button-click events DramaTracker reports. */
object TrackUtil {
    @JvmStatic
    fun trackShow(popName: String, dramaItem: DramaItem?) {
        DramaTracker.trackPopupDisplay(popName, dramaItem)
    }

    @JvmStatic
    fun trackClick(popName: String, popButton: String, dramaItem: DramaItem?) {
        DramaTracker.trackPopupButtonClick(popName, popButton, dramaItem)
    }
}
