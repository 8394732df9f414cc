/*
 * Handles the reply to a drama detail lookup for the inner play fragment. It first tells the play
 * callback the player is ready and sends a tracking event. It then resumes playback when no
 * episode came back, or moves to the returned episode. With the UserGroupTestManager channel check
 * on, the handler is cleared and the episode selected before the lock check. Otherwise those two
 * steps run only for unlocked episodes.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.SensorsTrackHelper

class DramaDetailResultCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : Function1<DramaItem.Episode?, Unit> {
    override fun invoke(result: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onPlayerReady()
        SensorsTrackHelper.trackModuleEvent57(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        // A null result resumes the current video; both branches below use result?.let, so they
        // then do nothing.
        if (result == null) {  // 结果为空时继续播放
            fragment.resumeVideo()
        }
        if (UserGroupTestManager.getInstance().isChannelEnabled()) {
            result?.let { episode ->
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.selectEpisode(episode.episodeIndex.toInt())
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onEpisodeLocked(episode)
                } else {
                    fragment.dramaPlayCallBack?.onVideoCompleted()
                }
            }
        } else {
            result?.let { episode ->
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onEpisodeLocked(episode)
                } else {
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.selectEpisode(episode.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onVideoCompleted()
                }
            }
        }
    }
}
