package com.syvetor.drama.play

/** The radar award dialog's close button does what its go button does: the award flies from the corner pocket into the balance. */
typealias WatchCloseRunnable = WatchGoRunnable
