/*
 * Runs when an ad-config result arrives for an episode unlock, choosing between a video route and
 * a KP route based on a boolean ref shared with the caller. Both routes first report any pending
 * dialog-show tracking data held on the activity as an event-51 and clear it. The unlock itself is
 * then delegated to UnlockDramaGuideLambda.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserData

/**
 * checkWatchVideo 为 true 时走看视频解锁（isCode1102 / isCode1104 时使用 addBalance），
 * 否则走 KP 解锁（使用 addBalanceHalf）。
 * 两条分支都会先补发并清空 lastUnlockDramaDialog2ShowTrack50Data。
 */
class WatchKpUnlockRunnableCallback(
    val checkWatchVideo: Ref.BooleanRef,
    val activity: DramaPlayActivity,
    val withdrawGuideTest: Int,
    val addBalance: String?,
    val unlockEpisode: DramaItem.Episode,
    val kpEcpm: Double,
    val addBalanceHalf: String?
) : Function1<UserData.AdConfig?, Unit> {
    override fun invoke(it: UserData.AdConfig?) {
        // The ref's element is read when invoke runs, not when this object is built, so the last
        // value set by whoever shares the ref decides the route.
        if (checkWatchVideo.element) {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val oldTrack50Data = activity.lastUnlockDramaDialog2ShowTrack50Data
            if (null != oldTrack50Data) {
                val trackData = SensorsTrackHelper.TrackEventExtData(oldTrack50Data)
                trackData.extraValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                SensorsTrackHelper.trackEvent51Data(trackData)
                // Clearing right after reporting keeps the same show data from producing a second
                // event-51 on a later call.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Only when isCode1102 or isCode1104 accepts withdrawGuideTest does the variant that
            // also takes addBalance run; any other value uses the plain video unlock with no
            // balance.
            if (UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)) {
                UnlockDramaGuideLambda.watchVideoUnlock1102(activity, unlockEpisode, addBalance)
            } else {
                UnlockDramaGuideLambda.watchVideoUnlock(activity, unlockEpisode)
            }
        } else {
            val oldTrack50Data = activity.lastUnlockDramaDialog2ShowTrack50Data
            if (null != oldTrack50Data) {
                val trackData = SensorsTrackHelper.TrackEventExtData(oldTrack50Data)
                trackData.extraValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                SensorsTrackHelper.trackEvent51Data(trackData)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }


            // This route passes kpEcpm and addBalanceHalf instead of addBalance, and
            // addBalanceHalf may be null.
            UnlockDramaGuideLambda.watchKPUnlock(activity, kpEcpm, unlockEpisode, addBalanceHalf)
        }
    }
}
