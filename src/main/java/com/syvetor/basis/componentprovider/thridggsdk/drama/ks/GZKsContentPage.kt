package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.GzKsDrama
import unnamed.KsEpisode
import unnamed.TubeInfo

/**
 * The Kuaishou drama pages the content provider builds, and the hooks a host hands it: the
 * episode entered/left, playback events, and the unlock check before a locked episode plays.
 */
interface GZKsContentPage {

    /** A built page: the fragment the host shows. */
    interface ContentPage {
        val fragment: Fragment?
    }

    /** Options for a detail page. */
    class PageParams

    /** A drama tapped on the list page (which opens no play page itself): the host opens it. */
    fun interface LoadCallback {
        fun onTubeClick(item: TubeInfo?)
    }

    /** Page events, with the provider's episode. */
    interface PageCallback {
        fun onEnter(episode: KsEpisode?)
        fun onLeave(episode: KsEpisode?)
        fun onPause(episode: KsEpisode?)
        fun onResume(episode: KsEpisode?)
    }

    /** Playback events, with the provider's episode. */
    interface VideoCallback {
        fun onStart(episode: KsEpisode?)
        fun onPaused(episode: KsEpisode?)
        fun onResume(episode: KsEpisode?)
        fun onCompleted(episode: KsEpisode?)
        fun onError(episode: KsEpisode?, what: Int, extra: Int)
    }

    /** Page events, with the app's drama model. */
    interface PageListener {
        fun onPageEnter(dramaPlayModel: GzKsDrama?)
        fun onPageLeave(dramaPlayModel: GzKsDrama?)
        fun onPagePause(dramaPlayModel: GzKsDrama?)
        fun onPageResume(dramaPlayModel: GzKsDrama?)
    }

    /** Playback events, with the app's drama model. */
    interface VideoListener {
        fun onVideoPlayStart(dramaPlayModel: GzKsDrama?)
        fun onVideoPlaying(dramaPlayModel: GzKsDrama?, position: Int, duration: Int)
        fun onVideoPlayPaused(dramaPlayModel: GzKsDrama?)
        fun onVideoPlayResume(dramaPlayModel: GzKsDrama?)
        fun onVideoPlayCompleted(dramaPlayModel: GzKsDrama?)
    }

    /** Asked before an episode plays: whether it is locked, and to unlock it (by an ad) if so. */
    interface InteractListener {

        /** Told when the reward that unlocks the episode has arrived. */
        interface RewardCallback {
            fun onRewardArrived()

            /** The unlock failed (code of the failure). */
            fun onRewardFail(code: Int) {}
        }

        fun showAdIfNeeded(activity: Activity?, dramaPlayModel: GzKsDrama?, rewardCallback: RewardCallback?)

        fun isEpisodeLocked(dramaPlayModel: GzKsDrama?): Boolean
    }
}
