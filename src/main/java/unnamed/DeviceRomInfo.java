/*
 * Classifies the device by comparing the build brand, manufacturer, model and board, plus two ROM
 * properties, against decoded keywords, and also reports overlay permission and screen size. The
 * static initializer fills romName and romVersion once per class load. On SDK below 26 it first
 * reads a system properties file, and for any key the file lacks it calls a system-property getter
 * through reflection. Stored values are lowercased, so keywords compared with them must be
 * lowercase to match. The large-screen result is cached in static fields after the first call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class DeviceRomInfo {
    private static final String romKeywordA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romKeywordB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romKeywordC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeywordA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeywordB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared against Build.BOARD by exact, case-sensitive match in boardMatches.
     */
    private static final String[] boardNames = {};

    /**
     * Lowercased ROM name set by the static initializer; it stays null when neither the properties
     * file nor the reflective getter yields a value.
     */
    private static String romName;

    /**
     * Lowercased ROM version, filled the same way as romName and null under the same conditions.
     */
    private static String romVersion;

    /**
     * Guards largeScreenCached; the pair is not synchronized, so concurrent first calls may each
     * compute the value.
     */
    private static boolean largeScreenChecked = false;

    private static boolean largeScreenCached = false;

    /**
     * Lowercased once so that every brand check compares in lowercase.
     */
    private static final String brandLower;

    static {
        brandLower = Build.BRAND.toLowerCase();
        try {
            Properties prop = new Properties();
            // On SDK 26 and above prop stays empty, so every lookup goes through the reflective
            // getter.
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    prop.load(fis);
                } catch (Exception e) {
                    AppLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    // Closed whether load succeeded or not; a load failure is only logged and
                    // leaves prop partly or wholly empty.
                    CommonUtils.closeQuietly(fis);
                }
            }
            try {
                // If the class or method lookup fails, romName and romVersion both stay null and
                // the error is only logged.
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{
                        83, 95, 85, 71, 95, 90, 86, 31, 92, 71, 28, 98, 72, 70, 68, 86, 95, 97, 65, 91, 66, 84, 67, 65, 89, 86, 65
                }, new byte[]{}));
                Method get = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                romName = readProperty(prop, get, StringDecoder.decode(new byte[]{
                        64, 94, 31, 88, 89, 70, 91, 31, 70, 93, 28, 71, 84, 71, 67, 90, 93, 95, 29, 90, 83, 92, 84
                }, new byte[]{}));
                romVersion = readProperty(prop, get, StringDecoder.decode(new byte[]{
                        64, 94, 31, 87, 69, 90, 94, 85, 29, 80, 91, 66, 65, 89, 81, 74, 28, 88, 87
                }, new byte[]{}));
            } catch (Exception e) {
                AppLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * equals is called on the keyword, so a null romName gives false instead of throwing.
     */
    public static boolean isRomTypeA() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    /**
     * 是否存在ROM
     */
    public static boolean hasRomVersion() {
        // Looks only at the ROM name, so it is true whenever the name property was found, even if
        // the version is unknown.
        return !TextUtils.isEmpty(romName);
    }

    public static boolean isManufacturerTarget() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Substring match, so any brand that contains the keyword also matches.
     */
    public static boolean isBrandMatch() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomTypeB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean hasOverlayPermission(Context context) {
        // SDK 19 and above ask AppOpsManager; older versions test a single bit (1 << 27) of the
        // application flags.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkOpAllowed(context, 24);
        } else {
            try {
                return ((context.getApplicationInfo().flags & 134217728) == 134217728);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }


    public static boolean isModelMatchA() {
        // MODEL is null-checked before lowercasing; the match is a substring test.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelKeywordB);
    }

    public static boolean isRomTypeC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    @Nullable
    private static String readProperty(Properties prop, Method get, String key) {
        // A value from the properties file wins, and the getter is used only when the key is
        // absent; a getter failure leaves null.
        String value = prop.getProperty(key);
        if (value == null) {
            try {
                value = (String) get.invoke(null, key);
            } catch (Exception ignored) {

            }
        }
        // 转小写返回
        return value != null ? value.toLowerCase() : null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkOpAllowed(Context context, int level) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The ops check method is found by reflection with an (int, int, String) signature,
            // and a result of 0 counts as allowed. Outside a binder call, Binder.getCallingUid
            // returns this process's own uid. Any reflection failure returns false.
            AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Class clazz = appOps.getClass();
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class, String.class);
                int result = (int) method.invoke(appOps, level, Binder.getCallingUid(), context.getPackageName());
                return result == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return false;
    }

    public static boolean isVersionMatch() {
        // False when the version is unknown; otherwise it is a substring test on the lowercased
        // version.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionKeyword);
    }

    public static boolean isRomTypeD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isBrandKeywordMatch() {
        return brandLower.contains(brandKeyword);
    }

    public static boolean isModelMatchB() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelKeywordA);
    }

    public static boolean isRomTypeE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isBrandGroupA() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandGroupB() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @return true表示是特殊机型
     */
    public static boolean isSpecialDevice() {
        // True when the board is in boardNames or the version keyword appears in romVersion.
        return boardMatches(boardNames) || isVersionMatch();
    }

    /**
     * Takes the first regex match in romVersion and splits it into parts. It gates on major
     * version 5 and its minor and patch, and every other path defers to isSpecialDevice. A
     * non-numeric part makes Integer.parseInt throw NumberFormatException to the caller.
     */
    public static boolean isVersionAllowed() {
        if (romVersion == null || romVersion.equals("")) {
            return isSpecialDevice();
        }
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(romVersion);
        if (matcher.find()) {
            String romVersionNew = matcher.group();
            if (romVersionNew != null && !romVersionNew.equals("")) {
                String[] splits = romVersionNew.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (splits.length != 3) {
                    // A missing version, no match, an empty match or a part count other than three
                    // all fall back to isSpecialDevice.
                    return isSpecialDevice();
                }
                if (Integer.parseInt(splits[0]) < 5) {
                    return false;
                }
                if (Integer.parseInt(splits[0]) == 5) {
                    if (Integer.parseInt(splits[1]) < 2) {
                        return false;
                    }
                    // With major 5: 5.1.x gives false, 5.2.3 gives false, and 5.2.4 or 5.3.0 give
                    // the result of isSpecialDevice.
                    return (Integer.parseInt(splits[1]) != 2 || Integer.parseInt(splits[2]) >= 4) && isSpecialDevice();
                }
            }
        }
        // A major version above 5, for example 6.0.0, also reaches this line and depends only on
        // isSpecialDevice.
        return isSpecialDevice();
    }

    private static boolean isLargeScreen(Context context) {
        // The size bucket is compared as at least LARGE, so both large and xlarge screens count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 带缓存地判断是否是大屏幕
     */
    public static boolean isLargeScreenCached(Context context) {
        // The first caller's context decides the result for every later call, whatever context
        // those calls pass.
        if (largeScreenChecked) {
            return largeScreenCached;
        }
        largeScreenCached = isLargeScreen(context);
        largeScreenChecked = true;
        return largeScreenCached;
    }

    private static boolean boardMatches(String[] boardArray) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }

        for (String model : boardArray) {
            if (board.equals(model)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when the first part of the matched version is below 8 and isSpecialDevice holds.
     * For example, 7.1 gives isSpecialDevice and 8.0 gives false. With no version or no match it
     * returns false.
     */
    public static boolean isLegacyVersion() {
        if (romVersion == null || romVersion.equals("")) {
            return false;
        }
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(romVersion);
        if (matcher.find()) {
            String romVersionNew = matcher.group();
            if (romVersionNew != null && !romVersionNew.equals("")) {
                String[] splits = romVersionNew.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return splits.length >= 1 && Integer.parseInt(splits[0]) < 8 && isSpecialDevice();
            }
        }
        return false;
    }
}
