package com.syvetor.drama.play

/** What a player fragment reports to the play host: [DramaPlayActivity.DramaPlayCallback]. */
typealias DramaPlayCallback = DramaPlayActivity.DramaPlayCallback
