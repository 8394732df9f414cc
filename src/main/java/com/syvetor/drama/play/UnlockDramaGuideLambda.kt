/*
 * Fills the second and third unlock-guide dialogs of DramaPlayActivity when it is invoked with two
 * ecpm values. It records a show event, copies the ecpm values and any balance strings into the
 * dialogs, and installs runnables for their buttons. Those runnables lead to the companion's
 * unlock paths: a rewarded-video unlock, an ad-config fetch that shares a Ref.BooleanRef flag, or,
 * on close, a splash-reward ticket request, leaving, or a statistics request. Which presenter call
 * runs depends on whether DataCenter's rewardAmount passes UserUtil.isCode1102 or isCode1104.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UsageStatsCache

/**
 * Each invoke replaces every runnable on both dialogs and the pending show event, so the last call
 * decides what the buttons do.
 */
class UnlockDramaGuideLambda(
    private val activity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode
) : Lambda<Unit>(2), Function2<Double, Double, Unit> {

    /**
     * Both ecpm values go into both dialogs first. The balance branch below may then overwrite
     * them for one dialog.
     */
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        val itemData = SensorsTrackHelper.TrackEventData()
        val data = DataCenter.getInstance().dramaIndexByCache?.userStatisticalData
        val totalAddTicketTimes = data?.totalAddTicketTimes
        itemData.dramaItem = activity.dramaItem
        itemData.moduleName = activity.moduleName
        itemData.moduleOrder = activity.moduleOrder
        itemData.searchKeywords = activity.searchKeywords
        itemData.popName = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        itemData.ecpm = ""
        itemData.isFlagged = false
        // The index comes from the ticket count, not from the episode. Missing stats give 2, a
        // count of 0 gives 1, and a count of 3 gives 4.
        itemData.episodeIndex = (totalAddTicketTimes ?: 1) + 1
        // The data is kept on the activity so onDoubleClick can send the matching click event.
        activity.lastUnlockDramaDialog2ShowTrack50Data = itemData
        SensorsTrackHelper.trackEvent50Data(itemData)
        activity.unlockDramaDialog2.kpEcpm = kpEcpm
        activity.unlockDramaDialog2.jlEcpm = jlEcpm
        activity.unlockDramaDialog3.kpEcpm = kpEcpm
        activity.unlockDramaDialog3.jlEcpm = jlEcpm
        val rewardAmount = DataCenter.getInstance().rewardAmount
        val dramaP2 = activity
        val balance = addBalance
        val accountChange = addBalanceHalf
        // This runs only when addBalance is non-null. With isCode1102 dialog2 is filled, with
        // isCode1104 dialog3 is filled, and otherwise neither changes.
        balance?.let {
            if (UserUtil.isCode1102(rewardAmount)) {
                dramaP2.unlockDramaDialog2.addBalance = it
                dramaP2.unlockDramaDialog2.addBalanceHalf = accountChange
                if (accountChange != null) {
                    dramaP2.unlockDramaDialog2.kpEcpm = accountChange.toDouble()
                }
                // jlEcpm becomes the full balance, so "0.5" replaces the jlEcpm argument with 0.5.
                dramaP2.unlockDramaDialog2.jlEcpm = it.toDouble()
            } else if (UserUtil.isCode1104(rewardAmount)) {
                dramaP2.unlockDramaDialog3.addBalance = it
                dramaP2.unlockDramaDialog3.addBalanceHalf = accountChange
                if (accountChange != null) {
                    dramaP2.unlockDramaDialog3.kpEcpm = accountChange.toDouble()
                }
                dramaP2.unlockDramaDialog3.jlEcpm = it.toDouble()
            }
        }
        val dramaP3 = activity
        val balance1 = addBalance
        val episode = unLockEpisode
        val doubleRunnable = Runnable { onDoubleClick(dramaP3, balance1, episode) }
        // The runnables are cross-wired. Dialog2's double button and dialog3's open button both
        // run onDoubleClick, while dialog2's open button and dialog3's double button both run
        // onOpenClick.
        activity.unlockDramaDialog2.doubleRunnable = (doubleRunnable)
        activity.unlockDramaDialog3.openRunnable = (doubleRunnable)
        // The flag starts false. The same object goes to onOpenClick's callback and to the
        // fetchAdConfig callback below, so both see one value.
        val isKpUnLock = Ref.BooleanRef()
        val dramaP4 = activity
        val balance2 = addBalance
        val episode2 = unLockEpisode
        val balanceHalf = addBalanceHalf
        // This passes the kpEcpm argument itself, not any value overwritten from the balance
        // strings.
        val openRunnable1 = Runnable { onOpenClick(isKpUnLock, dramaP4, rewardAmount, balance2, episode2, kpEcpm, balanceHalf) }
        activity.unlockDramaDialog2.openRunnable = (openRunnable1)
        activity.unlockDramaDialog3.doubleRunnable = (openRunnable1)
        val openRunnable = Runnable { onCloseClick(
            unLockEpisode,
            activity,
            kpEcpm,
            addBalanceHalf
        ) }
        // Both dialogs share one close handler.
        activity.unlockDramaDialog2.closeRunnable = (openRunnable)
        activity.unlockDramaDialog3.closeRunnable = (openRunnable)
        // This callback gets the same isKpUnLock flag as the one built in onOpenClick.
        DataCenter.getInstance().fetchAdConfig(CanNotUserMovieTicket_4_1_1_unLockDramaGuideTest5_1_1_3(isKpUnLock, activity, unLockEpisode))
    }

    companion object {
        /**
         * The click event 51 is sent only if a show event is pending. After that, isCode1102 or
         * isCode1104 users get the unlock variant that carries addBalance.
         */
        private fun onDoubleClick(activity: DramaPlayActivity, addBalance: String?, unLockEpisode: DramaItem.Episode) {
            val showData = activity.lastUnlockDramaDialog2ShowTrack50Data
            if (showData != null) {
                val clickData = SensorsTrackHelper.TrackEventExtData(showData)
                clickData.extraValue = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                SensorsTrackHelper.trackEvent51Data(clickData)
                // Clearing the data means a second tap on the same show sends no second click
                // event.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // rewardAmount is read again at click time, so it can differ from the value used to
            // fill the dialogs.
            val rewardAmount = DataCenter.getInstance().rewardAmount
            if (UserUtil.isCode1102(rewardAmount) || UserUtil.isCode1104(rewardAmount)) {
                watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
        }

        private fun onOpenClick(
            isKpUnLock: Ref.BooleanRef,
            activity: DramaPlayActivity,
            rewardAmount: Int,
            addBalance: String?,
            unLockEpisode: DramaItem.Episode,
            kpEcpm: Double,
            addBalanceHalf: String?
        ) {
            // No unlock happens here. All captured values are handed to
            // WatchKpUnlockRunnableCallback through fetchAdConfig.
            DataCenter.getInstance().fetchAdConfig(WatchKpUnlockRunnableCallback(isKpUnLock, activity, rewardAmount, addBalance, unLockEpisode, kpEcpm, addBalanceHalf))
        }

        private fun onCloseClick(
            unLockEpisode: DramaItem.Episode,
            activity: DramaPlayActivity,
            kpEcpm: Double,
            addBalanceHalf: String?
        ) {
            // For episode 1, a user with no added tickets gets the splash-reward unlock instead of
            // leaving. Missing stats count as 0 here, unlike the +1 default in invoke. Later
            // episodes leave the decision to a fresh statistics request.
            if (unLockEpisode.episodeIndex == 1) {
                val userStatisticalData = DataCenter.getInstance().dramaIndexByCache?.userStatisticalData
                val totalAddTicketTimes: Int = if (userStatisticalData != null) userStatisticalData.totalAddTicketTimes else 0
                if (totalAddTicketTimes == 0) {
                    watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                } else {
                    activity.onBackPressed()
                }
            } else {
                DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicket_4_1_1_unLockDramaGuideTest5_1_1_closeRunnable_1_1(activity, unLockEpisode))
            }
        }

        /** Unlocks [unLockEpisode] by the rewarded unlock ad (its ticket follows the ad). */
        fun watchVideoUnlock(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode) {
            // Without a dramaItem the method returns before showing loading.
            val dramaItem = activity.dramaItem ?: return
            activity.showLoading("")
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieAd(dramaItem, dramaItem.currentEpisode, unLockEpisode, WatchVideoUnlockCallback(activity))
        }

        /** As [watchVideoUnlock], for the users whose unlock also pays [addBalance]. */
        fun watchVideoUnlock1102(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode, addBalance: String?) {
            // Same early return as watchVideoUnlock, before any loading is shown.
            val dramaItem = activity.dramaItem ?: return
            activity.showLoading("")
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(addBalance, dramaItem, dramaItem.currentEpisode, unLockEpisode, WatchVideoUnlock1102Callback(activity))
        }

        /**
         * This picks one of three requests. isCode1102 or isCode1104 users get addMovieTicket1102
         * with the half balance. Other users get addMovieTicket when kpEcpm is positive, or
         * otherwise a minimum-ecpm lookup. For example, kpEcpm 0.0 with neither code goes to
         * getMinEcpm.
         */
        fun watchKPUnlock(activity: DramaPlayActivity, kpEcpm: Double, unLockEpisode: DramaItem.Episode, addBalanceHalf: String?) {
            // 开屏奖励模式下直接请求奖励
            val dramaItem = activity.dramaItem ?: return
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            val requestUuid = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + kpEcpm + StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + AInfoAdSourceType.SPLASH + ""
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            UsageStatsCache.refresh()
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            val entrance = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + UsageStatsCache.getSummary()
            // Loading is shown before branching, so every path, including the getMinEcpm one,
            // starts with it visible.
            activity.showLoading("")
            val dataCenter = DataCenter.getInstance()
            val rewardAmount = dataCenter.rewardAmount
            if (UserUtil.isCode1102(rewardAmount) || UserUtil.isCode1104(rewardAmount)) {
                (activity.presenter as DramaPlayPresenter).addMovieTicket1102(
                    dramaItem, dramaItem.currentEpisode, unLockEpisode.episodeIndex, addBalanceHalf, kpEcpm.toString(), AInfoAdSourceType.SPLASH.type,
                    UnlockResultCallback(activity)
                )
            } else {
                // A zero or negative ecpm is never sent as the ticket value. WatchKpUnlockCallback
                // gets the item and episode to continue after the lookup.
                if (kpEcpm > 0) {
                    (activity.presenter as DramaPlayPresenter).addMovieTicket(
                        dramaItem, dramaItem.currentEpisode, unLockEpisode.episodeIndex, kpEcpm.toString(), AInfoAdSourceType.SPLASH.type,
                        UnlockResultCallback(activity)
                    )
                } else {
                    DataCenter.getInstance().getMinEcpm(WatchKpUnlockCallback(activity, dramaItem, unLockEpisode))
                }
            }
        }
    }
}
