/*
 * Loads one native ad through the KsAdSDK load manager and hands the outcome to the KsBiddingAd
 * base class. finishReport starts the request through runWhenSdkReady. The SDK callback then takes
 * one of two paths: it either marks the load failed and reports a message, or it stores the first
 * returned ad, its media extra info and a KuaishouNativeAdHolder presenter before notifying the
 * listener. The static helpers read and write this loader's fields and inherited fields through an
 * explicit loader argument, which is how the anonymous callback reaches them. getAdData reads the
 * SDK's AdInfo out of the stored ad by reflection, so it depends on a successful load having
 * happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reports itself as bidding-capable; its result lives in the inherited adPresenter once a load
 * succeeds.
 */
public class KsNativeAdLoader extends KsBiddingAd {
    /**
     * Written only through setNativeAd from the load callback; it stays null after an error or an
     * empty result, so getAdData would then throw a NullPointerException.
     */
    private KsNativeAd nativeAd;

    /**
     * All wiring is delegated to the base class; no request is made until finishReport runs.
     */
    public KsNativeAdLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String slotId) {
        super(context, lifecycle, config, listener, stateHolder, slotId);
    }

    /**
     * Builds the request from createSceneBuilder and issues it; the outcome reaches the listener
     * callbacks below rather than being returned here.
     */
    private void requestNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, final String errorMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(getSlotId(KsNativeAdLoader.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                finishRequest(KsNativeAdLoader.this);
                reportLoadError(KsNativeAdLoader.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable final List<KsNativeAd> nativeAds) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list, an empty list and a list whose first entry is null are all treated
                // as no fill; entries after index 0 are never looked at.
                if ((nativeAds == null) || nativeAds.isEmpty() || (nativeAds.get(0) == null)) {
                    // Same markLoadFailed-then-onLoadFailed order as the error path, so callers
                    // see one failure shape for both cases.
                    finishEmptyRequest(KsNativeAdLoader.this);
                    reportNoAd(KsNativeAdLoader.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    // The ad must be stored first because the next two lines read it back through
                    // getNativeAd.
                    setNativeAd(KsNativeAdLoader.this, nativeAds.get(0));
                    setExtraData(getNativeAd(KsNativeAdLoader.this).getMediaExtraInfo());
                    // The presenter is cached in adPresenter before onAdLoaded fires, so a
                    // listener that reacts immediately finds a ready result.
                    final NativeAdPresenter ksNativeAdHolder = new KuaishouNativeAdHolder(getNativeAd(KsNativeAdLoader.this), getListener(KsNativeAdLoader.this));
                    setResultCache(KsNativeAdLoader.this, ksNativeAdHolder);

                    // getAdListener and getLoaderListener both return the same adListener field,
                    // so this null check guards the call below.
                    if (getAdListener(KsNativeAdLoader.this) != null) {
                        getLoaderListener(KsNativeAdLoader.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static accessor so the anonymous listener can reach the private field through an explicit
     * loader argument.
     */
    public static KsNativeAd getNativeAd(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ad = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ad;
    }

    /**
     * Both this and reportNoAd forward to onLoadFailed unchanged; they differ only in which
     * callback path uses them.
     */
    public static void reportLoadError(KsNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdListener2 getAdListener(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns the ad it stored, which lets a caller use the assignment inline.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader loader, KsNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAd = ad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ad;
    }

    /**
     * Writes the inherited adPresenter and returns the same presenter.
     */
    public static NativeAdPresenter setResultCache(KsNativeAdLoader loader, NativeAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adPresenter = presenter;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return presenter;
    }

    public static void reportNoAd(KsNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdListener2 getLoaderListener(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    public static AdListener2 getListener(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Used on the SDK error path; finishEmptyRequest performs the identical markLoadFailed call
     * for the no-fill path.
     */
    public static void finishRequest(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void finishEmptyRequest(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads the inherited placementId, which onError uses as the log tag.
     */
    public static String getSlotId(KsNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = loader.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return slotId;
    }

    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps the AdInfo in a private field of the native ad
        final Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        field.setAccessible(true);
        Object result = field.get(nativeAd);
        AdInfo info = (AdInfo) result;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return info;
    }

    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> requestNativeAd());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * The activity argument is not read; the work is delegated to handleActivityShown.
     */
    public void onActivityShown(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        handleActivityShown();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
