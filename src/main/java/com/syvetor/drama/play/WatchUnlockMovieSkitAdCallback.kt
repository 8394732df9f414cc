/*
 * Listens to one rewarded unlock ad for a single episode and turns its lifecycle events into
 * presenter calls. Load success or failure is reported once through onResult. A successful load
 * also hands an operate-mode callback to OperateModeUtil, and showing the ad hands over another
 * one that decides on the toast. Closing the ad grants the ticket: through addMovieTicket when
 * source is empty or null, otherwise through addMovieTicket1103 with the ad's eCPM and the
 * reward-video type.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdLoadListener2
import unnamed.AdLoader2
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdCallback : AdLoadListener2 {
    val onResult: (Boolean) -> Unit
    val presenter: DramaPlayPresenter
    val position: Int
    val episode: DramaItem.Episode
    val loader: AdLoader2
    val source: String?
    val drama: DramaItem

    constructor(onResult: (Boolean) -> Unit, presenter: DramaPlayPresenter, position: Int, episode: DramaItem.Episode, loader: AdLoader2, source: String?, drama: DramaItem) : super() {
        this.onResult = onResult
        this.presenter = presenter
        this.position = position
        this.episode = episode
        this.loader = loader
        this.source = source
        this.drama = drama
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        onResult(true)
        OperateModeUtil.getInstance()
            .getOperateMode(WatchUnlockMovieSkitAdLoaded1(loader, presenter))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // TextUtils.isEmpty treats null and a zero-length source alike, so both take this branch.
        if (TextUtils.isEmpty(source)) {
            val episodeId: Int = episode.episodeIndex
            presenter.addMovieTicket(drama, position, episodeId)
        } else {
            val episodeId: Int = episode.episodeIndex
            // The eCPM is read from the loader at close time and passed on as text.
            presenter.addMovieTicket1103(
                drama, position, episodeId, source, loader.getAdInfo().getEcpm().toString(),
                AInfoAdSourceType.REWARD_VIDEO.type,
                WatchUnlockMovieSkitAdOnAdClosed
            )
        }
    }

    override fun onAdFailed(errorMsg: String?) {
        super.onAdFailed(errorMsg)
        // Failure reports false to the caller before the view is told; the view step is skipped
        // when the presenter has no view.
        onResult(false)
        val view = presenter.view
        if (view != null) {
            view.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position, episode)
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        presenter.handleAdShowed()
        OperateModeUtil.getInstance()
            .getOperateMode(WatchUnlockMovieSkitAdOnAdShowed(presenter))
    }
}
