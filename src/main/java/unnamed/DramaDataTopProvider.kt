package unnamed

/** DramaMainFragment asks the first tab for the top of its drama list: the home tabs' HomeViewContract. */
typealias DramaDataTopProvider = HomeViewContract
