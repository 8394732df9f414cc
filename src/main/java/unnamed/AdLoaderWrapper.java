/*
 * Wraps an AdLoadManager2 and fans its ad events out to listeners. The constructor builds an inner
 * AdEventListener and hands it to the new AdLoadManager2. That listener relays most events first
 * to the single outer listener, if set, then to each registered listener in the order added;
 * preload, generic-event and tag-updated callbacks are dropped. startLoading and stopLoading both
 * go through the AdPreloader singleton and, on a false result, run a loader method on
 * BackgroundExecutor. Every other public method delegates directly to the loader, often under a
 * different name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderWrapper {

    /**
     * Created in the four-argument constructor, which the other two constructors reach, and never
     * reassigned.
     */
    private final AdLoadManager2 loader; // 广告加载引擎
    /**
     * Notified before the list; may be null, and setOuterListener can swap it at any time.
     */
    private AdEventListener outerListener; // 监听
    /**
     * Copy-on-write, so addListener may run while an event loop iterates; each loop works on a
     * snapshot, and a listener added twice is notified twice.
     */
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>(); // 监听
    /**
     * Reflects only the last startLoading or stopLoading call, and is set before the preloader
     * answers, not when an ad actually loads.
     */
    private boolean loaded = false;

    /**
     * Uses a fresh default ViewStateHolder and no outer listener.
     */
    public AdLoaderWrapper(Context context, @NonNull TextHolder textHolder) {
        this(context, textHolder, new ViewStateHolder(), null);
    }

    public AdLoaderWrapper(Context context, @NonNull TextHolder textHolder, ViewStateHolder config) {
        this(context, textHolder, config, null);
    }

    /**
     * The inner listener reads outerListener and loader when each event fires, not when it is
     * built, so a later setOuterListener takes effect for the events that follow.
     */
    public AdLoaderWrapper(Context context, @NonNull TextHolder textHolder, ViewStateHolder config, AdEventListener listener) {
        AdEventListener innerAdEventListener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{});
                final String sound = loader.getPositionId() + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{});
                if (outerListener != null) {
                    outerListener.onAdLoaded();
                }

                // The loop variable shadows the outerListener field; typing it as AdListener2
                // compiles because each AdEventListener element is assignable to it.
                for (AdListener2 outerListener : listeners) {
                    outerListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{});
                final String sound = loader.getPositionId() + StringDecoder.li1llI1ll(new byte[]{},
                        new byte[]{});
                if (outerListener != null) {
                    outerListener.onAdFailed(msg);
                }

                for (AdListener2 outerListener : listeners) {
                    outerListener.onAdFailed(msg);
                }
            }

            @Override
            public void onAdShown() {
                if (outerListener != null) {
                    outerListener.onAdShown();
                }

                for (AdListener2 outerListener : listeners) {
                    outerListener.onAdShown();
                }
            }

            @Override
            public void onAdDismissed() {
                if (outerListener != null) {
                    outerListener.onAdDismissed();
                }

                for (AdListener2 outerListener : listeners) {
                    outerListener.onAdDismissed();
                }
            }

            @Override
            public void onAdReady() {
                if (outerListener != null) {
                    outerListener.onAdReady();
                }

                for (AdListener2 outerListener : listeners) {
                    outerListener.onAdReady();
                }

            }

            @Override
            public void onAdExposed() {
                if (outerListener != null) {
                    outerListener.onAdExposed();
                }

                for (AdListener2 outerListener : listeners) {
                    outerListener.onAdExposed();
                }

            }

            @Override
            public void onAdClicked() {
                if (outerListener != null) {
                    outerListener.onAdClicked();
                }

                for (AdListener2 outerListener : listeners) {
                    outerListener.onAdClicked();
                }

            }

            @Override
            public void onAdTagChanged(Tag tag) {
                if (outerListener != null) {
                    outerListener.onAdTagChanged(tag);
                }

                for (AdEventListener outerListener : listeners) {
                    outerListener.onAdTagChanged(tag);
                }

            }

            @Override
            public void onAdClosed() {
                if (outerListener != null) {
                    outerListener.onAdClosed();
                }

                for (AdListener2 outerListener : listeners) {
                    outerListener.onAdClosed();
                }

            }

            // These three callbacks end here: neither the outer listener nor the registered ones
            // ever receive preload, generic or tag-updated events.
            @Override
            public void onAdPreload() {

            }

            @Override
            public void onAdEvent(AdEvent event) {

            }

            @Override
            public void onTagUpdated(Tag tag) {

            }

            @Override
            public void onSkippedVideo() {
                if (outerListener != null) {
                    outerListener.onSkippedVideo();
                }

                for (AdListener2 outerListener : listeners) {
                    outerListener.onSkippedVideo();
                }

            }
        };

        outerListener = listener;
        loader = new AdLoadManager2(context, textHolder, config, innerAdEventListener);
    }

    public AdConfig3 getAdInfo() {
        return loader.getAdInfo();
    }

    /**
     * Marks loaded, then asks AdPreloader to load this wrapper; a true result only builds a
     * message, while a false one schedules loader.enableFlags128 on BackgroundExecutor. The if
     * unboxes the result, so a null Boolean would throw NullPointerException.
     */
    public void startLoading() {
        loaded = true;
        StringDecoder.li1llI1ll(new byte[]{},
                new byte[]{});
        final String startMessage = loader.getPositionId() + StringDecoder.li1llI1ll(new byte[]{},
                new byte[]{});
        AdPreloader.getInstance().load(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{});
                    final String resultMessage = loader.getPositionId() + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{});
                    final String resultMessage = loader.getPositionId() + StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{});
                    BackgroundExecutor.execute(loader::enableFlags128);
                }
            }
        });
    }

    /**
     * Clears loaded, then issues the same AdPreloader.load request as startLoading; only the
     * false-result fallback differs, running loader.restart in the background.
     */
    public void stopLoading() {
        loaded = false;
        StringDecoder.li1llI1ll(new byte[]{},
                new byte[]{});
        final String stopMessage = loader.getPositionId() + StringDecoder.li1llI1ll(new byte[]{},
                new byte[]{});
        AdPreloader.getInstance().load(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{});
                    final String resultMessage = loader.getPositionId() + StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{});
                    final String resultMessage = loader.getPositionId() + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
                    BackgroundExecutor.execute(loader::restart);
                }
            }
        });
    }

    public ViewStateHolder getConfig() {
        return loader.getAdCallback();
    }

    public void show(Activity activity, ViewStateHolder config) {
        loader.loadWithConfig(activity, config);
    }

    public void release() {
        loader.bindLoader();
    }

    public void reset() {
        loader.reportSession();
    }

    public AdLoader getAdLoader() {
        return loader.getActiveLoader();
    }

    /**
     * The loader's position id serves as the log tag.
     */
    public String getLogTag() {
        return loader.getPositionId();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void attachActivity(Activity activity) {
        loader.loadDefault(activity);
    }

    public void showFromActivity(Activity activity) {
        loader.requestAd(activity, -1);
    }

    public void resume() {
        loader.closeAd();
    }

    public void pause() {
        loader.scheduleInit();
    }

    /**
     * Calls loader.restart, the same method stopLoading schedules when the preloader returns
     * false.
     */
    public void destroy() {
        loader.restart();
    }

    /**
     * Appended at the end, so it hears each event after outerListener and after earlier listeners;
     * this class offers no way to remove it.
     */
    public void addListener(AdEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces rather than adds; passing null stops outer notifications without touching the list.
     */
    public void setOuterListener(AdEventListener adEventListener) {
        outerListener = adEventListener;
    }

}
