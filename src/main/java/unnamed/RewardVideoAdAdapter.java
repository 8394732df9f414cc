/*
 * Wraps the TTAdSdk full-screen video API for the BaseAdLoader framework. buildAdSlot assembles a
 * request slot, which getBidToken turns into a bidding token and finishReport uses to load an ad.
 * The load callback stores the returned ad and its interaction listener in the two public fields,
 * and showAd later reuses both, so a successful load must happen before showAd or getExtraData can
 * do their work. Interaction callbacks forward show, click, close, completion and skip events to
 * adListener whenever it is set. Each method also measures its own elapsed time and prints it only
 * past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 头条激励视频广告适配器
 */
public class RewardVideoAdAdapter extends BaseAdLoader {
    /**
     * Null until the load callback assigns it; showAd checks it for null, and getExtraData reads
     * its internals.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created inside the load callback and attached again by showAd before each display, so events
     * still reach the same handlers.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAdAdapter(Context context,
                                AdLifecycle request,
                                PositionConfigBean.PositionConfigItem config,
                                AdListener2 loadListener,
                                ViewStateHolder viewState,
                                String adTag) {
        super(context, request, config, loadListener, viewState, adTag);
    }

    /**
     * Builds a new slot on every call from placementId, with a 500 by 500 express size, deep-link
     * support and vertical orientation; getBidToken and finishReport each build their own, so any
     * change here affects both bidding and loading.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setExpressViewAcceptedSize(500f, 500f)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);

        // A non-empty adm turns this into a request for an already-won bid; a null or empty adm
        // leaves it a plain placement request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        // Runs after withBid, so applyBidParams adds its parameters to the same builder before
        // build freezes the slot.
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        // The print runs only when the elapsed milliseconds exceed this very large constant; the
        // slot is returned either way.
        if (executionTime > 1715239180333L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // The token comes from the SDK's ad manager for a freshly built slot; the boolean and
        // integer arguments are passed as fixed values.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        // The token is returned unchanged whether or not the timing print runs.
        if (executionTime > 1715239180333L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The error log carries position, placement, SDK error code and message, so a
                // failed load can be traced back to its configuration.
                Logger.error(logTag, toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The loader is marked failed before onLoadFailed runs, so any state read during
                // failure handling already shows the failure; the reported text joins code and
                // message.
                markLoadFailed();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;

                if (executionTime > 1715239180322L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                Logger.info(logTag, toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

                // The ad is stored, then its extras are reported and its listeners are set, all
                // before adListener.onAdLoaded, so a listener that shows the ad right away finds
                // everything in place.
                fullScreenVideoAd = ad;
                // Passes the ad's media extra info to reportExtras.
                reportExtras(fullScreenVideoAd.getMediaExtraInfo());
                // A new AppDownloadLogger is attached here, and showAd attaches another before
                // displaying.
                fullScreenVideoAd.setDownloadListener(new AppDownloadLogger());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + placementId);
                        // Each callback null-checks adListener, because the ad can show and close
                        // without any listener registered.
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        // The tracked event uses the view state's URL when one was given, and an
                        // empty string otherwise, so tracking still happens with no view state.
                        if (viewState != null) {
                            AppSingleton.getInstance(AppContext.getApplication()).trackEvent(viewState.getUrl());
                        } else {
                            AppSingleton.getInstance(AppContext.getApplication()).trackEvent("");
                        }
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;

                        if (executionTime > 1715239180342L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A tap on the video bar is reported to the listener as an ordinary click.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;

                        if (executionTime > 1715239180342L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                            adListener.onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;

                        if (executionTime > 1715239180342L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        // Release on the singleton runs after completion whether or not a listener
                        // is set; the close and skip callbacks do not call it.
                        AppSingleton.getInstance(AppContext.getApplication()).release();
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;

                        if (executionTime > 1715239180342L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is forwarded as its own event and is not reported as a
                        // completion.
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;

                        if (executionTime > 1715239180342L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so an immediate show already
                // delivers its events to these handlers.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // This is the only place the adapter reports a successful load to adListener.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;

                if (executionTime > 1715239180322L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                Logger.info(logTag, toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;

                if (executionTime > 1715239180322L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;

                if (executionTime > 1715239180322L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1715239180333L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Follows two private fields of the loaded ad by name, calls a method on the innermost
        // object and casts the result to JSONObject; a missing field or method, or a result of
        // another type, throws to the caller as the throws clause allows.
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1715239180333L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The JSONObject is returned as a plain Object, matching the overridden signature.
        return jsonObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports REWARD_VIDEO in every state, whether or not an ad has loaded.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1715239180333L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing when no ad has loaded or activity is null; otherwise it attaches a fresh
        // download logger and the stored listener again, then shows with the GAME_GIFT_BONUS scene
        // and a null third argument.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadLogger());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The call is made on the ad stored by the load callback, so showAd called before a
            // load ends silently at the null check.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1715239180333L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true in every state, loaded or not; only the null check in showAd stops a
        // display when no ad has loaded.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1715239180333L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
