/*
 * Loads and shows a full-screen video ad through the TTAdSdk SDK and passes its events on to the
 * loader's listener. finishReport starts the load; the load callback stores the ad in
 * fullScreenVideoAd, builds interactionListener, attaches it and signals adListener.onAdLoaded.
 * showAd later displays the stored ad in an Activity, and release drops it. The interaction
 * listener forwards click, skip, completion, close and show events to adListener when it is set,
 * and also calls AppSingleton on completion and show. Each method times its own body and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告
 */
public class FullScreenVideoAdAdapter extends BaseAdLoader {

    /**
     * Set only in the load-success callback and cleared by release; while it is null, showAd does
     * nothing and getExtraData has no ad to reflect into.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew on each successful load and attached to the ad right away. showAd attaches it
     * again before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BaseAdLoader; this class adds no setup of its own.
     */
    public FullScreenVideoAdAdapter(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adLoadListener, ViewStateHolder config, String slotId) {
        super(context, adLifecycle, positionConfigItem, adLoadListener, config, slotId);
    }

    @Override
    public String getBidToken() {
        long cur = System.currentTimeMillis();
        // Asks the SDK for a bidding token for the same slot that buildAdSlot gives the load
        // request, passing true and 8 as given. The token is returned unchanged.
        String value = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1715239180318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long cur = System.currentTimeMillis();
        // Walks three steps by reflection: a named field of the loaded ad, then a named field of
        // that object, then a no-argument method whose result is cast to JSONObject. A missing
        // member surfaces through the declared Throwable. A result of another type raises
        // ClassCastException.
        Object innerAd = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object tracker = ReflectUtils.reflect(innerAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject object = (JSONObject) ReflectUtils.reflect(tracker).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1715239180318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void finishReport() {
        long cur = System.currentTimeMillis();
        // The callbacks run after finishReport has returned, so the outcome reaches callers only
        // through markLoadFailed, onLoadFailed or adListener.onAdLoaded.
        TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long cur = System.currentTimeMillis();
                LogHelper.error(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The load is marked failed before onLoadFailed is told, with a reason made of the
                // SDK error code and message.
                markLoadFailed();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - cur;
                if (elapsed > 1715239180335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long cur = System.currentTimeMillis();
                LogHelper.info(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId());
                // 拿到广告实例
                fullScreenVideoAd = ad;
                // Media extra info is reported as soon as the ad arrives, before any listener is
                // attached or adListener is told of the load.
                reportExtras(ad.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadLogger());
                // Every callback below checks adListener for null, so a loader without a listener
                // still logs and still runs its AppSingleton calls.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdVideoBarClick() {
                        long cur = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - cur;
                        if (elapsed > 1715239180321L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long cur = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - cur;
                        if (elapsed > 1715239180321L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long cur = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // When playback completes, the shared AppSingleton for the application is
                        // released after adListener hears onVideoFinish.
                        AppSingleton.getInstance(AppContext.getApplication()).release();
                        long elapsed = System.currentTimeMillis() - cur;
                        if (elapsed > 1715239180321L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long cur = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // A close always reports a reward first and then the close, whether
                            // the video was finished or skipped.
                            adListener.onRewardEarned();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - cur;
                        if (elapsed > 1715239180321L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long cur = System.currentTimeMillis();
                        // 广告显示事件
                        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId());
                        if (adListener != null) {
                            // 通知监听器广告已展示
                            adListener.onAdShowed();
                        }
                        // Tracks the show with the view state's URL, or with an empty string when
                        // no view state was given.
                        AppSingleton.getInstance(AppContext.getApplication()).trackEvent(viewState != null ? viewState.getUrl() : "");
                        long elapsed = System.currentTimeMillis() - cur;
                        if (elapsed > 1715239180321L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the interaction listener is in place, so a caller
                // that calls showAd from it gets event forwarding.
                if (adListener != null) adListener.onAdLoaded();

                long elapsed = System.currentTimeMillis() - cur;
                if (elapsed > 1715239180335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long cur = System.currentTimeMillis();
                LogHelper.info(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - cur;
                if (elapsed > 1715239180335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long cur = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - cur;
                if (elapsed > 1715239180335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // 调用load广告请求
        TTAdNative mFullAd = createAdNative();
        mFullAd.loadFullScreenVideoAd(buildAdSlot(), listener);
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1715239180318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long cur = System.currentTimeMillis();
        // Reports the source type as INTERACTION.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1715239180318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isReady() {
        long cur = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1715239180318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false whether or not an ad has loaded.
        return false;
    }

    @Override
    public void showAd(Activity activity) {
        long cur = System.currentTimeMillis();
        // Needs both a loaded ad and an Activity. If either is null the call does nothing and
        // raises no error.
        if (fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are set again just before showing, so the ad
            // shows with interactionListener attached even if other listeners were set on it after
            // the load.
            fullScreenVideoAd.setDownloadListener(new AppDownloadLogger());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and a null scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1715239180318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long cur = System.currentTimeMillis();
        // The base class releases first, then the ad reference is dropped, so a later showAd will
        // not show this ad again until a new load succeeds.
        super.release();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1715239180318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
