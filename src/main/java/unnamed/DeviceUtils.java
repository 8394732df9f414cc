/*
 * Gathers device, locale, network, screen and clipboard details through static helpers, most of
 * which take a Context to reach a system service. Every service name, permission name, format
 * pattern and label comes from StringDecoder.LOG_TAG before it reaches the platform. Two static
 * caches, the device id and the status bar height, are filled on the first successful lookup and
 * reused after that. getStatusBarHeight also feeds setViewStatusBarHeight. Telephony and
 * connectivity reads mostly sit in try blocks that fall back to locale values, empty strings or
 * false instead of throwing, and the last two methods answer from DeviceRomInfo checks rather than
 * live network state.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {
    /**
     * -1 means not yet looked up; a failed lookup leaves it at -1, so the reflection is retried on
     * every call and -1 is returned meanwhile.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * getNetworkType returns the literals 1, 2 and 3, which equal NET_DEFAULT, NET_WIFI and
     * NET_CELLULAR numerically.
     */
    public static final int NET_DEFAULT = 1;
    public static final int NET_WIFI = 2;
    public static final int NET_CELLULAR = 3;
    public static final int NET_ETHERNET = 4;
    public static final int NET_OFFLINE = 5;
    public static final int NET_VPN = 6;

    /**
     * Stays null until a read succeeds with permission granted, so getDeviceId keeps retrying
     * until then.
     */
    private static String cachedDeviceId;

    private static String fallbackText = "";

    public static String getSimOperator2(Context context) {
        if (null != context) {
            try {
                // Any Throwable from the lookup or the read is swallowed and control falls through
                // to the decoded fallback string.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
                return tm.getSimOperator();
            } catch (Throwable ingore){
            }
        }

        return StringDecoder.LOG_TAG(new byte[]{},new byte[]{});
    }


    public static String getDeviceId(Context context) {
        // On Android Q and later, or once AppSettings reports a stored key, an empty string is
        // returned without touching telephony or the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppSettings.getInstance().hasStoredKey()) {
            return "";
        }

        if (cachedDeviceId != null) return cachedDeviceId;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));

        // Without the service or the permission, the cached value is returned unchanged, which may
        // still be null.
        if (null != telephonyManager && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, StringDecoder.LOG_TAG(new byte[]{},new byte[]{}))) {
            cachedDeviceId = telephonyManager.getDeviceId();
        }

        return cachedDeviceId;
    }

    /**
     * Does nothing below KitKat or when the view has no layout params yet; only the height is
     * overwritten, and setLayoutParams applies it.
     */
    public static void setViewStatusBarHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = getStatusBarHeight(context);
            if (params != null) {
                params.height = height;

                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Goes through the application context; only NoSuchFieldError is caught here, so other
     * exceptions reach the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    return info != null && info.isConnected();
                }
            } catch (java.lang.NoSuchFieldError noSuchFieldError){
                noSuchFieldError.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Formats the default locale language together with a country, both lowercased; for example
     * language "en" and SIM ISO "GB" pass "en" and "gb" to the pattern.
     */
    public static String getCountryCode(Context context) {

        Locale locale = Locale.getDefault();
        String nationCode = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));

            if (null != tm) {
                nationCode = tm.getSimCountryIso();

                // A null or empty SIM ISO leaves nationCode unformatted, so the locale-country
                // branch below takes over.
                if (nationCode != null && !nationCode.equals("")) {
                    nationCode = String.format(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}), locale.getLanguage().toLowerCase(), nationCode.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }


        // Also covers a throw from telephony, since nationCode is then still null.
        if (nationCode == null || nationCode.equals("")) {
            nationCode = String.format(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (nationCode == null) {
            nationCode = StringDecoder.LOG_TAG(new byte[]{},new byte[]{});
        }

        return nationCode;
    }

    public static String getTimeZoneName() {
        // Gives the short name for standard time, ignoring daylight saving even while it is in
        // effect.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }


    /**
     * Loads a class by its decoded name, instantiates it, reads a public field, parses that
     * value's text as a resource id, and converts the dimension to pixels; any Exception is
     * printed and the cache stays at -1.
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight == -1) {
            try {
                Class<?> c = Class.forName(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());

                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return cachedStatusBarHeight;
    }

    /**
     * The context is ignored; the id comes from the ComponentManager singleton's provider.
     */
    public static String getComponentId(Context context) {
        return ComponentManager.Companion.getInstance().getProvider().getComponentId();
    }



    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * No active network gives ""; wifi gets one label, mobile subtypes fall into three groups, and
     * any other network type gets its own label.
     */
    public static String getNetworkTypeName(Context context) {
        String strNetworkType = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (null == networkInfo) {
                return "";
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = StringDecoder.LOG_TAG(new byte[]{},new byte[]{});

            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The first case group and the second each map to one shared label; any subtype
                // not listed, such as LTE, takes the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = StringDecoder.LOG_TAG(new byte[]{},new byte[]{});
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        strNetworkType = StringDecoder.LOG_TAG(new byte[]{},new byte[]{});
                        break;

                    default:
                        strNetworkType = StringDecoder.LOG_TAG(new byte[]{},new byte[]{});
                        break;
                }
            } else {
                strNetworkType = StringDecoder.LOG_TAG(new byte[]{},new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strNetworkType;
    }

    /**
     * SIM ISO "US" becomes "us"; a null ISO throws inside toLowerCase, is swallowed, and the
     * locale country is used instead.
     */
    public static String getCountryIso(Context context) {
        String geo = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
            if (null != tm) {
                geo = tm.getSimCountryIso().toLowerCase();
            }
        }catch (Throwable e) {
        }
        if (geo == null || geo.equals("")){
            geo = java.util.Locale.getDefault().getCountry().toLowerCase();
        }
        return geo;
    }

    /**
     * Returns 0 when the first identifier is not found; otherwise it returns the pixel size of the
     * second identifier, and a lookup failure there is not caught.
     */
    public static int getResourceDimension(Context context) {
        int screen = 0;
        int resourceId = context.getResources().getIdentifier(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}), StringDecoder.LOG_TAG(new byte[]{},new byte[]{}), StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
        if (resourceId != 0) {
            int resourceIdnav = context.getResources().getIdentifier(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}), StringDecoder.LOG_TAG(new byte[]{},new byte[]{}), StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
            screen = context.getResources().getDimensionPixelSize(resourceIdnav);
        }

        return screen;
    }

    /**
     * Does nothing for a null activity or below Android M, and asks only when the check reports
     * the permission as not granted; request code 0 is passed back to the activity's result
     * callback.
     */
    public static void requestPermission(Activity activity) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),  StringDecoder.LOG_TAG(new byte[]{},new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{}, 0);
            }
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display's metrics and joins width and height in pixels with a decoded
        // separator, width first.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        return String.valueOf(dm.widthPixels) + StringDecoder.LOG_TAG(new byte[]{},new byte[]{}) + String.valueOf(dm.heightPixels);
    }

    /**
     * Reflectively calls a static two-String method on a decoded class name; passing cls as the
     * receiver has no effect for a static method, and any Exception returns defaultValue.
     */
    private static String callStringMethod(String clsName, String defaultValue) {
        try {
            Class<?> cls = Class.forName(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
            Method method = cls.getMethod(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}),
                    new Class<?>[]{String.class, String.class});
            return (String) method.invoke(cls, clsName, defaultValue);
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    /**
     * Returns null when the lookup or read throws; otherwise the current clip text, which can
     * itself be null.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence result = null;

        try{
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
            result = clipboard.getText();
        }catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }



    /**
     * Uses the deprecated Display.getWidth, which reports pixels of the default display.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Nothing is caught here, so a failing service lookup or setText reaches the caller.
     */
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, String content){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
        clipboard.setText(content);
    }

    /**
     * 返回是否WIFI联网状态
     */
    public static boolean isWifiConnected(final Context context) {

        // True only when an active network exists, is connected and is of wifi type; a null
        // context or any caught Exception gives false.
        if (null != context) {
            try {
                final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.LOG_TAG(new byte[]{},new byte[]{}));
                if (null != cm) {
                    final NetworkInfo network = cm.getActiveNetworkInfo();

                    return null != network && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * The order of checks matters: a device passing both checks returns 2, because the
     * manufacturer check comes first.
     */
    public static int getNetworkType() {
        if (DeviceRomInfo.isManufacturerTarget()) {
            return 2;
        }

        if (DeviceRomInfo.isBrandGroupB()) {
            return 3;
        }

        return 1;
    }

    /**
     * True as soon as any of the seven DeviceRomInfo checks matches; evaluation stops at the first
     * match, and no connectivity state is read.
     */
    public static boolean isDeviceOnline() {
        return DeviceRomInfo.isBrandMatch()
                || DeviceRomInfo.isBrandGroupA()
                || DeviceRomInfo.isSpecialDevice()
                || DeviceRomInfo.isBrandGroupB()
                || DeviceRomInfo.isModelMatchA()
                || DeviceRomInfo.isModelMatchB()
                || DeviceRomInfo.isManufacturerTarget();
    }

}
