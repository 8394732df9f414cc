/*
 * Fills an EventReporter.ReportBuilder with shared report parameters. One method copies fields of
 * a ContentConfig, one copies fields of a SceneConfig, and one gathers device, app, network,
 * screen and identifier values from the application Context held by SdkEntry. These three methods
 * write into the builder the caller passes in and return nothing, so the caller decides which
 * groups a report carries. Every public method times itself with the wall clock and prints the
 * elapsed milliseconds only when they exceed SLOW_TIME. generateUniqueId builds a hashed
 * identifier from device and time values.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

public final class ReportHelper {

    private ReportHelper() {
        // Throwing here rather than leaving the constructor empty also stops instances made
        // through reflection.
        throw new RuntimeException(ReportHelper.class.getSimpleName() + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Threshold for the slow-call print in each method, compared against elapsed milliseconds; a
     * call must take strictly longer than this value before anything is printed.
     */
    private static final long SLOW_TIME = 1715239185353L;

    /**
     * 公共参数
     */
    public static void reportContentConfig(EventReporter.ReportBuilder builder, ContentConfig config) {
        long time = System.currentTimeMillis();
        // putParam returns the builder, which lets the nine values be chained; the channel id is
        // turned into a String with String.valueOf before being stored, while the other fields are
        // passed as they are.
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.contentPosId)
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.contentPosName)
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.type)
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.stgId)
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.platform)
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.sourceId)
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), String.valueOf(config.getChannelId()))
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.adPosId)
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.getSessionId());
        long endTime = System.currentTimeMillis() - time;
        if (endTime > SLOW_TIME) {
            System.out.println(endTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设备公共参数
     */
    public static void reportDeviceInfo(EventReporter.ReportBuilder builder) {
        long time = System.currentTimeMillis();
        // The application Context is needed below for the network name, package info, display
        // metrics, window service and Android id.
        Context context = SdkEntry.getApplication();

        //AppId
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), SdkEntry.getSettingsAppId());


        //City Id
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), ServiceRegistry.get(CityProvider.class).getCurrentCity());

        // The same literal 3001 is written again under another key further down, among the device
        // constants.
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), (3001));
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));

        //OS Version
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(android.os.Build.VERSION.RELEASE)
                ? StringCipher.decode(new byte[]{}, new byte[]{}) : android.os.Build.VERSION.RELEASE.trim());

        //Device Model
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(android.os.Build.MODEL)
                ? StringCipher.decode(new byte[]{}, new byte[]{}) : android.os.Build.MODEL.trim());

        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), NetworkLabels.getNetworkName(context));

        //设备常量
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), (3001));
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);

        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter.getDeviceBrand());

        // getPackageInfo can throw when the package name is not found; the catch logs it and both
        // version parameters are then left out, while the rest of the report still runs.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;

            //版本号
            builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), versionCode);
            //版本名
            builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), versionName);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }


        //分辨率
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        // DisplayMetrics sizes are the starting values and stay in use if the real-size lookup
        // below is skipped or fails.
        int TH = metric.widthPixels;
        int DP = metric.heightPixels;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists only from API 17, so older devices keep the DisplayMetrics width
            // and height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                TH = point.x;
                DP = point.y;
            }
            // The rotation from getRotation is passed with both sizes so DeviceInfoReporter can
            // pick which one goes under each key.
            builder.putParam(StringCipher.decode(new byte[]{0x4A, 0x5C, 0x6E, 0x46, 0x53, 0x41, 0x57, 0x54, 0x5D, 0x6B, 0x45, 0x58, 0x55, 0x41, 0x58}, new byte[]{}), DeviceInfoReporter.selectValueIfOther(rotation, TH, DP));
            builder.putParam(StringCipher.decode(new byte[]{0x4A, 0x5C, 0x6E, 0x46, 0x53, 0x41, 0x57, 0x54, 0x5D, 0x6B, 0x5A, 0x54, 0x58, 0x52, 0x58, 0x47}, new byte[]{}), DeviceInfoReporter.selectValueIfZeroOrTwo(rotation, TH, DP));
        } catch (Exception e) {
            // On any failure, such as a missing WindowManager, the two sizes are stored as they
            // were at that point, with no choice based on rotation, under keys different from the
            // ones above.
            builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), TH);
            builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), DP);
        }

        String androidId = DeviceInfo.getAndroidId(context);
        // TextUtils.isEmpty covers both null and empty, so the Android id key is absent rather
        // than blank when no id is available.
        if (!TextUtils.isEmpty(androidId)) {
            builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), androidId);
        }
        long endTime = System.currentTimeMillis() - time;
        if (endTime > SLOW_TIME) {
            System.out.println(endTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 场景公共参数
     */
    public static void reportSceneConfig(EventReporter.ReportBuilder builder, SceneConfig config) {
        long time = System.currentTimeMillis();
        builder.putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.getId())
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.getSceneId())
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.getPlaceId())
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.getAdId())
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.getAdInsertId())
                .putParam(StringCipher.decode(new byte[]{}, new byte[]{}), config.getPlatformName());

        long endTime = System.currentTimeMillis() - time;
        if (endTime > SLOW_TIME) {
            System.out.println(endTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String generateUniqueId() {
        long time = System.currentTimeMillis();
        // If getAndroidId returns null, string concatenation turns it into the text null, so an id
        // is still produced.
        String id = DeviceInfo.getAndroidId(SdkEntry.getApplication());
        // The random UUID and the two clocks make repeated calls on the same device give different
        // input strings even though the Android id stays the same.
        id += UUID.randomUUID();
        id += System.currentTimeMillis();
        id += SystemClock.elapsedRealtimeNanos();
        // The joined string is hashed by Md5Util.stringMd5, and that result is what callers
        // receive, not the raw parts.
        String md5 = Md5Util.stringMd5(id);
        long endTime = System.currentTimeMillis() - time;
        if (endTime > SLOW_TIME) {
            System.out.println(endTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return md5;
    }
}
