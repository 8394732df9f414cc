package unnamed

/** Presenter of the Kuaishou player fragment: the content SDK's page drives playback, so it holds no state. */
class KSDramaPlayPresenter : BasePresenter {
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
    }
}
