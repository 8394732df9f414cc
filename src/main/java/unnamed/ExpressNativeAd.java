/*
 * Loads one template-rendered native ad through the ad SDK, renders it and places the rendered
 * view inside the container held by the view state holder. finishReport builds an AdSlot with
 * buildAdSlot, requests the ad, keeps the first result, attaches download and interaction
 * listeners and calls render. Only a successful render stores the view and its size and tells
 * adListener the ad is loaded. showAd then binds the dislike callback to the activity and adds the
 * view to a new centred FrameLayout in the container. Load errors, an empty result and render
 * failures each end in markLoadFailed, and release destroys the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 - 模板渲染广告加载器（嵌入式）
 * <p>
 * 广告容器通过 {@link ViewStateHolder} 由外部传入，渲染好的广告 View 会被添加到容器中。
 */
public class ExpressNativeAd extends BaseAdLoader {

    /** 渲染成功的广告 View */
    public View adView;
    /** 广告宽度 */
    public int adWidth;
    /** 广告高度 */
    public int adHeight;
    /** 模板广告交互监听回调 */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /** 模板广告管理对象 */
    public TTNativeExpressAd expressAd;

    /**
     * Passes every argument to BaseAdLoader unchanged and sets no state of its own, so adView,
     * expressAd and the listener stay null and the sizes stay 0 until the load and render
     * callbacks fill them.
     */
    public ExpressNativeAd(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem configItem,
                           AdListener2 listener, ViewStateHolder stateHolder, String sdkTag) {
        super(context, lifecycle, configItem, listener, stateHolder, sdkTag);
    }

