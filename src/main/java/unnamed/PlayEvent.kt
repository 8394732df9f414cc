package unnamed

/**
 * EventBus event of the play screen: 0 pauses the player, 1 resumes it. Readers call the one value
 * playStatus, state or status.
 */
class PlayEvent(@JvmField val playStatus: Int) {
    val state: Int
        get() = playStatus

    val status: Int
        get() = playStatus
}
