/*
 * Passes each drama-page callback from the content SDK to a DpDramaListener, renaming events and
 * converting DPDrama through DramaLoader.toDramaItem. Params maps are passed along unchanged.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DpDramaListener

/** Hands what the content SDK's drama page reports on to the play screen's [DpDramaListener], in the app's terms. */
class DramaDetailListenerAdapter(private val callback: DpDramaListener) : IDPDramaListener() {

    override fun onDPVideoPlay(params: MutableMap<String, Any>?) = callback.onDPVideoPlay(params)

    override fun onDPVideoPause(params: MutableMap<String, Any>?) = callback.onDPVideoPause(params)

    /**
     * The SDK's "continue" becomes the listener's resume.
     */
    override fun onDPVideoContinue(params: MutableMap<String, Any>?) = callback.onDPVideoResume(params)

    /**
     * The SDK's "over" becomes the listener's finish.
     */
    override fun onDPVideoOver(params: MutableMap<String, Any>?) = callback.onDPVideoFinish(params)

    override fun onDPSeekTo(position: Int, time: Long) = callback.onDPVideoSeek(position, time)

    override fun onDramaSwitch(index: Int, params: MutableMap<String, Any>?) =
        callback.onDPVideoEpisodeChanged(index, params)

    /**
     * The listener's Boolean return value is what tells the SDK whether the episode is blocked.
     */
    override fun isNeedBlock(drama: DPDrama?, index: Int, params: MutableMap<String, Any>?): Boolean =
        callback.onDPVideoEpisodeSwitch(DramaLoader.toDramaItem(drama), index, params)

    /**
     * The SDK's unlock callback is wrapped in a lambda. When the listener calls it, the SDK hears
     * onDramaRewardArrived, and a null block makes the call do nothing.
     */
    override fun showAdIfNeeded(drama: DPDrama?, block: Callback?, params: MutableMap<String, Any>?) {
        callback.onDPVideoAdLoaded(
            DramaLoader.toDramaItem(drama),
            { block?.onDramaRewardArrived() },
            params
        )
    }
}