    /** 渲染失败时通知加载失败 */
    public static void invokeOnRenderFail(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        // Within onRenderFail this runs after invokeShowError, so the code and message are handed
        // to onLoadFailed before the failed state is marked.
        ad.markLoadFailed();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 记录渲染失败的错误信息 */
    public static void invokeShowError(ExpressNativeAd ad, String message) {
        long startTime = System.currentTimeMillis();

        ad.onLoadFailed(message);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever adListener holds at the moment of the call, which may be null. onAdShow
     * uses it only for the null check and then reads the field again through getAdCallbackOnShow
     * to make the call.
     */
    public static AdListener2 getAdCallbackBeforeShow(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = ad.adListener;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 加载出错时通知加载失败 */
    public static void invokeOnLoadFailed(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        ad.markLoadFailed();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives onError the loader's logTag so its error log carries the same tag as the rest of this
     * loader's logs.
     */
    public static String getAdTagOnError(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /** 记录加载失败的错误信息 */
    public static void invokeErrorHandler(ExpressNativeAd ad, String message) {
        // Used from onError with the SDK error code and error text joined by a StringDecoder
        // string. It runs before the error is logged and before invokeOnLoadFailed marks the
        // failure.
        long startTime = System.currentTimeMillis();

        ad.onLoadFailed(message);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies logTag for the log written when template rendering fails.
     */
    public static String getAdTagOnRenderFail(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Second read of adListener in onAdClicked, made after getAdCallbackOnClickCheck has seen it
     * non-null.
     */
    public static AdListener2 getAdCallbackOnClick(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = ad.adListener;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Second read of adListener in onAdShow, made after getAdCallbackBeforeShow has seen it
     * non-null.
     */
    public static AdListener2 getAdCallbackOnShow(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = ad.adListener;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies logTag for the info log written once the rendered view has been stored.
     */
    public static String getAdTagOnRenderSuccess(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by the dislike callback to fire onAdClosed after getAdCallbackOnCloseCheck has found a
     * listener.
     */
    public static AdListener2 getAdCallbackOnClose(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = ad.adListener;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the close notification; the ad view is already removed from its parent before
     * this runs, whether or not a listener exists.
     */
    public static AdListener2 getAdCallbackOnCloseCheck(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = ad.adListener;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Fetches the listener that receives onAdLoaded, which fires only after render succeeds and
     * not when the SDK first returns the ad.
     */
    public static AdListener2 getAdCallbackOnLoad(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = ad.adListener;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /** 没有返回广告时通知加载失败 */
    public static void invokeOnNoAd(ExpressNativeAd ad) {
        // Reached when the SDK returns a null or empty list. Unlike the onError and render-failure
        // paths, no message goes to onLoadFailed first; only the failed state is marked.
        long startTime = System.currentTimeMillis();

        ad.markLoadFailed();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies logTag for the info log written when at least one ad has come back.
     */
    public static String getAdTagOnLoad(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check made before onAdLoaded in onRenderSuccess, so a loader without a listener still
     * stores the rendered view and size.
     */
    public static AdListener2 getAdCallbackOnLoadCheck(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = ad.adListener;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check made before onAdClicked; when adListener is null a click is dropped quietly.
     */
    public static AdListener2 getAdCallbackOnClickCheck(ExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener2 listener = ad.adListener;

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 构建广告位配置
     * <p>
     * 会尝试获取广告容器宽度作为期望宽度（获取不到时为 320），高度设为 0（由穿山甲自适应）。
     * </p>
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();

        // Fallback width of 320, used when there is no view state or container, or when the
        // container's content width is not positive, as happens before the container has been laid
        // out and getWidth still returns 0.
        int expectWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // Content width is the container width minus its left and right padding, for example
            // 1080 - 40 - 40 = 1000. Padding large enough to make this 0 or negative keeps the
            // fallback.
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                // The measured width goes through TimedFloatConverter.convertToIntTimed before it
                // is used as the expected express width.
                expectWidth = TimedFloatConverter.convertToIntTimed(containerWidth);
            }
        }

        // Asks for exactly one ad, matching onNativeExpressAdLoad, which only ever uses the first
        // list entry. The image size of 640 by 320 is fixed and does not follow the container.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectWidth, 0)
                .setImageAcceptedSize(640, 320);

        // A non-empty adm is passed as the bid response; with an empty or null adm the slot is
        // built as a plain request for placementId.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        // The base class gets the builder after withBid, so whatever bid parameters it adds are
        // applied on top of the adm already set.
        this.applyBidParams(builder);

        AdSlot adSlot = builder.build();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject extraInfo;
        // Null both before any ad has loaded and after release, because release sets expressAd
        // back to null.
        if (expressAd == null) {
            extraInfo = null;
        } else {
            // Reads two nested fields by reflection, calls a no-argument method on the inner
            // object and casts the result to JSONObject. A missing field or method, or a result of
            // another type, is thrown to the caller, which is why the method declares Throwable.
            Object inner = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            inner = ReflectUtils.reflect(inner).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            extraInfo = (JSONObject) ReflectUtils.reflect(inner).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();

        // The base class releases first, then the SDK ad is destroyed and dropped. adView,
        // adWidth, adHeight and expressInteractionListener are not cleared here.
        super.release();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();

        // Builds a fresh AdSlot, so the token reflects the container width at the moment of the
        // call. The arguments true and 5 are passed to getBiddingToken exactly as written.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 5);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();

        // The slot is built when the request starts, so the container should already be laid out
        // for its width to be used instead of 320.
        AdSlot adSlot = this.buildAdSlot();
        // The request is asynchronous: this method returns at once, and all later state changes
        // happen in the listener callbacks below.
        this.createAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();

                // An error is passed on in three steps: the combined code and message go to
                // onLoadFailed, then they are logged under logTag, then the failure is marked.
                ExpressNativeAd.invokeErrorHandler(ExpressNativeAd.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                LogHelper.error(ExpressNativeAd.getAdTagOnError(ExpressNativeAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                ExpressNativeAd.invokeOnLoadFailed(ExpressNativeAd.this);

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1715239180312L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();

                // A null list and an empty list are treated alike as "no ad", so no listener is
                // attached and render is never called.
                if (list == null || list.isEmpty()) {
                    ExpressNativeAd.invokeOnNoAd(ExpressNativeAd.this);
                } else {
                    LogHelper.info(ExpressNativeAd.getAdTagOnLoad(ExpressNativeAd.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only the first ad is kept, which fits the request for one ad; any extra
                    // entries are ignored and are not destroyed.
                    expressAd = list.get(0);

                    // The SDK's media extra info is reported to the base class right after
                    // loading, before the ad is rendered.
                    ExpressNativeAd.this.reportExtras(expressAd.getMediaExtraInfo());

                    expressAd.setDownloadListener(new AppDownloadLogger());
                    // Stored in a field so that showAd can set the same listener again on the ad
                    // it shows.
                    expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long startTime = System.currentTimeMillis();

                            // Clicks reach the host only through adListener; the clicked view and
                            // the type value are not used.
                            if (ExpressNativeAd.getAdCallbackOnClickCheck(ExpressNativeAd.this) != null) {
                                ExpressNativeAd.getAdCallbackOnClick(ExpressNativeAd.this).onAdClicked();
                            }

                            long endTime = System.currentTimeMillis();
                            long cost = endTime - startTime;
                            if (cost > 1715239180347L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long startTime = System.currentTimeMillis();

                            if (ExpressNativeAd.getAdCallbackBeforeShow(ExpressNativeAd.this) != null) {
                                ExpressNativeAd.getAdCallbackOnShow(ExpressNativeAd.this).onAdShow();
                            }

                            long endTime = System.currentTimeMillis();
                            long cost = endTime - startTime;
                            if (cost > 1715239180347L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            long startTime = System.currentTimeMillis();

                            // A render failure is logged under logTag, then passed on as the code
                            // and message joined together, then marked as failed, so adView stays
                            // null and showAd adds nothing.
                            LogHelper.error(ExpressNativeAd.getAdTagOnRenderFail(ExpressNativeAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            ExpressNativeAd.invokeShowError(ExpressNativeAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            ExpressNativeAd.invokeOnRenderFail(ExpressNativeAd.this);

                            long endTime = System.currentTimeMillis();
                            long cost = endTime - startTime;
                            if (cost > 1715239180347L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long startTime = System.currentTimeMillis();

                            // The rendered view and its size are saved for showAd. Both dimensions
                            // go through TimedFloatConverter.convertToIntLogged, so a fractional
                            // size from the SDK ends up as an int.
                            adView = view;
                            adWidth = TimedFloatConverter.convertToIntLogged(width);
                            adHeight = TimedFloatConverter.convertToIntLogged(height);

                            LogHelper.info(ExpressNativeAd.getAdTagOnRenderSuccess(ExpressNativeAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The load notice is held back until rendering succeeds, so when the
                            // host hears onAdLoaded a view is already there to show.
                            if (ExpressNativeAd.getAdCallbackOnLoadCheck(ExpressNativeAd.this) != null) {
                                ExpressNativeAd.getAdCallbackOnLoad(ExpressNativeAd.this).onAdLoaded();
                            }

                            long endTime = System.currentTimeMillis();
                            long cost = endTime - startTime;
                            if (cost > 1715239180347L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };

                    // The listener is set before render so that render success or failure reaches
                    // the callbacks above.
                    expressAd.setExpressInteractionListener(expressInteractionListener);
                    expressAd.render();
                }

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1715239180312L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // A null activity is logged and nothing else happens: no listeners are bound and no view
        // is added.
        if (activity == null) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (expressAd != null) {
                // Sets the download and interaction listeners again on each call, using the stored
                // interaction listener. If render never completed, that listener can still be
                // null.
                expressAd.setDownloadListener(new AppDownloadLogger());
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // The dislike dialog is bound to the activity passed to this call; each showAd
                // with a loaded ad replaces the callback.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long startTime = System.currentTimeMillis();

                        // expressAd is checked again because release may have cleared it by the
                        // time the user picks a dislike option.
                        if (expressAd != null) {
                            ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                        }

                        if (ExpressNativeAd.getAdCallbackOnCloseCheck(ExpressNativeAd.this) != null) {
                            ExpressNativeAd.getAdCallbackOnClose(ExpressNativeAd.this).onAdClosed();
                        }

                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1715239180331L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel() {
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1715239180331L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onShow() {
                        // The dislike dialog appearing is not reported to the listener.
                        long startTime = System.currentTimeMillis();

                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1715239180331L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }

            // The view is added only if render succeeded, the view has no parent yet and a
            // container exists. The parent check keeps a second showAd from adding the same view
            // twice, which Android rejects for a view that already has a parent.
            if (adView != null && adView.getParent() == null && viewState != null && viewState.getContainer() != null) {
                ViewGroup parentView = viewState.getContainer();
                // The wrapper fills the container's width and wraps its height. Its CENTER gravity
                // takes effect when the container is a FrameLayout.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout adContainer = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                parentView.addView(adContainer, layoutParams);

                // Uses the rendered size only when both sides are positive, for example 360 by 240
                // gives a centred 360 by 240 slot. A zero or negative side falls back to the
                // wrapper's default layout params.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(adWidth, adHeight);
                    lp2.gravity = Gravity.CENTER;
                    adContainer.addView(adView, lp2);
                } else {
                    adContainer.addView(adView);
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1715239180339L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
