/*
 * No-op string callback that discards every message passed to it.
 */
package com.syvetor.drama.play

object ReceiveAwardNewUserEmpty : Function1<String, Unit> {

    // Failures are ignored.
    override fun invoke(msg: String) {
    }

}
