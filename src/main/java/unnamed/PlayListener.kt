package unnamed

/** The CSJ play presenter's name for [DramaDetailView]. */
typealias PlayListener = DramaDetailView
