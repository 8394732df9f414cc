/*
 * Adapts the Baidu RewardVideoAd SDK object to this ad framework as a full-screen video loader
 * with price awareness. loadAd builds the SDK object with an anonymous callback listener,
 * configures it and starts the request. Each callback reaches the loader's shared state (the
 * inherited adListener, tag and placementId fields and the rewardVideoAd field) through the static
 * accessors declared here. A failure path records the error and then calls loadNext. A successful
 * video download reports a price in bidding mode and then signals loaded. showAd, fetchAdObject
 * and the bidding reports all read rewardVideoAd, so loadAd must run before them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度全屏视频广告加载器。
 */
public class BaiduFullVideoAd extends PriceAwareAdLoader {

    /**
     * The SDK ad object. It is null until loadAd runs, and each loadAd call replaces it with a new
     * instance. showAd, fetchAdObject, onLowerResult and the show and download-success callbacks
     * all read this field.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to the superclass constructor. Nothing SDK-related is
     * created here, so no request exists until loadAd is called.
     */
    public BaiduFullVideoAd(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, ViewStateHolder viewStateHolder, String forcePlacementId) {
        super(context, adLifecycle, positionConfigItem, listener, viewStateHolder, forcePlacementId);
    }

    /**
     * Returns the inherited adListener field. The download-success callback uses this accessor
     * only for its null check and then calls through getLoadedListener, which reads the same
     * field.
     */
    public static AdListener2 getVideoLoadListener(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the shared adListener. The close callback calls onAdClosed on it only after
     * getCloseListenerCheck has returned a non-null value.
     */
    public static AdListener2 getCloseListener(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the shared adListener for the click callback. Every listener accessor in this class
     * reads the same single field, so one listener receives all events.
     */
    public static AdListener2 getClickListener(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited tag field. Every tag accessor here returns this same field, so all
     * callback logs share one tag.
     */
    public static String getDownloadSuccessTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the price to the inherited applyPrice. It is called only from
     * onVideoDownloadSuccess, and only when isBidding is true. The double parsed there is
     * autoboxed into this Double parameter.
     */
    public static void reportEcpm(BaiduFullVideoAd ad, Double price) {
        long startTime = System.currentTimeMillis();
        ad.applyPrice(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getSkipListener(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLoadedTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getShowListener(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls onLoadFailed with the message, the same as recordLoadError. The download-failure
     * callback uses this method, and the message it passes comes from StringDecoder rather than
     * from the SDK.
     */
    public static void recordDownloadError(BaiduFullVideoAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current rewardVideoAd. The value is null before loadAd, so callers such as
     * onAdShow test it before use.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = ad.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getShowReportTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getLoadedListener(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getSkipListenerCheck(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClickListenerCheck(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getCloseListenerCheck(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited placementId. This is the same id that loadAd passes to the
     * RewardVideoAd constructor, and the show log prints it next to the resolved lifecycle id.
     */
    public static String getPlacementId(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getFailTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls onLoadFailed with the SDK's failure reason. onAdFailed calls this before
     * retryAfterLoadFailure, so the failure is recorded before loadNext runs.
     */
    public static void recordLoadError(BaiduFullVideoAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getCompletionListener(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCloseTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getShowListenerCheck(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls loadNext. The request-failure callback runs it only after the failure has been passed
     * to onLoadFailed.
     */
    public static void retryAfterLoadFailure(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls loadNext, the same as retryAfterLoadFailure. The download-failure callback runs it
     * after recordDownloadError.
     */
    public static void retryAfterDownloadFailure(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDownloadFailTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getCompletionListenerCheck(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCompletionTag(BaiduFullVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the superclass result unchanged.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void loadAd() {
        // Creates a fresh RewardVideoAd bound to placementId and to an anonymous listener. The
        // listener reaches this loader through BaiduFullVideoAd.this. Calling loadAd again
        // discards the previous SDK object held in the field.
        long startTime = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {

            /**
             * 视频广告点击时触发
             */
            @Override
            public void onAdClick() {
                // Logs the click, then notifies onAdClicked. A null listener skips the
                // notification without error.
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(getClickTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(BaiduFullVideoAd.this) != null) {
                    getClickListener(BaiduFullVideoAd.this).onAdClicked();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频广告关闭时触发
             */
            @Override
            public void onAdClose(float playScale) {
                // The playScale argument is ignored. The method only logs the close and calls
                // onAdClosed on a non-null listener.
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(getCloseTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerCheck(BaiduFullVideoAd.this) != null) {
                    getCloseListener(BaiduFullVideoAd.this).onAdClosed();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频广告请求失败时触发
             */
            @Override
            public void onAdFailed(String reason) {
                // Logs the SDK reason, passes it to onLoadFailed, then calls loadNext. Recording
                // the failure first means the superclass already knows this loader failed when the
                // next one is tried.
                long callbackStart = System.currentTimeMillis();
                LogHelper.error(getFailTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordLoadError(BaiduFullVideoAd.this, reason);
                retryAfterLoadFailure(BaiduFullVideoAd.this);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频广告请求成功时触发
             */
            @Override
            public void onAdLoaded() {
                // This callback only logs. The framework listener's onAdLoaded is sent from
                // onVideoDownloadSuccess instead, so the caller is told an ad is loaded only once
                // its video has downloaded.
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(getLoadedTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频广告曝光时触发
             */
            @Override
            public void onAdShow() {
                // Notifies onAdShowed first. Then, if the SDK object exists, it logs the ids and
                // ECPM level and reports a bidding win.
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(getShowTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListenerCheck(BaiduFullVideoAd.this) != null) {
                    getShowListener(BaiduFullVideoAd.this).onAdShowed();
                }
                if (getRewardVideoAd(BaiduFullVideoAd.this) != null) {
                    LogHelper.debug(getShowReportTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFullVideoAd.this.getAdLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFullVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(BaiduFullVideoAd.this).getECPMLevel());
                    // The ECPM level the SDK itself reports is passed straight back into
                    // biddingSuccess. This happens on every show, whether or not the loader is in
                    // bidding mode.
                    getRewardVideoAd(BaiduFullVideoAd.this).biddingSuccess(getRewardVideoAd(BaiduFullVideoAd.this).getECPMLevel());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 播放视频广告被用户跳过（跳过含有播放一段时前主动跳过、播放完成之前结束等）时触发
             */
            @Override
            public void onAdSkip(float v) {
                // The float argument is ignored. Only the log and onSkippedVideo on a non-null
                // listener take place.
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(getSkipTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerCheck(BaiduFullVideoAd.this) != null) {
                    getSkipListener(BaiduFullVideoAd.this).onSkippedVideo();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Follows the same path as onAdFailed: log, onLoadFailed, then loadNext. The SDK
                // supplies no reason here, so a StringDecoder value is passed as the message.
                long callbackStart = System.currentTimeMillis();
                LogHelper.error(getDownloadFailTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordDownloadError(BaiduFullVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryAfterDownloadFailure(BaiduFullVideoAd.this);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Marks the ad as loaded for the framework. In bidding mode the price is reported
                // first, so the listener's onAdLoaded sees the price already applied.
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(getDownloadSuccessTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduFullVideoAd.this.isBidding()) {
                    // parsePrice turns the SDK's ECPM level into a double. getRewardVideoAd is not
                    // null-checked here, because this callback comes from the object that loadAd
                    // has just stored.
                    double price = BaiduFullVideoAd.this.parsePrice(getRewardVideoAd(BaiduFullVideoAd.this).getECPMLevel());
                    reportEcpm(BaiduFullVideoAd.this, price);
                }
                // The null check and the call use two different accessors that read the same
                // adListener field. A non-null check therefore guarantees a non-null call target,
                // unless the field changes between the two reads.
                if (getVideoLoadListener(BaiduFullVideoAd.this) != null) {
                    getLoadedListener(BaiduFullVideoAd.this).onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 全屏视频广告播放完成时触发
             */
            @Override
            public void playCompletion() {
                // Logs completion and forwards onVideoFinish to a non-null listener.
                long callbackStart = System.currentTimeMillis();
                LogHelper.info(getCompletionTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListenerCheck(BaiduFullVideoAd.this) != null) {
                    getCompletionListener(BaiduFullVideoAd.this).onVideoFinish();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean v) {
                // Reward verification is received but nothing is forwarded or recorded. Only the
                // timing code runs.
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180238L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app sid comes from SdkEntry settings through getSessionTime. It is set on the SDK
        // object before load is called.
        rewardVideoAd.setAppSid(SdkEntry.getSettings().getSessionTime());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id, the extra info (built with true) and the request parameters are all applied
        // before load. Setting them after load would leave the pending request without them.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParams().build());
        // Starts the SDK request. Every later outcome arrives through the listener callbacks
        // above, not as a return value.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not used. rewardVideoAd must have been set by loadAd, otherwise
        // this call throws a NullPointerException.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of rewardVideoAd by reflection, then reads a field of that result, and
        // returns the inner value. If either field is absent, ReflectUtils throws, and the
        // exception propagates through the throws Throwable clause.
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * 比价失败上报
     */
    @Override
    public void onLowerResult(AdLoader otherAdLoader) {
        // Runs the superclass handling first. It then reports the lost comparison to the SDK, but
        // only if an SDK object exists.
        long startTime = System.currentTimeMillis();
        super.onLowerResult(otherAdLoader);
        // This guard covers the case where the loader is compared and loses before loadAd has ever
        // created the SDK object.
        if (rewardVideoAd != null) {
            // describePrice supplies the price string and buildReportParams supplies the details
            // about the other loader. Both are logged and then passed unchanged to biddingFail.
            String winnerPrice = describePrice();
            HashMap params = buildReportParams(otherAdLoader);
            LogHelper.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            rewardVideoAd.biddingFail(winnerPrice, params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180233L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
