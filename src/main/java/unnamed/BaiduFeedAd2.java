/*
 * Loads a Baidu feed ad through BaiduNativeManager and feeds it into a price-aware bidding flow.
 * loadAd keeps the first returned NativeResponse, records its ECPM when the state holder is ready,
 * wraps it in a BaiduNativeAd presenter and notifies the listener. Errors, no-fill and empty
 * results all go through onLoadFailed and markLoadFailed. showAd reports a bidding win from the
 * listener's initialize callback, and onLowerResult reports a loss to the same response, so both
 * depend on the nativeResponse field set while loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends PriceAwareAdLoader {
    /**
     * Created once per loader with the placement id resolved by the superclass, so repeated loadAd
     * calls reuse it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load succeeds; while null, neither the win report nor the loss report is sent.
     */
    private NativeResponse nativeResponse;
    
    public BaiduFeedAd2(
        Context context,
        AdLifecycle lifecycle,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener2 listener,
        ViewStateHolder stateHolder,
        String placementId
    ) {
        super(context, lifecycle, positionConfigItem, listener, stateHolder, placementId);
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }
    
    @Override
    public void loadAd() {
        RequestParameters params = buildRequestParams().build();
        // Read from the global settings on every call, so each request uses the current value.
        nativeManager.setAppSid(SdkEntry.getSettings().getSessionTime());
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String message) {
                final String info = code + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                LogHelper.error(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + info);
                onLoadFailed(info);
                markLoadFailed();
            }
            
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                LogHelper.info(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null or empty list is handled exactly like an SDK error, so callers see a
                // single failure path.
                if (responses == null || responses.size() == 0) {
                    onLoadFailed(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    markLoadFailed();
                    return;
                }
                // Only the first response is used; any others in the list are dropped.
                nativeResponse = responses.get(0);
                // If the state holder is not ready, no price is recorded for this load.
                if (isStateReady()) {
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                adPresenter = new BaiduNativeAd(context, nativeResponse, adListener);
                // The presenter is still created when no listener is set; only the callback is
                // skipped.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
            
            @Override
            public void onNoAd(int code, String message) {
                final String info = code + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                LogHelper.error(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + info);
                onLoadFailed(info);
                markLoadFailed();
            }
            
            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.info(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onVideoDownloadFailed() {
                LogHelper.error(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onLpClosed() {
            }
        });
    }
    
    @Override
    public void showAd(Activity activity) {
        if (adPresenter != null) {
            // Only a BaiduNativeAd presenter is rebound to the showing activity; other presenters
            // keep their context.
            if (adPresenter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adPresenter).setContext(activity);
            }
            adPresenter.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void initialize() {
                    // Runs the wrapped listener's initialize first, so existing behaviour is kept
                    // before the win is reported.
                    super.initialize();
                    // 报告竞价成功
                    if (isStateReady() && nativeResponse != null) {
                        LogHelper.debug(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                            + getLifecycle().resolvePlacementId()
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + placementId
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel()
                        );
                        // The response's own ECPM level is reported as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs even when no presenter exists, so a loader that failed to load is still marked as
        // used.
        markUsed();
    }
    
    @Override
    public Object fetchAdObject() throws Throwable {
        // Any reflection failure is passed to the caller through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).get();
    }
    
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
    
    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }
    
    @Override
    public void onLowerResult(AdLoader winner) {
        super.onLowerResult(winner);
        // Without a loaded response there is nothing to notify, so only the superclass handling
        // runs.
        if (nativeResponse != null) {
            String winnerEcpm = describePrice();
            HashMap params = buildReportParams(winner);
            LogHelper.debug(tag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + getLifecycle().resolvePlacementId()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + placementId
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + winnerEcpm
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + params.toString()
            );
            // The loss carries the price from describePrice and the report parameters built from
            // the winning loader.
            nativeResponse.biddingFail(winnerEcpm, params);
        }
    }
}
