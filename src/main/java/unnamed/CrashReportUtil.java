/*
 * Wraps Tencent Bugly crash reporting: setup, manual reporting of caught exceptions, and test
 * crashes of the Java, native and ANR kinds. initCrashReport configures the reporter and calls
 * readProcessName so that only the main app process uploads reports. Extra data at crash time
 * comes from a CrashExtraProvider the caller passes in. getAppVersion is a separate lookup of the
 * installed version name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportUtil {
    public static void triggerAnrCrash(){
        CrashReport.testANRCrash();
    }
    /**
     * 读取指定进程的进程名
     */
    public static String readProcessName(int pid) {
        // Builds the file path from a decoded prefix, the pid and a decoded suffix, and returns
        // the first line trimmed. A file with no lines gives null and an empty first line gives an
        // empty string. Any error is printed and gives null, and the reader is closed in every
        // case.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                return line.trim();
            }
            return line;
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void triggerJavaCrash(){
        CrashReport.testJavaCrash();
    }
    public static void postCaughtException(Throwable e){
        CrashReport.postCatchedException(e);
    }
    /**
     * 初始化腾讯云的crash上报
     */
    public static void initCrashReport(Context context, String channel, String deviceId, String deviceModel, String versionName, String versionSuffix, boolean isDebug, CrashExtraProvider callback) {
        try {
            String packageName = context.getPackageName();
            String currentProcessName = readProcessName(android.os.Process.myPid());
            // 是否是主进程
            boolean isAppProcess = currentProcessName == null || currentProcessName.equals(packageName);
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

            strategy.setUploadProcess(isAppProcess);
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channel);
            // The reported version joins versionName and versionSuffix through a decoded format
            // string.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionSuffix));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(final int crashType, final String errorType, final String errorMessage, final String errorStack) {
                    return callback.onCrashHandleStart2(crashType, errorType, errorMessage, errorStack);
                }
            });
            // The app ID comes from a manifest meta-data entry under a decoded key. If the
            // application has no meta-data, the lookup throws, the catch below only prints it, and
            // Bugly is not initialised here.
            CrashReport.initCrashReport(context, context.getPackageManager().
                getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CrashExtraProvider {
        Map<String, String> onCrashHandleStart2(final int crashType, final String errorType, final String errorMessage, final String errorStack);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when no package info comes back and an empty string when the package is
            // not found, so callers must handle both.
            return info == null ? null : info.versionName;
        } catch (PackageManager.NameNotFoundException ee) {
            ee.printStackTrace();
        }
        return "";
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }
}
