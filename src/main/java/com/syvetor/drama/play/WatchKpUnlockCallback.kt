/*
 * Turns a received string into an unlock request through the activity's presenter, using that
 * string as the ticket source and handing the outcome to an UnlockResultCallback bound to the same
 * activity.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * watchKPUnlock 的回调：收到字符串后以 SPLASH 广告来源类型请求 presenter 解锁 unlockEpisode，
 * 结果交给 UnlockResultCallback
 */
class WatchKpUnlockCallback(val activity: DramaPlayActivity, val dramaItem: DramaItem, val unlockEpisode: DramaItem.Episode) : Function1<String, Unit> {
    /**
     * The cast to DramaPlayPresenter throws ClassCastException if the activity holds another
     * presenter type. index is the drama's currentEpisode while episode is the target's
     * episodeIndex, so the two can differ.
     */
    override fun invoke(couponId: String) {
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + couponId
        (activity.presenter as DramaPlayPresenter).addMovieTicket(
            dramaItem = dramaItem,
            index = dramaItem.currentEpisode,
            episode = unlockEpisode.episodeIndex,
            source = couponId,
            position = AInfoAdSourceType.SPLASH.type,
            callback = UnlockResultCallback(activity)
        )
    }
}
