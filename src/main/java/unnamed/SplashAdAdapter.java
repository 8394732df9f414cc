/*
 * Adapts a splash ad from the com.qq.e SDK to the app's ad lifecycle and bidding base class.
 * finishReport builds the SplashAD together with an anonymous SplashADListener and only fetches
 * the ad. The listener's callbacks record price, extras and the loaded flag, then forward load,
 * present, tick, click and close events to the single shared adListener. doShow later renders the
 * fetched ad into the view-state container when that container is on screen, while requestLoad and
 * sendBidResult send win and loss notifications back to the SDK. finishReport must run first,
 * since every other path reads splashAd, and getExtraData pulls the raw ad response JSON out of
 * SDK internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 优量汇开屏广告适配器。
 */
public class SplashAdAdapter extends RewardVideoBiddingAd {

    /**
     * SDK splash object, null until finishReport creates it and replaced by a new one on every
     * finishReport call. requestLoad, sendBidResult and the reflection chain read it directly, and
     * the listener reads it through getSplashAd.
     */
    private SplashAD splashAd;
    /**
     * Set to true only in onADLoaded and never cleared in this class. onNoAD reads it to choose
     * between the plain failure path and the fallback path.
     */
    private boolean loaded;
    /**
     * Guards onADTick so the last-second tick reaches adListener at most once per adapter
     * instance. Nothing here resets it, so a second fetch on the same instance sends no further
     * tick.
     */
    private boolean tickNotified;

    /**
     * All arguments go unchanged to the base constructor, which holds the context, listener, view
     * state, position data and log tag that the code below reads.
     */
    public SplashAdAdapter(Context context, AdLifecycle adRequester, PositionConfigBean.PositionConfigItem positionData,
                            AdListener2 adListener, ViewStateHolder viewState, String log) {
        super(context, adRequester, positionData, adListener, viewState, log);
    }

