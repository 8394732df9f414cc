/*
 * Static helpers that read device, screen, telephony, network and app-package facts from an
 * Android Context and return them as plain strings, ints or booleans. Many methods fetch a system
 * service by a name from StringDecoder.decode, cast it and query one property. Failures usually
 * fall back to an empty string, zero, false or null instead of propagating. Two pieces of static
 * state are shared across calls: a large-screen flag computed once, and a stored id that can be
 * written only while it is empty. getMacAddress relies on getLocalIpAddress to choose which
 * interface to read.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

/**
 * Holds no instance state; every member is static, so the cached values below are shared by all
 * callers in the process.
 */
public class DeviceInfo3 {
    /**
     * Set once in the static initializer from SDK_INT and never changed afterwards.
     */
    public static final boolean isKitKatOrLater;
    /**
     * Valid only after largeScreenChecked is true; it holds the answer computed from whichever
     * Context reached isLargeScreen first.
     */
    private static boolean largeScreenCached;
    private static boolean largeScreenChecked;
    private static String storedId;

    static {
        isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
    }

    // Screen size bits of the configuration: large or larger.
    private static boolean checkLargeScreen(Context context) {
        // The mask keeps the low four bits of screenLayout, so a layout value of 0x13 masks to 3
        // and passes, while 0x12 masks to 2 and fails.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static String getPhoneNumber(Context context) {
        if (context != null) {
            // A null Context yields the empty string; otherwise the line-1 number is returned
            // exactly as the telephony service reports it, which may itself be null.
            return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getLine1Number();
        }
        return "";
    }

    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String simCountryIso = null;
        try {
            // Any Throwable in this block is swallowed, so a missing service or a failing lookup
            // falls through to the locale-based value below.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
            if (telephonyManager != null) {
                simCountryIso = telephonyManager.getSimCountryIso();
                if (!(simCountryIso == null || "".equals(simCountryIso))) {
                    // The SIM country is only reformatted when it is non-empty; the pattern
                    // combines the lowercased default-locale language with the lowercased SIM
                    // country.
                    simCountryIso = String.format(StringDecoder.decode(new byte[0], new byte[0]), new Object[]{locale.getLanguage().toLowerCase(), simCountryIso.toLowerCase()});
                }
            }
        } catch (Throwable e) {
        }
        if (simCountryIso == null || "".equals(simCountryIso)) {
            // Used when there is no SIM country, with the same pattern filled from the locale's
            // own language and country instead.
            simCountryIso = String.format(StringDecoder.decode(new byte[0], new byte[0]), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }
        if (simCountryIso == null) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        return simCountryIso;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getSimOperator4(Context context) {
        // This decoded default is returned unchanged when the Context is null or the lookup
        // throws.
        String simOperator = StringDecoder.decode(new byte[0], new byte[0]);
        if (context != null) {
            try {
                simOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        return simOperator;
    }

    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return largeScreenCached;
        }
        // The flag is set before the check runs, so the result from the first Context is reused
        // for every later call, even with a different Context.
        largeScreenChecked = true;
        largeScreenCached = checkLargeScreen(context);
        return largeScreenCached;
    }

    public static String getAppVersionName(Context context) {
        String str = "";
        try {
            // A null Context or an unknown package name raises an exception that is caught below,
            // giving an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getDefaultDisplay().getMetrics(displayMetrics);
        // Width and height in pixels are joined by a decoded separator string, with width always
        // first.
        return displayMetrics.widthPixels + StringDecoder.decode(new byte[0], new byte[0]) + displayMetrics.heightPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                // Only NoSuchFieldError is caught here; any other exception from the service
                // lookup propagates to the caller.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        z = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return z;
    }

    public static String getAndroidId(Context context) {
        // Returns null rather than an empty string when the Context is null.
        return context != null ? Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[0], new byte[0])) : null;
    }

    public static String getStoredId(Context context) {
        // The Context argument is not used; an unset or empty id is reported as the empty string.
        return TextUtils.isEmpty(storedId) ? "" : storedId;
    }

