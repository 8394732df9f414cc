/*
 * Gathers device, app, telephony, network and display attributes through static helpers that other
 * code calls directly, passing a Context where the platform needs one. Some answers are cached in
 * static fields after a lookup: the MAC address, IMEI, Android ID, location, tablet flag and first
 * install time. These stay fixed for the process, while the other values are read fresh on each
 * call. initUserAgent fills userAgent and oaid from a background task, so getUserAgent and getOaid
 * return null until that task has run. getDeviceIdentifier layers config, clipboard and provider
 * lookups over getAndroidId, and checkLastCharParity derives a flag from the last character of the
 * package name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * All members are static and the caches are process-wide, so the first caller's answer is shared
 * by every later caller, whatever Context they pass.
 */
public class DeviceInfo {
    /**
     * Computed once at class load from the running platform's SDK level.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Null means not yet determined; a non-null value, including an empty string, is returned by
     * getImei without querying again.
     */
    private static String imei = null;
    /**
     * Set on the first isTablet call so later calls reuse tablet.
     */
    private static boolean tabletChecked;
    private static boolean tablet;
    /**
     * Holds {longitude, latitude} in that order once a last-known fix is found; it is assigned
     * only on success and is not cleared here.
     */
    private static double[] cachedLocation;
    private static String userAgent;
    /**
     * Zero means not yet read or the lookup failed, so getFirstInstallTime retries in that case.
     */
    private static long firstInstallTime;
    /**
     * Set once initUserAgent has submitted its background task, so repeated calls return early
     * instead of submitting again.
     */
    private static boolean userAgentRequested;
    /**
     * Shared cache of getAndroidId and getDeviceIdentifier; getAndroidId may store null here when
     * Settings returns nothing.
     */
    private static String androidId;

    /**
     * Only non-null results of getMacAddress are stored; an empty string counts as non-null and is
     * kept.
     */
    private static String macAddress = null;
    /**
     * Written only through setOaid, which the background task in initUserAgent calls; null until
     * then.
     */
    private static String oaid;