    /**
     * Reports a won auction by passing the base class's ownPrice to the SDK as the win price. It
     * does nothing when finishReport has not yet created splashAd.
     */
    @Override
    public void requestLoad() {
        long _t = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(ownPrice);
        }
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever reflectResponseJson finds, and any reflection failure is thrown on to the
     * caller as a Throwable.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long _t = System.currentTimeMillis();
        Object _r = reflectResponseJson();
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    // 通过反射逐层读取 SDK 内部对象，取出广告响应 JSON
    public JSONObject reflectResponseJson() throws Throwable {
        // Each step reads one field from the previous object, and the class searched is given
        // explicitly each time: SplashAD's grandparent for the first field, the holder's
        // superclass for the last, and the runtime class for the rest. The chain needs splashAd to
        // be set and every intermediate value to be non-null, otherwise the next getClass() call
        // throws NullPointerException. The final cast throws ClassCastException if the field holds
        // anything other than a JSONObject.
        long _t = System.currentTimeMillis();
        Object impl = ReflectUtils2.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object delegate = ReflectUtils2.getFieldValue(impl, impl.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerDelegate = ReflectUtils2.getFieldValue(delegate, delegate.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object controller = ReflectUtils2.getFieldValue(innerDelegate, innerDelegate.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object responseHolder = ReflectUtils2.getFieldValue(controller, controller.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) ReflectUtils2.getFieldValue(responseHolder, responseHolder.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports a lost auction. It logs the listener, position id, bid result and price, then passes
     * price, the fixed reason code 1 and bidResult to sendLossNotification. The whole step is
     * skipped when splashAd is null.
     */
    @Override
    public void sendBidResult(String bidResult, int price) {
        long _t = System.currentTimeMillis();
        if (splashAd != null) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getViewState().getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidResult
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            splashAd.sendLossNotification(price, 1, bidResult);
        }
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load. The listener is built first because the SplashAD constructor takes it. Every
     * call creates a fresh SplashAD and drops the previous one.
     */
    @Override
    public void finishReport() {
        long _t = System.currentTimeMillis();
        SplashADListener adListener = new SplashADListener() {

            // Each callback reaches the outer adapter through the static accessors below, which
            // read adListener, logTag and the flags from SplashAdAdapter.this.
            @Override
            public void onADClicked() {
                long _t = System.currentTimeMillis();
                LogHelper.info(getClickTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards the click only when adListener is set, and the null check and the call
                // read the same field.
                if (getClickListenerRef(SplashAdAdapter.this) != null) {
                    getClickListener(SplashAdAdapter.this).onAdClicked();
                }
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1715239179651L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long _t = System.currentTimeMillis();
                LogHelper.info(getDismissTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards the close as onAdClosed when adListener is non-null.
                if (getDismissListenerRef(SplashAdAdapter.this) != null) {
                    getDismissListener(SplashAdAdapter.this).onAdClosed();
                }
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1715239179651L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long _t = System.currentTimeMillis();
                // Exposure is only logged, and adListener is not told about it.
                LogHelper.info(getExposureTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1715239179651L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long _t = System.currentTimeMillis();
                // Price and extras are applied before the loaded flag is set and the listener is
                // told. By the time onAdLoaded fires, updatePrice has already received the eCPM
                // and its level, and applyExtras has received the SDK extra info.
                updatePrice(getSplashAd(SplashAdAdapter.this).getECPM(), getSplashAd(SplashAdAdapter.this).getECPMLevel());
                setLoaded(SplashAdAdapter.this, true);
                applyExtras(getSplashAd(SplashAdAdapter.this).getExtraInfo());
                if (getLoadListenerRef(SplashAdAdapter.this) != null) {
                    getLoadListener(SplashAdAdapter.this).onAdLoaded();
                }
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1715239179651L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long _t = System.currentTimeMillis();
                LogHelper.info(getPresentTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards presentation as onAdPresent when adListener is non-null.
                if (getPresentListenerRef(SplashAdAdapter.this) != null) {
                    getPresentListener(SplashAdAdapter.this).onAdPresent();
                }
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1715239179651L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long _t = System.currentTimeMillis();
                // 倒计时进入最后一秒内时只通知一次
                if (millisUntilFinished <= 900L && getTickListenerRef(SplashAdAdapter.this) != null && !isTickNotified(SplashAdAdapter.this)) {
                    LogHelper.info(getTickTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    getTickListener(SplashAdAdapter.this).onAdTick();
                    setTickNotified(SplashAdAdapter.this, true);
                }
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1715239179651L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long _t = System.currentTimeMillis();
                // A null error is reported as code 500 with an empty message, so the log line and
                // failure text below never dereference null.
                int errorCode = error != null ? error.getErrorCode() : 500;
                String errorMsg = error != null ? error.getErrorMsg() : "";
                LogHelper.error(getNoAdTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Clears the base class's loading flag in both branches, so the request no longer
                // counts as in flight.
                setRequesting(SplashAdAdapter.this, false);
                // When onADLoaded already ran, the error goes out through notifyLoadError and
                // onLoadFailed as the text code plus separator plus message. Otherwise requestUrl
                // is called with an empty URL, 0 and 3, onLoadFailed gets the same text, and
                // markLoadFailed records the failure.
                if (isLoaded(SplashAdAdapter.this)) {
                    SplashAdAdapter.this.notifyLoadError(errorCode, errorMsg);
                    notifyLoadFailed(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    SplashAdAdapter.this.requestUrl("", 0, 3);
                    notifyNoAdFallback(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    handleNoAdFallback(SplashAdAdapter.this);
                }
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1715239179651L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // An empty or null positionId picks the four-argument constructor, and otherwise
        // positionId goes in as a fifth argument. Both forms pass 5000 as the SDK's fetch timeout
        // in milliseconds.
        if (TextUtils.isEmpty(positionId)) {
            splashAd = new SplashAD(context, placementId, adListener, 5000);
        } else {
            splashAd = new SplashAD(context, placementId, adListener, 5000, positionId);
        }
        // Loads without showing, so display waits for doShow. The outcome arrives later through
        // onADLoaded or onNoAD.
        splashAd.fetchAdOnly();
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports the ad as available, whether or not a fetch has finished.
     */
    public boolean isAdAvailable() {
        long _t = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, with no check of any activity.
     */
    @Override
    public boolean hasActivity() {
        long _t = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates to showIfReady. splashAd must already exist from finishReport, or showAd throws
     * NullPointerException once the container checks pass.
     */
    @Override
    public void doShow(Activity activity) {
        long _t = System.currentTimeMillis();
        showIfReady(activity);
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showIfReady(Activity activity) {
        long _t = System.currentTimeMillis();
        // The ad is shown only into a live container: viewState and its container must be present,
        // the activity present and not finishing, and the container attached to a window. The
        // checks run left to right, so a later check never sees a null that an earlier one
        // rejects.
        boolean canShow = viewState != null
                && viewState.getContainer() != null
                && activity != null
                && !activity.isFinishing()
                && viewState.getContainer().isAttachedToWindow();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            splashAd.showAd(viewState.getContainer());
        } else {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A refused show is reported with code -500 through notifyLoadError and then
            // onLoadFailed, the same pair onNoAD uses when a load had already succeeded.
            notifyLoadError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this one let the anonymous listener read and write the adapter's
     * state. Each reads or writes one field of the given instance, which must not be null.
     */
    public static boolean isTickNotified(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        boolean _r = instance.tickNotified;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Every listener accessor, with or without Ref in its name, returns the same adListener field.
     */
    public static AdListener2 getPresentListenerRef(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static AdListener2 getClickListener(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static boolean isLoaded(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        boolean _r = instance.loaded;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Every tag accessor returns the same logTag field, so all callbacks log under one tag.
     */
    public static String getExposureTag(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        String _r = instance.logTag;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static String getPresentTag(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        String _r = instance.logTag;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static AdListener2 getPresentListener(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static String getClickTag(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        String _r = instance.logTag;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static AdListener2 getDismissListenerRef(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static AdListener2 getTickListenerRef(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Writes the base class's loading field rather than a field of this class, and returns the
     * value written.
     */
    public static boolean setRequesting(SplashAdAdapter instance, boolean val) {
        long _t = System.currentTimeMillis();
        instance.loading = val;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public static AdListener2 getClickListenerRef(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Returns the value written so the call can be used as an expression, and setTickNotified does
     * the same.
     */
    public static boolean setLoaded(SplashAdAdapter instance, boolean val) {
        long _t = System.currentTimeMillis();
        instance.loaded = val;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public static boolean setTickNotified(SplashAdAdapter instance, boolean val) {
        long _t = System.currentTimeMillis();
        instance.tickNotified = val;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * notifyLoadFailed and notifyNoAdFallback both forward msg unchanged to onLoadFailed.
     */
    public static void notifyLoadFailed(SplashAdAdapter instance, String msg) {
        long _t = System.currentTimeMillis();
        instance.onLoadFailed(msg);
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns splashAd as it stands. Inside a callback it is the object whose listener is firing
     * only as long as finishReport has not run again.
     */
    public static SplashAD getSplashAd(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        SplashAD _r = instance.splashAd;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static String getDismissTag(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        String _r = instance.logTag;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static AdListener2 getDismissListener(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static AdListener2 getTickListener(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static AdListener2 getLoadListenerRef(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static AdListener2 getLoadListener(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        AdListener2 _r = instance.adListener;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static void notifyNoAdFallback(SplashAdAdapter instance, String msg) {
        long _t = System.currentTimeMillis();
        instance.onLoadFailed(msg);
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTickTag(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        String _r = instance.logTag;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179652L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public static String getNoAdTag(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        String _r = instance.logTag;
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Calls markLoadFailed on the instance. In this class only the fallback branch of onNoAD calls
     * it.
     */
    public static void handleNoAdFallback(SplashAdAdapter instance) {
        long _t = System.currentTimeMillis();
        instance.markLoadFailed();
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715239179651L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
