/*
 * Click handler for the add-ticket success popup. It always records a popup click, then branches
 * on the shared isWithdrawGuideTest3 flag. When the flag is set, it records a button click, may
 * post a play event, and asks the presenter for the user's movie tickets. Otherwise it forwards
 * the two positions to the success dialog runnable it was given.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.UserProfile
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.DramaItem
import unnamed.StringDecoder

class AddMovieTicketSuccessCallback(
    activity: DramaPlayActivity,
    unLockDramaDialogOptimizeGroup: Boolean,
    isWithdrawGuideTest3: Ref.BooleanRef,
    episode: DramaItem.Episode,
    movieTicketBalanceBean: UserProfile,
    successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    private val movieTicketBalanceBean: UserProfile = movieTicketBalanceBean
    private val activity: DramaPlayActivity = activity
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit =
        successMovieTicketDramaDialogRunnable
    /**
     * A Ref.BooleanRef is held instead of a Boolean, so the flag is read at click time and
     * reflects any change made through the same shared reference after construction.
     */
    private val isWithdrawGuideTest3: Ref.BooleanRef = isWithdrawGuideTest3
    private val unLockDramaDialogOptimizeGroup: Boolean = unLockDramaDialogOptimizeGroup
    private val episode: DramaItem.Episode = episode

    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        // The fifth tracking argument depends on unLockDramaDialogOptimizeGroup, which is fixed
        // when this callback is constructed.
        SensorsTrackHelper.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (isWithdrawGuideTest3.element) {
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Only a dramaSourceType of 1 posts PlayEvent(1); every other source type goes
            // straight to the ticket request.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(PlayEvent(1))
            }
            activity.presenter.requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
            return
        }
        // This line runs only when the flag is false, and the start and end positions pass through
        // untouched, nulls included.
        successMovieTicketDramaDialogRunnable.invoke(startPosition, endPosition)
    }
}
