/*
 * Loads one native ad through the TTAdNative API, wraps it in a CsjNativeAd presenter and then
 * tells adListener that it is loaded. buildAdSlot describes the request and is reused for both the
 * load and getBidToken, so they share the same slot settings, including any stored adm.
 * finishReport starts the load. destroy releases the held ad before the base cleanup, and
 * getExtraData reads data out of the loaded ad by reflection, so it needs nativeAd to be set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲流模式
 */
@Deprecated
public class TTNativeAdLoader extends BaseAdLoader {

    /**
     * Set only on a successful load; it is null until then, and both destroy and getExtraData rely
     * on it.
     */
    public TTNativeAd nativeAd;

    public TTNativeAdLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 loadCallback, ViewStateHolder stateHolder, String logTag) {
        super(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
    }

    /**
     * Fixed request for one ad of native type 2 with 600x257 images; bid data and the base class's
     * bid params are layered on before build.
     */
    public final AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(placementId)
                // 支持 DeepLink
                .setSupportDeepLink(true)
                // 图片宽高
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // The stored bid response goes in first, and then applyBidParams adds its own settings to
        // the same builder.
        sendBidResultInfo(builder);
        applyBidParams(builder);
        return builder.build();
    }

    /**
     * 设置竞价结果
     */
    private void sendBidResultInfo(AdSlot.Builder builder) {
        // Without an adm the slot stays a plain, non-bidding request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
    }

    @Override
    public void finishReport() {
        createAdNative().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // The failure is marked before it is reported, with the SDK error code joined to
                // its message.
                markLoadFailed();
                onLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list counts as a failure and is handled like an SDK error.
                if (list == null || list.isEmpty()) {
                    markLoadFailed();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1).
                nativeAd = list.get(0);
                reportExtras(nativeAd.getMediaExtraInfo());
                // The presenter is built before adListener is told, so code reacting to onAdLoaded
                // can rely on it.
                adPresenter = new CsjNativeAd(nativeAd, adListener, TTNativeAdLoader.this);
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        super.doShow(activity);
    }

    @Override
    public void destroy() {
        // Guarded because destroy can run before any load has succeeded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public String getBidToken() {
        // The token is built from the same slot settings as the load; the false and 2 arguments go
        // straight to the SDK.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
    }

    @Override
    public Object getExtraData() throws Throwable {
        // Reads two fields of the ad in turn, then calls a method on the inner object, all by
        // reflected names; a missing member or a null along the chain throws to the caller.
        JSONObject json = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return json;
    }
}
