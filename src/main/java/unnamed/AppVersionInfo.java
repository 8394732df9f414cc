/*
 * Caches the app's version name and the integers parsed from it in static fields, filling each one
 * lazily on first request. getVersionName asks PackageManager once and returns an empty string if
 * that failed. The parse methods split that name by a decoded separator and take the parts at
 * indexes 0, 1 and 2. A field left at -1 means not yet parsed, so a missing part is looked up
 * again on every call. getFullVersion joins major and minor with a decoded string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static String versionName = null;
    private static String fullVersion = null;

    public static String getFullVersion(Context context) {
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = parseMajorVersion(context) +
                    StringDecoder.li1llI1ll(new byte[]{},
                            new byte[]{}) + parseMinorVersion(context);
        }
        return fullVersion;
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo;
            try {
                packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed lookup leaves versionName null, so the next call retries PackageManager.
        return versionName == null ? "" : versionName;
    }

    private static int parseMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] split = getVersionName(context).split(StringDecoder.li1llI1ll(new byte[]{},
                    new byte[]{}));
            // An empty version name still splits into one empty element, so Integer.parseInt
            // throws NumberFormatException here; a non-numeric part throws the same.
            if (split.length != 0) {
                majorVersion = Integer.parseInt(split[0]);
            }
        }
        return majorVersion;
    }

    private static int parseMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] split = getVersionName(context).split(StringDecoder.li1llI1ll(new byte[]{},
                    new byte[]{}));
            if (split.length >= 2) {
                minorVersion = Integer.parseInt(split[1]);
            }
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] split = getVersionName(context).split(StringDecoder.li1llI1ll(new byte[]{},
                    new byte[]{}));
            if (split.length >= 3) {
                patchVersion = Integer.parseInt(split[2]);
            }
        }
        return patchVersion;
    }
}
