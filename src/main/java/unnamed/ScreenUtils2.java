/*
 * Converts between pixel, dp and sp units and measures screen, usable and bar sizes, reading
 * display metrics, resources, system settings, locale and package data. Most measurement methods
 * start from getRawScreenSize, which getScreenSize simply wraps. They then subtract or add bar and
 * inset sizes only when the DeviceRomInfo checks, orientation, SDK level and the fullscreen flag
 * all line up. Lookups of classes, methods, settings and resources go through names decoded at
 * runtime. Reflective steps that fail fall back to earlier values or to false or 0 instead of
 * throwing. The only mutable state is a lazily cached feature flag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Holds only static members, so it is never instantiated; the decoded setting names below are
 * fixed for the life of the class.
 */
public class ScreenUtils2 {

    private static final String reflectiveClassName = StringCodec.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String secureSettingName =  StringCodec.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String secureZeroSettingName = StringCodec.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String globalZeroSettingName = StringCodec.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String globalSettingName = StringCodec.decode(
            new byte[]{},
            new byte[]{}
    );


    /**
     * Read once from system resources when the class loads, so the static converters ignore later
     * density changes and any per-context configuration.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    private static Boolean cachedSystemFeature;




    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest whole number: 100 px
     * at density 2.75 is 36.36 + 0.5 = 36.86, giving 36. Negative values truncate toward zero
     * instead, so -10 px at density 2 gives -4.
     */
    public static int pxToDp(float px) {
        return (int) (px / displayDensity + 0.5f);
    }

    /**
     * Same rounding as pxToDp: 16 dp at density 3 is 48 + 0.5 = 48.5, which the cast cuts to 48.
     */
    public static int dpToPxStatic(int dp) {
        return (int) (dp * displayDensity + 0.5f);
    }


    /**
     * Unlike pxToDp, uses the given context's current density instead of the value cached at class
     * load.
     */
    public static int pxToDpWithContext(Context context, int px) {
        float density = getDensity(context);
        return (int) (px / density + 0.5);
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, so the result changes when
     * text size settings change.
     */
    public static int pxToSp(Context context, int px) {
        float scaledDensity = getScaledDensity(context);
        return (int) (px / scaledDensity + 0.5);
    }

    public static int spToPx(Context context, int sp) {
        float scaledDensity = getScaledDensity(context);
        return (int) (sp * scaledDensity + 0.5);
    }

    public static int dpToPx(Context context, int dp) {
        float density = getDensity(context);
        return (int) (dp * density + 0.5);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * A missing setting reads as the default 0, so this also returns true when the setting does
     * not exist.
     */
    public static boolean isSecureZeroSettingOff(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureZeroSettingName, 0) == 0;
    }

    public static int[] getScreenSize(Context context) {
        return getRawScreenSize(context);
    }


    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics2(context);
        return displayMetrics.widthPixels;
    }




    /**
     * Starts from the metrics height and adds the resource height only when both the DeviceRomInfo
     * check and the global setting hold. The metrics height can be smaller than the raw height
     * from getScreenSize.
     */
    public static int getScreenHeight(Context context) {
        int height = getDisplayMetrics2(context).heightPixels;
        if (DeviceRomInfo.isManufacturerTarget()) {
            if (isGlobalSettingEnabled(context)) {
                height += getNavBarResourceHeight(context);
            }
        }
        return height;
    }

    public static int getUsableWidthForActivity(Activity activity) {
        return getUsableWidth(activity, WindowInfo.isActivityFullscreen(activity));
    }



    /**
     * Returns 0 when the device reports a permanent menu key or a back key. Otherwise it prefers
     * the resource height. If that lookup returns -1, it falls back to the raw height minus
     * getScreenHeight, for example 2340 - 2214 = 126.
     */
    public static int getNavBarHeight(Context context) {
        if (!hasNoPermanentKeys(context)) {
            return 0;
        }
        int height = getNavBarResourceHeight(context);
        if (height >= 0) {
            return height;
        }
        return getScreenSize(context)[1] - getScreenHeight(context);
    }

    /**
     * Reduces the raw height only for a portrait, non-fullscreen window on the ROM type B check
     * below API 26. For example, with raw height 1920 and bar height 72, it returns 1920 - 2 * 72
     * = 1776.
     */
    private static int getUsableHeightWithFlag(Context context, boolean isFullscreen) {
        int height = getScreenSize(context)[1];
        if (!isFullscreen && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT && DeviceRomInfo.isRomTypeB()
                && Build.VERSION.SDK_INT < 26) {
            height -= 2 * SystemBarInfo.getBarHeight(context);
        }
        return height;
    }

