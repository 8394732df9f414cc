/*
 * Ends the unlock-ad loading state by hiding the loading view on success, or showing an
 * auto-hiding decoded message on failure.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

class CanNotUserMovieTicketCallback(
    private val someType: DramaPlayActivity,
) : (Boolean) -> Unit {
    override fun invoke(someSuccess: Boolean) {
        if (someSuccess) {
            someType.hideLoading()
        } else {
            someType.showLoadingAutoHide(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }
    }
}
