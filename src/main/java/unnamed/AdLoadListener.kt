package unnamed

/** The ad pages (CPOnSPage) listen to the ad facade under this name: its AdLoadListener2. */
typealias AdLoadListener = AdLoadListener2
