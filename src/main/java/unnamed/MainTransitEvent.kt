package unnamed

/** DramaMainFragment subscribes to the host's sticky tab switch (PlayStateEvent) under this name. */
typealias MainTransitEvent = PlayStateEvent
