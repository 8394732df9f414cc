/*
 * Builds report strings and hands them to StatSender with the caller's Context. Most methods read
 * identifiers from the AppConfig2 instance looked up in ServiceRegistry, plus the app id from
 * AppContext. They join these values with decoded separators and wrap the result in a decoded
 * prefix and suffix. The methods keep no fields and share no state of their own. Every method
 * times itself and prints the elapsed time past a fixed limit, and openAppSettings opens the
 * system settings page instead of reporting.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class StatReporter {

    /**
     * 上报device相关信息
     */
    public static void reportDeviceInfo(Context context) {

        long startTime = System.currentTimeMillis();

        // The lookup runs on every call, so each report reads the identifiers current at that
        // moment; if get returns null, the getter calls below throw NullPointerException.
        AppConfig2 info = ServiceRegistry.get(AppConfig2.class);

        String androidID = info.getAndroidId();

        String deviceModel = info.getDeviceModel();

        String deviceToken = info.getDeviceToken();

        // The fallback string is app id, separator, android id, separator, device model; it is
        // built even when a token exists and then goes unused.
        String deviceInfo = AppContext.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidID
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceModel;

        // 没有token时使用拼接的设备信息
        if (TextUtils.isEmpty(deviceToken)) {
            // TextUtils.isEmpty treats null and "" alike, so with no token the message carries
            // appId+sep+androidID+sep+model in the token's place.
            deviceToken = deviceInfo;
        }

        StatSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报device相关信息
     */
    public static void reportAltDeviceInfo(Context context) {

        long startTime = System.currentTimeMillis();

        AppConfig2 info = ServiceRegistry.get(AppConfig2.class);

        String androidID = info.getAndroidId();

        String deviceModel = info.getDeviceModel();

        // Differs from reportDeviceInfo only here: the token comes from getAltDeviceToken, while
        // the fallback rule and the message layout stay the same.
        String deviceToken = info.getAltDeviceToken();

        String deviceInfo = AppContext.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidID
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceModel;

        // 没有token时使用拼接的设备信息
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = deviceInfo;
        }

        StatSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报app相关信息
     */
    public static void reportAppInfo(Context context) {

        long startTime = System.currentTimeMillis();
        // Needs no AppConfig2 lookup; the payload is just the app id followed by a decoded suffix.
        String appInfo = AppContext.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{});

        StatSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + appInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报deviceID相关信息
     */
    public static void reportDeviceIdInfo(Context context) {
        long startTime = System.currentTimeMillis();

        AppConfig2 info = ServiceRegistry.get(AppConfig2.class);
        String androidID = info.getAndroidId();
        //加密deviceID
        String deviceId = "";
        // getDeviceId is called twice, once for the test and once for encryption. When it is null
        // or empty, deviceId stays "" and the report is still sent with an empty last field.
        if (!TextUtils.isEmpty(info.getDeviceId())) {
            try {
                deviceId = CryptoUtils.encrypt(info.getDeviceId());
            } catch (Exception ex) {
                // Any encryption failure is rethrown unchecked after the timing check, with the
                // original exception as its cause, so nothing is sent for this call.
                RuntimeException wrapped = new RuntimeException(ex);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179764L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
        }

        // Layout: app id, separator, android id, separator, encrypted device id.
        String deviceIdInfo = AppContext.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidID +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId;

        StatSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报user相关信息
     */
    public static void reportUserInfo(Context context) {
        long startTime = System.currentTimeMillis();

        AppConfig2 info = ServiceRegistry.get(AppConfig2.class);

        String androidID = info.getAndroidId();

        String deviceModel = info.getDeviceModel();


        // Despite its name, this value never comes from a token getter: it is always the composed
        // app id, android id and model string.
        String deviceToken = AppContext.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidID +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceModel;
        StatSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跳转系统设置
     */
    public static void openAppSettings() {
        long startTime = System.currentTimeMillis();

        // Takes no Context and sends nothing; it only opens the app's details page in system
        // settings.
        AppUtils.launchAppDetailsSettings();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBasicInfo(Context context) {
        long startTime = System.currentTimeMillis();

        // Sends only the app id between a decoded prefix and suffix, without any AppConfig2
        // lookup.
        StatSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppContext.getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportSessionInfo(Context context) {
        long startTime = System.currentTimeMillis();

        AppConfig2 info = ServiceRegistry.get(AppConfig2.class);

        String androidID = info.getAndroidId();

        String deviceModel = info.getDeviceModel();

        // Composes the same app id, android id and device model string as reportUserInfo before
        // wrapping and sending it.
        String basicInfo = AppContext.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                androidID + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceModel;
        StatSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + basicInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSummary(Context context) {
        long startTime = System.currentTimeMillis();

        AppConfig2 info = ServiceRegistry.get(AppConfig2.class);

        String androidID = info.getAndroidId();

        String deviceModel = info.getDeviceModel();

        // Follows reportSessionInfo step for step: same lookup, same three joined values, same
        // send.
        String basicInfo = AppContext.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidID +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceModel;
        StatSender.send(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + basicInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
