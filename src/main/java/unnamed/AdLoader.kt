package unnamed

/** The ad facade under the name the ad pages use: AdLoader2 (load, show, showIfReady, …). */
typealias AdLoader = AdLoader2
