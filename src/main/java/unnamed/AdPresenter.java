/*
 * Wraps an ad component obtained from the ComponentManager ad provider and relays its callbacks to
 * a caller's AdLoadListener2 through the inner ForwardingListener. showDelayed starts the
 * component and posts a timeout on the handler. If onAdStarted does not arrive first, markSkipped
 * reports a failure to the caller and sets skipNext, so the forwarder drops the component's next
 * dismissed or failed callback. onAdStarted, onAdDismissed and onAdFailed clear all pending
 * handler work, which cancels the timeout. When debugging and a cached string matches, showDelayed
 * and showAt bypass the component and call the listener after a delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * 广告的Presenter：转发广告回调，超时后跳过广告
 */

public class AdPresenter {

    /**
     * Looked up once per presenter from the ad provider; every instance method except the static
     * helpers delegates to it.
     */
    private final AdComponent controller;

    /**
     * Holds the ForwardingListener wrapping the caller's listener, not the caller's listener
     * itself, so markSkipped, releaseListener and resumeListener pass through the skip check. It
     * stays null when only the AdRequest constructor is used and setListener is never called.
     */
    private ForwardingListener listener;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * timeout runs land on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Set after a timeout so the forwarder drops the next dismissed or failed callback; cleared
     * when that callback arrives or when showDelayed starts a new attempt.
     */
    private boolean skipNext = false;
    /**
     * These static accessors let ForwardingListener read and change the enclosing presenter's
     * state; setSkipped returns the value it just stored.
     */
    public static boolean isSkipped(AdPresenter adPresenter){
        return adPresenter.skipNext;
    }
    public static boolean setSkipped(AdPresenter adPresenter, boolean isSkip){
        adPresenter.skipNext = isSkip;
        return adPresenter.skipNext;
    }

    public static Handler getHandler(AdPresenter adPresenter){
        return adPresenter.handler;
    }

    /**
     * 根据广告请求创建广告，不设置监听器
     */
    public AdPresenter(AdRequest adRequest) {
        // No listener is registered on the component here; call setListener to attach one.
        this.controller = ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(adRequest);
    }

    /**
     * 根据context和广告位创建广告
     */
    public AdPresenter(Context context, String placementId, AdLoadListener2 listener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPlacementId(placementId);
        this.controller = ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(adRequest);
        // The wrapper is built before registering, so the component reports to the forwarder,
        // which then calls the caller's listener.
        this.listener = new ForwardingListener(this.controller, listener);
        this.controller.setListener(this.listener);
    }

    /**
     * 根据context、广告位和容器创建广告
     */
    public AdPresenter(Context context, String placementId, ViewGroup bannerAnchor,
                       AdLoadListener2 listener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPlacementId(placementId);
        adRequest.setAdContainer(bannerAnchor);
        this.controller = ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(adRequest);
        this.listener = new ForwardingListener(this.controller, listener);
        this.controller.setListener(this.listener);
    }

    /**
     * 根据广告请求创建广告
     */
    public AdPresenter(AdRequest adRequest,
                       AdLoadListener2 listener) {
        this.controller = ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(adRequest);
        this.listener = new ForwardingListener(this.controller, listener);
        this.controller.setListener(this.listener);
    }


    /**
     * 转发广告回调；超时跳过后，忽略一次结束或失败回调
     */
    public class ForwardingListener extends AdLoadListener2 {

        private final AdComponent controller;

        private final AdLoadListener2 listener;

        public ForwardingListener(AdComponent controller, AdLoadListener2 listener) {
            this.controller = controller;
            this.listener = listener;
        }

        @Override
        public void onAdEvent(TaggedValue data) {
            // Each override runs the base behaviour first and then forwards the call to the
            // caller's listener.
            super.onAdEvent(data);
            listener.onAdEvent(data);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            listener.onAdLoaded();
        }

        @Override
        public void onAdStarted() {
            super.onAdStarted();
            // Clearing the handler cancels a pending timeout, so once the ad starts markSkipped no
            // longer fires; an onAdStarted that arrives after the timeout is still forwarded.
            getHandler(AdPresenter.this).removeCallbacksAndMessages(null);
            listener.onAdStarted();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            getHandler(AdPresenter.this).removeCallbacksAndMessages(null);
            // After a timeout the caller has already received onAdFailed, so the component's own
            // closing callback is swallowed once and the flag is reset, and the caller is not told
            // a second time.
            if (isSkipped(AdPresenter.this)) {
                setSkipped(AdPresenter.this, false);
                return;
            }
            listener.onAdDismissed();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            listener.onAdClicked();
        }

        @Override
        public void onAdPaused() {
            super.onAdPaused();
            listener.onAdPaused();
        }

