package com.hh.pangle.loader

import android.app.Activity
import com.hh.pangle.loader.DramaKSLoader.DramaConverter.toChannelItem
import com.hh.pangle.loader.DramaKSLoader.DramaConverter.toEpisode
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * A Kuaishou play page asks for the unlock of a locked episode: the play screen's interact listener (the
 * loader's) shows its unlock and the page hears when the reward has arrived or failed. A drama tapped on the
 * list page goes to the host's [listener].
 */
class TubeInteractListenerAdapter(
    private val listener: GZKsContentPage.LoadCallback,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {
    override fun unlockEpisode(activity: Activity?, item: KsContentPage.ContentItem?, callback: KsTubePage.UnlockCallback?) {
        val interact = loader.interactListener
        if (interact == null) {
            callback?.onUnlockFailed(-1)
            return
        }
        interact.showAdIfNeeded(activity, item.toEpisode().toGzKsDrama(), object : GZKsContentPage.InteractListener.RewardCallback {
            override fun onRewardArrived() {
                callback?.onUnlocked()
            }

            override fun onRewardFail(code: Int) {
                callback?.onUnlockFailed(code)
            }
        })
    }

    override fun onTubeClick(activity: Activity?, tube: KSTubeChannelData?) {
        listener.onTubeClick(tube.toChannelItem())
    }
}
