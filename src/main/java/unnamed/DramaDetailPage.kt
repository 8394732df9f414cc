package unnamed

/** The provider's name for [DramaWidget]. */
typealias DramaDetailPage = DramaWidget