    /**
     * Gates on the app's targetSdkVersion, not the device SDK level. A target of 29 or more logs a
     * warning and returns the decoded default, as does a missing permission. Only a granted
     * permission on a lower target reaches getSubscriberId.
     */
    public static String getImsi(final Context ctx) {
        // Each timing pair like this one prints the elapsed milliseconds only when they exceed the
        // constant; it never changes the value the method returns.
        long __start = System.currentTimeMillis();
        if (ctx.getApplicationInfo().targetSdkVersion >= 29) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            // Not cached, so each call repeats the permission check and the telephony lookup, and
            // a null from getSubscriberId is returned as is.
            String result = ((TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads a Settings.Secure integer with a default of 0 when the key is absent. Any nonzero
     * value counts as enabled, and any Throwable, including one from a null Context, yields false.
     */
    public static boolean isAdbEnabled(Context ctx) {
        long __start = System.currentTimeMillis();
        boolean result;
        try {
            result = Settings.Secure.getInt(
                    ctx.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0
            ) != 0;
        } catch (Throwable e) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Queries the default display's metrics afresh on each call and joins width and height around
     * a decoded separator, width first. For a 1080 by 2340 display the string starts with 1080 and
     * ends with 2340.
     */
    public static String getScreenResolution(Context ctx) {
        long __start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        String result = w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * A null Context, a missing ConnectivityManager, no active network or an exception all give
     * false; true needs an active network that reports isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        long __start = System.currentTimeMillis();
        boolean NetworkConnected = false;
        if (null != context) try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (conn != null) {
                NetworkInfo info = conn.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    NetworkConnected = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180495L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NetworkConnected;
    }


    /**
     * Trims Build.MANUFACTURER, or uses a decoded default when it is null, and compares
     * case-insensitively against a decoded constant, so surrounding whitespace and case
     * differences still match.
     */
    public static boolean isManufacturerMatchA() {
        long __start = System.currentTimeMillis();
        String mf = Build.MANUFACTURER;
        if (mf == null) {
            mf = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            mf = mf.trim();
        }
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mf);
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read fresh on each call because the runtime may report a different processor count over the
     * life of the process.
     */
    public static int getCpuCount() {
        long __start = System.currentTimeMillis();
        int result = Runtime.getRuntime().availableProcessors();
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same steps as isAdbEnabled with its own decoded key: a missing key counts as 0, nonzero as
     * enabled, and any failure as false.
     */
    public static boolean isDevelopmentEnabled(Context ctx) {
        long __start = System.currentTimeMillis();
        boolean result;
        try {
            result = Settings.Secure.getInt(
                    ctx.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0
            ) != 0;
        } catch (Throwable e) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Same steps as isManufacturerMatchA, compared against its own decoded constant.
     */
    public static boolean isManufacturerMatchB() {
        long __start = System.currentTimeMillis();
        String mf = Build.MANUFACTURER;
        if (mf == null) {
            mf = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            mf = mf.trim();
        }
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mf);
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the cached address when present; otherwise picks one strategy by SDK level. Below 23
     * it uses WifiInfo, at exactly 23 the first line of a shell command, and at 24 and above the
     * NetworkInterface scan.
     */
    public static String getMacAddress(Context ctx) {
        long __start = System.currentTimeMillis();
        if (macAddress != null) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
        String result = null;
        // Build.VERSION_CODES.M is 23, so the middle branch below covers SDK 23 alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = getWifiMacAddress(ctx);
        } else if (Build.VERSION.SDK_INT < 24) {
            result = readMacFromShell();
        } else {
            result = getMacFromInterface();
        }
        // The strategies fail differently. getWifiMacAddress and readMacFromShell may return null,
        // which is not cached and is retried on the next call. getMacFromInterface returns an
        // empty string, which is cached.
        if (result != null) {
            macAddress = result;
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the last character of the application's package name and returns base when its char
     * code is odd, !base when it is even. For a name ending in 'p' (112, even) a base of true
     * yields false, and for one ending in '1' (49, odd) it yields true. A missing Application or
     * an empty package name returns false whatever base is.
     */
    public static boolean applyLastCharParity(boolean base) {
        long __start = System.currentTimeMillis();
        Application application = ServiceRegistry.get(AppConfig2.class).getApplication();
        String packageName = application == null ? "" : application.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char key = packageName.charAt(packageName.length() - 1);
        boolean result = key % 2 == 1 ? base : !base;
        Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prefers the SIM's ISO country code and falls back to the default Locale's country,
     * lowercased, when the telephony lookup throws or yields null or empty. The fallback can
     * itself be empty when the default Locale has no country.
     */
    public static String getCountryCode(Context context) {
        long __start = System.currentTimeMillis();
        String cc = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                cc = manager.getSimCountryIso();
            }

        } catch (Throwable e) {

        }
        if (cc == null || cc.equals("")) {
            cc = Locale.getDefault().getCountry().toLowerCase();
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cc;
    }

    /**
     * Same display lookup as getScreenResolution, returning heightPixels alone.
     */
    public static int getScreenHeight(Context context) {
        long __start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int result = dm.heightPixels;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns 0 when the package lookup throws, so callers cannot tell a failure from a real
     * version code of 0.
     */
    public static int getVersionCode(Context context) {
        long __start = System.currentTimeMillis();
        int verCode = 0;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return verCode;
    }

    /**
     * Builds a code by passing the default Locale's language and a country, both lowercased, to a
     * decoded format string. The SIM country is used when it is non-empty, otherwise the Locale's
     * own country. If neither path set a value, for example when formatting threw after a SIM
     * country was found, a decoded default is returned.
     */
    public static String getLocaleCode(Context context) {
        long __start = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String countryCode = null;
        String localeCode = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                countryCode = manager.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    String language = locale.getLanguage();
                    localeCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), language.toLowerCase(), countryCode.toLowerCase());
                }
            }

        } catch (Throwable e) {

        }
        // Keyed on countryCode rather than localeCode, so a telephony exception thrown before
        // countryCode was assigned still reaches this fallback.
        if (countryCode == null || countryCode.equals("")) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            localeCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), language.toLowerCase(), country.toLowerCase());
        }
        if (localeCode == null) {
            localeCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localeCode;
    }

    /**
     * Masks screenLayout to its size bits and compares against LARGE, so both large and xlarge
     * layouts count while normal and small do not.
     */
    private static boolean isLargeScreen(Context context) {
        long __start = System.currentTimeMillis();
        boolean result = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180495L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    /**
     * Reports enabled if either of two decoded providers is on. The LocationManager is used
     * without a null check, so the Context must supply that service.
     */
    private static boolean isLocationEnabled(Context mContext) {
        long __start = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps_enabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network_enabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = gps_enabled || network_enabled;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Guarded by userAgentRequested, so once the lookup has been submitted later calls return at
     * once. The background lookup starts only when both userAgent and oaid are still null. If
     * either already has a value, the method returns without setting the flag, so a later call
     * checks the fields again.
     */
    public static void initUserAgent(final Context context) {
        long __start = System.currentTimeMillis();
        if (userAgentRequested) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userAgent == null && oaid == null) {
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    long __start = System.currentTimeMillis();
                    try {
                        // oaid is set before the user agent, so if getDefaultUserAgent throws, the
                        // system-property value is still kept and userAgent stays unset.
                        DeviceInfo.setOaid(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        DeviceInfo.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    long __end = System.currentTimeMillis();
                    if (__end - __start > 1715239180495L) {
                        System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set on the caller's thread right after execute returns, while the task may still be
            // running; getUserAgent and getOaid can return null until it finishes.
            userAgentRequested = true;
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Non-blocking read of the cached value, null until setUserAgent has run, whether from
     * initUserAgent's task or a direct call.
     */
    public static String getUserAgent() {
        long __start = System.currentTimeMillis();
        String result = userAgent;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Computes the answer once through isLargeScreen and caches it; later calls do not use their
     * Context argument.
     */
    public static boolean isTablet(Context context) {
        long __start = System.currentTimeMillis();
        if (tabletChecked) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180495L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tablet;
        }
        tabletChecked = true;
        boolean result = tablet = isLargeScreen(context);
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180495L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Caches only a positive timestamp. A failed lookup stores 0, which the guard treats as
     * unknown, so the next call queries PackageManager again.
     */
    public static long getFirstInstallTime(Context context) {
        long __start = System.currentTimeMillis();
        long fit = firstInstallTime;
        if (fit > 0L) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fit;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            fit = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            fit = 0L;
        }
        firstInstallTime = fit;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }
    /**
     * Stores the value for getUserAgent and returns its argument, so the call can be used inline.
     */
    public static String setUserAgent(String userAgent) {
        long __start = System.currentTimeMillis();
        DeviceInfo.userAgent = userAgent;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }
    /**
     * Returns the first value found, in a fixed order. It tries the custom OAID from AppConfig2;
     * then, in debug mode, queryOaid and ClipboardTokenReader.resolveCachedValue, both keyed by
     * the config's storage key; then the cached androidId; then an empty string when Android ID is
     * blocked; and finally a fresh getAndroidId.
     */
    public static String getDeviceIdentifier(Context context) {
        long __start = System.currentTimeMillis();
        AppConfig2 info = ServiceRegistry.get(AppConfig2.class);
        if (info != null) {
            String userOaid = info.getCustomOaid();
            if (!TextUtils.isEmpty(userOaid)) {
                long __end = System.currentTimeMillis();
                if (__end - __start > 1715239180496L) {
                    System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return userOaid;
            }
        }

        if (info != null && info.isDebug()) {
            String clipboardOaid = queryOaid(context, info.getStorageKey());
            if (!TextUtils.isEmpty(clipboardOaid)) {
                long __end = System.currentTimeMillis();
                if (__end - __start > 1715239180496L) {
                    System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return clipboardOaid;
            }


            String resolvedOaid = ClipboardTokenReader.resolveCachedValue(context, info.getStorageKey());
            if (!TextUtils.isEmpty(resolvedOaid)) {
                long __end = System.currentTimeMillis();
                if (__end - __start > 1715239180496L) {
                    System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resolvedOaid;
            }
        }
        // A non-null cached androidId is returned before the block flag is consulted, so a value
        // cached earlier is still returned after blocking is turned on.
        if (androidId != null) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
        if (info.isAndroidIdBlocked()) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String androidIdValue = getAndroidId(context);
        if (!TextUtils.isEmpty(androidIdValue)) {
            androidId = androidIdValue;
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidIdValue;
    }

    /**
     * Uses the static imei as a cache in which null means undetermined. On SDK 29 and above it
     * logs a warning and caches an empty string, which later calls return immediately. A blocked
     * config or a missing permission leaves the result null, so every later call runs both checks
     * again. Otherwise SDK 26 and above use getImei, and older levels use getDeviceId.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long __start = System.currentTimeMillis();
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                // Logs the cached value each time it is non-empty, before returning it.
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo.imei);
            }
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180495L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return DeviceInfo.imei;
        }
        String imei = null;
        AppConfig2 appInfo = ServiceRegistry.get(AppConfig2.class);
        if (Build.VERSION.SDK_INT >= 29) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (appInfo.isImeiBlocked() || ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 26) {
                imei = telephonyMgr.getImei();
            } else {
                imei = telephonyMgr.getDeviceId();
            }
            if (imei == null) {
                DeviceInfo.imei = "";
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        }
        DeviceInfo.imei = imei;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    /**
     * Returns an empty string when the package lookup throws, otherwise whatever PackageInfo
     * holds.
     */
    public static String getVersionName(Context context) {
        long __start = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Delegates to the utility library and treats any Throwable as ready, so a failure reads as
     * true rather than false.
     */
    public static boolean isSimReady() {
        long __start = System.currentTimeMillis();
        boolean result;
        try {
            result = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * On SDK 19 and above, checks a decoded app-op for this app's uid and package and returns true
     * only for MODE_ALLOWED. Other modes, and any exception, give false. Below 19 it returns true
     * without checking.
     */
    public static boolean isOpAllowed(Context context) {
        long __start = System.currentTimeMillis();
        boolean result = true;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);

                result = (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                long __end = System.currentTimeMillis();
                if (__end - __start > 1715239180496L) {
                    System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /** Whether the app runs as a debuggable build. */
    public static boolean isDebuggable(Context context) {
        // A null Context returns false instead of throwing.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Null until setOaid has run.
     */
    public static String getOaid() {
        long __start = System.currentTimeMillis();
        String result = oaid;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Same display lookup as getScreenWidth's siblings, returning widthPixels alone.
     */
    public static int getScreenWidth(Context context) {
        long __start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int result = dm.widthPixels;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Scans network interfaces for one whose name matches a decoded constant, ignoring case, and
     * formats its hardware address byte by byte. The first matching interface ends the scan. A
     * missing hardware address, running out of interfaces, or any exception gives an empty string.
     */
    private static String getMacFromInterface() {
        long __start = System.currentTimeMillis();
        try {
            // runs until a match or until nextElement() throws once the interfaces are exhausted
            for (Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces(); ; ) {
                NetworkInterface networkInterface = enumeration.nextElement();
                if (networkInterface == null) {
                    break;
                }
                if (!networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    continue;
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (Byte byteChar : mac) {
                    sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), byteChar));
                }
                // Drops the last character appended by the per-byte formatting; an empty address
                // leaves the builder empty, and this step is skipped.
                if (!TextUtils.isEmpty(sb)) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                long __end = System.currentTimeMillis();
                if (__end - __start > 1715239180496L) {
                    System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
    /**
     * Any non-null cached value, even an empty one, is returned first. If the config blocks
     * Android ID, an empty string is returned without caching. A null Context returns null and
     * leaves the cache alone; otherwise the Settings.Secure string is read and cached as is, even
     * when it is null.
     */
    public static String getAndroidId(Context ctx) {
        long __start = System.currentTimeMillis();
        String result = androidId;
        if (result != null) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (ServiceRegistry.get(AppConfig2.class).isAndroidIdBlocked()) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        result = null;
        if (ctx != null) {
            result = Settings.Secure.getString(ctx.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidId = result;
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the cached pair if present. Once the permission and provider checks pass, it takes
     * the tightest last-known fix among the enabled providers. The pair is longitude first, then
     * latitude, and is cached for the life of the process; every failure path returns null without
     * caching.
     */
    public static double[] getLocation(Context context) {
        long __start = System.currentTimeMillis();
        if (cachedLocation != null) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedLocation;
        }
        // Before SDK 23 permissions are granted at install time, so no runtime check is needed
        // there; from 23 on, either of two decoded permissions is enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                        == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                                == PackageManager.PERMISSION_GRANTED)) {

            if (!isLocationEnabled(context)) {
                long __end = System.currentTimeMillis();
                if (__end - __start > 1715239180496L) {
                    System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            LocationManager locationManager =
                    (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Location location = null;
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // getAccuracy is a radius in metres, so the smaller value is the tighter fix; the
                // first non-null fix seeds the comparison. For fixes of 12 m and 30 m, the 12 m
                // one wins.
                if (location == null || l.getAccuracy() < location.getAccuracy()) {
                    location = l;
                }
            }
            if (location != null) {
                double lng = location.getLongitude();
                double lat = location.getLatitude();
                long __end = System.currentTimeMillis();
                if (__end - __start > 1715239180496L) {
                    System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cachedLocation = new double[]{lng, lat};
            }
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns an empty string when there is no active network or on any exception; otherwise a
     * decoded label chosen by network type and, for mobile networks, by subtype.
     */
    public static String getNetworkType(Context context) {
        long __start = System.currentTimeMillis();
        String networkType = "";
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (networkInfo == null) {
                long __end = System.currentTimeMillis();
                if (__end - __start > 1715239180496L) {
                    System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            // Types 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE; every other type,
            // such as ethernet, gets the label in the final else.
            if (networkInfo.getType() == 1) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == 0) {
                // Subtypes are TelephonyManager NETWORK_TYPE codes. Codes 1 and 2 (GPRS, EDGE)
                // share one label, 13 (LTE) has its own, and the long listed group shares another.
                // Anything unlisted, such as 0 (unknown) or 20 (NR), falls to the default.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkType;
    }
    /**
     * Equals applyLastCharParity(true), since XOR with false leaves a boolean unchanged. It is
     * true for an odd final package character, and false for an even one or an empty package name.
     */
    public static boolean checkLastCharParity() {
        long __start = System.currentTimeMillis();
        boolean result = applyLastCharParity(true) ^ false;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Starts from a decoded default and replaces it with getSimOperator's result. A null Context
     * or any Throwable, including one from a missing service, keeps the default; a null from
     * getSimOperator does replace it.
     */
    public static String getSimOperator3(Context ctx) {
        long __start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ctx != null) {
            try {
                TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = tm.getSimOperator();
            } catch (Throwable e) {

            }
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns its argument so the call can be used inline; the background task in initUserAgent
     * calls it before setting the user agent.
     */
    public static String setOaid(String oaid) {
        long __start = System.currentTimeMillis();
        DeviceInfo.oaid = oaid;
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    /**
     * Runs a decoded command and returns the first line of its output, trimmed. It returns null
     * when the command prints nothing or an IOException occurs. The loop exits after the first
     * non-null line.
     */
    private static String readMacFromShell() {
        long __start = System.currentTimeMillis();
        String mac = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader stream = new InputStreamReader(process.getInputStream());
            LineNumberReader reader = new LineNumberReader(stream);
            String script = "";
            while (script != null) {
                script = reader.readLine();
                if (script != null) {
                    mac = script.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }
    /**
     * True only when the active network is connected and its type is TYPE_WIFI; a null Context, no
     * active network or an exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long __start = System.currentTimeMillis();
        boolean wifiConnected = false;
        if (null != context) try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (conn != null) {
                NetworkInfo info = conn.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        wifiConnected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wifiConnected;
    }
    /**
     * Tries the clipboard first, then a provider lookup with the same key, returning the first
     * non-empty result and an empty string otherwise, so the method itself never returns null.
     */
    public static String queryOaid(Context ctx, String key) {
        long __start = System.currentTimeMillis();

        String oaid = ClipboardTokenReader.readFromClipboard(ctx, key);
        if (!TextUtils.isEmpty(oaid)) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        oaid = ClipboardTokenReader.queryProviderValue(ctx, key);
        if (!TextUtils.isEmpty(oaid)) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }


    /**
     * A null Context returns an empty string, while a failed or null connection info returns null;
     * getMacAddress caches the empty string but not the null.
     */
    private static String getWifiMacAddress(Context context) {
        long __start = System.currentTimeMillis();
        if (context == null) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiManager mWifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo info;
        try {
            info = mWifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        if (info == null) {
            long __end = System.currentTimeMillis();
            if (__end - __start > 1715239180496L) {
                System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String wifiMac = info.getMacAddress();
        if (!TextUtils.isEmpty(wifiMac)) {
            // Locale.ENGLISH keeps the uppercasing independent of the device's default locale.
            wifiMac = wifiMac.toUpperCase(Locale.ENGLISH);
        }
        long __end = System.currentTimeMillis();
        if (__end - __start > 1715239180496L) {
            System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wifiMac;
    }
}
