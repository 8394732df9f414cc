/*
 * Loads one interaction express ad through the ad SDK and shows it over an Activity. finishReport
 * builds the ad slot from the position's style, placement and optional bid markup, then requests
 * the ad. It keeps the first ad returned, attaches download and interaction listeners and renders
 * it. Render success, clicks, shows and dismissal are passed on to the inherited adListener.
 * Later, showAd displays the stored ad, getBidToken asks the SDK for a bidding token for the same
 * slot, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressAdController extends BaseAdLoader {

    /**
     * Set only by a successful load callback and cleared by destroy; showAd and getExtraData both
     * need it to be non-null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Copied from the position config in the constructor; buildAdSlot maps it to the express view
     * height.
     */
    public int adStyle;
    /**
     * Created in the load callback and attached again in showAd, so ad events keep reaching
     * adListener.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public ExpressAdController(Context context,
                               AdLifecycle lifecycle,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener2 listener,
                               ViewStateHolder viewHolder,
                               String source) {
        super(context, lifecycle, positionConfigItem, listener, viewHolder, source);
        adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    public Object getExtraData() throws Throwable {
        // getDeclaredField searches only the ad's own runtime class and not its superclasses; the
        // value read from that field then has a no-argument method invoked on it, and the result
        // is cast to JSONObject.
        Field expressAdInternal = expressAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expressAdInternal.setAccessible(true);
        Object adExtra = expressAdInternal.get(expressAd);
        return (JSONObject) adExtra.getClass()
                .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0])
                .invoke(adExtra);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the reference turns a later showAd or destroy call into a no-op for the ad.
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // Builds the same slot as the load does, so the token matches the requested placement and
        // size.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    @Override
    public void finishReport() {
        AdSlot adSlot = buildAdSlot();
        createAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(final int code, final String message) {
                LogHelper.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                markLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failed load, and no listener or render step
                // follows.
                if (ads == null || ads.size() == 0) {
                    markLoadFailed();
                    return;
                }
                // Only the first ad is kept, which matches the slot's ad count of 1.
                expressAd = ads.get(0);
                reportExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadLogger());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onRenderSuccess(final View view, final float width, final float height) {
                        // The ad is reported as loaded only once it has rendered, not when the SDK
                        // first returns it.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onRenderFail(final View view, final String message, final int code) {
                        LogHelper.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        markLoadFailed();
                    }

                    @Override
                    public void onAdClicked(final View view, final int type) {
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(final View view, final int type) {
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The render outcome arrives through onRenderSuccess or onRenderFail on the
                // listener set just above, so that listener has to be attached before this call.
                expressAd.render();
            }
        });
    }

    /**
     * 构建广告位
     *
     * @return adSlot
     */
    public final AdSlot buildAdSlot() {
        // For example, adStyle 53 gives a 350 by 525 view. Any style other than 52, 53 or 54
        // leaves the height at 0.
        int expressHeight = 0;
        if (adStyle == 52) {
            expressHeight = 350;
        } else if (adStyle == 53) {
            expressHeight = 525;
        } else if (adStyle == 54) {
            expressHeight = 232;
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, expressHeight)
                .setImageAcceptedSize(640, 320);
        // Bid markup is added only when it is present; a null or empty adm requests the ad without
        // it.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        applyBidParams(builder);
        return builder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when no ad has loaded yet or after destroy has cleared it.
        if (activity != null && expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadLogger());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

}
