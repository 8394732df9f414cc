/*
 * Loads one feed ad through the ad SDK's native feed API and hands it to the base loader
 * machinery. finishReport builds a slot with buildAdSlot and requests ads. On success it keeps the
 * first ad in feedAd, wraps it in a CsjNativeAd presenter and notifies adListener; on an error or
 * an empty list it marks the load failed. getBidToken reuses the same slot settings to ask the SDK
 * for a bidding token. getExtraData reads from feedAd, so it needs a finished load, and destroy
 * releases that ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends BaseAdLoader {

    /**
     * Set only by a successful load; null before that and again after destroy.
     */
    public TTFeedAd feedAd;

    public TtFeedAdLoader(
            Context context,
            AdLifecycle ad,
            PositionConfigBean.PositionConfigItem position,
            AdListener2 loadCallback,
            ViewStateHolder stateHolder,
            String bidId) {
        super(context, ad, position, loadCallback, stateHolder, bidId);
        // Makes buildAdSlot call supportRenderControl on every slot this loader builds.
        renderControlEnabled = true;
    }

    /**
     * Follows three nested fields starting from feedAd, calls a method on the last object and
     * casts the result to JSONObject; a null feedAd or a missing member along the chain throws to
     * the caller.
     */
    @Override
    public Object getExtraData() throws Throwable {
        // 通过反射逐层读取广告对象内部的原始 JSON 数据
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return jsonObject;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load or more than once.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public String getBidToken() {
        TTAdManager adSDKManager = TTAdSdk.getAdManager();
        AdSlot adSlot = buildAdSlot();
        // The false and 5 arguments go unchanged to the SDK's getBiddingToken.
        return adSDKManager.getBiddingToken(adSlot, false, 5);
    }

    @Override
    public void finishReport() {
        TTAdNative adManager = createAdNative();
        AdSlot adSlot = buildAdSlot();
        adManager.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String error) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                markLoadFailed();
                // The failure reason passed on is the error code followed by the SDK's message.
                onLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                // A null or empty list marks the load failed but, unlike onError, does not call
                // onLoadFailed.
                if (list == null || list.isEmpty()) {
                    markLoadFailed();
                    return;
                }

                // Only the first ad is kept, which matches the single ad requested by
                // setAdCount(1).
                feedAd = list.get(0);
                adPresenter = new CsjNativeAd(
                        feedAd,
                        adListener,
                        TtFeedAdLoader.this
                );

                reportExtras(list.get(0).getMediaExtraInfo());

                // adListener may be null, in which case the load completes without a notification.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        // Nothing is drawn here; showing only marks this loader as used.
        markUsed();
    }

    public final AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                //是否支持 slot 级别的 deeplink
                .setSupportDeepLink(true)
                //广告个数
                .setAdCount(1)
                //图片的宽高
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                //1是竖屏
                .setOrientation(1);
        // Base-class bid settings are applied to the builder before the render-control and bid
        // options below.
        applyBidParams(builder);

        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        // The withBid call is made only when adm holds a non-empty bid response.
        if (!TextUtils.isEmpty(adm)) {
            // 设置竞价广告
            builder.withBid(adm);
        }

        return builder.build();
    }

}
