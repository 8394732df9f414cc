package com.syvetor.drama.play

internal object AddMovieTicketByOverCallback : (String) -> Unit {

    override fun invoke(msg: String) {
        // The error is ignored here
    }
}
