package unnamed

/**
 * A reward as the operate-mode-5 balance view ([com.syvetor.drama.play.DramaBalanceView2]) shows it:
 * the [balance] now and the [balanceAdd] just earned (display texts), the earned amount as a number
 * ([balanceAddValue]), the experience earned ([expAdd]), the tickets held ([ticketNum]), whether the
 * withdraw guide shows ([showGuide]), and whether the fly-in starts from the view's own corners when the
 * caller gives no start point ([useDefaultPosition]).
 */
class RequestHandler(
    @JvmField val balance: String,
    @JvmField val balanceAdd: String,
    @JvmField val balanceAddValue: Double,
    @JvmField val expAdd: Long,
    @JvmField val ticketNum: Int,
    @JvmField val showGuide: Boolean,
    @JvmField val useDefaultPosition: Boolean
) {
    companion object {
        /**
         * Reads a reward's [UserProfile] as the play screen fills it: the amount texts as DramaBalanceView1
         * shows them ([UserProfile.contentText] the amount, [UserProfile.titleText] the amount added), and
         * [UserProfile.enabledFlag] set while the withdraw guide is on.
         */
        @JvmStatic
        fun of(profile: UserProfile) = RequestHandler(
            profile.contentText ?: "", profile.titleText ?: "", profile.awardBalance, profile.awardExp,
            profile.currMovieTicket, profile.enabledFlag, true
        )
    }
}
