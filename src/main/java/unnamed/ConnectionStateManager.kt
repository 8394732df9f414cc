package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The components' load state ([AdSlotController]): which placements have a load running (from
 * [requestRun] until [release]) and whether a reward video is playing.
 */
class ConnectionStateManager private constructor() {

    private val running = ConcurrentHashMap.newKeySet<String>()

    @Volatile
    private var rewardVideoActive = false

    /** Marks the placement's load as running and runs [block] at once. */
    fun requestRun(placementId: String?, block: () -> Unit) {
        placementId?.let { running.add(it) }
        block()
    }

    fun release(placementId: String?) {
        placementId?.let { running.remove(it) }
    }

    fun setRewardVideoActive(active: Boolean) {
        rewardVideoActive = active
    }

    companion object {
        private val instance = ConnectionStateManager()

        @JvmStatic
        fun shared(): ConnectionStateManager = instance
    }
}
