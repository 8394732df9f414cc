/*
 * Wraps a Tencent GDT UnifiedInterstitialAD as a bidding ad unit. finishReport builds the SDK
 * object with a listener and starts the load. The listener forwards load, failure, exposure, click
 * and close events into inherited state and the shared adListener, and doShow later displays the
 * ad on a given Activity. Won and lost auctions reach the SDK through requestLoad and
 * sendBidResult. The gdtAd field is the shared state: the win, loss, show, mute and destroy paths
 * skip their SDK calls while it is null, while extractJson needs it set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 基于 UnifiedInterstitialAD 的插屏广告。各方法中的耗时检查阈值实际上不会达到。
 */
public class GdtInterstitialAd extends RewardVideoBiddingAd {
    /**
     * SDK ad object created by finishReport. Each finishReport call that gets past the Activity
     * check replaces it with a new instance, and the listener reads it through getGdtAd when a
     * callback fires.
     */
    private UnifiedInterstitialAD gdtAd;

    /**
     * Passes every argument to the parent unchanged; no SDK object exists until finishReport runs.
     */
    public GdtInterstitialAd(Context context, AdLifecycle adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewStateHolder adCallback3, String posId) {
        super(context, adRequest, positionConfigItem, adListener, adCallback3, posId);
    }

