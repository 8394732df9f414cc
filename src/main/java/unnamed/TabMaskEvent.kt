package unnamed

/** DramaMainFragment subscribes to the tab-mask event under this name. */
typealias TabMaskEvent = DramaEvent
