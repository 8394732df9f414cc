package unnamed;

import android.content.Context;

/**
 * Service that knows the user's city and the privacy state for location.
 */
public interface CityProvider extends AdLoadCallback {

    String getCurrentCity();

    int getCacheExpiry(Context context);

    void checkPrivacy(Context context, Callback5<Boolean> hasAgreePrivacyInfoListener);

    int getRetryCount(Context context);
}
