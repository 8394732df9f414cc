/*
 * Receives the rebate amount that DataCenter worked out from an ad's ecpm and shows the unlock
 * dialog with it. It follows the no-ad branch of CanNotUserMovieTicket_4_1_1_2_1, with three
 * differences. It marks the 50 event as flagged, records the raw ecpm and sets addBalance to the
 * reward amount.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

internal class CanNotUserMovieTicket_4_1_1_2_1_1(
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode,
    val ecpm: Double
) : Function1<String, Unit> {

    override fun invoke(rewardAmount: String) {
        val trackEventData = SensorsTrackHelper.TrackEventData()
        val userDataOld = DataCenter.instance.dramaIndexByCache
        val totalAddTicketTimes = userDataOld?.userStatisticalData?.totalAddTicketTimes
        trackEventData.dramaItem = activity.dramaItem
        trackEventData.moduleName = activity.moduleName
        trackEventData.moduleOrder = activity.moduleOrder
        trackEventData.searchKeywords = activity.searchKeywords
        //弹窗名称
        trackEventData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackEventData.ecpm = ecpm.toString()
        trackEventData.isFlagged = true
        // Same rule as the no-ad path: missing statistics give 2, and otherwise the value is the
        // ticket count plus one.
        trackEventData.episodeIndex = (totalAddTicketTimes ?: 1) + 1
        // Stored on the activity so the close path can report a 51 event built from it.
        activity.lastUnlockDramaDialogShowTrack50Data = trackEventData
        SensorsTrackHelper.trackEvent50Data(trackEventData)
        activity.unlockDramaDialog.addBalance = rewardAmount
        if (activity.ksDramaPlayFragment != null || UserGroupTestManager.instance.isChannelEnabled()) {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                2
            )
        } else {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                1
            )
        }
    }
}
