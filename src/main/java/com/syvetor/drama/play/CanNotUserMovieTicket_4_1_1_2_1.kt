/*
 * Handles the result of an ad load when a movie ticket can't be used. If an ad loaded and has a
 * sourceId, it turns the ad's ecpm into an amount and asks DataCenter for a rebate.
 * CanNotUserMovieTicket_4_1_1_2_1_1 then tracks the event and shows the unlock dialog. Otherwise
 * this class does the same tracking and display itself, with an empty ecpm and an empty balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdLoader2
import unnamed.ArithmeticUtils
import unnamed.DramaItem
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

internal class CanNotUserMovieTicket_4_1_1_2_1(
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : Function1<AdLoader2?, Unit> {

    override fun invoke(it: AdLoader2?) {
        activity.hideLoading()
        if (it != null && it.adInfo.sourceId != null) {
            val ecpm = it.adInfo.ecpm
            // Example: an ecpm of 2500.0 divided by 1000.0 gives 2.5, which is passed on as the
            // string "2.5".
            val ecpmAmount =
                ArithmeticUtils.divideDouble(ecpm, 1000.0).toString()
            DataCenter.instance
                .dealShowRebate(ecpmAmount, CanNotUserMovieTicket_4_1_1_2_1_1(activity,unLockEpisode,ecpm))
        } else {
            val trackEventData = SensorsTrackHelper.TrackEventData()
            val userDataOld = DataCenter.instance.dramaIndexByCache
            val totalAddTicketTimes = userDataOld?.userStatisticalData?.totalAddTicketTimes
            trackEventData.dramaItem = activity.dramaItem
            trackEventData.moduleName = activity.moduleName
            trackEventData.moduleOrder = activity.moduleOrder
            trackEventData.searchKeywords = activity.searchKeywords
            //弹窗名称
            trackEventData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            trackEventData.ecpm = ""
            trackEventData.isFlagged = false
            // With no cached statistics the index defaults to 1 + 1 = 2. With 3 ticket additions
            // it is 4.
            trackEventData.episodeIndex = (totalAddTicketTimes ?: 1) + 1
            // Kept on the activity so the close path can later send the matching 51 event and then
            // clear it.
            activity.lastUnlockDramaDialogShowTrack50Data = trackEventData
            SensorsTrackHelper.trackEvent50Data(trackEventData)
            activity.unlockDramaDialog.addBalance = ""
            // Mode 2 is used when a ks fragment exists or the channel test is enabled, and mode 1
            // is used otherwise.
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
}
