/*
 * Decides what happens to a locked episode when no movie ticket can be used, given the user's
 * statistics and whether they are a member. invoke first asks UserUtil for the withdraw-guide
 * group, and everything else runs inside that answer. A member gets a tracking event, stored on
 * the activity, and the unlock dialog. Anyone else is handed to UnlockFallbackCallback through
 * OperateModeUtil's operate mode. The other members start balance lookups and rewarded-video
 * unlocks through DataCenter and the activity's presenter, and checkWatchVideo decides whether an
 * unlock must be by video.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AppInfoHolder
import unnamed.UserData
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 * 不能使用观影券时的回调【invoke】
 */
class CanNotUserMovieTicketStatisticsCallback(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) :
    Function1<UserData.UserStatistics, Unit> {

    override fun invoke(userStatisticalData: UserData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup { isGuideTestGroup: Boolean ->

            if (isGuideTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
                DramaTracker.trackPopupDisplay(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }

            // The event data is stored on the activity before it is sent, so the activity holds
            // the data of the dialog shown last.
            if (isMemberUser) {
                val trackEventData50 = SensorsTrackHelper.TrackEventData().apply {
                    dramaItem = activity.dramaItem
                    moduleName = activity.moduleName
                    moduleOrder = activity.moduleOrder
                    searchKeywords = activity.searchKeywords
                    popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The cached total of added tickets plus one: 4 added gives 5, and no cached
                    // statistics gives 1 + 1 = 2.
                    episodeIndex = (DataCenter.getInstance()
                        .getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
                        ?: 1) + 1
                }
                activity.lastUnlockDramaDialogShowTrack50Data = trackEventData50
                SensorsTrackHelper.trackEvent50Data(trackEventData50)
                activity.unlockDramaDialog.show(
                    activity.dramaItem,
                    unLockEpisode,
                    3
                )
            } else {
                // A non-member's unlock path depends on the operate mode, which
                // UnlockFallbackCallback receives along with the same activity and episode.
                OperateModeUtil.getInstance()
                    .getOperateMode(UnlockFallbackCallback(activity, unLockEpisode))
            }
        }
    }

    /**
     * Asks DataCenter for the added balance, and UnlockDramaGuideTest6Callback then gets the
     * activity and episode.
     */
    internal fun unLockDramaGuideTest6(activity: DramaPlayActivity, episode: DramaItem.Episode) {
        DataCenter.getInstance().getAddBalance(UnlockDramaGuideTest6Callback(activity, episode))
    }

    /**
     * The same lookup as unLockDramaGuideTest6, with the same callback type.
     */
    internal fun unLockDramaGuideTest5(activity: DramaPlayActivity, episode: DramaItem.Episode) {
        DataCenter.getInstance().getAddBalance(UnlockDramaGuideTest6Callback(activity, episode))
    }

    companion object {
    /** Whether this unlock must be by rewarded video: after the configured start, every [UserData.AdConfig.forceViewAdIntervalTimes] unlocks. */
    @JvmStatic
    internal fun checkWatchVideo(cnfUsedUserCnAppData: UserData.AdConfig?): Boolean {
        // A null config never forces a video and ends at false.
        if (cnfUsedUserCnAppData != null) {
            // A null interval never forces a video either: this branch only builds strings and
            // falls through to false.
            if (cnfUsedUserCnAppData.forceViewAdIntervalTimes == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cnfUsedUserCnAppData.forceViewAdIntervalTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cnfUsedUserCnAppData.forceViewAdIntervalTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "" + cnfUsedUserCnAppData.forceViewAdStartRedPacketIndex +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Added-ticket count plus one, with a missing cache counted as 1: 4 added gives 5,
                // and none cached gives 2.
                var addArriveTicketAddTimes =
                    DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
                        ?: 1
                addArriveTicketAddTimes += 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addArriveTicketAddTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The usage check runs only once that count has reached the configured start
                // index.
                if (cnfUsedUserCnAppData.forceViewAdStartRedPacketIndex <= addArriveTicketAddTimes) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val appUseTime = AppInfoHolder.getUsageCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appUseTime
                    // A video is forced when the app usage count reaches start + interval − 1; for
                    // example, start 3 and interval 5 need a usage count of 7 or more.
                    if (appUseTime >= cnfUsedUserCnAppData.forceViewAdStartRedPacketIndex + cnfUsedUserCnAppData.forceViewAdIntervalTimes - 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cnfUsedUserCnAppData.forceViewAdIntervalTimes +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return true
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cnfUsedUserCnAppData.forceViewAdIntervalTimes +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
        // Every path that does not return true ends here, including a count below the start index
        // or a usage count too low.
        return false
    }
    }

    /**
     * Nothing happens when the activity has no drama. Otherwise the loading animation shows and
     * the presenter loads the unlock ad for the current and requested episodes, with
     * WatchVideoUnlockCallback taking the result.
     */
    internal fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaItem.Episode) {
        activity.dramaItem?.apply {
            activity.showLoadingWithAni()
            activity.getPresenter().watchUnlockMovieAd(
                this,
                currentEpisode,
                episode,
                WatchVideoUnlockCallback(activity)
            )
        }
    }

    /**
     * The same as watchVideoUnlock, but through watchUnlockMovieSkitAd with s passed first, and
     * with WatchVideoUnlock1102Callback taking the result.
     */
    internal fun watchVideoUnlock1102(
        activity: DramaPlayActivity,
        episode: DramaItem.Episode,
        s: String
    ) {
        activity.dramaItem?.apply {
            activity.showLoadingWithAni()
            activity.getPresenter().watchUnlockMovieSkitAd(
                s, this,
                currentEpisode,
                episode,
                WatchVideoUnlock1102Callback(activity)
            )
        }
    }
}
