/*
 * Static Android helpers for the app: opening system screens (app settings, APK install, share
 * chooser), showing confirmation dialogs, reading device and installed-app data, and running
 * permission-style checks. Helpers that take no context get one from getAppContext, which reads
 * the Application held by SettingsProvider, so that provider must be set up before they run. All
 * four has*Permission methods pass a StringDecoder value to checkPermission, which DebugConfig can
 * let cached settings override. Each dialog button handler does its own work first and then
 * reports the click to SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 这个是app的帮助类
 */
public class AppHelper {

    /**
     * Private constructor: the class only holds static methods and is never instantiated.
     */
    private AppHelper() {

    }


    /**
     * 跳转到系统的权限设置页面
     */
    public static void openAppSettings() {
        // This runs without a caller context, so the intent starts from the Application context,
        // which is why NEW_TASK is set below.
        Context context = getAppContext();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI ends with this app's package name, so the screen opened is the one for this
        // app.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 判断悬浮窗权限
     */
    public static boolean hasFloatPermission() {
        return checkPermission(getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The passed context is not read; the check always runs against the application context, the
     * same as hasFloatPermission.
     */
    public static boolean hasOverlayPermission(Context context) {
        return checkPermission(getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 返回设备id和mac地址
     */

    public static String[] getDeviceIdAndMac(Context context) {

        // Slot 0 holds the device id and slot 1 the MAC; with a null context both stay null.
        String[] deviceids = new String[2];
        if (context != null) {
            // Exceptions are swallowed, so if getMac throws, slot 0 keeps the id and slot 1 stays
            // null; callers must null-check each entry.
            try {
                deviceids[0] = (DeviceConfig.getDeviceId(context));
                deviceids[1] = (DeviceConfig.getMac(context));
            } catch (Exception e) {
            }
        }
        return deviceids;

    }


    public static void showMessageDialog(Context context, String title) {
        // Same dialog as showFinishDialog with isFinish false: neither button finishes the
        // activity, and the positive button still opens app settings.
        showFinishDialog(context, title, false);
    }


    public static Application getAppContext() {
        // Every context-free helper here relies on this returning the Application held by
        // SettingsProvider.
        return SettingsProvider.getInstance().getApplication();
    }

    /**
     * @param path    安装包的路径
     * @param context 上下文
     */
    public static void installApk(String path, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 给定要安装的文件路径
        File apkFile = new File(path);

        // FileIntents attaches the APK file and a type string to the intent; startActivitySafely
        // then launches it through the given context.
        FileIntents.setFileData(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
        AppUtils2.startActivitySafely(context, intent);
    }


    public static void showRationaleDialog(Activity context, String title, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        // The positive button calls request.again(true) and the negative one request.again(false),
        // which tells PermissionUtils whether to retry the request.
        new AlertDialog.Builder(context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(title)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    /**
     * Lazily creates an id and persists it in config prefs, so every later call returns the same
     * stored value.
     */
    public static String getUniqueId() {
        SharedPrefs spf = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        String uid = spf.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // TextUtils.isEmpty covers both a missing value and an empty one, so either case generates
        // and stores a fresh id.
        if (TextUtils.isEmpty(uid)) {
            uid = generateRandomId();
            spf.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            // The commit has to run before returning, so that the next call reads the saved id
            // instead of generating a different one.
            spf.commit2();
        }

        return uid;

    }


    /**
     * 系统分享
     *
     * @param message
     * @param title
     */
    public static void shareText(String message, String title) {

        Intent send = new Intent();
        send.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        send.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        send.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        send.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wraps the send intent in a chooser with no title; the flag goes on the chooser because
        // that is the intent actually started.
        Intent intent = Intent.createChooser(send, null);
        // 由于没有在Activity环境下启动Activity,需要设置该标签
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);
    }

    public static boolean hasBackgroundPermission() {
        return checkPermission(getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both buttons dismiss the dialog and, when isFinish is true, finish the activity resolved
     * from the context if there is one; only the positive button then opens the app settings
     * screen.
     */
    public static void showFinishDialog(final Context context, String message, final boolean isFinish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so back or an outside tap cannot close it; the user must press one of
        // the two buttons.
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Returns a package name to label map for installed non-system apps; a null context yields an
     * empty map.
     */
    public static Map<String, String> getUserAppNames(Context context) {
        Map<String, String> map = new HashMap<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> installPackages = pm.getInstalledPackages(0);
            for (int i = 0; i < installPackages.size(); i++) {
                PackageInfo pi = installPackages.get(i);
                //过滤掉系统app
                if ((ApplicationInfo.FLAG_SYSTEM & pi.applicationInfo.flags) <= 0) {
                    String packageName = pi.packageName;
                    CharSequence appName = pm.getApplicationLabel(installPackages.get(i).applicationInfo);

                    //如果应用名称等于包名则说明这个应用的应用名未定义过
                    if (!appName.equals(packageName)) {
                        map.put(packageName, String.valueOf(appName));
                    }

                }
            }
        }
        return map;
    }

    /**
     * In debug mode a cached setting can force the answer; otherwise, or when no override matches,
     * the result comes from AppUtils2.isPackageInstalled on the given string.
     */
    public static boolean checkPermission(Context context, String permission) {
        // 调试模式下可通过配置强制指定检测结果
        if (DebugConfig.isDebug()) {
            int index = -1;
            // hashCode only picks a candidate branch; the equals call confirms the match, because
            // different strings can share a hash.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            String result;
            // Indexes 0 to 3 each read a different MediaStoreStringCache entry; an unmatched
            // permission leaves index at -1 and sets result to an empty string.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            result = "";
                        } else {
                            result = MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        result = MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    result = MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                result = MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A result equal to the first StringDecoder value forces true and one equal to the
            // second forces false; any other value falls through to the normal check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result))
                return true;
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                return false;
            }
        }

        return AppUtils2.isPackageInstalled(context, permission);

    }

    /**
     * Appends five random digits (0-9) to the current millisecond count; for example, a 13-digit
     * time plus five digits gives an 18-character numeric string.
     */
    private static String generateRandomId() {
        StringBuilder build = new StringBuilder();
        build.append(String.valueOf(System.currentTimeMillis()));
        Random rand = new Random();
        for (int index = 0; index < 5; index++) {
            build.append(rand.nextInt(10));
        }
        return build.toString();
    }

    public static boolean hasAutoStartPermission() {

        return checkPermission(getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Alias of getAppContext.
     */
    public static Application getContext() {
        return getAppContext();
    }

    /**
     * Thin delegate to AppUtils2.isPackageInstalled with the same arguments.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        return AppUtils2.isPackageInstalled(context, packageName);
    }
}
