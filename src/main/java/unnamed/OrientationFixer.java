/*
 * Resets an activity's declared screen orientation to unspecified, but only on API level 26 and
 * only when a reflected style check on the activity's theme returns true. The check gets a
 * styleable int array by reflection, obtains the matching TypedArray, and passes it to a static
 * ActivityInfo method found by name. The reset overwrites screenOrientation on an ActivityInfo
 * read from a private Activity field. Both helpers catch any Exception and return false, so a
 * missing member means no change.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 屏幕方向修复器
 */
public class OrientationFixer {

    /**
     * 仅在 Android 8.0（API 26）且样式检查通过时重置屏幕方向
     */
    public static void applyOrientationFix(Activity activity) {
        if (Build.VERSION.SDK_INT == 26 && hasStyleFlag(activity)) {
            resetScreenOrientation(activity);
        }
    }

    /**
     * 通过反射检查 Activity 的主题样式
     */
    private static boolean hasStyleFlag(Activity activity) {
        boolean result = false;
        try {
            // 获取主题样式
            Class<?> rRes = Class.forName(StringFog.decrypt(new byte[]{}, new byte[]{}));
            Field rStyleable = rRes.getField(
                    StringFog.decrypt(new byte[]{}, new byte[]{})
            );
            TypedArray array = activity.obtainStyledAttributes(
                    (int[]) rStyleable.get(null)
            );

            Method method = ActivityInfo.class.getMethod(
                    StringFog.decrypt(new byte[]{}, new byte[]{}),
                    TypedArray.class
            );

            method.setAccessible(true);
            // invoke gets a null receiver, so the looked-up method must be static. A non-Boolean
            // return throws ClassCastException, which is caught below.
            result = (Boolean) method.invoke(null, array);
            method.setAccessible(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 重置屏幕方向
     */
    private static boolean resetScreenOrientation(Activity activity) {
        boolean result = false;
        try {
            Field field = Activity.class.getDeclaredField(
                    StringFog.decrypt(new byte[]{}, new byte[]{})
            );
            field.setAccessible(true);

            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);

            // 恢复为 SCREEN_ORIENTATION_UNSPECIFIED
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

            field.setAccessible(false);
            result = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
