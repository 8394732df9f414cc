/*
 * Loads and shows a single Baidu native feed ad within the shared price-aware loader flow. loadAd
 * requests a screen-wide ad and keeps the first response. It records that response's eCPM when the
 * state allows, wraps it in a BaiduNativeAd3 presenter and then signals the listener. showAd
 * relies on a prior successful load: it binds the presenter to the showing activity and reports a
 * bidding win once the presenter initializes. onLowerResult reports a bidding loss for the same
 * stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends PriceAwareAdLoader {
    /**
     * Built once in the constructor for this placement and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Holds the first ad from the latest successful load and stays null until then; the bidding
     * reports and fetchAdObject read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdLifecycle adInstance, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, ViewStateHolder viewState, String posId) {
        super(context, adInstance, item, adListener, viewState, posId);
        // placementId comes from the superclass state set up by the super call.
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // The height is the width divided by about 1.778, truncated to an int, so a 1080 px width
        // gives 607 px.
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9 feed size based on the screen width
        RequestParameters param = buildRequestParams().setWidth(width)
                .setHeight((int) (width / 1.7777777777f)).build();
        // The session time from the global settings is passed as the app SID before each request.
        nativeManager.setAppSid(SdkEntry.getSettings().getSessionTime());
        nativeManager.loadFeedAd(param, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int code, String errMsg) {
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is reported to the base class before the loader is marked failed,
                // and onNoAd follows the same order.
                onLoadFailed(msg);
                markLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, and nativeResponse keeps whatever
                // value it had before.
                if (adList == null || adList.size() == 0) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    markLoadFailed();
                    return;
                }
                // Only the first ad is used, and any others in the list are ignored.
                nativeResponse = adList.get(0);
                // The price is parsed from the ECPM level only in the ready state; otherwise no
                // eCPM is set here.
                if (isStateReady()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // The presenter is created before the listener hears of the load, so showAd can
                // find it.
                adPresenter = new BaiduNativeAd3(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String errMsg) {
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                onLoadFailed(msg);
                markLoadFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a container the show becomes a load failure and returns before markUsed.
        if (viewState == null || viewState.getContainer() == null) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoadFailed();
            return;
        }

        if (adPresenter != null) {
            // The presenter is given the showing activity in place of the context it was built
            // with.
            if (adPresenter instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adPresenter).setContext(activity);
            }
            adPresenter.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void initialize() {
                    super.initialize();
                    // The win is reported on initialize, using the ECPM level as the price, and
                    // only when a response exists and the state is ready.
                    if (isStateReady() && nativeResponse != null) {
                        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Reached even when adPresenter is null, so the loader is marked used whether or not a
        // listener was attached.
        markUsed();
    }

    @Override
    public void onLowerResult(AdLoader cache) {
        // The base handling runs first, and the loss is then reported only if a load stored a
        // response.
        super.onLowerResult(cache);
        if (nativeResponse != null) {
            String price = describePrice();
            HashMap<String, Object> map = buildReportParams(cache);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // The price text and the report map built from the given cache are passed to the SDK
            // as the loss details.
            nativeResponse.biddingFail(price, map);
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the stored response by reflection, and reflection errors propagate
        // through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public boolean isReady() {
        // Readiness is not checked against the load state, so this returns true even before loadAd
        // runs.
        return true;
    }
}
