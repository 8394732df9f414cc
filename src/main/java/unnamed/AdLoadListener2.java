package unnamed;

/**
 * Listener the app gives the ad facade ({@link AdLoader2}): every event has an empty body, a
 * caller overrides the ones it needs.
 */
public class AdLoadListener2 {

    public void onAdLoaded() {
    }

    public void onAdShow() {
    }

    public void onAdExpose() {
    }

    public void onAdDisplay() {
    }

    public void onAdClick() {
    }

    public void onAdClose() {
    }

    public void onAdDismiss() {
    }

    public void onAdReward() {
    }

    public void onAdSkip() {
    }

    public void onAdComplete() {
    }

    public void onAdFailure(TaggedValue errorInfo) {
    }

    public void onAdError(String msg) {
    }
}
