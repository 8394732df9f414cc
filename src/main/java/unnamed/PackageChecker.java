/*
 * Static helpers built on Android's PackageManager, Context and Intent APIs: they look up
 * installed packages, icons, labels, versions and launch intents; start activities with failures
 * caught; find the current process name; and build Uri and file intents. Most methods catch
 * exceptions and return a neutral value (null, false, 0 or an empty string) instead of throwing.
 * Several starters delegate to startActivitySafely, and getProcessName can fall back to
 * getProcessNameViaReflection. The only shared state is a static cache of this app's first-install
 * time. Each method measures its own elapsed time and prints it only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageChecker {
    /**
     * Holds this app's first-install time for getFirstInstallTime; 0 means not loaded yet, so a
     * lookup that fails or yields 0 is simply repeated on the next call.
     */
    private static long firstInstallTimeCache = 0;

    /**
     * 获取外部存储路径
     * @return 外部存储路径，如果存储状态不匹配则返回 null
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        // Compares the current external storage state, ignoring case, with one decoded state
        // string; any other state returns null without reading the directory.
        boolean stateMatches = Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!stateMatches) {
            long elapsed = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this fixed threshold; the same
            // guard sits before every return of every method.
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String path = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
    }

    /**
     * 获取指定Activity的图标
     * @param context 上下文
     * @param componentName Activity的组件名
     * @return Activity的图标，如果不可用则返回 null
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        // A null context or component returns null before PackageManager is touched.
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            // getActivityIcon throws NameNotFoundException for an unknown component; the Exception
            // handler catches it and the method falls through to null, as it does for
            // OutOfMemoryError.
            return context.getPackageManager().getActivityIcon(componentName);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // ignored, returns null
        } finally {
            // The finally block runs on every exit, including the successful return above, so the
            // timing covers the icon load.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 安全地启动Activity
     * @param context 上下文
     * @param intent 启动Activity的Intent
     * @return 是否成功启动Activity
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            // startActivity throws when no activity matches, or when a non-Activity context starts
            // without FLAG_ACTIVITY_NEW_TASK; both cases are caught and reported as false.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 启动新的Activity，并设置为 NEW_TASK
     * @param context 上下文
     */
    public static void startActivityNewTask(Context context) {
        long startTime = System.currentTimeMillis();
        // Unlike startActivitySafely, nothing is caught here: if no activity handles this decoded
        // action, startActivity throws to the caller.
        Intent newIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK lets this start from an application or service context, not only from an
        // Activity.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否可以处理指定Uri的Intent
     * @param context 上下文
     * @return 是否可以处理该Uri的Intent
     */
    public static boolean canOpenUriIntent(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent canOpenIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns null when no installed activity accepts this action and Uri, so
        // the result is true only if at least one handler exists; nothing is started.
        boolean result = canOpenIntent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查权限并启动Activity
     * @param context 上下文
     */
    public static void requestPermissionAndStart(Context context) {
        long startTime = System.currentTimeMillis();
        // When the permission is granted, the activity starts at once in a new task; otherwise a
        // request is only possible from an Activity, and any other context does nothing.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                // The request code 1001 is what the Activity's onRequestPermissionsResult receives
                // to match this request.
                ActivityCompat.requestPermissions((Activity) context, new String[]{ }, 1001);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前应用的进程名
     * @param context 上下文
     * @return 当前应用的进程名，如果不可用则返回 null
     */
    public static String getProcessName(Context context) {
        // Tries its sources in order and returns from the first one that yields a name.
        long startTime = System.currentTimeMillis();
        String result = null;

        // 1. 尝试使用 Android 9.0+ 的 API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version check; an
            // empty result falls through to the file read.
            String packageName = Application.getProcessName();
            if (!TextUtils.isEmpty(packageName)) {
                result = packageName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180494L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // 2. 尝试从以进程号命名的文件读取
        try {
            // The path is built from two decoded parts around this process's pid, and only the
            // first line is read.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // For an empty file readLine returns null and trim throws; the catch below then moves
            // on to the ActivityManager lookup.
            String processName = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                result = processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180494L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 3. 尝试使用 ActivityManager 遍历当前进程
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The entry whose pid equals this process's pid supplies the name.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A non-null list with no matching pid returns null here, so the reflection step runs only
        // when the list itself is null.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == myPid) {
                    result = processInfo.processName;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239180494L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 4. 最后尝试通过反射获取
        result = getProcessNameViaReflection();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定App的图标资源ID
     * @param context 上下文
     * @param packageName 要获取的App的包名
     * @return App的图标资源ID，如果不可用则返回 0
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        try {
            // icon is a resource id inside the target package, meaningful only against that
            // package's resources; an unknown package throws NameNotFoundException and yields 0.
            return context.getPackageManager().getApplicationInfo(packageName, 0).icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // ignored, returns 0
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return 0;
    }

    /**
     * 启动指定包名的App
     * @param context 上下文
     * @param packageName 要启动的App的包名
     * @return 是否成功启动App
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean launched = false;
        try {
            // The launch intent comes from the package's launcher entry; launched becomes true
            // only if startActivity returns without throwing.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            launched = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }

    /**
     * 检查指定包名的App是否已安装
     * @param context 上下文
     * @param packageName 要检查的App的包名
     * @return 是否已安装该App
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean isInstalled = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed;
            // that is swallowed and isInstalled stays false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            isInstalled = packageInfo != null;
        } catch (Exception e) {
            // ignored - 包未安装
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isInstalled;
    }

    /**
     * 检查指定组件名的Activity是否可解析
     * @param context 上下文
     * @param componentName 要检查的Activity的组件名
     * @return 是否可解析该Activity
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            // An explicit intent carrying only the component: queryIntentActivities lists that
            // activity if the system knows it, so an empty list means it cannot be resolved.
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> resolvedActivities =
                    packageManager.queryIntentActivities(intent, 0);
            boolean resolvable = resolvedActivities != null && !resolvedActivities.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resolvable;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 获取应用的首次安装时间
     * @param context 上下文
     * @return 应用的首次安装时间（毫秒）
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        long result;

        // A non-zero cache skips the PackageManager query entirely.
        if (firstInstallTimeCache != 0) {
            result = firstInstallTimeCache;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            // Queries this app's own package; if anything throws, the cache keeps its old value
            // and that value, possibly 0, is returned.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            // Logs both the first-install and last-update times through LogHelper with a decoded
            // tag and decoded text parts.
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            // After one successful call that finds, say, 1000, every later call returns 1000
            // without querying again.
            firstInstallTimeCache = firstInstallTime; // 设置缓存
        } catch (Exception e) {
            e.printStackTrace();
        }

        result = firstInstallTimeCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取所有非系统应用的包名列表
     * @param context 上下文
     * @return 非系统应用的包名列表，如果不可用则返回 null
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A null context gives null, while a device with no non-system packages gives an empty
            // list.
            return null;
        }

        PackageManager pm = context.getPackageManager();
        // With flags 0, getInstalledPackages returns basic PackageInfo entries for the packages
        // this app can see.
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        List<String> names = new ArrayList<>();

        for (PackageInfo packageInfo : packs) {
            // Keeps a package only if FLAG_SYSTEM is clear: flags 0x1 has FLAG_SYSTEM (value 1)
            // set and is excluded, flags 0x0 is kept. Preinstalled apps that were updated still
            // carry FLAG_SYSTEM, so they stay excluded.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    /**
     * loadLabel falls back to the package name when the app sets no label; a null context or
     * appInfo gives an empty string.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        String label = "";
        if (context != null && appInfo != null) {
            PackageManager packageManager = context.getPackageManager();
            CharSequence labelCharSequence = appInfo.loadLabel(packageManager);
            if (labelCharSequence != null) {
                label = labelCharSequence.toString();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Takes the package first and the context second, unlike the other helpers; returns null when
     * either argument is null or the package has no launch entry.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName != null && context != null) {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return launchIntentForPackage;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up the ApplicationInfo and loads its icon; an unknown package, any exception or
     * OutOfMemoryError yields null.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            return appInfo.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // ignored, returns null
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * setFlags replaces all flags with NEW_TASK, and startActivitySafely catches a missing
     * handler; its success result is discarded.
     */
    public static void startActivityWithFlags(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads a class named by a decoded string through Application's class loader without
     * initializing it, then calls a declared no-argument method on it; any Throwable, including a
     * missing class or method, leaves the result null.
     */
    public static String getProcessNameViaReflection() {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            Class<?> clazz = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    false,
                    Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible allows calling the method even if it is not public.
            method.setAccessible(true);
            // A null receiver works only for a static method; for an instance method invoke throws
            // NullPointerException, which the catch absorbs.
            Object value = method.invoke(null);
            // A non-String return value is ignored and null is returned.
            if (value instanceof String) {
                result = (String) value;
            }
        } catch (Throwable ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用本应用包名拼出的Uri启动Activity，无法解析时换用第二个Uri
     */
    public static void openOwnPackageUri(Context context) {
        long startTime = System.currentTimeMillis();
        // The first Uri is a decoded prefix followed by this app's package name.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first means startActivity is only tried when a handler exists;
        // if neither Uri resolves, nothing is started and nothing is reported.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An unknown package is caught and returns an empty string; a package that declares no
     * versionName returns null, since the field is returned as is.
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Returns false for a null string; otherwise true only if startActivity returns without
     * throwing, so a Uri that no activity accepts gives false.
     */
    public static boolean openUri(Context context, String uriString) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (uriString == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Uri.parse does not validate its input, so any non-null string produces an intent.
        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like getAppIcon, but uses an ApplicationInfo the caller already holds, so there is no
     * package lookup and no exception handling.
     */
    public static Drawable getAppIconDrawable(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || appInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable icon = appInfo.loadIcon(context.getPackageManager());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * Reads the int versionCode field; an unknown package or any exception returns 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 创建指向文件的Intent；目标SDK与系统版本均 >= 24 时通过 FileProvider 生成Uri
     */
    public static Intent createFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity read a FileProvider content
        // Uri; NEW_TASK lets openFile start it from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // With no context, or a file that is missing or not a regular file, the intent is returned
        // with only its action and flags, no data.
        if (context == null || !file.exists() || !file.isFile()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }

        Uri data;
        // For example, targetSdkVersion 23 on an API 30 device takes the file Uri branch, because
        // both values must be at least 24.
        if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
            // The authority is this package name plus a decoded suffix; it has to match a
            // FileProvider declared in the manifest, otherwise getUriForFile throws
            // IllegalArgumentException, which is not caught here.
            data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } else {
            data = Uri.fromFile(file);
        }

        // setDataAndType sets both at once, because setData and setType each clear the other.
        intent.setDataAndType(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    public static boolean openFile(Context context, File file) {
        long startTime = System.currentTimeMillis();
        // Builds the file intent and starts it from the application context; the NEW_TASK flag set
        // in createFileIntent is what makes that start allowed.
        Intent intent = createFileIntent(context, file);
        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用指定包名拼出的Uri启动Activity，无法解析时换用第二个Uri
     */
    public static void openPackageUri(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // Same two-Uri fallback as openOwnPackageUri, but with the caller's package name appended;
        // a null packageName is appended as the text null.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getApplicationLabel returns the label text; an unknown package is caught and an empty string
     * is returned.
     */
    public static String getAppName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }
}
