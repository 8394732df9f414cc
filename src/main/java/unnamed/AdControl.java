/*
 * Declares per-position calls: setup from a Context, recording a shown ad by type, an enabled
 * check, and two lookups that return a PositionConfigHolder.
 */
package unnamed;

import android.content.Context;

/** Which positions may show ads ({@link AdPermissionManager}). */
public interface AdControl {
    void initConfig(Context context);

    void markAdShown(String positionKey, int type);

    boolean isPositionEnabled(String positionKey);

    PositionConfigHolder queryAdPermission(String positionKey, boolean allowAd);

    PositionConfigHolder resolveAdStatus(String key, int round);
}
