/*
 * Wraps an ad component that the ad service builds from an AdRequest, and forwards load, show,
 * pause, resume, refresh and destroy to it. Three of the four constructors, and setListener, put a
 * ListenerBridge between the component and the caller's listener. The bridge forwards each
 * callback and applies this loader's state to it. loadWithTimeout starts a Handler timer whose
 * onTimeout reports an error and sets timedOut, so the component's next close or error is
 * swallowed once. The show methods store a tip text or dialog config that the bridge's onAdDisplay
 * shows once. In debug mode, under a cached-string condition, load and show skip the component and
 * schedule synthetic listener callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdLoader2 {

    /**
     * The component every operation delegates to; it is created once from the request and never
     * replaced.
     */
    private final AdComponent provider;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the loader; it holds the load timeout and delayed loads.
     */
    private Handler handler = new Handler();

    /**
     * Set after the load timer fires so the component's next onAdClose or onAdError is dropped
     * instead of reaching the delegate a second time; that callback or a new load clears it.
     */
    private boolean timedOut = false;

    /**
     * Pending tip text; the bridge shows it on the next onAdDisplay and then resets it to null.
     */
    private String tipText;

    private Dialog2.Config dialogConfig = null;

    /**
     * Stays null after the request-only constructor until setListener is called; timeout and debug
     * paths check for null before calling it.
     */
    private ListenerBridge listener;

    public AdLoader2(AdRequest adRequest) {
        this.provider = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest);
    }

    public AdLoader2(AdRequest adRequest, AdLoadListener2 listener) {
        this.provider = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest);
        this.provider.setListener(this.listener = new ListenerBridge(provider, listener));
    }

    /**
     * Creates a separate component that no loader keeps and calls showIfReady on it: through
     * BackgroundExecutor when delay is positive, otherwise at once on the calling thread.
     */
    public static void loadDelayed(final AdRequest request, int delay) {
        if (delay > 0) {
            BackgroundExecutor.schedule(() -> {
                ComponentManager.Companion.getInstance().getAdService().createAdComponent(request).showIfReady();
            }, delay);
        } else {
            ComponentManager.Companion.getInstance().getAdService().createAdComponent(request).showIfReady();
        }
    }

    /**
     * 获取广告信息 <br>
     *
     * @return info 广告信息
     */
    public AdInfo2 getAdInfo() {
        return provider.getAdInfo();
    }

    /**
     * 展示广告，并设置广告展示时的提示文案和弹窗<br>
     *
     * @param activity         Activity
     * @param tipText          提示文案
     * @param dialogProperties 弹窗配置
     */
    public void showWithConfig(Activity activity, String tipText, Dialog2.Config dialogProperties) {
        // Cancels any pending load timeout or delayed load, so a show after a load cannot later
        // fire onTimeout.
        handler.removeCallbacksAndMessages(null);
        // In debug mode, when the cached string matches, the component is bypassed and the
        // listener later gets onAdDisplay then onAdLoaded; tip and dialog are not stored.
        if (DebugConfig.isDebugEnabled() && MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            BackgroundExecutor.schedule(this::destroyAfterTimeout, 1L);
            return;
        }
        // Stored before show so the bridge's onAdDisplay finds them when the component reports
        // display.
        this.tipText = tipText;
        this.dialogConfig = dialogProperties;
        this.provider.show(activity);
    }

    /**
     * 展示广告，并在广告展示时显示弹窗<br>
     *
     * @param activity         Activity
     * @param failTipTextOnAdFail 弹窗文案
     */
    public void showDialog(Activity activity, String failTipTextOnAdFail) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled() && MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            BackgroundExecutor.schedule(this::destroyAfterTipError, 1L);
            return;
        }
        // The config carries only the message, and the bridge opens it on the next onAdDisplay.
        Dialog2.Config dialogProperties = new Dialog2.Config();
        this.dialogConfig = dialogProperties;
        dialogProperties.closeDelay = -1L;
        dialogProperties.message = failTipTextOnAdFail;
        this.provider.show(activity);
    }

    /**
     * 展示广告<br>
     *
     * @param activity Activity
     */
    public void showTip(Activity activity) {
        // A null tip means onAdDisplay shows no tip view, because the bridge tests it with
        // TextUtils.isEmpty.
        showTipText(activity, null);
    }

    /**
     * 展示广告，并设置广告展示时的提示文案<br>
     *
     * @param activity Activity
     * @param tipText  提示文案
     */
    public void showTipText(Activity activity, String tipText) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled() && MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            BackgroundExecutor.schedule(this::destroyAfterTipClose, 1L);
            return;
        }
        this.tipText = tipText;
        this.provider.show(activity);
    }

    public boolean isReady() {
        return provider.isReady();
    }

    /**
     * 以默认超时时间加载广告<br>
     */
    public void loadWithDefaultTimeout() {
        // 5 * 1000L gives a 5000 ms timer, since Handler.postDelayed takes milliseconds.
        loadWithTimeout(5 * 1000L);
    }

    /**
     * 加载广告
     *
     * @param timeoutMS 加载超时时间
     */
    public void loadWithTimeout(long timeoutMS) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebugEnabled() && MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Debug path: closeAfterDebug runs after 2000 and the component is never loaded.
            BackgroundExecutor.schedule(this::closeAfterDebug, 2 * 1000L);
            return;
        }
        // With the drama debug switch on, an error is reported after 2000 instead of loading.
        if (DebugConfig.isDebugEnabled() && DramaDebug.isSwitchOn()) {
            BackgroundExecutor.schedule(this::notifyDebugError, 2 * 1000L);
            return;
        }
        // The load starts first, then the flag is reset, then the timer is set; e.g.
        // loadWithTimeout(3000) with no close or error within 3000 ms runs onTimeout.
        provider.load();
        timedOut = false;
        handler.postDelayed(this::onTimeout, timeoutMS);
    }

    /**
     * Calls the bridge's onAdError while timedOut is still false, so the delegate gets the error
     * and pending posts are cleared; only then is timedOut set.
     */
    private void onTimeout() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Goes through the bridge, so a pending timedOut flag swallows this close.
     */
    private void closeAfterDebug() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    private void notifyDebugError() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports display then loaded through the bridge, whose onAdDisplay shows any pending tip or
     * dialog.
     */
    private void destroyAfterTimeout() {
        if (listener != null) {
            listener.onAdDisplay();
            listener.onAdLoaded();
        }
    }

    private void destroyAfterTipError() {
        if (listener != null) {
            listener.onAdDisplay();
            listener.onAdLoaded();
        }
    }

    private void destroyAfterTipClose() {
        if (listener != null) {
            listener.onAdDisplay();
            listener.onAdLoaded();
        }
    }

    /** Loads the ad with the default timeout. */
    public void load() {
        loadWithDefaultTimeout();
    }

    /** Loads the ad ahead of its show, without a timeout report. */
    public void preload() {
        // Starts the component load with no timer and no reset of timedOut, and leaves pending
        // handler posts in place.
        provider.load();
    }

    /** Loads the ad after {@code delayMs} milliseconds. */
    public void loadDelayed(long delayMs) {
        // Posted on the handler, so any load or show call before delayMs passes cancels it.
        handler.postDelayed(this::loadWithDefaultTimeout, delayMs);
    }

    /** Shows the ad with a tip text while it shows. */
    public void show(Activity activity, String tipText) {
        showTipText(activity, tipText);
    }

    public void pauseAd() {
        provider.pause();
    }

    public void resume() {
        provider.resume();
    }

    public void showIfReady() {
        // Asks the component to show only when the app settings allow it.
        if (AppSettings.getInstance().isEnabledAndNotOverridden()) {
            provider.showIfReady();
        }
    }

    public void destroy() {
        provider.destroy();
    }

    public AdRequest getRequest() {
        return provider.getRequest();
    }

    public void refresh() {
        provider.refresh();
    }

    public AdLoadListener2 getListener() {
        return listener;
    }

    /**
     * Replaces the bridge and registers it on the request, not on the component; timeout and debug
     * callbacks then use the new bridge.
     */
    public void setListener(final AdLoadListener2 listener) {
        this.listener = new ListenerBridge(provider, listener);
        provider.getRequest().setListener(this.listener);
    }

    /**
     * Inner class, so it reads and clears the loader's handler, timedOut, tipText and
     * dialogConfig; each callback runs the superclass version before the delegate.
     */
    public class ListenerBridge extends AdLoadListener2 {
        private final AdComponent component;

        public ListenerBridge(AdComponent provider, AdLoadListener2 adapter) {
            this.component = provider;
            this.delegate = adapter;
        }

        private final AdLoadListener2 delegate;

        @Override
        public void onAdShow() {
            super.onAdShow();
            delegate.onAdShow();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
            delegate.onAdClick();
        }

        @Override
        public void onAdClose() {
            super.onAdClose();
            // A close from the component means a result came before the timeout, so the pending
            // timer is cancelled.
            handler.removeCallbacksAndMessages(null);
            // E.g. the timer fires at 5000 ms and the delegate gets an error; when the component
            // closes later, the flag is cleared and the delegate gets no close.
            if (timedOut) {
                timedOut = false;
                return;

            }
            delegate.onAdClose();

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            delegate.onAdLoaded();
        }

        @Override
        public void onAdExpose() {
            super.onAdExpose();
            delegate.onAdExpose();
        }

        @Override
        public void onAdFailure(TaggedValue errorInfo) {
            super.onAdFailure(errorInfo);
            delegate.onAdFailure(errorInfo);
        }

        @Override
        public void onAdError(String msg) {
            super.onAdError(msg);
            // Same rule as onAdClose: cancels the timer, and after a timeout the component's own
            // error is dropped once.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            delegate.onAdError(msg);
        }

        @Override
        public void onAdReward() {
            super.onAdReward();
            delegate.onAdReward();
        }

        @Override
        public void onAdSkip() {
            super.onAdSkip();
            delegate.onAdSkip();
        }

        @Override
        public void onAdComplete() {
            super.onAdComplete();
            delegate.onAdComplete();
        }

        @Override
        public void onAdDisplay() {
            super.onAdDisplay();
            // App info is recorded only when both the request and its app info are present.
            if (component.getRequest() != null) {
                if (component.getRequest().getAppInfo() != null) {
                    AppInfoHolder.INSTANCE.recordAppInfo(component.getRequest().getAppInfo());
                }
            }
            // Shown on the current top activity; the text is cleared even when there is no top
            // activity, so it is dropped rather than kept for a later display.
            if (!TextUtils.isEmpty(tipText)) {
                // 展示一次待显示的提示文案
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    AdTipView errorAdDialog = new AdTipView(topActivity);
                    errorAdDialog.bind(AdLoader2.this.getRequest().getAppInfo(), tipText, null);
                    errorAdDialog.show(AdLoader2.this.getRequest().getAppInfo());
                }
                tipText = null;
            }
            // The dialog follows the same rule: one attempt, then the config is discarded.
            if (dialogConfig != null) {
                // 展示一次待显示的弹窗
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    new Dialog2(topActivity).show(dialogConfig);
                }
                dialogConfig = null;
            }
            delegate.onAdDisplay();
        }

        @Override
        public void onAdDismiss() {
            super.onAdDismiss();
            delegate.onAdDismiss();
        }
    }

    /**
     * Builds the request from the context and position id before asking the ad service for a
     * component.
     */
    public AdLoader2(Context context, String positionId, AdLoadListener2 listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPositionId(positionId);
        provider = ComponentManager.Companion.getInstance().getAdService().createAdComponent(request);
        provider.setListener(this.listener = new ListenerBridge(provider, listener));
    }

    /**
     * Same as above, and also gives the request the banner container.
     */
    public AdLoader2(Context context, String positionId, ViewGroup bannerView, AdLoadListener2 listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPositionId(positionId);
        request.setBannerContainer(bannerView);
        provider = ComponentManager.Companion.getInstance().getAdService().createAdComponent(request);
        provider.setListener(this.listener = new ListenerBridge(provider, listener));
    }
}
