package unnamed

/** What every home tab (DramaHomeFragment, its B variant, the Kuaishou home) offers the main screen. */
interface HomeViewContract {
    fun showLoading()
    fun hideLoading()

    /** Top of the drama list inside the tab, where the new-user unlock tip is placed. */
    fun getDramaDataTop(): Int
}
