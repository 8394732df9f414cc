package unnamed

/** The event the home list posts when its first item is laid out (DramaMainFragment subscribes under this name). */
typealias DramaHolderBUIDone = DramaEventHandler
