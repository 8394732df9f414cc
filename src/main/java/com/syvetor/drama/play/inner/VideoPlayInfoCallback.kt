package com.syvetor.drama.play.inner

import com.syvetor.drama.play.csj.UploadDramaPlayInfoTracker
import unnamed.DramaItem
import unnamed.UserData

/** The in-house player's play-finish report went through: as the CSJ player does, the episode counts as finished. */
class VideoPlayInfoCallback(
    private val dramaItem: DramaItem,
    private val sourceTarget: UserData.ConfigInfo.DramaItem,
    private val fragment: InnerDramaPlayFragment,
    private val seconds: Long
) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        fragment.dramaPlayCallBack?.onDramaPlaySuccess()
        UploadDramaPlayInfoTracker.resetPlayFinishKey(count, seconds, dramaItem)
    }
}
