package unnamed;

import android.content.Context;

/**
 * Service told when the ad SDKs are set up and when ads are preloaded.
 */
public interface AdLifecycleCallback extends AdLoadCallback {

    void initSdk(Context context);

    void preloadAd(Context context);
}
