/*
 * Converts a Kuaishou episode into the app's GzKsDrama. Two adapters use this to forward page
 * events and playback events to the play screen's listeners. A null listener drops every event,
 * and an episode with no tube reaches the listener as null.
 */
package com.hh.pangle.loader

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.GzKsDrama
import unnamed.KsEpisode

/** The app's drama model of a Kuaishou page's episode. */
fun KsEpisode?.toGzKsDrama(): GzKsDrama? {
    // A null receiver gives null, and so does an episode without a tube, so callers must handle
    // null.
    val episode = this ?: return null
    val tube = episode.tube ?: return null
    return GzKsDrama().apply {
        duration = episode.videoDuration
        requestBuilder = GzKsDrama.RequestBuilder2().apply {
            id = tube.tubeId
            dramaName = tube.tubeName
            coverUrl = tube.coverUrl
            totalEpisodes = tube.totalEpisodeCount
            // The tube's episodeNumber fills both currentEpisode here and episodeIndex below.
            currentEpisode = tube.episodeNumber
        }
        this.episode = GzKsDrama.Episode().apply {
            dramaId = tube.tubeId
            episodeIndex = tube.episodeNumber
            heatNum = tube.totalEpisodeCount
            title = tube.tubeName
            locked = tube.locked
        }
    }
}

/** Hands a Kuaishou page's events on to the play screen's listener, in the app's drama model. */
class KsPageCallbackAdapter(private val listener: GZKsContentPage.PageListener?) : GZKsContentPage.PageCallback {
    override fun onEnter(episode: KsEpisode?) {
        // Converts on every event, so each listener call receives a new GzKsDrama.
        listener?.onPageEnter(episode.toGzKsDrama())
    }

    override fun onLeave(episode: KsEpisode?) {
        listener?.onPageLeave(episode.toGzKsDrama())
    }

    override fun onPause(episode: KsEpisode?) {
        listener?.onPagePause(episode.toGzKsDrama())
    }

    override fun onResume(episode: KsEpisode?) {
        listener?.onPageResume(episode.toGzKsDrama())
    }
}

/** Hands a Kuaishou page's playback events on to the play screen's listener, in the app's drama model. */
class KsVideoCallbackAdapter(private val listener: GZKsContentPage.VideoListener?) : GZKsContentPage.VideoCallback {
    override fun onStart(episode: KsEpisode?) {
        listener?.onVideoPlayStart(episode.toGzKsDrama())
    }

    override fun onPaused(episode: KsEpisode?) {
        listener?.onVideoPlayPaused(episode.toGzKsDrama())
    }

    override fun onResume(episode: KsEpisode?) {
        listener?.onVideoPlayResume(episode.toGzKsDrama())
    }

    override fun onCompleted(episode: KsEpisode?) {
        listener?.onVideoPlayCompleted(episode.toGzKsDrama())
    }

    override fun onError(episode: KsEpisode?, what: Int, extra: Int) {
    }
}
