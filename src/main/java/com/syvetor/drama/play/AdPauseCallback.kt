package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdLoadListener
import unnamed.AdLoadListener2
import unnamed.PlayEvent

/** The pause ad's listener on the play screen: once the ad is gone (closed or failed) playback goes on. */
internal fun adPauseCallback(activity: DramaPlayActivity): AdLoadListener = object : AdLoadListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        EventBus.getDefault().post(PlayEvent(1))
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        EventBus.getDefault().post(PlayEvent(1))
    }
}
