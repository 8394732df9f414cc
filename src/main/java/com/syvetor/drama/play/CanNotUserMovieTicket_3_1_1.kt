/*
 * Winds down an unlock that failed, once the withdraw-guide group check returns. It may track a
 * popup click, then posts PlayEvent(1) and resumes the red packet scan. It sends a 51 event built
 * from the last recorded 50 event and finally calls dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserData

internal class CanNotUserMovieTicket_3_1_1(
    val userStatisticalData: UserData.UserStatistics,
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : Function1<Boolean, Unit> {

    override fun invoke(agree: Boolean) {
        // The click is tracked only when agree is true and the user has never added a ticket, that
        // is, when totalAddTicketTimes is 0.
        if (agree && userStatisticalData.totalAddTicketTimes == 0) {
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(PlayEvent(1))
        // 恢复获取开红包
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            val trackEventExtData = SensorsTrackHelper.TrackEventExtData(it)
            trackEventExtData.extraValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            SensorsTrackHelper.trackEvent51Data(trackEventExtData)
            // Clearing the stored data means the 51 event goes out at most once for each recorded
            // 50 event.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }

}
