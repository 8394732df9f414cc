/*
 * Opens a purchase page through ARouter and waits on EventBus for the InnerBuyPageDestroyEvent
 * that page sends. When the event arrives it dismisses the unlock dialog and rechecks membership
 * for the episode. run must be called first, because it registers this object. The subscriber
 * unregisters itself on the first event, so each navigation handles at most one close.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem
import unnamed.InnerBuyPageDestroyEvent
import unnamed.StringDecoder

internal class CanNotUserMovieTicket_2(
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : Runnable {


    @Subscribe
    public fun eventInnerBuyDone(event: InnerBuyPageDestroyEvent) {
        activity.unlockDramaDialog.dismissNoAnimation()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        DataCenter.instance.checkMemberUser(CanNotUserMovieTicket_2_eventInnerBuyDone_1(activity, unLockEpisode))
    }

    override fun run() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).navigation(activity)
    }
}
