/*
 * Callback that ignores its String argument, passed where a String callback is required but no
 * action is wanted.
 */
package com.syvetor.drama.play.inner

object VideoPlayNoOpCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
