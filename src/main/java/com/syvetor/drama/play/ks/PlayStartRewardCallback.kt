package com.syvetor.drama.play.ks

import unnamed.GzKsDrama

/** The server took the episode that started playing: the host moves its progress to that episode. */
class PlayStartRewardCallback(
    private val fragment: KSDramaPlayFragment,
    private val playModel: GzKsDrama
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        fragment.dramaPlayCallBack?.onSeekTo(playModel.episode.episodeIndex)
    }
}
