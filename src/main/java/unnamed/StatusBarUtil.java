/*
 * Styles the Android status bar of an activity's window across API levels, and works out the
 * status bar height in pixels. Height lookups go through resolveStatusBarHeight, which stores its
 * result in a static field and falls back from a reflective lookup, to Resources.getIdentifier, to
 * a fixed 36 dp default. The styling methods set window flags and system UI visibility according
 * to the API level. setStatusBarDarkIcons maps onto setStatusBarStyle, which calls
 * setLightStatusBarFlag only after it has reset the visibility flags. Each method wraps its work
 * in a timing check that prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtil {

    /**
     * Shared by all callers and starts at 0. Only resolveStatusBarHeight writes it, and once it
     * holds a positive value, later calls return it without any lookup.
     */
    private static int cachedStatusBarHeight;
    /**
     * Used only when no lookup gives a positive height, after conversion through
     * DensityUtils.dpToPx.
     */
    private static final int defaultHeightDp = 36; // 默认状态栏高度

    /**
     * 设置窗口半透明标志，低版本设置为全屏
     */
    public static void setTranslucentWindow(Window win) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        // setFlags(value, mask) with the same flag in both arguments sets just that bit. Below API
        // 19 there is no translucent status flag, so the whole window goes fullscreen instead.
        if (Build.VERSION.SDK_INT < 19) {
            win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long endTime = System.currentTimeMillis(); // 获取结束时间
        // Prints the elapsed time joined to a decoded suffix, but only when the gap exceeds the
        // constant. The same timing pattern closes every method below.
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        int height = 0;
        // Below API 19 this returns 0, so callers reserve no space on older releases. Otherwise
        // the resolved value also fills the shared cache.
        if (Build.VERSION.SDK_INT >= 19)
            height = resolveStatusBarHeight(resources);
        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        int height = DensityUtils.dpToPx(defaultHeightDp);
        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * 将View高度设置为状态栏高度
     */
    public static void setViewHeightToStatusBar(final Context context, final View view) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The height is resolved even when the view has no layout params, so the cache is
            // still filled. In that case nothing is set and the view keeps its size.
            int height = resolveStatusBarHeight(context.getResources());
            if (null != params) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }
        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从资源文件中获取状态栏高度
     */
    private static int getStatusBarHeightFromResources(Resources resources) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        int statusBarHeight = -1;
        // getIdentifier takes a name, a type and a package, and returns 0 when no such resource
        // exists. That leaves -1 here, which the <= 0 checks in resolveStatusBarHeight treat as a
        // miss.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0)
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * 解析状态栏高度值，具体高度值与资源有关
     */
    public static int resolveStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        // Null resources bypass the cache and return the default without storing it, so a later
        // call with real Resources still runs the lookups.
        if (null == resources) {
            int defaultHeight = getDefaultStatusBarHeight();
            long endTime = System.currentTimeMillis(); // 获取结束时间
            if (endTime - startTime > 1715239180454L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultHeight;
        }
        // Runs only while the cache is not positive. It loads a class named by a decoded string,
        // instantiates it and reads a public field, then parses the field's text as a resource id
        // and converts that to pixels. Any exception is printed and leaves the cache unchanged, so
        // control falls through to the next source.
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object object = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int heightId = Integer.parseInt(field.get(object).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(heightId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fallback order is the getIdentifier result, then the default. For example, a -1 miss
        // leads on to getDefaultStatusBarHeight. Once stored, the value is returned on later calls
        // even if a different Resources is passed.
        if (cachedStatusBarHeight <= 0) cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
        if (cachedStatusBarHeight <= 0) cachedStatusBarHeight = getDefaultStatusBarHeight();
        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedStatusBarHeight;
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Window.setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS
                    // cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. The two layout flags let
                    // content extend under the bar.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // API 19 and 20 have only the translucent flag, so the bar gets the system's
                    // translucent look rather than a chosen color.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏亮色模式，字体显示为黑色
     */
    public static void setLightStatusBarFlag(Activity activity) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        // 状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Unlike setTransparentStatusBar, this does not check for null, so a null activity
            // throws NullPointerException on API 23 and above.
            View decorView = activity.getWindow().getDecorView();
            int oldFlag = decorView.getSystemUiVisibility();
            // Uses OR so that visibility flags already set, such as the layout flags from
            // setStatusBarStyle, are kept.
            int newFlag = oldFlag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(newFlag);
        }
        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏颜色与字体样式
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean darkMode, int colorM, int colorL) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This assignment replaces all visibility flags and clears any earlier
            // light-status-bar flag. That is why setLightStatusBarFlag is called only afterwards.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // colorM applies only from API 23. colorL covers API 21 and 22, and is also the
                // tint on API 19 and 20.
                window.setStatusBarColor(colorM);
                if (darkMode) {// 状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加
                    setLightStatusBarFlag(activity);
                }
            } else {
                window.setStatusBarColor(colorL);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // Any exception from the tint setup is swallowed, which leaves the bar translucent
                // but untinted.
                SystemBarTint2 tintManager = new SystemBarTint2(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(colorL);
            } catch (Exception e) {

            }
        }

        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏字体图标颜色，参数为false时字体图标为深色
     */
    public static void setStatusBarDarkIcons(Activity activity, boolean darkIcons) {
        long startTime = System.currentTimeMillis(); // 获取开始时间
        if (activity == null) {
            long endTime = System.currentTimeMillis(); // 获取结束时间
            if (endTime - startTime > 1715239180454L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is inverted here. For example, darkIcons = false becomes
        // setStatusBarStyle(activity, true, TRANSPARENT, 0x33000000): on API 23 and above the bar
        // is transparent with the light-status-bar flag, so icons draw dark; on API 21 and 22 the
        // bar is filled with black at alpha 0x33. With darkIcons = true, both colors are
        // transparent and the light flag is not added.
        setStatusBarStyle(activity, !darkIcons, Color.TRANSPARENT, !darkIcons ? 0x33000000 : Color.TRANSPARENT);
        long endTime = System.currentTimeMillis(); // 获取结束时间
        if (endTime - startTime > 1715239180454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