    /**
     * Despite its name, this override loads nothing: it reports a won auction to the SDK, passing
     * the inherited ownPrice as the winning price. Nothing is sent if finishReport has not yet
     * created gdtAd.
     */
    @Override
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        // 通知广告位胜出竞价
        if (gdtAd != null) {
            gdtAd.sendWinNotification(ownPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射从广告对象中取出JSON数据
     */
    @Override
    public Object getExtraData() throws Throwable {
        // Returns whatever extractJson finds; a null gdtAd or any null link in that chain makes
        // this call throw rather than return null.
        long startTime = System.currentTimeMillis();
        JSONObject json = extractJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Reports a lost auction. It logs position, placement, tag and price, then calls
     * sendLossNotification with the given price, a fixed reason code of 1 and the tag as third
     * argument. The whole step is skipped when gdtAd is null, so a loss reported before
     * finishReport never reaches the SDK.
     */
    @Override
    public void sendBidResult(String tag, int price) {
        long startTime = System.currentTimeMillis();
        // 通知广告位竞价失败
        if (gdtAd != null) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            gdtAd.sendLossNotification(price, 1, tag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad on the caller's Activity rather than the one used for loading. applyVideoOption
     * runs again first, so the muteMode value current at show time is handed to the SDK; with
     * gdtAd null the call does nothing.
     */
    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (gdtAd != null) {
            applyVideoOption();
            gdtAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the SDK ad and starts loading it; the actual load request happens here, not in
     * requestLoad. Without an Activity from getActivity the load is abandoned at once: the failure
     * is logged, recorded and reported, optionally toasted, and gdtAd keeps its previous value.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(logTag, msg);
            // markLoadFailed comes before onLoadFailed, the same order onNoAD uses through
            // resetState and notifyFailure, so inherited failure state is set before listeners are
            // told.
            markLoadFailed();
            onLoadFailed(msg);
            // The toast appears only when the app settings enable it, and puts the position id in
            // front of the same message passed to onLoadFailed.
            if (AppContext.getSettings().isToastEnabled()) Toast.makeText(
                    context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                            " " + msg,
                    Toast.LENGTH_SHORT
            ).show();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179653L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Listener handed to the SDK. Each callback reaches back into this instance through the
        // static accessors below, which read fields at the moment the callback fires.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getReceiveLogTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Copies the SDK's eCPM and eCPM level into the inherited price state before
                // loaded is set, so a listener reacting to onAdLoaded already sees the bid price.
                updatePrice(getGdtAd(GdtInterstitialAd.this).getECPM(), getGdtAd(GdtInterstitialAd.this).getECPMLevel());
                // Extra info reported by the SDK is passed on to applyExtras.
                applyExtras(getGdtAd(GdtInterstitialAd.this).getExtraInfo());
                // loaded becomes true only here, and it is set before onAdLoaded so the listener
                // observes a loaded ad.
                setLoaded(GdtInterstitialAd.this, true);
                if (getLoadedListenerRef(GdtInterstitialAd.this) != null) getLoadedListener(GdtInterstitialAd.this).onAdLoaded();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching, opening, leaving the app and both render results are received but not
            // acted on.
            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getFailLogTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                requestUrl("", 0, 3);
                resetState(GdtInterstitialAd.this);
                notifyFailure(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is forwarded to onAdExposure only when adListener is set; the null check
            // and the call read the same field.
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getExposureLogTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListenerRef(GdtInterstitialAd.this) != null) getExposureListener(GdtInterstitialAd.this).onAdExposure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Clicks follow the same pattern, forwarded to onAdClicked only when a listener is
            // set.
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLogTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(GdtInterstitialAd.this) != null) getClickListener(GdtInterstitialAd.this).onAdClicked();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Close is logged with a null tag, unlike the other callbacks, then forwarded to
            // onAdClosed when a listener is set.
            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClosedListenerRef(GdtInterstitialAd.this) != null) getClosedListener(GdtInterstitialAd.this).onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179652L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either selects the three-argument
        // constructor; any other adPosition goes in as the fifth argument with null as the fourth.
        if (TextUtils.isEmpty(adPosition)) {
            gdtAd = new UnifiedInterstitialAD(activity, placementId, unifiedInterstitialADListener);
        } else {
            gdtAd = new UnifiedInterstitialAD(activity, placementId, unifiedInterstitialADListener, null, adPosition);
        }

        // Video options are set before loadAD here and set again in doShow before display.
        applyVideoOption();
        gdtAd.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Translates the inherited muteMode into a VideoOption. Example: muteMode 1 gives silentMode
     * true, so autoplay and the detail page both start muted; muteMode 2 or -1 gives false, so
     * both play with sound; muteMode 0 builds nothing and the SDK keeps its own default.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (gdtAd != null) {
            int videoMode = this.muteMode;
            // 0 保持SDK默认设置；1 静音播放，其他值有声播放
            if (videoMode != 0) {
                boolean silentMode = (videoMode == 1);
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(silentMode)
                        .setDetailPageMuted(silentMode)
                        .build();

                // Only reached for a non-zero muteMode, so a mode of 0 at show time leaves in
                // place any VideoOption set on the same object at load time.
                gdtAd.setVideoOption(videoOption);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true regardless of load state; it reads neither loaded nor gdtAd.
     */
    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Parent cleanup runs before the SDK object is destroyed.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();

        // Still null when finishReport never got past the Activity check.
        if (gdtAd != null) {
            gdtAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSONObject held deep inside the SDK object by following eight reflective field reads
     * through ReflectUtils2. The first read looks its field up on the grandparent class of gdtAd,
     * the next five on each value's own runtime class, and the last two on the superclass of the
     * value. gdtAd must be set first; a null at any link throws NullPointerException, and a final
     * value that is not a JSONObject throws ClassCastException.
     */
    public JSONObject extractJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Local copy, so the whole chain starts from one read of the field.
        UnifiedInterstitialAD gdtAd = this.gdtAd;
        Object delegate = ReflectUtils2.getFieldValue(gdtAd, gdtAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object delegateField = ReflectUtils2.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerField = ReflectUtils2.getFieldValue(delegateField, delegateField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedField = ReflectUtils2.getFieldValue(innerField, innerField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object deeperField = ReflectUtils2.getFieldValue(nestedField, nestedField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectUtils2.getFieldValue(deeperField, deeperField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsonHolder = ReflectUtils2.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectUtils2.getFieldValue(jsonHolder, jsonHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Static accessors used by the anonymous listener. getGdtAd returns the field's current value,
     * so callbacks see whichever instance finishReport assigned last.
     */
    public static UnifiedInterstitialAD getGdtAd(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAd.gdtAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * The four log-tag accessors all return the same logTag field; only their call sites differ.
     */
    public static String getLogTag(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = gdtInterstitialAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getReceiveLogTag(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = gdtInterstitialAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getFailLogTag(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = gdtInterstitialAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getExposureLogTag(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        String logTag = gdtInterstitialAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Every listener accessor, plain and Ref alike, returns the same adListener field, so in each
     * callback the null check and the following call test and use one object.
     */
    public static AdListener2 getLoadedListener(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getLoadedListenerRef(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClickListener(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClickListenerRef(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClosedListener(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClosedListenerRef(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getExposureListener(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getExposureListenerRef(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Sets loaded and returns the value passed in, so the assignment can also serve as an
     * expression.
     */
    public static boolean setLoaded(GdtInterstitialAd gdtInterstitialAd, boolean b) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAd.loaded = b;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Delegates to markLoadFailed; called from onNoAD.
     */
    public static void resetState(GdtInterstitialAd gdtInterstitialAd) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAd.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to onLoadFailed for onNoAD, while the no-Activity path in finishReport
     * calls onLoadFailed directly.
     */
    public static void notifyFailure(GdtInterstitialAd gdtInterstitialAd, String msg) {
        long startTime = System.currentTimeMillis();
        gdtInterstitialAd.onLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
