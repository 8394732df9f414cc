/*
 * Receives user statistics after an episode finishes. For episodes past the first, it asks the
 * presenter for the new-user award once total viewed episodes reach the cached index's
 * first-unlock award episode number.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserData
import unnamed.StringDecoder

/**
 * 看完剧.
 */
class ViewDramaFinishCallback(
    private val episodeIndex: Int,
    private val activity: DramaPlayActivity
) : Function1<UserData.UserStatistics, Unit> {
    override fun invoke(p1: UserData.UserStatistics) {
        if (episodeIndex > 1) {
            // The safe call means a null cached index skips the check entirely.
            DataCenter.getInstance()
                .getDramaIndexByCache()?.apply {
                    // The comparison is inclusive, so a total of 5 against an award number of 5
                    // triggers the request.
                    if (p1.totalViewEpisode >= firstUnlockAwardEpisodeNo) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 领取奖励
                        activity.getPresenter().receiveAwardNewUser()
                    }
                }
        }
    }
}
