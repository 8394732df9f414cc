/*
 * Loads and shows a full-screen video ad through the TTAdSdk (ByteDance openadsdk) library, using
 * the placement id, bid payload (adm), tag, listener and view state held by BaseAdLoader.
 * finishReport builds a slot with createAdSlot and starts an asynchronous load. On success, the
 * load callback stores the ad in fullScreenAd, reports its media extras, builds the interaction
 * listener and calls onAdLoaded. On error, it marks the load failed and passes on the code and
 * message. showAd can only display anything after that success callback has filled fullScreenAd
 * and interactionListener. getBidToken reuses the same slot to get a bidding token, and
 * getExtraData reads a JSON object out of the loaded ad by reflection.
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

public class CsjFullScreenAd extends BaseAdLoader {
    /**
     * Stays null until onFullScreenVideoAdLoad sets it; showAd checks for null, while getExtraData
     * dereferences it directly.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built anew in each successful load callback and attached again in showAd, so the shown ad
     * forwards its events to adListener.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If no load has completed or the activity is null, nothing is shown and no listener
        // callback fires.
        if (this.fullScreenAd != null && activity != null) {
            // Both listeners are set again before every show, with a fresh AppDownloadLogger each
            // time.
            this.fullScreenAd.setDownloadListener(new AppDownloadLogger());
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shown with the GAME_GIFT_BONUS ritual scene and a null custom scene name.
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180319L) {
            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        // The slot is built fresh for each load, so the current placementId and adm are used.
        AdSlot slot = createAdSlot();
        // The load is asynchronous: the callbacks below run later, after finishReport has already
        // returned.
        createAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(CsjFullScreenAd.this.tag, toString() + StringFog.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180342L) {
                    System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180342L) {
                    System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                LogHelper.error(CsjFullScreenAd.this.tag, toString() + StringFog.decode(new byte[]{}, new byte[]{}) + CsjFullScreenAd.this.positionId + StringFog.decode(new byte[]{}, new byte[]{}) + CsjFullScreenAd.this.placementId + StringFog.decode(new byte[]{}, new byte[]{}) + i + StringFog.decode(new byte[]{}, new byte[]{}) + str);
                // The failed state is marked before onLoadFailed so it is already set when the
                // listener reacts; the message passed on joins the SDK code and text.
                CsjFullScreenAd.this.markLoadFailed();
                CsjFullScreenAd.this.onLoadFailed(i + StringFog.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180342L) {
                    System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(CsjFullScreenAd.this.tag, toString() + StringFog.decode(new byte[]{}, new byte[]{}) + CsjFullScreenAd.this.positionId + StringFog.decode(new byte[]{}, new byte[]{}) + CsjFullScreenAd.this.placementId);
                // Stored first because every following step reads the field rather than the
                // callback argument.
                CsjFullScreenAd.this.fullScreenAd = tTFullScreenVideoAd;
                // Hands the SDK's media extra map to the base class before the listener hears of
                // the load.
                CsjFullScreenAd.this.reportExtras(CsjFullScreenAd.this.fullScreenAd.getMediaExtraInfo());
                CsjFullScreenAd.this.fullScreenAd.setDownloadListener(new AppDownloadLogger());
                // Replaces any listener from an earlier load, so events of the newly loaded ad go
                // through this one.
                CsjFullScreenAd.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(CsjFullScreenAd.this.tag, StringFog.decode(new byte[]{}, new byte[]{}) + CsjFullScreenAd.this.positionId + StringFog.decode(new byte[]{}, new byte[]{}) + CsjFullScreenAd.this.placementId);
                        // Each forward is guarded by a null check on adListener; the SDK event is
                        // still logged when no listener is set.
                        if (CsjFullScreenAd.this.adListener != null) {
                            CsjFullScreenAd.this.adListener.onAdShowed();
                        }
                        // Tracks the view state's URL, or an empty string when viewState is null.
                        AppSingleton.getInstance(AppContext.getApplication()).trackEvent(CsjFullScreenAd.this.viewState != null ? CsjFullScreenAd.this.viewState.getUrl() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180305L) {
                            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(CsjFullScreenAd.this.tag, StringFog.decode(new byte[]{}, new byte[]{}));
                        if (CsjFullScreenAd.this.adListener != null) {
                            CsjFullScreenAd.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180305L) {
                            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(CsjFullScreenAd.this.tag, StringFog.decode(new byte[]{}, new byte[]{}));
                        if (CsjFullScreenAd.this.adListener != null) {
                            // The close report is sent before the closed notice, and both only
                            // when a listener is set.
                            CsjFullScreenAd.this.adListener.onCloseReport();
                            CsjFullScreenAd.this.adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180305L) {
                            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(CsjFullScreenAd.this.tag, StringFog.decode(new byte[]{}, new byte[]{}));
                        if (CsjFullScreenAd.this.adListener != null) {
                            CsjFullScreenAd.this.adListener.onVideoFinish();
                        }
                        // Released on completion whether or not a listener is set.
                        AppSingleton.getInstance(AppContext.getApplication()).release();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180305L) {
                            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(CsjFullScreenAd.this.tag, StringFog.decode(new byte[]{}, new byte[]{}));
                        if (CsjFullScreenAd.this.adListener != null) {
                            CsjFullScreenAd.this.adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180305L) {
                            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached before onAdLoaded, so a show started from inside onAdLoaded already has
                // the listener in place.
                CsjFullScreenAd.this.fullScreenAd.setFullScreenVideoAdInteractionListener(CsjFullScreenAd.this.interactionListener);
                if (CsjFullScreenAd.this.adListener != null) {
                    CsjFullScreenAd.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180342L) {
                    System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180319L) {
            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        // The code id is placementId, with a 500 by 500 accepted express view size and deep links
        // allowed.
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.placementId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true);
        supportDeepLink.setOrientation(1);
        // withBid is only applied when an adm payload exists, so a bid-won ad is loaded from that
        // payload and any other load goes by code id alone.
        if (!TextUtils.isEmpty(this.adm)) {
            supportDeepLink.withBid(this.adm);
        }
        // The base class's bid parameters are added after withBid and before build, so they end up
        // in the same slot.
        applyBidParams(supportDeepLink);
        AdSlot build = supportDeepLink.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180319L) {
            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180319L) {
            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    /**
     * All state is handed to BaseAdLoader; this class adds only the ad and its listener.
     */
    public CsjFullScreenAd(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewStateHolder viewState, String str) {
        super(context, adLifecycle, positionConfigItem, adListener2, viewState, str);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180319L) {
            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The token is requested for the same slot the load would use, so it carries the same
        // placement and bid settings.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180319L) {
            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    // Reads a JSON object out of the loaded ad's internal fields via reflection.
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step reads from the object the previous step returned: a field of the ad, a field
        // of that object, then a method returning a JSONObject. A null fullScreenAd or a missing
        // field or method makes ReflectUtils throw instead of returning.
        ReflectUtils reflectUtils = ReflectUtils.reflect(this.fullScreenAd);
        Object obj = reflectUtils.field(StringFog.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils reflect = ReflectUtils.reflect(obj);
        Object obj2 = reflect.field(StringFog.decode(new byte[]{}, new byte[]{})).get();
        JSONObject obj3 = ReflectUtils.reflect(obj2).method(StringFog.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180319L) {
            System.out.println(elapsed + StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return obj3;
    }
}
