package com.syvetor.drama.play.csj

/** Error callback that ignores the message. */
object EmptyStringCallback: Function1<String, Unit> {
    override fun invoke(error: String) {
        
    }
}
