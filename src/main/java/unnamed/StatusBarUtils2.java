/*
 * Window helpers for display cutouts and the status bar. applyFullScreen first sets the
 * SHORT_EDGES cutout mode, which takes effect only on API 28 and up. It then runs the Android 8
 * step, which calls a Window method by reflection with 768 only when the SDK is 26 or 27, the
 * brand matches and a system property read by reflection matches. The status bar height is taken
 * from NavBarHelper once and then held in a static cache.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarUtils2 extends StatusBarUtils3 {

    /**
     * 0x100 plus 0x200 is 0x300, which is 768, the same number passed at the reflective call
     * below.
     */
    public static final int FLAG_LAYOUT_STABLE = 0x100;
    public static final int FLAG_HIDE_NAVIGATION = 0x200;
    public static final int FLAG_FULLSCREEN = 0x400;
    /**
     * -1 means the height has not been fetched yet. If NavBarHelper itself returns -1, the value
     * is fetched again on every call.
     */
    private static int cachedStatusBarHeight = -1;

    public static void fixWindow(Window window) {
        fixAndroidOWindow(window);
    }

    /**
     * 设置刘海屏模式
     */
    public static void setCutoutMode(Activity activity) {
        Window window = activity.getWindow();
        setCutoutModeForWindow(window);
    }

    /**
     * Android 8 的特定机型上通过反射为窗口设置额外标志
     */
    public static void fixAndroidOWindow(Window window) {
        int v = Build.VERSION.SDK_INT;
        // Only API 26 (O) and 27 (O_MR1) go past this check.
        if (!(v == Build.VERSION_CODES.O || v == Build.VERSION_CODES.O_MR1)) {
            return;
        }
        String brand = Build.BRAND;
        // The brand has to match exactly, since equals is case-sensitive.
        if (!brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return;
        String propertyValue = getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!propertyValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // Any reflection failure is printed and swallowed, and the window is left as it was.
        try {
            Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            method.invoke(window, 768);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fixAndroidOActivity(Activity activity) {
        Window window = activity.getWindow();
        fixAndroidOWindow(window);
    }

    /**
     * 获取状态栏高度，首次获取后缓存
     */
    public static  int getStatusBarHeight(Activity activity) {
        // A null activity returns 0 without touching the cache, so a later call with an activity
        // still fetches the height. After the first fetch, the value is shared by every activity.
        if (activity == null) {
            return 0;
        }
        if (cachedStatusBarHeight == -1) {
            int result = NavBarHelper.getStatusBarHeight(activity);
            cachedStatusBarHeight = result;
        }
        return cachedStatusBarHeight;
    }

    public static void setCutoutModeForWindow(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static boolean hasNotch(Activity activity) {
        return NavBarHelper.hasNotch(activity);
    }

    public static void applyFullScreen(Activity activity) {
        setCutoutMode(activity);
        fixAndroidOActivity(activity);
    }

    /**
     * 通过反射读取属性，失败时返回默认值
     */
    private static String getSystemProperty(String key, String defValue) {
        try {
            // The target method is invoked as a static method, so the clz receiver is ignored. Any
            // exception here, including a missing class or method, ends with defValue being
            // returned.
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) method.invoke(clz, key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }
}
