/*
 * Requests, renders and shows a splash ad through the CSJ SDK and forwards its events to the
 * AdListener2 held by the base loader. finishReport builds an AdSlot and starts the load. A render
 * success stores the ad in splashAd, reports onAdLoaded and installs the show, click and close
 * callbacks. Load and render failures mark the loader failed and report the SDK error code and
 * message. showAd puts the ad view into the ViewState container; when useIcon is set it also fills
 * the shared SplashAdAnimator singleton for the small-window animation, whose adShown flag the
 * close paths read before calling release. Most static helpers only return tag or adListener, or
 * forward to markLoadFailed or onLoadFailed, for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告加载器
 */
public class SplashAdLoader extends BaseAdLoader {

    /**
     * 穿山甲开屏广告对象
     */
    public CSJSplashAd splashAd;
    /**
     * 是否使用悬浮窗形式
     */
    public final boolean useIcon;
    /**
     * 悬浮窗点击监听器
     */
    public ClickEyeListener clickEyeListener;

    /**
     * 悬浮窗管理类
     */
    public SplashAdAnimator clickEyeManager;

    /**
     * useIcon is fixed here from the position config and never changes afterwards. It selects the
     * AdSlot built in buildAdSlot, and whether showAd and the close callbacks use the small-window
     * path.
     */
    public SplashAdLoader(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener2, ViewStateHolder holder, String positionId) {
        super(context, adLifecycle, config, listener2, holder, positionId);
        // 读取配置，判断是否启用 icon 形式
        useIcon = config.isUseIcon();
    }

