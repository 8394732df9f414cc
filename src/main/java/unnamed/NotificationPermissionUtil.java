/*
 * Reports whether the app may post notifications, opens a notification settings screen, and
 * matches the device model. isNotificationEnabled picks a method by SDK level: below 19 it answers
 * true, 19 to 23 it reads the app-op mode through reflection on AppOpsManager, and 24 and up it
 * asks NotificationManagerCompat. openNotificationSettings picks the intent action and payload
 * from isTargetDevice first and then from the SDK level. The two reflection names are decoded once
 * when the class loads and shared by every call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtil {
    /**
     * Name of the AppOpsManager method looked up reflectively; it must take (int, int, String) and
     * return an int mode.
     */
    private static final String reflectMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the AppOpsManager field whose int value is passed as the op code to that method.
     */
    private static final String reflectFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long methodStartTime = System.currentTimeMillis();
        // Below API 19 no check is made and notifications count as enabled.
        if (Build.VERSION.SDK_INT < 19) {
            long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1715239180072L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT < 24) {
            AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass;
            // Query the app-op mode through reflection on AppOpsManager
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkMethod = appOpsClass.getMethod(reflectMethodName,
                        int.class, int.class, String.class);
                Field opField = appOpsClass
                        .getDeclaredField(reflectFieldName);
                // For a static field the argument to get is ignored; for an instance field it
                // throws because Integer.class is not an AppOpsManager, and the catch turns that
                // into false.
                int value = (int) opField.get(Integer.class);
                // Arguments go as (op, uid, package); only MODE_ALLOWED yields true, so any other
                // mode, such as ignored or errored, yields false.
                return ((int) checkMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            } finally {
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1715239180072L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        } else {
            // From API 24 the compat library answers directly and no reflection is used.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
            long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1715239180072L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return areNotificationsEnabled;
        }
    }

    public static void openNotificationSettings(Context context) {
        long methodStartTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // Required because the context may not be an Activity, and starting an activity from a
        // non-Activity context needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model match takes priority over every SDK branch: a matching device always gets the
        // action with a package Uri, whatever its API level.
        if (isTargetDevice()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName(), null));
        } else {
            // API 26 and up, and 22 to 25 in the next branch, both send the package name and uid
            // as extras; each branch decodes its own action and keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // API 21 and below identify the app through a Uri built from the package name
                // rather than through extras.
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName(), null));
            }
        }
        context.startActivity(intent);
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715239180072L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isTargetDevice() {
        long methodStartTime = System.currentTimeMillis();
        // Equality is called on the decoded string, so a null Build.MODEL gives false instead of
        // throwing; the match is exact and case-sensitive.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715239180072L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
