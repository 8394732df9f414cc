package unnamed

/** The provider's name for [DpDramaListener]. */
typealias DramaInteractListener = DpDramaListener