    public static void setStoredId(String str) {
        // Write-once: the first non-empty value wins and later calls are ignored, but passing null
        // or an empty string leaves the slot open for a later call.
        if (TextUtils.isEmpty(storedId)) {
            storedId = str;
        }
    }

    public static String getMacAddress() {
        String str = null;
        try {
            // A null local address or a null hardware address throws inside this block, is caught
            // below, and makes the method return null.
            byte[] hardwareAddress = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();
            StringBuffer stringBuffer = new StringBuffer();
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 >= hardwareAddress.length) {
                    break;
                }
                if (i2 != 0) {
                    stringBuffer.append(':');
                }
                // Masking with 255 stops sign extension, so byte -1 becomes 255 and then "ff"; a
                // one-digit result such as "a" is padded to "0a".
                String hexString = Integer.toHexString(hardwareAddress[i2] & 255);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                stringBuffer.append(hexString);
                i = i2 + 1;
            }
            // For bytes 0x0A and 0xFF the buffer holds "0a:ff", which is uppercased to "0A:FF".
            str = stringBuffer.toString().toUpperCase();
        } catch (Exception e) {
        }
        return str;
    }

    public static boolean isWifiConnected(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Type 1 is ConnectivityManager.TYPE_WIFI, so a connected mobile network still
                    // returns false.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1) {
                        z = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return z;
    }

    public static int getAppVersionCode(Context context) {
        int i = 0;
        try {
            // Stays 0 when the package lookup fails or the Context is null.
            i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static InetAddress getLocalIpAddress() {
        InetAddress inetAddress = null;
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            loop0:
            while (true) {
                // Reset at the start of each interface so that running out of interfaces returns
                // null rather than the last rejected address.
                inetAddress = null;
                if (networkInterfaces.hasMoreElements()) {
                    Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                    while (true) {
                        if (!inetAddresses.hasMoreElements()) {
                            break;
                        }
                        inetAddress = (InetAddress) inetAddresses.nextElement();
                        // An address is accepted only if it is not loopback and its text form does
                        // not contain the decoded substring; the labelled break ends both loops at
                        // the first match.
                        if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[0], new byte[0])) == -1) {
                            break loop0;
                        }
                        // Cleared after each rejection so a rejected address never leaks out as
                        // the result.
                        inetAddress = null;
                    }
                } else {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return inetAddress;
    }

    public static String getNetworkType(Context context) {
        String str = "";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getActiveNetworkInfo();
            // No active network gives the empty string, the same value the catch block returns.
            if (activeNetworkInfo == null) {
                return str;
            }
            if (activeNetworkInfo.getType() == 1) {
                return StringDecoder.decode(new byte[0], new byte[0]);
            }
            if (activeNetworkInfo.getType() == 0) {
                // Subtype values are TelephonyManager NETWORK_TYPE constants, for example 13 is
                // LTE; they fall into three groups plus a default for unlisted subtypes.
                switch (activeNetworkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return StringDecoder.decode(new byte[0], new byte[0]);
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return StringDecoder.decode(new byte[0], new byte[0]);
                    case 13:
                        return StringDecoder.decode(new byte[0], new byte[0]);
                    default:
                        return StringDecoder.decode(new byte[0], new byte[0]);
                }
            }
            // Reached for any active network type other than 0 or 1.
            return StringDecoder.decode(new byte[0], new byte[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String getSimCountry(Context context) {
        String simCountryIso;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
            simCountryIso = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        } catch (Throwable e) {
            simCountryIso = null;
        }
        if (simCountryIso == null || "".equals(simCountryIso)) {
            // Unlike getCountryCode, the fallback here is the bare lowercased locale country with
            // no language part or formatting.
            return Locale.getDefault().getCountry().toLowerCase();
        }
        return simCountryIso;
    }

    public static String getDeviceId2(Context context) {
        // No null check or exception handling: a null Context or a failing lookup propagates to
        // the caller.
        return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getDeviceId();
    }
}
