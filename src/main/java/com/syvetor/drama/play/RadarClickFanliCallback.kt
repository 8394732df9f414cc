/*
 * For a given added balance, links the double-it dialog's close and watch-video actions to that
 * amount, notifies balanceCallback if one is set, calls pauseWithEvent and then shows the dialog.
 */
package com.syvetor.drama.play

class RadarClickFanliCallback(private val radarView: RadarRedPacketsView) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        radarView.doubleItDialog.addBalance = addBalance
        radarView.doubleItDialog.closeRunnable = ClickFanliCloseRunnable(radarView, addBalance)
        radarView.doubleItDialog.watchVideoRunnable = ClickFanliWatchVideoRunnable(radarView, addBalance)
        (radarView.balanceCallback)?.invoke(addBalance)
        radarView.pauseWithEvent()
        radarView.doubleItDialog.show()
    }
}
