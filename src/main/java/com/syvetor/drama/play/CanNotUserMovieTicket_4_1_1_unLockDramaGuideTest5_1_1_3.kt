/*
 * Chooses which unlock dialog to show once the ad config is known. checkWatchVideo is a Ref shared
 * with the caller. It is reset to false and set to true only when
 * CanNotUserMovieTicketStatisticsCallback.checkWatchVideo passes, so the caller can read which
 * branch ran. Both branches apply the same reward-amount tests in the same order. The watch-video
 * branch calls show2 and the other calls show.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserData

internal class CanNotUserMovieTicket_4_1_1_unLockDramaGuideTest5_1_1_3(
    val checkWatchVideo: Ref.BooleanRef,
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : Function1<UserData.AdConfig?, Unit> {

    override fun invoke(adConfig: UserData.AdConfig?) {
        val rewardAmount = DataCenter.instance.rewardAmount

        val checkWatchVideo1 = CanNotUserMovieTicketStatisticsCallback.checkWatchVideo(adConfig)

        // Reset before the check so that a value from an earlier call never carries over.
        checkWatchVideo.element = false

        if (checkWatchVideo1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true

            val userUtil = UserUtil
            // The first matching test wins. unlockDramaDialog3 is shown for the Dialog3 group and
            // for codes 12, 1104 and 2001. unlockDramaDialog2 is shown for 1102 and for any other
            // amount.
            if (userUtil.isDialog3Group(rewardAmount) || userUtil.isCode12(rewardAmount)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode1102(rewardAmount)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode1104(rewardAmount)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (userUtil.isCode2001(rewardAmount)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
            // Returning here keeps the plain show calls below from running as well.
            return
        }

        val userUtil = UserUtil
        if (userUtil.isDialog3Group(rewardAmount) || userUtil.isCode12(rewardAmount)) {
            activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
        } else if (userUtil.isCode1102(rewardAmount)) {
            activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
        } else if (userUtil.isCode1104(rewardAmount)) {
            activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
        } else if (userUtil.isCode2001(rewardAmount)) {
            activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
        } else {
            activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
        }
    }

}
