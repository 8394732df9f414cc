/*
 * Builds the unlocked-episode text shown in a text view on the play activity when it is called
 * with a count. It first writes the current episode's index between two decoded strings. When the
 * profile lists more than one unlocked episode, that text is replaced by either a start-end range
 * or the listed numbers joined together.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserProfile
import unnamed.StringDecoder

class MovieTicketTextCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val bean: UserProfile?
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // With a null profile, a null list, or fewer than two entries, the single-episode text set
        // above stays.
        if (bean != null && bean.currUnlockEpisodes != null && bean.currUnlockEpisodes.size > 1) {
            val start = bean.currUnlockEpisodes[0]
            val end = bean.currUnlockEpisodes[bean.currUnlockEpisodes.size - 1]
            // The list counts as a contiguous run when last minus first equals p1 - 1. For
            // example, episodes 3 and 5 with p1 = 3 give 5 - 3 = 2, so "3-5" goes between the
            // decoded strings.
            if (end - start == p1 - 1) {
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + start + "-" + end + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                var episodeString = ""

                // Otherwise every listed number is appended in list order.
                for (index in bean.currUnlockEpisodes) {
                    if (episodeString != "") {
                        episodeString += ""
                    }
                    episodeString += index
                }
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episodeString + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
