/*
 * When the use-movie-ticket view's animation ends, this resumes red-packet scanning and schedules
 * a 300 ms slide that moves the view down by its own height two seconds later.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 观影券动画
 */
class MovieTicketAnimatorListener(private val playActivity: DramaPlayActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Clearing the listener keeps this callback from firing again for later animations on the
        // same view.
        playActivity.flUseMovieTicket.animate().setListener(null)
        playActivity.flUseMovieTicket.animate().cancel()

        // The handler is null when the view is not attached. In that case no hide is scheduled,
        // but scanning still resumes.
        if (playActivity.flUseMovieTicket.handler != null) {
            // Removing the previous runnable first leaves at most one pending hide.
            playActivity.flUseMovieTicketHideRunnable?.let { playActivity.flUseMovieTicket.handler.removeCallbacks(it) }
            playActivity.flUseMovieTicketHideRunnable = Runnable { hideUseMovieTicket(playActivity) }
            playActivity.flUseMovieTicketHideRunnable?.let { playActivity.flUseMovieTicket.handler.postDelayed(it, 2000) }
        }

        playActivity.resumeScanRedPacked()
    }

    companion object {
        private fun hideUseMovieTicket(activity: DramaPlayActivity) {
            activity.flUseMovieTicket.animate().translationY(activity.flUseMovieTicket.height.toFloat()).setDuration(300).start()
        }
    }
}
