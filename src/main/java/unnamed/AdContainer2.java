/*
 * Loads an ad for a container view through AdLoadManager2 and keeps the resulting ad view so it
 * can be shown later. The constructor resolves the container's host Activity, puts the container
 * in a ViewStateHolder and starts the loader with a listener. On load the listener calls
 * loadDefault, on timeout it takes the container's last child as the ad view, and on close it
 * passes the key to the registered item click listener. showAdOrRetry either shows that view or
 * restarts loading up to a cap, and release tears the loader down and drops every reference.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdContainer2 {

    /**
     * Compared with a strict greater-than, so retryCount can go from 0 up to 6, which allows six
     * restarts before showAdOrRetry gives up.
     */
    private final static int MAX_RETRIES = 5;

    /**
     * Stays null when no host Activity is found, and becomes null again after release; every
     * method that uses it checks for null first.
     */
    private AdLoadManager2 adLoader;
    /**
     * A null value means no ad view is ready yet. It is set by the timeout callback or by
     * setAdView.
     */
    private View adView;
    /**
     * Only ever incremented in this class, so the cap counts restarts over the object's whole
     * life.
     */
    private int retryCount;
    private ContentBaiduInfoItemXmView.ItemClickListener listener;

    public AdContainer2(final ViewGroup container, final StringHolder key) {
        // The loader gets this holder, so the timeout callback can later reach the same container
        // through getAdCallback.
        ViewStateHolder callback = new ViewStateHolder();
        callback.setContainer(container);

        final Activity host = ActivityUtils.getActivityByContext(container.getContext());
        // Returning here leaves adLoader null, so showAdOrRetry does nothing and the callbacks
        // below are never registered.
        if (host == null) return;

        final TextHolder codeName = new TextHolder(key.getValue());
        adLoader = new AdLoadManager2(host, codeName, callback);
        adLoader.startLoading(new TimedAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                adLoader.loadDefault(host);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdTimeout() {
                long startTime = System.currentTimeMillis();
                // release can null the loader before this callback runs, and in that case the
                // callback changes nothing.
                if (adLoader == null) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                ViewStateHolder stateHolder = adLoader.getAdCallback();
                ViewGroup lastChild = stateHolder == null ? null : stateHolder.getContainer();
                // If the container has no children the index is -1, and ViewGroup.getChildAt
                // returns null, so adView stays null.
                if (lastChild != null) {
                    // the most recently added child of the container is the ad view
                    adView = lastChild.getChildAt(lastChild.getChildCount() - 1);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                // Skipped when no listener is set or after release has cleared it; the original
                // key object is passed through unchanged.
                if (listener != null) listener.onItemClicked(key);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * scheduleInit is called before the field is cleared, so the loader is handed its last call
     * while still reachable. Later callbacks see the null loader and return early.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        if (null != adLoader) {
            adLoader.scheduleInit();
            adLoader = null;
        }
        adView = null;
        listener = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemClickListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View result = adView;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void showAdOrRetry() {
        long startTime = System.currentTimeMillis();
        if (adView == null) {
            // The first call has retryCount 0 and restarts. The seventh call without an ad view
            // has retryCount 6, which is above 5, so it returns.
            if (retryCount > MAX_RETRIES || adLoader == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            retryCount++;
            adLoader.restart();
        } else {
            ViewUtils2.show(adView);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value it stores so that a caller can assign it and use it in the same
     * expression.
     */
    public static View setAdView(AdContainer2 instance, View value) {
        long startTime = System.currentTimeMillis();
        instance.adView = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Static accessor that gives other code read access to the private listener field.
     */
    public static ContentBaiduInfoItemXmView.ItemClickListener getListener(AdContainer2 instance) {
        long startTime = System.currentTimeMillis();
        ContentBaiduInfoItemXmView.ItemClickListener result = instance.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns null before a host Activity is found and after release.
     */
    public static AdLoadManager2 getAdLoader(AdContainer2 instance) {
        long startTime = System.currentTimeMillis();
        AdLoadManager2 result = instance.adLoader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179800L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
