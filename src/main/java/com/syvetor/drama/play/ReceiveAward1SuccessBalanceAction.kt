/*
 * Callback taking an Int code that takes one branch, checked in priority order: code 5 first, then
 * the test2, test4 and test123 flags. Each of the first three branches records a popup display and
 * shows the activity's dramaBalanceView over flAni with the balance profile. The test123 branch
 * only records the display, and when nothing matches the call does nothing.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * The flags are Ref.BooleanRef objects shared with whoever builds this action, so each call reads
 * their current element values rather than values fixed at construction.
 */
internal class ReceiveAward1SuccessBalanceAction(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        // Code 5 wins even when a flag is also set; for example, code 5 with test4 true still
        // takes this branch.
        if (code == 5) {
            DramaTracker.trackPopupDisplay(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            activity.dramaBalanceView.show(
                activity.flAni, null,
                null, movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest2.element) {
            DramaTracker.trackPopupDisplay(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            activity.dramaBalanceView.show(
                activity.flAni, null,
                null, movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest4.element) {
            // Here the view is shown before the display is tracked, the reverse of the two
            // branches above.
            activity.dramaBalanceView.show(
                activity.flAni, null,
                null, movieTicketBalanceBean
            )
            DramaTracker.trackPopupDisplay(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if (isWithdrawGuideTest123.element) {
            DramaTracker.trackPopupDisplay(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
    }
}
