/*
 * Guide variant of the add-ticket success click handler, branching on the shared
 * isWithdrawGuideTest3 flag read at click time. With the flag set, it records a popup click and a
 * button click, saves the episode and profile on the activity, and opens the withdraw guide in the
 * common web view. Without the flag, it records only the popup click and forwards the positions to
 * the success dialog runnable. Both branches make the same popup-click call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaTracker
import unnamed.UserProfile
import unnamed.SensorsTrackHelper
import unnamed.DramaItem
import unnamed.StringDecoder

class AddMovieTicketSuccessGuideCallback(
    isWithdrawGuideTest3: Ref.BooleanRef,
    activity: DramaPlayActivity,
    unLockDramaDialogOptimizeGroup: Boolean,
    episode: DramaItem.Episode,
    movieTicketBalanceBean: UserProfile,
    successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) :
    (IntArray?, IntArray?) -> Unit {
    private val movieTicketBalanceBean: UserProfile = movieTicketBalanceBean
    private val activity: DramaPlayActivity = activity
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit =
        successMovieTicketDramaDialogRunnable
    private val episode: DramaItem.Episode = episode
    private val isWithdrawGuideTest3: Ref.BooleanRef = isWithdrawGuideTest3
    private val unLockDramaDialogOptimizeGroup: Boolean = unLockDramaDialogOptimizeGroup

    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        if (isWithdrawGuideTest3.element) {
            SensorsTrackHelper.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // The web view call below receives neither the episode nor the profile, so storing
            // them on the activity keeps them available to other activity code after the guide
            // opens.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean

            // The method returns right after opening the guide, so
            // successMovieTicketDramaDialogRunnable is not called on this path.
            DramaCommonWebView.Companion.getInstance().openWithdrawGuide(3, 0, activity.dramaId)
            return
        }
        SensorsTrackHelper.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The positions, including nulls, go to the runnable unchanged.
        successMovieTicketDramaDialogRunnable.invoke(startPosition, endPosition)
    }
}
