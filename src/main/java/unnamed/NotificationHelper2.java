/*
 * Static helpers for app notifications. They open the system notification settings for this
 * package, choosing the intent by device model and API level. They check whether notifications are
 * enabled overall or for one channel, and they invoke a method on a system service by reflection.
 * isChannelEnabled calls areNotificationsEnabled2 first, so an app with notifications disabled
 * reports every channel as disabled. Names used for reflection and system services come from
 * StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {
    /**
     * These name the AppOpsManager method taking (int, int, String) and the static field holding
     * the notification op code; only the API 19 to 23 path reads them.
     */
    private static final String CHECK_OP_METHOD = StringDecoder
            .decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_OP_FIELD = StringDecoder
            .decode(new byte[]{}, new byte[]{});

    /**
     * 打开app通知栏设置页
     */
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Choice of intent: the matched model uses an action with a package URI. API 26 and up and
        // API 22 to 25 each add package-name and uid extras. API 21 and below fall back to the
        // package URI, since the second test is strictly greater than LOLLIPOP.
        if (isSpecificDevice()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        try {
            // If the chosen intent cannot be started, the app-details settings screen from
            // IntentUtils is opened instead; a failure there is not caught.
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 判断是否是特定的机型
     */
    public static boolean isSpecificDevice() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * Returns whether notifications from the calling package are not blocked.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below API 19 there is nothing to check, so the method reports enabled. API 24 and up ask
        // NotificationManagerCompat, and API 19 to 23 read the app op by reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_METHOD, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(NOTIFICATION_OP_FIELD);

                // Field.get ignores its argument for a static field. The op code, uid and package
                // go to the check method, and only MODE_ALLOWED counts as enabled; any reflection
                // error is printed and the method returns false.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * 判断对应的通知通道是否禁止通知
     *
     * @param context   上下文
     * @param channelId 通道ID,对于androidO之前的设备不存在该属性
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // Before API 26 the channelId is ignored and the result follows only the app-wide setting.
        // From API 26, a channel that does not exist counts as enabled, and only IMPORTANCE_NONE
        // counts as disabled.
        if (!areNotificationsEnabled2(context)) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);

            if (notificationChannel == null) return true;

            if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE)
                return false;
        }
        return true;
    }

    /**
     * 通过反射调用系统服务上的方法
     *
     * @param context 上下文
     */
    public static void invokeHiddenServiceMethod(Context context) {
        // A null service lookup returns quietly.
        Object objService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (objService == null) {
            return;
        }
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method field;
            // API 16 and below look up a different method name than API 17 and up; setAccessible
            // suppresses Java access checks before the call, and any exception is printed and
            // swallowed, so callers get no signal of failure.
            if (Build.VERSION.SDK_INT <= 16) {
                field = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                field = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            field.setAccessible(true);
            field.invoke(objService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
