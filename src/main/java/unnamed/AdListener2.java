package unnamed;

/**
 * Listener of one ad load and show, handed to every loader. The loaders report under several
 * names; each such name falls through to the one an implementer overrides
 * ({@link #onAdLoaded}, {@link #onAdShown}, {@link #onAdClicked}, {@link #onAdClosed},
 * {@link #onAdFailed}, {@link #onSkippedVideo}, {@link #onVideoComplete}, {@link #onAdRewarded}).
 */
public interface AdListener2 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdShown() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoComplete() {
    }

    default void onAdRewarded(Object extra) {
    }

    default void onAdImpression() {
    }

    default void onAdPrepared() {
    }

    default void onAdStarted() {
    }

    default void onAdReady() {
    }

    default void onAdShowFailed() {
        onAdFailed(null);
    }

    default void onAdTick() {
    }

    default void onCloseReport() {
    }

    default void markClosed() {
    }

    /** The show under the name the forwarding listeners (CompositeAdListener, the worker's) carry it: an implementer that keeps it hears onAdShown. */
    default void initialize() {
        onAdShown();
    }

    default void requestAd() {
    }

    default void pause() {
    }

    default void resume() {
    }

    default void stop() {
    }

    default void destroy() {
    }

    default void onAdShowed() {
        onAdShown();
    }

    default void onAdShow() {
        onAdShown();
    }

    default void onAdShowStart() {
        onAdShown();
    }

    default void onAdPresent() {
        onAdShown();
    }

    default void onAdExposed() {
        onAdShown();
    }

    default void onAdExposure() {
        onAdShown();
    }

    default void onExposure() {
        onAdShown();
    }

    default void onAdDismissed() {
        onAdClosed();
    }

    default void onAdClosing() {
        onAdClosed();
    }

    default void onAdShowFinished() {
        onAdClosed();
    }

    default void onVideoFinish() {
        onVideoComplete();
    }

    default void onVideoFinished() {
        onVideoComplete();
    }

    default void onAdCompleted() {
        onVideoComplete();
    }

    default void onRewardEarned() {
        onAdRewarded(null);
    }

    default void onReward() {
        onAdRewarded(null);
    }
}
