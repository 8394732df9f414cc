/*
 * Handles the outcome of a movie-ticket check. It reports tracking, then starts an unlock ad for
 * the given episode with a callback that ends the loading view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserData

class CanNotUserMovieTicketLambda(
    private val someUserStatisticalData: UserData.UserStatistics,
    private val someType: DramaPlayActivity,
    private val someUnLockEpisode: DramaItem.Episode,
) : (Boolean) -> Unit {
    override fun invoke(someSuccess: Boolean) {
        // The button-click event is sent only on success when the user's total added ticket count
        // is exactly zero.
        if (someSuccess && someUserStatisticalData.totalAddTicketTimes == 0) {
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                someType.dramaItem,
            )
        }

        // The stored dialog-show data is copied into new extra data with a decoded extra value and
        // reported once.
        someType.lastUnlockDramaDialogShowTrack50Data?.let {
            val trackEventExtData = SensorsTrackHelper.TrackEventExtData(it)

            trackEventExtData.extraValue =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            SensorsTrackHelper.trackEvent51Data(trackEventExtData)

            // Clearing the stored data means a later call does not report the same dialog show
            // again.
            someType.lastUnlockDramaDialogShowTrack50Data = null
        }

        // Nothing is shown or loaded when the activity has no drama item, and the presenter then
        // receives the current and unlock episodes.
        someType.dramaItem?.let {
            someType.showLoadingWithAni()

            (someType.presenter as DramaPlayPresenter).watchUnlockMovieAd(
                it,
                it.currentEpisode,
                someUnLockEpisode,
                CanNotUserMovieTicketCallback(someType),
            )
        }
    }
}
