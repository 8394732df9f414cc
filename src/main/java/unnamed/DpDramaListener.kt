package unnamed

/**
 * What the content SDK's drama-detail page reports to the play screen, in the app's terms (DramaInfo).
 * The provider also names it DramaInteractListener.
 */
open class DpDramaListener {

    /** Handed with a locked episode: called once the episode may play. */
    fun interface Callback {
        fun onDramaRewardArrived()
    }

    open fun onDPVideoPlay(map: Map<String, Any>?) {}

    open fun onDPVideoPause(map: Map<String, Any>?) {}

    open fun onDPVideoResume(map: Map<String, Any>?) {}

    open fun onDPVideoFinish(map: Map<String, Any>?) {}

    open fun onDPVideoEpisodeChanged(position: Int, map: Map<String, Any>?) {}

    open fun onDPVideoSeek(position: Int, to: Long) {}

    /** True keeps the page from switching to the episode (it is locked). */
    open fun onDPVideoEpisodeSwitch(dramaInfo: DramaInfo?, position: Int, map: Map<String, Any>?): Boolean = false

    /** The page reached a locked episode: unlock it, then call [callback]. */
    open fun onDPVideoAdLoaded(dramaInfo: DramaInfo?, callback: Callback?, map: Map<String, Any>?) {}
}
