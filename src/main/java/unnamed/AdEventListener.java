package unnamed;

/**
 * The worker's listener ({@link AdListener2} plus the engine's own events): what the chain
 * reports about a position (errors as {@link Tag}, presentation, video start and end, requests).
 * Every event has an empty body; implementers override the ones they need.
 */
public interface AdEventListener extends AdListener2 {

    default void onAdEvent(AdEvent event) {
    }

    default void notifyEvent(AdEvent event) {
        onAdEvent(event);
    }

    /** The position's config has arrived and the load goes on with it. */
    default void onPositionConfig(com.talratra.guang.adcore.ad.data.PositionConfigBean config) {
    }
    default void onAdReward() {
    }

    default void onAdResponse(AdEvent event) {
    }

    default void onAdShow(Tag tag) {
    }

    default void onAdShowFailed(Tag tag) {
    }

    default void onAdTimeout() {
    }

    /** A shown ad: AdSlotController takes it as onAdPresented. */
    @Override
    default void onAdShown() {
        onAdPresented();
    }

    default void onAdPresented() {
    }

    default void onAdDisplayed() {
    }

    default void onAdError(Tag error) {
    }

    /** A native ad's data is ready to render (NativeAdPresenter.dispatchReady). */
    default void onAdReady(Tag data) {
    }

    default void onError(Tag error) {
        onAdError(error);
    }

    default void onAdFailed(Tag error) {
        onAdError(error);
    }

    default void onAdEmpty(Tag error) {
    }

    default void onAdTagChanged(Tag tag) {
    }

    default void onTagUpdated(Tag tag) {
    }

    default void onAdPreload() {
    }

    default void onVideoStart() {
    }

    default void onVideoEnd() {
    }

    default void prepareRequest(Tag loading) {
    }

    default void loadAd(Tag loading) {
    }
}