    public static int getViewUsableHeight(View view) {
        boolean hasFullscreenFlag = WindowInfo.isViewFullscreen(view);
        Context context = view.getContext();
        return getUsableHeightWithFlag(context, hasFullscreenFlag);
    }

    public static int getViewUsableWidth(View view) {
        boolean hasFullscreenFlag = WindowInfo.isViewFullscreen(view);
        Context context = view.getContext();
        return getUsableWidth(context, hasFullscreenFlag);
    }

    public static int getUsableHeight(Activity activity) {
        return getUsableHeightWithFlag(activity, WindowInfo.isActivityFullscreen(activity));
    }

    /**
     * Each stage overwrites the width and height only if it succeeds, so the result is the last
     * source that worked: metrics first, then two reflected getters, then the real size.
     */
    private static int[] getRawScreenSize(Context context) {
        int[] size = new int[2];

        WindowManager wm = (WindowManager) context.getSystemService(StringCodec.decode(
                new byte[]{},
                new byte[]{}
        ));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        try {
            // Both reflected results are cast to Integer. An exception from either call leaves the
            // remaining value from getMetrics in place, and any width already set here is kept.
            screenWidth = (Integer) Display.class.getMethod(StringCodec.decode(
                    new byte[]{},
                    new byte[]{}
            )).invoke(display);
            screenHeight = (Integer) Display.class.getMethod(StringCodec.decode(
                    new byte[]{},
                    new byte[]{}
            )).invoke(display);
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                // realSize is copied into the result only after the following reflective call also
                // returns; an exception from either discards it and keeps the earlier values.
                display.getRealSize(realSize);
                Display.class.getMethod(StringCodec.decode(
                        new byte[]{},
                        new byte[]{}
                ), Point.class).invoke(display, realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            } catch (Exception e) {
            }
        }
        size[0] = screenWidth;
        size[1] = screenHeight;
        return size;
    }



