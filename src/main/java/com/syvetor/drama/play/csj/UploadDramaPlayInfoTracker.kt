package com.syvetor.drama.play.csj

import unnamed.DramaItem

/**
 * After the server took a drama's play-finish report: the episode being played counts as finished in
 * the drama (its finished count and highest finished episode follow).
 */
object UploadDramaPlayInfoTracker {

    fun resetPlayFinishKey(count: Int, seconds: Long, dramaItem: DramaItem) {
        val episode = dramaItem.getEpisode(dramaItem.currentEpisode) ?: return
        episode.finished = true
        dramaItem.finishedNum = dramaItem.countFinishedEpisodes()
        dramaItem.maxFinishedNum = dramaItem.maxFinishedEpisode
    }
}
