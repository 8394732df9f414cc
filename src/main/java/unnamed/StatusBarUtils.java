/*
 * Sets the status bar colour and toggles dark status-bar icons. It prefers Activity methods looked
 * up by name when the class loads, and falls back to window-level changes. The static block
 * resolves two Activity methods, a LayoutParams field and a View int constant; a lookup that fails
 * leaves its field null or zero, and the methods branch on those values. When no colour method
 * exists, setStatusBarColor chooses the icon flag from the colour's luminance, then writes the
 * colour into the reflected LayoutParams field and reapplies the attributes.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils extends StatusBarUtils2 {

    // --------------------- 反射初始化 ---------------------
    static {
        // The fields below have no initializers, so the values set here stand even though the
        // declarations come later in the source.
        try {
            activityColorMethod = Activity.class.getMethod(
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    int.class
            );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            activityDarkIconMethod = Activity.class.getMethod(
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    boolean.class
            );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            layoutParamsField = WindowManager.LayoutParams.class.getField(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            Field field1 = View.class.getField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            // Read with a null receiver, so the named View field must be static. If the lookup
            // fails, systemUiFlag stays 0.
            systemUiFlag = field1.getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // --------------------- 常量与缓存 ---------------------
    private static int systemUiFlag;
    private static Field layoutParamsField;
    private static Method activityColorMethod;
    private static Method activityDarkIconMethod;

    // --------------------- 业务方法 ---------------------
    public static void setDarkIcon(Activity activity, boolean bDarkIcon) {
        applyDarkIcon(activity, bDarkIcon, true);
    }

    public static boolean isColorDarkerThan(int color, int threshold) {
        // Strict less-than, so a luminance equal to threshold counts as not darker.
        if (getColorLuminance(color) < threshold) {
            return true;
        } else {
            return false;
        }
    }

    private static void applyDarkIcon(Activity activity, boolean bDarkIcon, boolean bTint) {
        // The activity's own method takes priority. The window path runs only when that method is
        // missing and bTint is true.
        if (activityDarkIconMethod != null) {
            try {
                activityDarkIconMethod.invoke(activity, bDarkIcon);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (bTint) {
            Window window = activity.getWindow();
            setWindowDarkIcon(window, bDarkIcon);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activityColorMethod != null) {
            try {
                activityColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // On the 0–255 luminance scale, pure blue 0x0000FF gives 29, below 50, so isDarkColor
            // is true. Pure red gives 75, so it is false. The result is then used as the icon
            // flag.
            boolean isDarkColor = isColorDarkerThan(color, 50);
            if (layoutParamsField != null) {
                // bTint equals isDarkColor, so for a light colour with no Activity icon method the
                // icons are left unchanged here.
                applyDarkIcon(activity, isDarkColor, isDarkColor);
                Window window = activity.getWindow();
                setWindowStatusBarColor(window, color);
            } else {
                setDarkIcon(activity, isDarkColor);
            }
        }
    }

    public static void setWindowDarkIcon(Window window, boolean bDarkIcon) {
        // Below API 23, the icon state is a bit in a LayoutParams field, toggled by
        // updateWindowFlag. From 23 on, it is the systemUiFlag bit on the decor view, followed by
        // setting the reflected LayoutParams field to 0.
        if (Build.VERSION.SDK_INT < 23) {
            updateWindowFlag(window.getAttributes(),
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    bDarkIcon);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiFlag(decorView, bDarkIcon);
                setLayoutParamsValue(window, 0);
            }
        }
    }

    private static void setLayoutParamsValue(Window window, int color) {
        WindowManager.LayoutParams attr = window.getAttributes();
        if (layoutParamsField != null) {
            try {
                int flags = layoutParamsField.getInt(attr);
                // Writes and reapplies the attributes only when the value changes, which avoids an
                // unneeded setAttributes call.
                if (flags != color) {
                    layoutParamsField.set(attr, color);
                    window.setAttributes(attr);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setWindowStatusBarColor(Window window, int color) {
        try {
            setLayoutParamsValue(window, color);
            // SDK_INT > 22 is the same API 23 cut used in setWindowDarkIcon. The systemUiFlag bit
            // is set whatever the colour.
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean updateWindowFlag(WindowManager.LayoutParams attr, String fieldName, boolean disable) {
        try {
            Field maskField = attr.getClass().getDeclaredField(fieldName);
            maskField.setAccessible(true);
            int maskValue = maskField.getInt(attr);

            Field targetField = attr.getClass().getDeclaredField(
                    StringFog.decrypt(new byte[]{}, new byte[]{})
            );
            targetField.setAccessible(true);
            int originalValue = targetField.getInt(attr);
            // Example: original 0b0100 with mask 0b0001 gives 0b0101 when disable is true. When
            // disable is false it stays 0b0100, so nothing is written and false is returned.
            int newValue = disable ? (originalValue | maskValue) : (originalValue & ~maskValue);
            if (originalValue != newValue) {
                targetField.setInt(attr, newValue);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    private static void setSystemUiFlag(View decorView, boolean disable) {
        int systemUiFlags = decorView.getSystemUiVisibility();
        // When the static lookup failed, systemUiFlag is 0, so newFlags equals the current flags
        // and setSystemUiVisibility is skipped.
        int newFlags = disable ? (systemUiFlags | systemUiFlag) : (systemUiFlags & ~systemUiFlag);
        if (systemUiFlags != newFlags) {
            decorView.setSystemUiVisibility(newFlags);
        }
    }

    public static int getColorLuminance(int color) {
        // The weights 15, 75 and 38 add up to 128, so the shift by 7 divides by 128 and keeps the
        // result within 0–255. The alpha byte is masked away. White 0xFFFFFF gives 255*128>>7 =
        // 255.
        int blue = 15 * (255 & color);
        int green = 75 * ((65280 & color) >> 8);
        int red = 38 * ((16711680 & color) >> 16);
        return (red + green + blue) >> 7;
    }
}
