/*
 * Requests an ad for a primary position and, when a second position id is given, for a secondary
 * one, through the ad service from ComponentManager. Both slots feed one shared AdEventListener,
 * built in loadAds, which reduces their callbacks to single notifications on the ExternalListener.
 * The atomic flags record each slot's outcome: a primary success is reported at once, while a
 * secondary success is held until the preload timer has fired. Timers start only when
 * scheduleTimeouts is called, because loadAds posts none. showAd shows the loaded slot, or the one
 * with the higher eCPM when both loaded, and may arm a delayed onShowTimeout call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/* 双路广告加载器 */
public class DualAdLoader {

    public final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Set by onTimeout when no load had been reported by then; afterwards the shared listener's
     * onAdLoaded and onAdFailed return without notifying anyone.
     */
    private final AtomicBoolean expired = new AtomicBoolean(false);
    // 状态标记
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Set by the primary slot's onAdLoaded; showAd and the shared onAdFailed read it to tell
     * whether the primary ad can be shown.
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    /**
     * Set when the secondary slot loads; showAd considers the secondary ad only when this is true,
     * and onPreloadTimer uses it to release the held load report.
     */
    private final AtomicBoolean secondaryAllowed = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * True only when loadAds got a non-empty secondary id; it selects which failure rule the
     * shared onAdFailed applies.
     */
    private final AtomicBoolean secondaryConfigured = new AtomicBoolean(false);
    /**
     * Whole seconds written by whichever timer fires, -1 before then; at -1 the secondary check
     * compares -1000 ms to the threshold and holds back the load.
     */
    private final AtomicInteger loadedSeconds = new AtomicInteger(-1);
    /**
     * Guards the check-and-set in onTimeout and onAdLoaded so that a timeout and a load cannot
     * both be reported.
     */
    private final Object lock = new Object();
    // 广告组件
    private AdComponent primaryAd;
    private AdComponent secondaryAd;
    /**
     * Replaced on each loadAds call; onPreloadTimer calls it directly when the secondary ad loaded
     * first.
     */
    private AdEventListener eventListener;
    private ExternalListener externalListener;
    // 定时器
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the show timer armed by showAd; events from the primary ad clear it.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means not read yet; see getTimeoutSeconds.
     */
    private int cachedTimeoutSeconds = -1;
    /**
     * The ad chosen by the latest showAd call, or null when neither slot had loaded.
     */
    private AdComponent currentAd;

    /**
     * Builds a preload request for the primary position, registers a listener that records this
     * slot's state and forwards every event to the shared listener, then starts the load.
     */
    private void loadPrimary(Context context, String primaryPosId, ViewGroup container, @NonNull AdEventListener listener) {
        AdRequest primaryRequest = new AdRequest();
        primaryRequest.setContext(context);
        primaryRequest.setPositionId(primaryPosId);
        primaryRequest.setContainer(container);
        primaryRequest.setPreload(true);
        primaryRequest.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        primaryAd = ComponentManager.Companion.getInstance().getAdService().loadAd(primaryRequest, new AdLoadListener2() {
            // Returns false while primaryAd is still unassigned, for example if a callback arrives
            // before loadAd has returned.
            private boolean isAdAvailable() {
                return primaryAd != null && primaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService()
                        .isAdValid(primaryAd.getAdInfo().getAdSource());
            }

            @Override
            public void onAdExposed() {
                // Any event from the shown primary ad cancels the pending onShowTimeout call from
                // showAd.
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdExposed(isAdAvailable());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The flag is set before forwarding, so the shared onAdFailed and a later showAd
                // already see the primary ad as loaded.
                primaryLoaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdVisibilityChanged() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdVisibilityChanged(isAdAvailable());
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                delayHandler.removeCallbacksAndMessages(null);
                // Set before forwarding because the shared onAdFailed checks both failure flags to
                // decide on fallback.
                primaryFailed.set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdStateChanged() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdStateChanged(isAdAvailable());
            }

            @Override
            public void onAdRequested() {
                super.onAdRequested();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdRequested();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed(TaggedValue taggedValue) {
                super.onAdClosed(taggedValue);
                delayHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + taggedValue.getMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Only the primary slot forwards closes; the secondary listener does not override
                // onAdClosed.
                listener.onAdClosed();
            }
        });
        String primaryLoadTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPosId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Runs after the assignment so initAd gets the returned component.
        initAd(primaryAd);
    }

    /**
     * Fires 10 ms before the computed limit; with a limit of 3000 ms it stores 3 seconds and, if
     * the secondary ad is already in, reports the held load.
     */
    private void onPreloadTimer(int commonMillis) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + commonMillis
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        loadedSeconds.set(commonMillis / 1000);
        if (secondaryAllowed.get()) {
            eventListener.onAdLoaded();
        }
    }

