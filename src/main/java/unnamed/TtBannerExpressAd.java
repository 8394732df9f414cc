/*
 * Loads one express banner ad from the ad SDK, renders it, and attaches it to the container held
 * by the view state. finishReport builds an AdSlot sized to the container's inner width and
 * requests a banner. It keeps the first returned ad and installs an interaction listener that
 * forwards click, show and render-success events to the shared adListener and marks render
 * failures through markLoadFailed, then calls render(). showAd later adds the rendered view to the
 * container only if the view has no parent, and wires a dislike callback that detaches the view
 * and reports a close. getBidToken reuses the same slot builder, destroy releases the ad, and the
 * static helpers read logTag or adListener, or set flags, for the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtBannerExpressAd extends BaseAdLoader {
    /**
     * Height passed as the second argument of setExpressViewAcceptedSize in buildAdSlot; the
     * constructor sets it to 0, and the shown code never changes it.
     */
    public int adHeight;
    /** Cleared when the banner shows (set back by the next load). */
    private boolean rendered;
    /**
     * Set to false by onAdShow through setShown, together with rendered.
     */
    private boolean shown;
    /**
     * First ad from the latest successful load. It is null before any load returns an ad and after
     * destroy, and showAd and the dislike handler check for that.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created anew for each loaded ad in onNativeExpressAdLoad and kept here so showAd can install
     * the same handlers on the ad again; null until a load returns an ad.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Returns this instance's logTag, which onAdShow uses as the log tag for the show message.
     */
    public static String getShowLogKey(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String obj = ttBannerExpressAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns adListener; onAdShow calls onAdShown on this value after a null check done through
     * getShowCallbackRef, which reads the same field.
     */
    public static AdListener2 getShowCallback(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 obj = ttBannerExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Same field as getShowCallback, used only as the null check before that call.
     */
    public static AdListener2 getShowCallbackRef(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 obj = ttBannerExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns adListener for the onAdLoaded call in onRenderSuccess, after getLoadedCallbackRef
     * has checked the same field for null.
     */
    public static AdListener2 getLoadedCallback(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 obj = ttBannerExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Delegates to markLoadFailed. onError calls it right after setErrorMessage, so the message is
     * passed on before the failure is marked.
     */
    public static void notifyLoadFailed(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ttBannerExpressAd.markLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the given text to onLoadFailed; onError builds that text from the SDK error code and
     * message.
     */
    public static void setErrorMessage(TtBannerExpressAd ttBannerExpressAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ttBannerExpressAd.onLoadFailed(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores z in rendered and returns z unchanged, so a caller can use the assignment as a value.
     */
    public static boolean setRendered(TtBannerExpressAd ttBannerExpressAd, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ttBannerExpressAd.rendered = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns logTag for the click log line written in onAdClicked.
     */
    public static String getClickLogKey(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String obj = ttBannerExpressAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Stores z in shown and returns z unchanged.
     */
    public static boolean setShown(TtBannerExpressAd ttBannerExpressAd, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ttBannerExpressAd.shown = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Uses the same markLoadFailed as a failed request, so a render failure after a successful
     * fetch is reported just like a load failure.
     */
    public static void notifyRenderFailed(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ttBannerExpressAd.markLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check for the close callback in the dislike handler; reads the same adListener field as
     * getCloseCallback.
     */
    public static AdListener2 getCloseCallbackRef(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 obj = ttBannerExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns logTag for the info line written in onRenderSuccess.
     */
    public static String getRenderSuccessLogKey(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String obj = ttBannerExpressAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Null check before onAdLoaded in onRenderSuccess; reads the same field as getLoadedCallback.
     */
    public static AdListener2 getLoadedCallbackRef(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 obj = ttBannerExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns adListener for the onAdClosed call made when the user picks a dislike option.
     */
    public static AdListener2 getCloseCallback(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 obj = ttBannerExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Null check before the click callback; reads the same adListener field as getClickCallback.
     */
    public static AdListener2 getClickCallbackRef(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 obj = ttBannerExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns logTag for the error line written in onRenderFail.
     */
    public static String getRenderFailLogKey(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String obj = ttBannerExpressAd.logTag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns adListener for the onAdClicked call in onAdClicked.
     */
    public static AdListener2 getClickCallback(TtBannerExpressAd ttBannerExpressAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 obj = ttBannerExpressAd.adListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Passes every argument unchanged to BaseAdLoader and starts adHeight at 0, which is the
     * height buildAdSlot requests.
     */
    public TtBannerExpressAd(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewStateHolder viewStateHolder, String str) {
        super(context, adLifecycle, positionConfigItem, adListener2, viewStateHolder, str);
        this.adHeight = 0;
    }

    /**
     * Builds the request slot shared by the load and the bid token. Width is the container width
     * minus its start and end padding, passed through TimedFloatConverter.convertToIntTimed. For
     * example, a 1080-wide container with 24 padding on each side gives 1032, which is then
     * converted. The width stays at 320 when there is no container or the inner width is not
     * positive.
     */
    public final AdSlot buildAdSlot() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The container is null when viewState is null or holds no container; either case falls
        // back to the 320 width.
        ViewGroup container = (this.viewState == null || this.viewState.getContainer() == null) ? null : this.viewState.getContainer();
        int i = 320;
        if (container != null) {
            int width = container.getWidth() - container.getPaddingStart();
            int paddingEnd = container.getPaddingEnd();
            int i2 = width - paddingEnd;
            // A container that has not been laid out yet reports width 0, so this check keeps the
            // slot at 320 rather than sending 0 or a negative value.
            if (i2 > 0) {
                i = TimedFloatConverter.convertToIntTimed(i2);
            }
        }
        // Asks for exactly one ad under placementId with deep links allowed; the load handler
        // reads only index 0.
        AdSlot.Builder builderSetAdCount = new AdSlot.Builder().setCodeId(this.placementId).setSupportDeepLink(true).setAdCount(1);
        // Express size is the computed width by adHeight (0 unless changed), and the image size is
        // fixed at 640 by 320.
        AdSlot.Builder builderSetImageAcceptedSize = builderSetAdCount.setExpressViewAcceptedSize(i, this.adHeight).setImageAcceptedSize(640, 320);
        // withBid is added only when adm holds a value; a null or empty adm leaves the slot as a
        // plain request.
        if (!TextUtils.isEmpty(this.adm)) {
            builderSetImageAcceptedSize.withBid(this.adm);
        }
        // The base class adds its bid settings to the builder here, so this must run before
        // build().
        applyBidParams(builderSetImageAcceptedSize);
        AdSlot adSlotBuild = builderSetImageAcceptedSize.build();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    @Override // unnamed.BaseAdLoader
    public Object getExtraData() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Object obj = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override // unnamed.BaseAdLoader
    public String getBidToken() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override // unnamed.BaseAdLoader
    public void finishReport() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        createAdNative().loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onError(int i, String str) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                TtBannerExpressAd.setErrorMessage(TtBannerExpressAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                TtBannerExpressAd.notifyLoadFailed(TtBannerExpressAd.this);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180318L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list returns here without calling onLoadFailed, markLoadFailed
                // or any listener, so neither a load nor a failure is reported.
                if (list == null || list.size() == 0) {
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715239180318L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, which matches the ad count of 1 in the slot.
                TtBannerExpressAd.this.expressAd = list.get(0);
                // Passes the ad's media extra info to reportExtras before rendering starts.
                TtBannerExpressAd.this.reportExtras(TtBannerExpressAd.this.expressAd.getMediaExtraInfo());
                TtBannerExpressAd.this.expressAd.setDownloadListener(new AppDownloadLogger());
                // Stored in a field rather than used inline, so showAd can install the same
                // handlers on the ad again.
                TtBannerExpressAd.this.interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
                    public void onAdClicked(View view, int i) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        if (TtBannerExpressAd.getClickCallbackRef(TtBannerExpressAd.this) != null) {
                            TtBannerExpressAd.getClickCallback(TtBannerExpressAd.this).onAdClicked();
                        }
                        LogHelper.info(TtBannerExpressAd.getClickLogKey(TtBannerExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                        if (jCurrentTimeMillis4 > 1715239180316L) {
                            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
                    public void onAdShow(View view, int i) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        TtBannerExpressAd.setShown(TtBannerExpressAd.this, false);
                        TtBannerExpressAd.setRendered(TtBannerExpressAd.this, false);
                        if (TtBannerExpressAd.getShowCallbackRef(TtBannerExpressAd.this) != null) {
                            TtBannerExpressAd.getShowCallback(TtBannerExpressAd.this).onAdShown();
                        }
                        LogHelper.info(TtBannerExpressAd.getShowLogKey(TtBannerExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                        if (jCurrentTimeMillis4 > 1715239180316L) {
                            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
                    public void onRenderFail(View view, String str, int i) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        TtBannerExpressAd.notifyRenderFailed(TtBannerExpressAd.this);
                        LogHelper.error(TtBannerExpressAd.getRenderFailLogKey(TtBannerExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                        if (jCurrentTimeMillis4 > 1715239180316L) {
                            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
                    public void onRenderSuccess(View view, float f, float f2) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        if (TtBannerExpressAd.getLoadedCallbackRef(TtBannerExpressAd.this) != null) {
                            TtBannerExpressAd.getLoadedCallback(TtBannerExpressAd.this).onAdLoaded();
                        }
                        LogHelper.info(TtBannerExpressAd.getRenderSuccessLogKey(TtBannerExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                        if (jCurrentTimeMillis4 > 1715239180316L) {
                            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be installed before render(), or render success or failure
                // would reach no handler.
                TtBannerExpressAd.this.expressAd.setExpressInteractionListener(TtBannerExpressAd.this.interactionListener);
                TtBannerExpressAd.this.expressAd.render();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180318L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdLoader
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null && tTNativeExpressAd.getExpressAdView().getParent() == null && this.viewState != null && this.viewState.getContainer() != null) {
            // Installs the download and interaction listeners again on the same ad before the view
            // is added.
            this.expressAd.setDownloadListener(new AppDownloadLogger());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onShow() {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715239180335L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onSelected(int i, String str, boolean z) {
                    // Detaches the ad view and reports a close. Because the view then has no
                    // parent, a later showAd passes its parent check and can add it again.
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    TTNativeExpressAd tTNativeExpressAd2 = TtBannerExpressAd.this.expressAd;
                    if (tTNativeExpressAd2 != null) {
                        ViewUtils2.removeFromParent(tTNativeExpressAd2.getExpressAdView());
                    }
                    if (TtBannerExpressAd.getCloseCallbackRef(TtBannerExpressAd.this) != null) {
                        TtBannerExpressAd.getCloseCallback(TtBannerExpressAd.this).onAdClosed();
                    }
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715239180335L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onCancel() {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715239180335L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The view is added last, after every callback on the ad is set.
            this.viewState.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdLoader
    public void destroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180307L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
