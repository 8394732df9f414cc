/*
 * Requests a single Draw feed template ad from the ad SDK, renders it, and places its view in a
 * container supplied by the view state holder. buildAdSlot sizes the request from the container's
 * measured size, falling back to the app screen size, and attaches any bid payload; both
 * getBidToken and finishReport go through it. finishReport starts the asynchronous load, keeps the
 * first returned ad in expressAd, wires its callbacks and renders it. A successful render reports
 * onAdLoaded, and each error path calls markLoadFailed. doShow and destroy act on expressAd, so
 * they only do work after a successful load callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Draw 信息流模板广告加载器
 */
public class TTExpressAdLoader extends BaseAdLoader {

    /**
     * Assigned only inside the load callback when the SDK returns a non-empty list, and set back
     * to null by destroy, so it is null before loading and after release.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Holds no state of its own; everything is passed to the base loader.
     */
    public TTExpressAdLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, ViewStateHolder viewStateHolder, String extraInfo) {
        super(context, lifecycle, positionConfig, listener, viewStateHolder, extraInfo);
    }

    /**
     * Returns a freshly built slot on every call, so the container size at call time decides the
     * requested size. For example, a laid-out container of 1080x600 yields 1080x600, while an
     * unmeasured container keeps the app screen size.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        ViewStateHolder stateHolder = this.viewState;
        if (stateHolder != null) {
            ViewGroup container = stateHolder.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                // Both sides must be positive before either replaces the screen size, so width and
                // height always come from the same source; a container with width 1080 and height
                // 0 keeps the full screen size for both.
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                }
            }
        }
        // Only one ad is requested, which is why the load callback uses just the first list
        // element; the express size goes through TimedFloatConverter while the image size uses the
        // raw values.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(TimedFloatConverter.convertToIntTimed(width),
                        TimedFloatConverter.convertToIntTimed(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // A null or empty adm leaves the request without a bid payload.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // Runs after withBid and before build, so anything it sets on the builder is included in
        // the built slot.
        this.applyBidParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Walks two nested fields of the loaded ad by reflection, then calls a method on the innermost
     * object and casts its result to JSONObject. It needs expressAd to be set by a completed load,
     * and a non-JSONObject result ends in a ClassCastException.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射逐层读取广告内部的 JSON 数据
        JSONObject info = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * The base cleanup runs first, then the SDK ad is destroyed; clearing the field makes a second
     * destroy call skip the SDK release and makes doShow do nothing afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The token request uses the same slot as a real load, so the container must be laid out by
     * now for the token to reflect the real size.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Despite its name, this starts the ad load; the SDK call returns at once and the outcome
     * arrives later through the listener below.
     */
    @Override
    public void finishReport() {
        final long startTime = System.currentTimeMillis();
        // 1.获取配置
        AdSlot adSlot = this.buildAdSlot();
        // 2.请求广告
        createAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Combines the SDK error code and message into one failure string for onLoadFailed,
            // then marks the loader as failed.
            @Override
            public void onError(int i, String s) {
                final long errorStartTime = System.currentTimeMillis();
                LogHelper.log(TTExpressAdLoader.this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                TTExpressAdLoader.this.onLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                TTExpressAdLoader.this.markLoadFailed();
                final long elapsed = System.currentTimeMillis() - errorStartTime;
                if (elapsed > 1715239180305L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                final long loadStartTime = System.currentTimeMillis();
                // A null or empty result has no error code or message, so only markLoadFailed is
                // called and onLoadFailed is not.
                if (list == null || list.size() == 0) {
                    TTExpressAdLoader.this.markLoadFailed();
                } else {
                    // 加载成功：取第一个广告
                    TTExpressAdLoader.this.expressAd = list.get(0);
                    // The media extra info is read as soon as the ad arrives, before rendering
                    // starts.
                    TTExpressAdLoader.this.reportExtras(TTExpressAdLoader.this.expressAd.getMediaExtraInfo());
                    TTExpressAdLoader.this.expressAd.setCanInterruptVideoPlay(true);
                    TTExpressAdLoader.this.expressAd.setDownloadListener(new AppDownloadLogger());
                    // onAdLoaded is sent from onRenderSuccess, not from the load callback, so
                    // listeners hear about the ad only once its view has rendered.
                    TTExpressAdLoader.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int type) {
                            final long eventStartTime = System.currentTimeMillis();
                            // A null adListener just drops the click event.
                            if (TTExpressAdLoader.this.adListener != null) {
                                TTExpressAdLoader.this.adListener.onAdClicked();
                            }
                            final long elapsed = System.currentTimeMillis() - eventStartTime;
                            if (elapsed > 1715239180306L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            final long eventStartTime = System.currentTimeMillis();
                            if (TTExpressAdLoader.this.adListener != null) {
                                TTExpressAdLoader.this.adListener.onAdShowed();
                            }
                            final long elapsed = System.currentTimeMillis() - eventStartTime;
                            if (elapsed > 1715239180306L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            final long eventStartTime = System.currentTimeMillis();
                            LogHelper.log(TTExpressAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            // Unlike onError, this marks the failure before calling onLoadFailed,
                            // and it passes the render code and message.
                            TTExpressAdLoader.this.markLoadFailed();
                            TTExpressAdLoader.this.onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            final long elapsed = System.currentTimeMillis() - eventStartTime;
                            if (elapsed > 1715239180306L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            final long eventStartTime = System.currentTimeMillis();
                            if (TTExpressAdLoader.this.adListener != null) {
                                TTExpressAdLoader.this.adListener.onAdLoaded();
                            }
                            final long elapsed = System.currentTimeMillis() - eventStartTime;
                            if (elapsed > 1715239180306L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The interaction listener is set before render, so render success or failure
                    // is always delivered to it.
                    TTExpressAdLoader.this.expressAd.render();
                }
                final long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1715239180305L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // The parent check stops a second call from adding a view that is already attached, which
        // Android rejects with an IllegalStateException; a missing container leaves the ad unshown
        // without reporting an error.
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null) {
            if (this.viewState != null && this.viewState.getContainer() != null) {
                this.viewState.getContainer().addView(this.expressAd.getExpressAdView());
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