    /**
     * The component is initialised before loading; load is never called without init here.
     */
    private void initAd(AdComponent ad) {
        ad.init();
        ad.load();
    }

    // 取展示时长与远程超时中的较小者（毫秒）
    private int computeTimeoutMillis() {
        int timeoutMillis = getTimeoutSeconds() * 1000;
        int remoteMillis = RemoteTimeoutConfig.getInstance().getTimeoutMillis();
        return timeoutMillis >= remoteMillis ? remoteMillis : timeoutMillis;
    }

    /**
     * Same request setup as loadPrimary, but this slot does not clear the show timer and does not
     * forward closes, and its load report waits for the preload timer.
     */
    private void loadSecondary(Context context, String secondaryPosId, ViewGroup container, AdEventListener listener) {
        AdRequest secondaryRequest = new AdRequest();
        secondaryRequest.setContext(context);
        secondaryRequest.setPositionId(secondaryPosId);
        secondaryRequest.setContainer(container);
        secondaryRequest.setPreload(true);
        secondaryRequest.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        secondaryAd = ComponentManager.Companion.getInstance().getAdService().loadAd(secondaryRequest, new AdLoadListener2() {
            private boolean isAdAvailable() {
                return secondaryAd != null && secondaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService()
                        .isAdValid(secondaryAd.getAdInfo().getAdSource());
            }

            @Override
            public void onAdExposed() {
                listener.onAdExposed(isAdAvailable());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                secondaryAllowed.set(true);
                // With a 3000 ms limit: before the timer loadedSeconds is -1, so -1000 < 3000 and
                // nothing is reported; after it, 3000 >= 3000 and the load is forwarded.
                if (loadedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdVisibilityChanged() {
                listener.onAdVisibilityChanged(isAdAvailable());
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                // Recorded so the shared onAdFailed can tell when both slots have failed.
                secondaryFailed.set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdStateChanged() {
                listener.onAdStateChanged(isAdAvailable());
            }

            @Override
            public void onAdRequested() {
                super.onAdRequested();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdRequested();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });

        String secondLoadTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPosId;

        initAd(secondaryAd);
    }

    /**
     * Stores the remote timeout in seconds, then, under the lock, expires the loader and reports a
     * timeout unless a load was already delivered.
     */
    private void onTimeout(int actualTimeout) {
        loadedSeconds.set(actualTimeout / 1000);
        String timeoutMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedSeconds.get()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (lock) {
            if (!timedOut.get()) {
                expired.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (externalListener != null) {
                    externalListener.onAdTimeout();
                }
            }
        }
    }

    /**
     * Called by the show timer after the stored number of seconds; the argument only goes into a
     * log string.
     */
    private void onDelayedSwitch(int delaySeconds) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.onShowTimeout();
        }
    }

    /**
     * Callbacks toward the owner: one of onAdLoaded, onAdTimeout or onAdFallback ends loading, and
     * the rest follow the shown ad.
     */
    public interface ExternalListener {
        void onAdVisibilityChanged(boolean isValidShow);

        void onAdClosed();

        void onAdTimeout();

        void onAdFallback();

        void onAdImpression();

        void onAdLoaded();
    }

    /**
     * Internal callbacks that both slot listeners forward to; the instance built in loadAds turns
     * them into ExternalListener calls.
     */
    public interface AdEventListener {
        void onAdVisibilityChanged(boolean isValidShow);

        void onAdClosed();

        void onAdExposed(boolean isValidShow);

        void onAdStateChanged(boolean isAvailable);

        void onAdRequested();

        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();
    }

    /**
     * Bound by fastjson from the JSON keys "timeout" and "userGroup".
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeoutSeconds;
        @JSONField(name = "userGroup")
        public String userGroup;

        public String[] getUserGroups() {
            // String.split takes a regular expression; a null userGroup yields null rather than an
            // empty array.
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }

    // 双路广告核心调度
    public void loadAds(@NonNull Context context, @NonNull String primaryPosId,
                        @Nullable String secondaryPosId, @NonNull ViewGroup container) {
        // A new listener per loadAds call; it keeps no state of its own beyond the click flag.
        eventListener = new AdEventListener() {
            public boolean clicked = false;

            private void notifyVisibility(boolean isValidShow) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (externalListener != null) {
                    externalListener.onAdVisibilityChanged(isValidShow);
                }
            }

            @Override
            public void onAdVisibilityChanged(boolean isValidShow) {
                notifyVisibility(isValidShow);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (externalListener != null) {
                    externalListener.onAdClosed();
                }
            }

            @Override
            public void onAdExposed(boolean isValidShow) {
                notifyVisibility(isValidShow);
            }

            @Override
            public void onAdStateChanged(boolean isAvailable) {
                notifyVisibility(isAvailable);
            }

            // A slot's ad request is reported outward as onAdImpression.
            @Override
            public void onAdRequested() {
                if (externalListener != null) {
                    externalListener.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                // Only recorded; clicks are not forwarded to the ExternalListener.
                this.clicked = true;
            }

            // 广告加载失败
            @Override
            public void onAdFailed(String error) {
                // After a timeout was reported, failures are ignored.
                if (expired.get()) return;
                if (secondaryConfigured.get()) {
                    // With two slots, fallback is reported only once both have failed.
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelTimeouts();
                        if (externalListener != null) {
                            externalListener.onAdFallback();
                        }
                    } else if (primaryLoaded.get() || secondaryAllowed.get()) {
                        cancelTimeouts();
                        // getAndSet makes the check and the mark one step, so a concurrent
                        // onAdLoaded cannot report a second load.
                        if (externalListener != null && !timedOut.getAndSet(true)) {
                            externalListener.onAdLoaded();
                        }
                    }
                } else {
                    // With one slot, its failure alone triggers fallback.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelTimeouts();
                        if (externalListener != null) {
                            externalListener.onAdFallback();
                        }
                    }
                }
            }

            // 广告加载成功
            @Override
            public void onAdLoaded() {
                // Shares the lock with onTimeout; whichever runs first decides between a load and
                // a timeout report.
                synchronized (lock) {
                    if (expired.get()) return;

                    cancelTimeouts();
                    // The timers are cancelled even when a load was already reported or no
                    // listener is set.
                    if (externalListener != null && !timedOut.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        externalListener.onAdLoaded();
                        timedOut.set(true);
                    }
                }
            }
        };
        // Both null and "" count as no secondary slot.
        if (!TextUtils.isEmpty(secondaryPosId)) {
            secondaryConfigured.set(true);
        }
        // The primary request is always sent first; the secondary starts right after, without
        // waiting for the primary result.
        loadPrimary(context, primaryPosId, container, eventListener);
        if (secondaryConfigured.get()) {
            loadSecondary(context, secondaryPosId, container, eventListener);
        }
    }

    /**
     * Destroys both components and clears the references; the flags and timers are left as they
     * are.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    public void setExternalListener(ExternalListener listener) {
        this.externalListener = listener;
    }

    /**
     * Clears the preload and timeout timers but not the show timer on delayHandler.
     */
    public void cancelTimeouts() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks the ad to show from the load flags, shows it, and arms the show timer when a stored
     * timeout exists.
     */
    public void showAd(Activity activity) {
        currentAd = null;
        if (primaryLoaded.get()) {
            currentAd = primaryAd;
        }
        if (secondaryAllowed.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String targetSign = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // When both slots loaded, a tie keeps the primary: with 12.5 and 10.0 the primary
                // is shown, and with 10.0 and 12.5 the secondary.
                double primaryPrice = currentAd.getAdInfo().getEcpm();
                double secondaryPrice = secondaryAd.getAdInfo().getEcpm();
                String priceMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
                // 双路都已加载时展示价格更高的一路
                if (secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (currentAd != null) {
            currentAd.prepareShow();
            currentAd.show(activity);

            String sourceName = currentAd.getSourceInfo() != null ? currentAd.getSourceInfo().getSourceName() : "";
            String adInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName;
            // Read as seconds: a stored 5 posts onDelayedSwitch after 5000 ms, and -1 posts
            // nothing.
            int currentAdId = RemoteTimeoutConfig.getInstance().getStoredTimeout();
            if (currentAdId != -1) {
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> {
                    onDelayedSwitch(currentAdId);
                }, currentAdId * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } else {
            // With no ad to show, any earlier show timer is cleared.
            delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Example: a 3 s display time and a remote 5000 ms give a preload timer at 2990 ms and a
     * timeout at 5000 ms.
     */
    public void scheduleTimeouts() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int secondAdId = RemoteTimeoutConfig.getInstance().getTimeoutMillis();
        int preloadTime = computeTimeoutMillis();

        if (preloadTime > 0) {
            // The 10 ms lead makes the preload timer run before the timeout when both limits are
            // equal; a limit of 0 or less posts no preload timer.
            timeoutHandler.postDelayed(() -> onPreloadTimer(preloadTime), preloadTime - 10);
        }
        // Posted even when no preload timer was posted, so a timeout can still end loading.
        timeoutHandler.postDelayed(() -> onTimeout(secondAdId), secondAdId);
    }

    /**
     * The config is read once and cached; if it returns -1 it is read again on the next call.
     */
    public int getTimeoutSeconds() {
        if (cachedTimeoutSeconds == -1) {
            cachedTimeoutSeconds = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeoutSeconds;
    }

    public AdComponent getCurrentAd() {
        return currentAd;
    }
}
