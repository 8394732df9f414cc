/*
 * Handles an episode result for one DramaItem. It tells the fragment's play callback the player is
 * ready, tracks a module event, and posts PlayEvent(1) on the default EventBus. It then branches
 * on whether UserGroupTestManager enables the channel, to pick between locked and completed
 * handling.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper

internal class DramaDetailResultCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : Function1<DramaItem.Episode?, Unit> {
    override fun invoke(episode: DramaItem.Episode?) {
        // These three steps run before any null check, so they happen even when episode is null.
        fragment.dramaPlayCallBack?.onPlayerReady()
        SensorsTrackHelper.trackModuleEvent57(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(PlayEvent(1))
        when {
            // With the channel enabled, currentDramaIndex is set even for a locked episode: a
            // locked episode with index 3 sets the index to 3, then calls onEpisodeLocked.
            UserGroupTestManager.instance.isChannelEnabled() -> {
                if (episode == null) {
                    return
                }
                fragment.gzDPWidget?.currentDramaIndex = episode.episodeIndex.toInt()  //true
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onEpisodeLocked(episode)
                } else {
                    fragment.dramaPlayCallBack?.onVideoCompleted()  //true
                }
            }
            episode == null -> {
                return
            }
            // With the channel disabled, a locked episode leaves currentDramaIndex unchanged; only
            // unlocked episodes move it.
            episode.locked -> {
                fragment.dramaPlayCallBack?.onEpisodeLocked(episode) //false
            }
            else -> {
                fragment.gzDPWidget?.currentDramaIndex = episode.episodeIndex.toInt()  //false
                fragment.dramaPlayCallBack?.onVideoCompleted()     //false
            }
        }

    }
}
