/*
 * Error callback that ignores the message and seeks the fragment's player to the episode index
 * given at construction.
 */
package com.syvetor.drama.play.csj

internal class PlayStringCallback constructor(private val fragment: CSJDramaPlayFragment,
                                              private val current: Int) : Function1<String, Unit> {
    override fun invoke(error: String) {
        fragment.dramaPlayCallBack?.onSeekTo(current)
    }
}
