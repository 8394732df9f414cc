package com.syvetor.drama.play

import unnamed.DramaItem

/** A VIP user reached a locked episode: once the user loader is ready the episode is unlocked without an ad. */
class VipUnlockCallback(
    private val playActivity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : (Double) -> Unit {
    override fun invoke(value: Double) {
        dramaItem.getEpisode(episodeIndex)?.let { episode ->
            playActivity.dramaRewardArrived(episode, null)
        }
    }
}
