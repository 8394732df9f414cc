package com.syvetor.drama.play

import unnamed.AdLoadListener

/** The ad shown before the level-up dialog: closed or failed, the level-up dialog shows. */
class MovieTicketUpgradeCallback(private val activity: DramaPlayActivity) : AdLoadListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        activity.upLevelDramaDialogRunnable.run()
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        activity.upLevelDramaDialogRunnable.run()
    }
}
