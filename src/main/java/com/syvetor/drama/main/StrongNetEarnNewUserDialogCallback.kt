/*
 * Responds to a new-user red pocket result on the strong-network path. When invoked with a drama
 * item and a source string, it wires the fragment's success dialog with a drama callback and a
 * button callback. It then passes the showing step to the main service's runWhenReady. That step
 * records a popup display for withdraw-guide test group members, shows the dialog, and later posts
 * a BalanceEvent.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BackgroundExecutor
import unnamed.BalanceEvent
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class StrongNetEarnNewUserDialogCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : Function2<DramaItem, String, Unit> {
    override fun invoke(
        data: DramaItem,
        source: String
    ) {
        fragment.newUserRedPocketSuccessDialog.setDramaCallback(StrongNetEarnDramaCallback(data))
        // The button callback gets the withdraw flag and the source. Both callbacks are set before
        // the show step is queued, so the dialog already holds them when it appears.
        fragment.newUserRedPocketSuccessDialog.setButtonCallback(StrongNetEarnPopupButtonCallback(isCanWithdraw, data, fragment, source))
        ComponentManager.getInstance().getMainService().runWhenReady { launchAfterDialog(fragment, data) }
    }

    companion object {
        @JvmStatic
        private fun launchAfterDialog(fragment: DramaMainFragment, data: DramaItem) {
            UserUtil.isWithdrawGuideTestGroup {
                // Only a true result from the group check records the display. show() below does
                // not wait for this check.
                if (it) {
                    DramaTracker.trackPopupDisplay(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()
            // The BalanceEvent is posted on EventBus after a delay of 300, not at the moment the
            // dialog shows.
            BackgroundExecutor.runDelayed({
                EventBus.getDefault().post(BalanceEvent())
            }, 300)
        }
    }
}