        @Override
        public void onAdFailed(String reason) {
            super.onAdFailed(reason);
            getHandler(AdPresenter.this).removeCallbacksAndMessages(null);
            if (isSkipped(AdPresenter.this)) {
                setSkipped(AdPresenter.this, false);
                return;
            }
            listener.onAdFailed(reason);
        }

        @Override
        public void onAdResumed() {
            super.onAdResumed();
            listener.onAdResumed();
        }

        @Override
        public void onAdDestroyed() {
            super.onAdDestroyed();
            listener.onAdDestroyed();
        }

        @Override
        public void onAdReady() {
            super.onAdReady();
            listener.onAdReady();
        }

        @Override
        public void onAdPreload() {
            super.onAdPreload();
            listener.onAdPreload();
        }

        @Override
        public void onAdReleased() {
            super.onAdReleased();
            listener.onAdReleased();
        }

    }

    /**
     * 展示广告
     */
    public void show(Activity activity) {
        showAt(activity, null);
    }


    /**
     * 销毁广告
     */
    public void destroyAd() {
        controller.destroy();
    }

    /**
     * 不展示广告，直接回调监听器
     */
    private void releaseListener() {
        // Debug path for showAt: reports a preload and then a click through the forwarder instead
        // of showing anything.
        if (listener != null) {
            listener.onAdPreload();
            listener.onAdClicked();
        }
    }

    /**
     * 超时：回调失败并标记跳过
     */
    private void markSkipped() {
        if (listener != null) {
            // This goes through the forwarder, which passes the failure on while skipNext is still
            // false; the flag is set afterwards so that only later callbacks are swallowed.
            // Example: showDelayed(3000) with no start within 3 s gives the caller one onAdFailed,
            // and the component's later onAdDismissed is dropped.
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        skipNext = true;
    }

    /**
     * 加载广告，超过tolerant毫秒未开始则跳过
     */
    public void showDelayed(long tolerant) {
        // Clears any earlier timeout so that a previous attempt cannot mark this one skipped.
        handler.removeCallbacksAndMessages(null);
        // 调试开关命中时不加载广告，延迟后直接回调
        if (DebugConfig.isDebug()
                && MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // After 2000 ms the caller sees onAdDismissed through the forwarder, as if an ad had
            // closed.
            BackgroundExecutor.runDelayed(() ->
                    resumeListener(), 2000L);
            return;
        }
        controller.start();
        // Reset before the timeout is posted, so a flag left over from an earlier timed-out
        // attempt cannot swallow this attempt's callbacks.
        skipNext = false;
        handler.postDelayed(() -> markSkipped(), tolerant);
    }

    /**
     * 主动关闭广告
     */
    private void resumeListener() {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    /**
     * 展示广告
     */
    public void showAt(Activity activity, String source) {
        // This also cancels a pending showDelayed timeout; showing posts no timeout of its own.
        handler.removeCallbacksAndMessages(null);
        // 调试开关命中时不展示广告，直接回调
        if (DebugConfig.isDebug()
                && MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            BackgroundExecutor.runDelayed(() ->
                    releaseListener(), 1L);
            return;
        }
        controller.show(activity);
    }

    /**
     * 暂停和恢复广告
     */
    public void pauseAd() {
        controller.pause();
    }
    public void resumeAd() {
        controller.resume();

    }

    /**
     * 对外设置监听器
     */
    public void setListener(AdLoadListener2 listener) {
        this.listener = new ForwardingListener(controller, listener);
        // The new forwarder is attached to the component's request, and it also replaces the field
        // used by markSkipped, releaseListener and resumeListener.
        controller.getAdRequest().setListener(this.listener);
    }

    /**
     * 是否展示广告
     */
    public boolean isAdShowing() {
        return controller.isShowing();
    }

    /**
     * 以5秒超时加载广告
     */
    public void showDefault() {
        // If onAdStarted has not arrived 5000 ms after start, the caller gets onAdFailed and the
        // next closing callback is dropped.
        showDelayed(5000L);
    }

    /**
     * 开关打开时刷新广告
     */
    public void refreshIfVisible() {
        if (AppSettings.getInstance().isEnabledAndNotOverridden()) {
            controller.refresh();
        }
    }

    public AdInfo2 getComponentInfo() {
        return controller.getAdInfo();
    }

    public AdRequest getRequest() {
        return controller.getAdRequest();
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        controller.load();

    }

    /**
     * 刷新指定请求的广告，due大于0时延迟执行
     */
    public static void runControllerAction(AdRequest adRequest, int due) {
        // Acts on whatever component the provider returns for the request, apart from any
        // presenter. The due value is in milliseconds: 0 or a negative value refreshes immediately
        // on the calling thread, while 500 refreshes after half a second through
        // BackgroundExecutor.
        if (due > 0) {
            BackgroundExecutor.runDelayed(() ->
                    ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(adRequest).refresh(), due);
        } else
            ComponentManager.Companion.getInstance().getAdProvider().getAdComponent(adRequest).refresh();
    }
}
