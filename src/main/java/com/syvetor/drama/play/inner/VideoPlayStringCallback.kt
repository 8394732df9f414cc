/*
 * Callback that ignores its String argument and tells the fragment's play callback to seek to
 * sourceTarget.current.
 */
package com.syvetor.drama.play.inner

import unnamed.UserData

class VideoPlayStringCallback(
    private val fragment: InnerDramaPlayFragment,
    private val sourceTarget: UserData.ConfigInfo.DramaItem
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onSeekTo(sourceTarget.current)
    }
}
