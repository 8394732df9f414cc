package com.syvetor.drama.play

object ReceiveAwardEmpty : Function1<String, Unit> {

    // Failures are ignored.
    override fun invoke(msg: String) {
    }

}
