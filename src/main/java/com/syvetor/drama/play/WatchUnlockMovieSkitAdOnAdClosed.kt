package com.syvetor.drama.play

/** The ticket request after the unlock ad closed: its answer needs nothing more (the presenter's view hears it). */
object WatchUnlockMovieSkitAdOnAdClosed : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