    /**
     * Returns loader.tag as the log tag for the render-success callback. The other String helpers
     * below return the same field for their own log calls, so changing tag changes every one of
     * those log lines.
     */
    public static String getRenderSuccessTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns loader.adListener. All the AdListener2 helpers read this one field, so a null check
     * through one helper and a call through another see the same listener unless the field is
     * reassigned between them.
     */
    public static AdListener2 getClickListenerRef(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getShowListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getSecondCloseListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getFallbackCloseListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Delegates to markLoadFailed. onSplashLoadFail calls it before reportLoadFail, so the loader
     * is already marked failed when onLoadFailed runs.
     */
    public static void resetAdOnLoadFail(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Render failures are reported through the same onLoadFailed path as load failures. Listeners
     * therefore cannot tell the two apart except by the message text.
     */
    public static void reportRenderFail(SplashAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getSplashCloseHandler(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the combined code-and-message string from onSplashLoadFail to onLoadFailed
     * unchanged.
     */
    public static void reportLoadFail(SplashAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same call as resetAdOnLoadFail, used from the render-failure callback so both failure kinds
     * leave the loader in the same state.
     */
    public static void resetAdOnRenderFail(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getThirdCloseTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getClickListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getShowListenerRef(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getThirdCloseListenerRef(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseListenerRef(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderFailTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Runs on every close callback, before the close type is dispatched, and only logs. With
     * useIcon on and a clickEyeManager set, it warns with the adShown flag appended. With useIcon
     * off, it writes a debug line. With useIcon on but no manager, which happens when showAd never
     * ran or getSplashView returned null, it logs nothing.
     */
    public static void handleCloseClickEye(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean useIcon = loader.useIcon;
        SplashAdAnimator animator;
        // clickEyeManager is assigned only in showAd, so the null test also tells whether the
        // small-window setup took place.
        if (useIcon && (animator = loader.clickEyeManager) != null) {
            boolean adShown = animator.adShown;
            String message = StringCipher.decode(new byte[]{},
                    new byte[]{}) + adShown;
            LogHelper.warn(null, message);
            // The toast appears only in debug builds and only when the small window was never
            // shown, so release builds get the log line alone.
            if (AppContext.isDebug() && !adShown) {
                Toast.makeText(loader.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogHelper.debug(null,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseCodeTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getSecondCloseListenerRef(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadedListenerRef(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getThirdCloseListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseEventTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadFailTag(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getLoadedListener(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getFallbackCloseListenerRef(SplashAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Without useIcon, the slot comes from the base class. With useIcon, the slot is built here
     * with the placement id, an image size and optional bid data. Because the size is read from
     * the container at call time, two calls can produce different slots if layout happened in
     * between.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        final AdSlot adSlot;
        // 如果未启用 icon 形式，使用默认的 AdSlot
        if (!useIcon) {
            adSlot = super.buildAdSlot();
        } else {
            // 1080 by 1920 is kept only when viewState has no container; any container present
            // replaces it below.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(placementId).setImageAcceptedSize(1080, 1920);
            ViewGroup container = viewState.getContainer();
            if (null != container) {
                final int containerWidth = container.getWidth();
                final int containerHeight = container.getHeight();
                // A view that has not been laid out reports 0 for both sizes. For example, a 0 by
                // 0 container falls back to the app screen size, while a laid-out 1080 by 1700
                // container is used as is.
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // TextUtils.isEmpty treats both null and "" as empty, so withBid is called only when
            // adm has content.
            if (!TextUtils.isEmpty(adm)) {
                builder.withBid(adm);
            }
            // applyBidParams runs after withBid and just before build, so any settings it adds to
            // the builder end up in the final slot.
            applyBidParams(builder);
            adSlot = builder.build();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a new AdSlot on every call through buildAdSlot, so the token reflects the
        // container size and adm value at that moment. The other two arguments are passed to
        // getBiddingToken unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Despite its name, this starts the splash request. The trailing 5000 is the SDK load timeout
     * in milliseconds, and every result arrives through the anonymous listener below.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // A new TTAdNative from the base class is created for each request.
        TTAdNative ttAdNative = createAdNative();
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180338L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long startTime = System.currentTimeMillis();
                // Marking the loader failed comes before reporting, so the state is already
                // updated when the failure listener reacts.
                SplashAdLoader.resetAdOnLoadFail(SplashAdLoader.this);
                // The reported text is the numeric error code, then a separator string, then the
                // SDK message, joined by string concatenation.
                SplashAdLoader.reportLoadFail(SplashAdLoader.this,
                        error.getCode()
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + error.getMsg());
                LogHelper.info(SplashAdLoader.getLoadFailTag(SplashAdLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180338L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                long startTime = System.currentTimeMillis();
                // Same two steps as a load failure, in the same order. splashAd is not set on this
                // path, so a later showAd does nothing.
                SplashAdLoader.resetAdOnRenderFail(SplashAdLoader.this);
                SplashAdLoader.reportRenderFail(SplashAdLoader.this,
                        error.getCode()
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + error.getMsg());
                LogHelper.info(SplashAdLoader.getRenderFailTag(SplashAdLoader.this),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180338L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long renderStartTime = System.currentTimeMillis();
                LogHelper.info(SplashAdLoader.getRenderSuccessTag(SplashAdLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // splashAd is assigned only here. Until this runs, showAd returns without effect
                // and getSplashAd returns null.
                splashAd = csjSplashAd;
                // 获取广告视频扩展字段
                reportExtras(csjSplashAd.getMediaExtraInfo());
                // 通知外部加载完成
                if (SplashAdLoader.getLoadedListenerRef(SplashAdLoader.this) != null) {
                    SplashAdLoader.getLoadedListener(SplashAdLoader.this).onAdLoaded();
                }
                // 记录广告交互类型
                int interactionType = csjSplashAd.getInteractionType();
                // 下载类广告设置下载监听
                if (interactionType == 4) {
                    csjSplashAd.setDownloadListener(new AppDownloadLogger());
                }
                // The listener is registered once per rendered ad. Each callback checks adListener
                // for null first and does nothing further when there is no listener.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(SplashAdLoader.getShowTag(SplashAdLoader.this),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                        // onAdShow is reported only when an adListener exists; the log line is
                        // written either way.
                        if (SplashAdLoader.getShowListenerRef(SplashAdLoader.this) != null) {
                            SplashAdLoader.getShowListener(SplashAdLoader.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180322L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(SplashAdLoader.getClickTag(SplashAdLoader.this),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                        // Click events are forwarded one to one; no deduplication happens here.
                        if (SplashAdLoader.getClickListenerRef(SplashAdLoader.this) != null) {
                            AdListener2 listener = SplashAdLoader.getClickListener(SplashAdLoader.this);
                            listener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180322L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(SplashAdLoader.getCloseEventTag(SplashAdLoader.this),
                                StringCipher.decode(new byte[]{},
                                new byte[]{}) + closeType);
                        // Called before the branch, so its logging and debug toast happen for
                        // every close type.
                        SplashAdLoader.handleCloseClickEye(SplashAdLoader.this);
                        if (closeType == 1) {
                            LogHelper.info(SplashAdLoader.getCloseTag(SplashAdLoader.this),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (SplashAdLoader.getCloseListenerRef(SplashAdLoader.this) != null) {
                                SplashAdLoader.getCloseListener(SplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            LogHelper.info(SplashAdLoader.getCloseCodeTag(SplashAdLoader.this),
                                    StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                            if (SplashAdLoader.getSecondCloseListenerRef(SplashAdLoader.this) != null) {
                                // onVideoFinish is called before onAdClosed so the listener sees
                                // the finish first; both go to the same adListener.
                                SplashAdLoader.getSplashCloseHandler(SplashAdLoader.this).onVideoFinish();
                                SplashAdLoader.getSecondCloseListener(SplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            LogHelper.info(SplashAdLoader.getThirdCloseTag(SplashAdLoader.this),
                                    StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                            if (SplashAdLoader.getThirdCloseListenerRef(SplashAdLoader.this) != null) {
                                SplashAdLoader.getThirdCloseListener(SplashAdLoader.this).onAdClosed();
                            }
                        } else {
                            if (SplashAdLoader.getFallbackCloseListenerRef(SplashAdLoader.this) != null) {
                                SplashAdLoader.getFallbackCloseListener(SplashAdLoader.this).onAdClosed();
                            }
                        }
                        // The flag is read from the singleton rather than from clickEyeManager, so
                        // it is checked even when showAd never stored a manager.
                        final boolean adShown = SplashAdAnimator.getInstance().adShown;
                        // 未进入点睛时，清理数据
                        if (useIcon && !adShown) {
                            SplashAdAnimator.getInstance().release();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180322L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long renderElapsed = System.currentTimeMillis() - renderStartTime;
                if (renderElapsed > 1715239180338L) {
                    System.out.println(renderElapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the rendered ad as Object, or null before render success or after a failure.
     */
    public Object getSplashAd() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd ad = this.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            splashAd.showSplashView(viewState.getContainer());
            if (useIcon) {
                LogHelper.warn(tag,
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                CSJSplashAd ad = this.splashAd;
                // getSplashView can return null. In that case the ad stays shown but no
                // ClickEyeListener or animator state is set, and clickEyeManager stays null.
                View splashView = ad.getSplashView();
                if (splashView != null) {
                    // viewState.getReady() becomes clickEyeEnabled. If it is false,
                    // onSplashClickEyeReadyToShow still sets adShown but never starts the
                    // animation.
                    clickEyeListener = new ClickEyeListener(activity, ad, viewState.getContainer(), splashView, viewState.getReady());
                    // 可选，点睛监听
                    ad.setSplashClickEyeListener(clickEyeListener);
                    // SplashAdAnimator is a process-wide singleton. A second loader showing with
                    // useIcon overwrites the ad, view, position and size stored here by the first
                    // one.
                    SplashAdAnimator animator = SplashAdAnimator.getInstance();
                    clickEyeManager = animator;
                    View decorView = activity.getWindow().getDecorView();
                    // 记录开屏视图及其在屏幕上的位置，供点睛动画使用
                    animator.splashAdRef = new SoftReference<>(ad);
                    animator.splashView = splashView;
                    // getLocationOnScreen writes the view's x and y into the existing
                    // screenLocation array in place; the array is not allocated here.
                    splashView.getLocationOnScreen(animator.screenLocation);
                    // Screen width and height come from the activity's decor view, not from
                    // display metrics, so they reflect the window size at this moment.
                    animator.screenWidth = decorView.getWidth();
                    animator.screenHeight = decorView.getHeight();
                    Context appContext = AppContext.getContext();
                    // minSide is the shorter of the display's height and width in pixels; it is
                    // used only when the ad supplies no small-window size.
                    int minSide = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> splashAdRef = animator.splashAdRef;
                    // An ad-supplied size is in dp: element 0 is the width and element 1 the
                    // height, both converted to pixels. Without it, the width is round(minSide
                    // times 0.3) and the height is round(width times 16 / 9). For example, minSide
                    // 1080 gives a width of 324 and a height of 576.
                    if (splashAdRef != null && splashAdRef.get() != null
                            && animator.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        animator.containerWidth = DisplayHelper.dpToPx(animator.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        animator.containerHeight = DisplayHelper.dpToPx(animator.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // 未下发尺寸时，按屏幕短边的 30% 及 16:9 比例计算
                        animator.containerHeight = Math.round((animator.containerWidth = Math.round(minSide * 0.3F)) * 16 / 9.0F);
                    }
                }
            } else {
                // Without useIcon, the ad is only displayed in the container and a log line is
                // written; no animator state is touched.
                LogHelper.info(tag,
                        StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object o2 = ReflectUtils.reflect(splashAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        Object innerObject = ReflectUtils.reflect(o2)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        // The result is cast directly, so a non-JSONObject value throws ClassCastException instead
        // of returning null.
        JSONObject mediaExtraInfo = (JSONObject) ReflectUtils.reflect(innerObject)
                .method(StringCipher.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180337L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraInfo;
    }

    /**
     * 点睛事件监听器
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Copied from viewState.getReady() at construction. It is never changed afterwards and
         * gates only the animation in onSplashClickEyeReadyToShow.
         */
        public boolean clickEyeEnabled = false;

        /**
         * The activity is held softly so this listener does not keep it strongly reachable. The
         * animation runs only while get() still returns it.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            LogHelper.debug(StringCipher.decode(new byte[]{},
                    new byte[]{}),
                    StringCipher.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180342L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            LogHelper.debug(StringCipher.decode(new byte[]{},
                    new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator adAnimator = SplashAdAnimator.getInstance();
            final boolean adShown = adAnimator.adShown;
            // 点睛关闭时，清理数据
            adAnimator.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180342L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            LogHelper.debug(StringCipher.decode(new byte[]{},
                    new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator.getInstance().adShown = true;
            // 检测页面与视图仍在，且点睛已启用
            if (activityRef.get() != null && splashAd != null && container != null && clickEyeEnabled) {
                // The stored splash view is animated into the container, and a new
                // SplashClickEyeListener receives this listener together with the ad the SDK
                // passed in, which may differ from the stored splashAd field.
                SplashAdAnimator.getInstance().animateIntoView(splashView, container, new SplashClickEyeListener(this, ad));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180342L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
