package unnamed

/** The provider's name for [DramaInfo], a drama of the Pangle content SDK. */
typealias PackageRef = DramaInfo
