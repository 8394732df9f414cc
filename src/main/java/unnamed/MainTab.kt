package unnamed

/** A tab of the main screen: DramaMainPresenterRequestTab11 builds them as FragmentConfig. */
typealias MainTab = FragmentConfig
