package unnamed;

/**
 * Listener the app gives the ad facade ({@link AdLoader2}): every event has an empty body, a
 * caller overrides the ones it needs. The component ({@link AdSlotController}) reports under its
 * own names (onLoaded, onPresented, …), which fall through to these.
 */
public class AdLoadListener2 {

    public void onAdLoaded() {
        onOpen();
        onLoad();
    }

    public void onAdShow() {
        onAdShowed();
        onShow();
    }

    public void onAdExpose() {
        onAdExposed();
    }

    public void onAdDisplay() {
        onRender();
    }

    public void onAdClick() {
        onClick();
        onAdClicked();
    }

    public void onAdClose() {
        onAdClosed();
        onAdClosed(new TaggedValue());
        onClose(null);
    }

    public void onAdDismiss() {
        onDismiss();
    }

    public void onAdReward() {
        onReward();
    }

    public void onAdSkip() {
        onSkip();
    }

    public void onAdComplete() {
        onVideoFinish();
    }

    public void onAdFailure(TaggedValue errorInfo) {
        onAdShowFailed(errorInfo);
        onAdError(errorInfo);
    }

    public void onAdError(String msg) {
        onAdFailed(msg);
        onClose(msg);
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
        onAdStart();
    }

    // The drama screens override the events under these names; the events above lead to them.

    public void onAdShowed() {
    }

    public void onAdStart() {
    }

    public void onAdClicked() {
    }

    public void onAdError(TaggedValue errorInfo) {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowFailed(TaggedValue errorInfo) {
    }

    public void onVideoFinish() {
    }

    public void onOpen() {
    }

    public void onLoad() {
    }

    public void onShow() {
    }

    public void onRender() {
    }

    public void onClick() {
    }

    public void onClose(String msg) {
    }

    public void onDismiss() {
    }

    public void onReward() {
    }

    public void onSkip() {
    }

    public void onCancel() {
    }

    // DualAdLoader's names: the exposure and the close (with its reason, e.g. the component's show timeout) lead
    // here; nothing in the tree sends the other three.

    public void onAdExposed() {
    }

    public void onAdClosed(TaggedValue closeInfo) {
    }

    public void onAdVisibilityChanged() {
    }

    public void onAdStateChanged() {
    }

    public void onAdRequested() {
    }
}
