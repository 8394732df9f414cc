/*
 * Wraps Android system services and the package manager in static helpers for several jobs:
 * posting a short-lived notification, checking whether this app is in the foreground, finding the
 * current process name, starting activities and reading details of installed packages or package
 * files. The methods share no state; each takes a Context and queries ActivityManager,
 * NotificationManager or PackageManager directly. Most catch exceptions and return a default value
 * instead: null, false, an empty string or 0. getProcessName tries its sources in order and can
 * end at getProcessNameByReflection, and isValidApk calls isArchivePackageValid.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * Posts a high-priority, auto-cancelling notification with content as its title and id as its
     * text. A background thread removes it after about two seconds, and any exception thrown while
     * posting is swallowed.
     */
    public static void showNotification(@DrawableRes int iconID, final Context context, String content, String id) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(iconID)
                    .setContentTitle(content)
                    .setContentText(id)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // Each notification is keyed by the app-name tag plus the fixed id 65670, so a new
            // call replaces the previous notification rather than stacking. The later cancel must
            // use the same pair.
            final String tag = context.getString(R.string.app_name);
            notificationManager.notify(tag, 65670, mBuilder);
            // Reports the same tag, id and notification to the tracking helper right after
            // posting.
            PushAutoTrackHelper.onNotify(notificationManager, tag, 65670, mBuilder);
            // 2 秒后自动取消通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the sleep is interrupted, the stack trace is printed and the cancel
                        // runs early instead of being skipped.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The tag is read again from the same string resource, so it matches the tag
                    // passed to notify.
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Scans at most 50 running tasks and returns true on the first task whose top activity belongs
     * to this package. That task need not be the front one, so a task sitting in the background
     * also counts.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when a running process has foreground importance and the same name as this
     * app's main process. Other processes of this app with different names never match.
     */
    public static boolean isAppProcessForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : appProcessInfoList) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前进程的进程名
     *
     * @param cxt cxt
     * @return 进程名
     */
    public static String getProcessName(Context cxt) {
        // From API 28 the framework returns the name directly; an empty result falls through to
        // the file lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }

        try {
            String pathPrefix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            int pid = android.os.Process.myPid();
            String pathSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Builds the path as prefix + pid + suffix, so pid 1234 gives prefix1234suffix, and
            // reads its first line. A missing file, or a null line that makes trim throw, is
            // caught and moves on to the ActivityManager lookup.
            BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + pid + pathSuffix)));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> procInfo = am.getRunningAppProcesses();

        // A non-null list decides the result: the name of the entry whose pid matches, or null if
        // none does. Reflection is reached only when the list itself is null.
        if (procInfo != null) {
            for (ActivityManager.RunningAppProcessInfo aProcInfo : procInfo) {
                if (aProcInfo.pid == pid) {
                    return aProcInfo.processName;
                }
            }
            return null;
        }

        String processName = getProcessNameByReflection();
        return processName;
    }

    /**
     * 通过反射获取当前进程名
     *
     * @return 进程名
     */
    public static String getProcessNameByReflection() {
        // Loads a class named by a decoded string through the framework class loader, without
        // initialising it, and invokes a declared no-argument static method by name. setAccessible
        // lets a non-public method be called. Any Throwable, or a result that is not a String,
        // yields null.
        try {
            String className = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> clazz = Class.forName(className, false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 启动 Activity，非 Activity 的 Context 会添加 NEW_TASK 标志
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A non-Activity Context needs FLAG_ACTIVITY_NEW_TASK to start an activity. The flag
            // is added to the caller's own Intent object, so the caller sees the change.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // Returns false only when startActivity throws, for example when no activity matches
            // the Intent.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取已安装应用程序的标签名
     */
    public static String getAppLabel(Context context, String appPackageName) {
        // Stays null when the package is not found or any step throws.
        String label = null;
        try {
            PackageManager pm = context.getPackageManager();
            label = pm.getApplicationInfo(appPackageName, 0).loadLabel(pm).toString();
        } catch (Exception e) {
        }
        return label;
    }

    /**
     * 将当前应用的任务置于前台，若不在任务列表里，将不工作
     */
    public static void bringAppToFront(Context context) {
        // Brings the first of at most 50 tasks whose top activity belongs to this package to the
        // front, with no extra move flags. If no task matches, nothing happens.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }

    /**
     * 获取已安装应用的 版本名
     */
    public static String getVersionName(Context context, String targetPackage) {
        PackageInfo packageInfo;
        // Starting from an empty string means a missing package returns "" rather than null; a
        // package that declares no version name returns its null field as is.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(targetPackage, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 启动已安装的APP
     */
    public static boolean launchApp(Context context, String packageName) {
        // True only if startActivity returns without throwing. Unlike startActivitySafely, no
        // NEW_TASK flag is added here for non-Activity contexts.
        boolean launchSuccess = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            launchSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launchSuccess;
    }

    /**
     * 校验包是否存在
     */
    public static boolean isPackageInstalled(Context context, String pkName) {
        // A null Context or empty name returns false before any lookup. Otherwise a failed lookup
        // leaves packageInfo null, which also gives false.
        if (context == null || TextUtils.isEmpty(pkName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(pkName, 0);
        } catch (Exception e) {
        }
        return packageInfo != null;
    }

    /**
     * 获取已安装应用的 版本号
     */
    public static int getVersionCode(Context context, String targetPackage) {
        // 0 is returned both for a missing package and for any failure; the value comes from the
        // int versionCode field.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = pm.getPackageInfo(targetPackage, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断安装包文件是否可解析出包名
     */
    public static Boolean isArchivePackageValid(Context context, String filePath) {
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // Parses the package file at filePath. A null result leaves packageName empty, so the
            // method returns false, and an exception returns false directly; the boxed Boolean is
            // therefore never null.
            final PackageInfo pi = pm.getPackageArchiveInfo(filePath, 1);
            if (pi != null) {
                packageName = pi.applicationInfo.packageName;
            }
        } catch (Exception e) {
            return false;
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * 获取APP图标
     */
    public static Drawable getAppIcon(Context context, String pkName) {
        // Null context or empty name returns null without querying PackageManager; a lookup
        // failure also returns null.
        if (context == null || TextUtils.isEmpty(pkName)) {
            return null;
        } else {
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(pkName, 0);
                return info.loadIcon(packageManager);
            } catch (Exception e) {
                return null;
            }
        }
    }


    /**
     * 获取顶层Activity
     */
    public static String getTopActivityClassName(Context context) {
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        ActivityManager manager = (ActivityManager) context.getSystemService(serviceName);
        String packageName = context.getPackageName();
        // Looks at up to 10 tasks and picks the first whose top or base activity belongs to this
        // package. For tasks [other app, this app] the index becomes 1 and this app's top class is
        // returned. If no task matches, index stays 0, so the first task's top activity is
        // returned even when it belongs to another app.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(10);
        if (runningTaskInfos == null || runningTaskInfos.isEmpty()) {
            return null;
        }
        int index = 0;
        int size = runningTaskInfos.size();
        for (int i = 0; i < size; i++) {
            ActivityManager.RunningTaskInfo info = runningTaskInfos.get(i);
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                index = i;
                break;
            }
        }
        return runningTaskInfos.get(index).topActivity.getClassName();
    }


    /**
     * Boolean.TRUE.equals turns the boxed result into a primitive and would give false for null as
     * well.
     */
    public static boolean isValidApk(Context context, String filePath) {
        return Boolean.TRUE.equals(isArchivePackageValid(context, filePath));
    }
}
