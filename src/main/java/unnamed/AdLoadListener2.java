package unnamed;

/**
 * Listener the app gives the ad facade ({@link AdLoader2}): every event has an empty body, a
 * caller overrides the ones it needs. The component ({@link AdSlotController}) reports under its
 * own names (onLoaded, onPresented, …), which fall through to these.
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

    public void onLoaded() {
        onAdLoaded();
    }

    public void onPresented() {
        onAdShow();
    }

    public void onExposed() {
        onAdExpose();
    }

    public void onDisplayed() {
        onAdDisplay();
    }

    public void onClicked() {
        onAdClick();
    }

    public void onClosed() {
        onAdClose();
    }

    public void onSkipped() {
        onAdSkip();
    }

    public void onError(TaggedValue errorInfo) {
        onAdFailure(errorInfo);
    }

    public void onFailed(String msg) {
        onAdError(msg);
    }

    public void onEventReceived() {
    }

    public void onShowStart() {
    }
}
