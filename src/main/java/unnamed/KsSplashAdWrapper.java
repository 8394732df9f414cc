/*
 * Wraps the KsAdSDK splash-screen ad for the framework's bidding base class. finishReport hands
 * loadSplashAd to runWhenSdkReady, and the load callback does one of two things: it marks the slot
 * failed, or it stores the returned KsSplashScreenAd and tells the framework listener the ad
 * loaded. showAd later renders that stored ad into the container from the inherited view state.
 * The SDK's interaction callbacks are then forwarded to the same listener as click, show-start and
 * close events. The splashScreenAd field is the shared state: the load callback writes it, and
 * showAd, showSplashView and getAdData read it, so showing or reading ad data requires a
 * successful load first. The static helpers give the anonymous callbacks access to the wrapper's
 * inherited fields and failure methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAdWrapper extends KsBiddingAd {
    /**
     * Written only through setSplashScreenAd from the non-null branch of the load callback, so it
     * stays null before any load and after a load that fails. showAd checks it before use, while
     * getAdData dereferences it directly.
     */
    private KsSplashScreenAd splashScreenAd;

    /**
     * Keeps no state of its own beyond what the superclass holds; splashScreenAd stays null until
     * a load succeeds.
     */
    public KsSplashAdWrapper(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, ViewStateHolder vsHolder, String logTag) {
        super(context, adLifecycle, positionConfigItem, listener, vsHolder, logTag);
    }

    /**
     * Returns the stored ad, or null when no load has succeeded. The load callback calls it right
     * after storing the ad in order to read the media extra info.
     */
    public static KsSplashScreenAd getSplashScreenAd(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        KsSplashScreenAd splashScreenAd = wrapper.splashScreenAd;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashScreenAd;
    }

    /**
     * Returns the inherited logTag. Every getLogTagFor accessor in this class reads this same
     * field and differs only in which callback calls it, so changing the tag changes every log
     * line written here.
     */
    public static String getLogTagForError(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same logTag read as the other log-tag accessors; the skip callback uses it.
     */
    public static String getLogTagForSkip(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Marks the load as failed through the inherited markLoadFailed when the SDK delivers a null
     * ad. notifyLoadError does the same for an SDK error, and in both paths the mark is followed
     * by a message passed to onLoadFailed.
     */
    public static void notifyNoAd(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markLoadFailed();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener, which may be null. The show-start callback first tests the
     * same field through getAdListenerForShowCheck, and only then calls onAdShowStart through this
     * accessor.
     */
    public static AdListener2 getAdListenerOnShowStart(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reads the same adListener field as every other AdListener2 accessor here. The load callback
     * reaches onAdLoaded through it only after getAdListenerForLoadCheck has seen a non-null
     * listener.
     */
    public static AdListener2 getAdListenerOnLoaded(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same markLoadFailed call as notifyNoAd. The SDK error callback runs it before
     * reportLoadError, which is the same order the null-ad path uses.
     */
    public static void notifyLoadError(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markLoadFailed();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to the inherited onLoadFailed. The error callback builds this message
     * from the SDK error code, a decoded separator and the SDK's own text, so the code digits
     * always come first.
     */
    public static void reportLoadError(KsSplashAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.onLoadFailed(message);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener read used by onSkippedAd, which reports a skip as a close.
     */
    public static AdListener2 getAdListenerOnSkipped(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Like reportLoadError, but the null-ad path passes only a decoded constant, since there is no
     * SDK code to include.
     */
    public static void reportNoAd(KsSplashAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.onLoadFailed(message);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null test for the show-start forwarding; it reads the same field that
     * getAdListenerOnShowStart returns.
     */
    public static AdListener2 getAdListenerForShowCheck(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the load-success callback, which logs the received ad object, including when it
     * is null.
     */
    public static String getLogTagForLoad(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null test guarding the click forwarding in onAdClicked.
     */
    public static AdListener2 getAdListenerForClickCheck(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the ad and returns the same reference. The load callback ignores the return value and
     * reads the field back through getSplashScreenAd.
     */
    public static KsSplashScreenAd setSplashScreenAd(KsSplashAdWrapper wrapper, KsSplashScreenAd splashScreenAd) {
        long startTime = System.currentTimeMillis();
        wrapper.splashScreenAd = splashScreenAd;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashScreenAd;
    }

    /**
     * Log tag used when the SDK reports the normal end of the splash.
     */
    public static String getLogTagForClose(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null test guarding the close event sent from onSkippedAd.
     */
    public static AdListener2 getAdListenerForSkipCheck(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for show errors, which are logged at info level rather than error level.
     */
    public static String getLogTagForShowError(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null test for the loaded notification. When it fails, the ad is still stored and can be
     * shown later.
     */
    public static AdListener2 getAdListenerForLoadCheck(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null test guarding the close event sent from onAdShowEnd.
     */
    public static AdListener2 getAdListenerForCloseCheck(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the click callback.
     */
    public static String getLogTagForClick(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Listener used for the close event at the normal end of the splash.
     */
    public static AdListener2 getAdListenerOnClosed(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Listener used to forward clicks.
     */
    public static AdListener2 getAdListenerOnClicked(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = wrapper.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Log tag for the show-start callback.
     */
    public static String getLogTagForShow(KsSplashAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Requests one splash ad from the KsAdSDK load manager, using the scene built by the inherited
     * createSceneBuilder. The outcome arrives later through the listener below and nothing here
     * waits for it, so a showAd call made before the load callback finds splashScreenAd null and
     * does nothing.
     */
    private void loadSplashAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            // Logs the SDK code and message, marks the load failed, then reports a message
            // combining the code and text. splashScreenAd is not cleared here, so an ad stored by
            // an earlier successful load on this wrapper would remain.
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogHelper.error(getLogTagForError(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                notifyLoadError(KsSplashAdWrapper.this);
                reportLoadError(KsSplashAdWrapper.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The request result value is ignored; success and failure are decided only in
            // onSplashScreenAdLoad and onError.
            @Override
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null ad is treated as a failed load with no SDK code. A non-null ad is stored
            // before setExtraData runs, because that call reads the ad back through the stored
            // field.
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLogTagForLoad(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                if (ksSplashScreenAd == null) {
                    notifyNoAd(KsSplashAdWrapper.this);
                    reportNoAd(KsSplashAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1715239179726L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    setSplashScreenAd(KsSplashAdWrapper.this, ksSplashScreenAd);
                    // getSplashScreenAd returns the ad stored on the previous line, so this read
                    // sees a non-null value.
                    setExtraData(getSplashScreenAd(KsSplashAdWrapper.this).getMediaExtraInfo());
                    // The listener is optional: without one, the ad stays stored and only the
                    // loaded notification is skipped.
                    if (getAdListenerForLoadCheck(KsSplashAdWrapper.this)!=null){
                        getAdListenerOnLoaded(KsSplashAdWrapper.this).onAdLoaded();
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1715239179726L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Requires a non-null splashScreenAd, which showAd checks before calling. The SDK builds the
     * view and binds the callbacks below, and the view is attached to the container only when
     * getView returns one.
     */
    private void showSplashView(Activity activity, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        View splashScreenAdView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            // Forwards the click to the listener when one is set.
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLogTagForClick(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (getAdListenerForClickCheck(KsSplashAdWrapper.this)!=null){
                    getAdListenerOnClicked(KsSplashAdWrapper.this).onAdClicked();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The normal end of the splash is reported as onAdClosed, the same event onSkippedAd
            // sends, so the listener receives no distinction between the two.
            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLogTagForClose(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdListenerForCloseCheck(KsSplashAdWrapper.this)!=null){
                    getAdListenerOnClosed(KsSplashAdWrapper.this).onAdClosed();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Show errors are only logged. The listener gets neither a close nor a failure event,
            // and nothing here removes the view already added to the container.
            @Override
            public void onAdShowError(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLogTagForShowError(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the start of display to the listener, when one is set.
            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLogTagForShow(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (getAdListenerForShowCheck(KsSplashAdWrapper.this)!=null){
                    getAdListenerOnShowStart(KsSplashAdWrapper.this).onAdShowStart();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This callback and the next two download-dialog callbacks neither log nor reach the
            // listener.
            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip ends the splash through the same onAdClosed call as onAdShowEnd.
            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLogTagForSkip(KsSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdListenerForSkipCheck(KsSplashAdWrapper.this)!=null){
                    getAdListenerOnSkipped(KsSplashAdWrapper.this).onAdClosed();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715239179726L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // When getView returns null, the container is left unchanged and no framework event is
        // sent from here.
        if (splashScreenAdView != null) {
            container.addView(splashScreenAdView);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a declared field of the SDK ad object's runtime class by reflection, using a field
     * name produced by StringDecoder, and casts its value to AdTemplate. It returns the template's
     * first AdInfo, or null when the template is null or its list is empty. A missing field, a
     * failed cast, or a null splashScreenAd before any successful load surfaces as an exception,
     * since the method declares Throwable.
     */
    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        AdTemplate mAdTemplate;
        Field f1 = splashScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets the read succeed even when the field is not public.
        f1.setAccessible(true);
        mAdTemplate = (AdTemplate) f1.get(splashScreenAd);
        AdInfo adInfo = null;
        // Only index 0 is used; any further AdInfo entries are ignored.
        if (mAdTemplate != null && mAdTemplate.adInfoList.size() > 0) {
            adInfo = mAdTemplate.adInfoList.get(0);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Reports bidding as enabled in every case, independent of configuration or load state.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the load rather than sending a report. loadSplashAd is passed as a method reference
     * to the inherited runWhenSdkReady instead of being called directly, so when it runs depends
     * on that helper.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::loadSplashAd);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has loaded, or when the inherited viewState or its container is
     * missing. No retry and no failure callback follow in those cases, so callers should wait for
     * onAdLoaded before calling this. The activity is passed through to the SDK's getView.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashScreenAd != null && viewState != null && viewState.getContainer() != null) {
            showSplashView(activity, viewState.getContainer());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179727L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
