/*
 * Runs when user statistics arrive, though it doesn't read them. It posts PlayEvent(1), resumes
 * the red packet scan, sends a 51 event built from the last dialog-2 50 event, and reports the
 * reward as failed for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserData

internal class CanNotUserMovieTicket_4_1_1_unLockDramaGuideTest5_1_1_closeRunnable_1_1(
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : Function1<UserData.UserStatistics, Unit> {

    override fun invoke(userStatistics: UserData.UserStatistics) {
        EventBus.getDefault().post(PlayEvent(1))
        // 恢复获取开红包
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
            val dramaTrackEvent51Data = SensorsTrackHelper.TrackEventExtData(it)
            dramaTrackEvent51Data.extraValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            SensorsTrackHelper.trackEvent51Data(dramaTrackEvent51Data)
            // Cleared so the 51 event goes out at most once for each stored dialog-2 50 event.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }

}