    /**
     * Portrait widths are returned unchanged. In landscape, a non-fullscreen window loses twice
     * the bar height under the same ROM and SDK check as the height path. A fullscreen window
     * loses element 1 of the inset size when the brand group B check holds and the secure setting
     * is nonzero.
     */
    public static int getUsableWidth(Context context, boolean isFullscreen) {

        int width = getScreenSize(context)[0];

        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isFullscreen) {
                if (DeviceRomInfo.isRomTypeB() && Build.VERSION.SDK_INT < 26) {
                    width -= 2 * SystemBarInfo.getBarHeight(context);
                }
            } else if (DeviceRomInfo.isBrandGroupB()
                    && !isSecureZeroSettingOff(context)) {
                width -= WindowInfo.getInsetSize(context)[1];
            }
        }

        return width;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringCodec.decode(
                        new byte[]{},
                        new byte[]{}
                ));
        // True whenever an active NetworkInfo exists; its connected state is not consulted here.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    public static boolean isLocaleCountryMatch(Context context) {
        Locale locale;

        Configuration configuration = context.getResources().getConfiguration();
        // API 24 and up take the first entry of the locale list; older versions fall back to the
        // single legacy locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // The country code is compared ignoring case.
        return locale.getCountry().equalsIgnoreCase(StringCodec.decode(
                new byte[]{},
                new byte[]{}
        ));
    }


    public static String getLocaleTag(Context context) {
        Locale locale;

        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        // Joins language and country with a decoded separator, so an empty country leaves the tag
        // ending in that separator.
        return locale.getLanguage() + StringCodec.decode(
                new byte[]{},
                new byte[]{}
        ) + locale.getCountry();
    }



    public static void exitFullscreen(Activity activity) {
        final Window window = activity.getWindow();
        // Clears the same two flags that setFullscreen adds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    public static void setFullscreen(Activity activity) {
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Computed on the first call and cached in a static field, so later calls ignore their context
     * and return that first answer for the rest of the process.
     */
    public static final boolean hasAnySystemFeature(Context context) {
        if (cachedSystemFeature == null) {
            PackageManager pm = context.getPackageManager();
            final boolean hasFirstFeature = pm
                    .hasSystemFeature(StringCodec.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
            boolean hasSecondFeature = pm
                    .hasSystemFeature(StringCodec.decode(
                            new byte[]{},
                            new byte[]{}));

            if (hasFirstFeature || hasSecondFeature) {
                cachedSystemFeature = true;
            } else {
                cachedSystemFeature = false;
            }

        }
        return cachedSystemFeature;
    }



    public static boolean hasNoPermanentKeys(Context context) {
        // A device counts as having no permanent keys only when it reports neither a permanent
        // menu key nor a back key.
        boolean hasAndroidPermanentMenu = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasAndroidKeysOnDevice = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasAndroidPermanentMenu && !hasAndroidKeysOnDevice;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's action bar size and converts the complex dimension to pixels with
        // the resources' metrics. Returns 0 when the theme does not define it.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            return actionBarHeight;
        }
        return 0;
    }


    public static boolean hasPermanentMenu(Context context) {
        // Below API 11 this always returns true; API 11 to 13 return false without asking; API 14
        // and up ask ViewConfiguration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }

        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 request only basic package info. An unknown package throws
            // NameNotFoundException, which is turned into false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * getIdentifier returns 0 for a missing resource, which maps to -1 here. Callers such as
     * getNavBarHeight treat -1 as not found.
     */
    private static int getNavBarResourceHeight(Context context) {

        int identifier = context.getResources().getIdentifier(StringCodec.decode(
                new byte[]{},
                new byte[]{}
        ), StringCodec.decode(
                new byte[]{},
                new byte[]{}
        ), StringCodec.decode(
                new byte[]{},
                new byte[]{}
        ));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return -1;

    }

    /**
     * Returns 0 whenever no positive resource id is found or reflection throws. The manufacturer
     * path looks the id up by name; the other path reads it from a field.
     */
    public static int getSystemDimensionSize(Context context) {
        int result = 0;
        if (DeviceRomInfo.isManufacturerTarget()) {
            int resourceId = context.getResources().getIdentifier(StringCodec.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringCodec.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringCodec.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            // Resource id read reflectively from a field of a class instance
            try {
                Class<?> clazz = Class.forName(StringCodec.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // Needs a public no-arg constructor. The field's value is turned into an int
                // through its string form, so a non-numeric value throws and is logged here.
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringCodec.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                int x = Integer.parseInt(field.get(obj).toString());
                if (x > 0) {
                    return context.getResources().getDimensionPixelSize(x);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }


    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Contexts that are not an Activity have no window to inspect, so they are reported as not
     * fullscreen.
     */
    public static boolean isWindowNotFullscreen(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            return (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        return true;
    }


    public static boolean isExternalStorageStateMatch() {
        // Calling equals on the decoded constant means a null storage state yields false rather
        // than an exception.
        return StringCodec.decode(
                new byte[]{},
                new byte[]{}
        ).equals(Environment.getExternalStorageState());
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalZeroSetting(Context context) {
        // A missing setting defaults to 0, so absence counts the same as a stored zero.
        return Settings.Global.getInt(context.getContentResolver(),
                globalZeroSettingName, 0) == 0;
    }

    public static boolean isGlobalSettingEnabled(Context context) {
        // A missing setting reads as 0 and therefore counts as disabled.
        return Settings.Global.getInt(context.getContentResolver(),
                globalSettingName, 0) != 0;
    }

    // Gets an instance through a static method and reads a boolean from it, all by reflection
    private static boolean queryReflectedFeature() {
        boolean ret = false;
        try {
            Class<?> targetClass = Class.forName(StringCodec.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            Method instanceGetter = targetClass.getDeclaredMethod(StringCodec.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            instanceGetter.setAccessible(true);
            // The getter is static, so it is invoked with a null receiver; a null result makes the
            // next lookup throw, which the catch turns into false.
            Object instance = instanceGetter.invoke(null);
            Method flagMethod = instance.getClass().getDeclaredMethod(StringCodec.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            flagMethod.setAccessible(true);
            // Any failure, including a missing class or method or a non-Boolean result, is logged
            // and leaves ret false.
            ret = (Boolean) flagMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean isSecureSettingEnabled(Context context) {
        // A missing setting defaults to 0, so only an explicitly nonzero value returns true.
        return Settings.Secure.getInt(context.getContentResolver(),
                secureSettingName, 0) != 0;
    }

    public static boolean isFullscreen(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Comparing the masked flags with FLAG_FULLSCREEN itself checks that exact bit; this is
        // the inverse of isWindowNotFullscreen for an Activity.
        return (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Requires the reflected flag first. Only devices that pass the brand group A check must also
     * have the secure setting enabled; all other devices pass on the flag alone.
     */
    public static boolean isReflectedFeaturePresent(Context context) {
        if (!queryReflectedFeature()) {
            return false;
        }
        if (DeviceRomInfo.isBrandGroupA()) {
            return isSecureSettingEnabled(context);
        } else {
            return true;
        }
    }

}
