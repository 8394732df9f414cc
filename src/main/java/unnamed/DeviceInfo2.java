/*
 * Builds the device and app description that goes into outgoing SDK requests, and supplies a set
 * of per-environment constant strings. Configuration comes from the AppConfig2 instance held in
 * ServiceRegistry. buildDeviceInfo gathers identifiers, build properties, config values and user
 * ids into one JSONObject, and appendDeviceInfo nests it in the caller's request and then wraps
 * the whole request once more. The environment getters each pick one of four decoded strings by
 * config.getEnvironment(): 0, 2, 3, or anything else. Every public method times itself and prints
 * the elapsed milliseconds to standard output only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rentetro.chyk.R;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息封装.
 *
 */
public class DeviceInfo2 {

    public final static int STATUS_OK = 0;

    /**
     * Holds the same value, 0, as STATUS_OK, so a comparison against either constant cannot tell
     * them apart.
     */
    @Deprecated
    public static final int CODE_NONE = 0X0000;

    /**
     * 根据当前环境获取渠道信息.
     * @return 渠道信息
     */
    public static String getChannelCode() {
        // Taken once on entry; whichever branch runs measures its elapsed time from here just
        // before returning.
        final long startTime = System.currentTimeMillis();
        // The result is used without a null check, so AppConfig2 must be registered in
        // ServiceRegistry before this is called, or a NullPointerException is thrown.
        AppConfig2 config = getSdkConfig();
        // The environment code selects the branch; any value other than 0, 2 or 3 (for example 1
        // or -1) falls through to the last branch.
        if (config.getEnvironment() == 0) {
            // Decodes the value for environment 0, then prints the elapsed time only if it is
            // above the threshold, and returns the decoded string.
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else {
            // Default branch, shared by every unlisted environment code.
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        }
    }

    /**
     * 获取设备信息
     * @param context context 上下文
     * @return 设备信息JSON, context 为空时为空对象.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        // The timer covers the whole build, including the early return path when context is null.
        final long startTime = System.currentTimeMillis();//start timer
        // Stays empty and is still returned when context is null; fields are added in order, so a
        // failure part-way leaves only the earlier fields in it.
        JSONObject deviceInfoJSONObject = new JSONObject();
        // Only userService is null-checked later; a missing config throws at its first use inside
        // the try, so the catch-all below leaves the object empty.
        final AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
        final UserService userService = ServiceRegistry.get(UserService.class);
        if (context != null) {
            try {
                String deviceId;
                // With the fixed-id option on, a decoded constant replaces the real device id, so
                // the device lookup is skipped entirely.
                if (config.useFixedDeviceId()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // The configured id wins; the device identifier is only generated when the
                    // configured one is null or empty.
                    deviceId = config.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.getDeviceIdentifier(context);
                    }
                }
                // Defaults to empty so the key is still written, with an empty value, when no id
                // was found.
                String encryptImei = "";
                try {
                    if (!TextUtils.isEmpty(deviceId)) {
                        // If encryption throws, the two puts below are skipped and the inner catch
                        // lets the rest of the build go on.
                        encryptImei = CryptoUtils.encrypt(deviceId);
                    }
                    // The encrypted id and the Convert-encoded id go under two separate decoded
                    // keys.
                    deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptImei);
                    String uuid2 = "";
                    if (!TextUtils.isEmpty(deviceId)) {
                        // A second encoding of the same raw id, also left empty when the id is
                        // empty.
                        uuid2 = Convert.encode(deviceId);
                    }
                    deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid2);
                } catch (Exception e) {
                    // Swallowed here so that IMEI and all later fields are still added.
                    e.printStackTrace();
                }

                //设置 IMEI
                try {
                    // Read in its own try so that failing to get the IMEI only drops this one key.
                    String imei = DeviceInfo.getImei(context);
                    String encryptIemi = "";
                    if (!TextUtils.isEmpty(imei)) {
                        encryptIemi = CryptoUtils.encrypt(imei);
                    }
                    deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptIemi);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A constant pair: both the key and the value are decoded strings.
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // org.json removes a key when put with a null value, so any of these config values
                // that is null leaves its key out instead of storing null.
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAndroidId());
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSerialNumber());
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCpuAbi());
                // ROM version from config, put directly like the values above it.
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRomVersion());
                // 获取配置的SDK版本号
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // 获取应用版本号
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageChecker.getVersionName(context, context
                        .getPackageName()));
                // Local address and extra device data come straight from config, unencrypted.
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLocalAddress());
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDeviceExtra());
                // 非空时加密后上传
                try {
                    // Unlike the device id, the uuid key is only written when the uuid is
                    // non-empty; an empty uuid leaves no key at all.
                    String uuid = config.getUuid();
                    if (!TextUtils.isEmpty(uuid)) {
                        // An encryption failure here drops only the uuid, because of the local
                        // catch.
                        uuid = CryptoUtils.encrypt(uuid);
                        deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
                    }
                } catch (Exception e) {
                    // Swallowed so the user agent and later fields are still added.
                    e.printStackTrace();
                }
                // 获取User-Agent
                String ua = config.getUserAgent();
                // An empty user agent is stored as "" without encoding; otherwise it is
                // URL-encoded with a decoded charset name, and an unsupported charset throws
                // UnsupportedEncodingException, which stops all the remaining fields.
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(ua) ?
                                "" : URLEncoder.encode(ua, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Platform build values read straight from android.os.Build: brand, manufacturer,
                // model and release version.
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // The package name is read again here, besides its use in the version-name lookup
                // above.
                String packageName = context.getPackageName();
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);

                // app_key 若本地缓存有则上传
                if (!TextUtils.isEmpty(config.getAppKey())) {
                    // Written only when a non-empty app key is cached; getAppKey is called twice,
                    // for the check and for the value.
                    deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppKey());
                }

                // The user-service id is added only when both the service and its current user
                // exist; the config's user id is written afterwards, under its own key, in either
                // case.
                if (userService != null) {
                    final UserInfo user = userService.getUserInfo();
                    if (user != null) {
                        // A user whose id is null gets no key here, for the same null rule as
                        // above.
                        deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), user.getUserId());
                    }
                }

                // 获取用户 id
                deviceInfoJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUserId());
            } catch (JSONException e) {
                // Each catch only prints the trace; fields put before the failure stay in the
                // returned object.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Also catches runtime errors such as a missing config, so this method does not
                // throw for those.
                e.printStackTrace();
            }
        }
        // Returns the object even if it is partly filled or empty; callers cannot tell a failure
        // from a null context.
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return deviceInfoJSONObject;
    }

    /**
     * 将设备信息添加至请求参数
     *
     * @param requestParams 请求参数
     * @param context context
     * @return JsonObject
     */
    public static JSONObject appendDeviceInfo(JSONObject requestParams, Context context) {
        // Timing covers both building the device info and wrapping the request.
        final long startTime = System.currentTimeMillis();
        try {
            // A null context nests an empty object rather than skipping the key.
            JSONObject deviceInfoObject = buildDeviceInfo(context);
            // Modifies the caller's requestParams in place; a null requestParams throws
            // NullPointerException out of this method, because only JSONException is caught.
            requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoObject);
        } catch (JSONException e) {
            // After a JSONException the request goes on without device info, and wrapping still
            // happens.
            e.printStackTrace();
        }

            // The result is a new outer object holding requestParams under a decoded key, or
            // requestParams itself if wrapping fails.
            JSONObject encryptedParams = wrapInObject(requestParams);
             // Prints only above the threshold, then returns the wrapped request.
             long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return encryptedParams;
    }

    /**
     * 获取参数中嵌套的JSONObject.
     *
     * @param extraData extra参数
     * @return JSONObject
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject extraData) {
        //如果extraData为空则返回null
        final long startTime = System.currentTimeMillis();
        // optJSONObject gives null when the key is missing or its value is not an object, for
        // example a string value; a null argument also gives null without a lookup.
        JSONObject result = extraData == null ? null :
                extraData.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // The result is nullable in every case above, so callers must check it.
         long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return result;
    }

    /**
     * 根据当前环境获取SDK版本号.
     * @return sdk版本号
     */
    public static String getVersionName() {
        // Same four-branch pattern as getChannelCode, with its own decoded values.
        final long startTime = System.currentTimeMillis();//start timer
        // Must find a registered config, as in getChannelCode.
        AppConfig2 config = getSdkConfig();
        // Codes 0, 2 and 3 have their own values; anything else uses the last branch.
        if (config.getEnvironment() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        }
    }

    /**
     * 根据当前环境返回对应的取值.
     * @return---
     */
    public static String getDeviceModel() {
        // Does not read Build.MODEL; it returns a decoded per-environment string chosen like the
        // other getters.
        final long startTime = System.currentTimeMillis();//start timer
        // No null check on the config here either.
        AppConfig2 config = getSdkConfig();
        if (config.getEnvironment() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        }
    }

    /**
     * 根据当前环境获取app id.
     * @return app id
     */
    public static String getAppId() {
        // Same environment switch, returning the app id value for each environment.
        final long startTime = System.currentTimeMillis();//start timer
        // Shares the registry lookup through getSdkConfig.
        AppConfig2 config = getSdkConfig();
        if (config.getEnvironment() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        }
    }

    /**
     * 拼接数据, 末尾附加当前时间戳.
     *
     * @param feedbackKey 认证Key
     * @param deviceInfo  设备基本信息
     * @param extraValue  额外的数据
     * @return 拼接之后的数据
     */
    /**
     * A host without a scheme is a path on the SDK server: the server's base URL is the
     * configured one ({@link AppConfig2#getServerUrl()}), else the app's sdk_server_url setting.
     */
    static String withServer(String host) {
        // Any string containing "://" counts as a full URL and is returned unchanged; anything
        // else, null included, is treated as a path and gets the base prepended.
        if (host != null && host.contains("://")) {
            return host;
        }
        // Unlike the environment getters, a missing config is tolerated here.
        AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
        String base = config != null ? config.getServerUrl() : null;
        // The context comes from the config's application when a config exists, otherwise from
        // AppContext.
        Context context = config != null ? config.getApplication() : AppContext.getContext();
        // The string resource is only a fallback, used when the configured base is null or empty
        // and a context is available.
        if (TextUtils.isEmpty(base) && context != null) {
            base = context.getString(R.string.sdk_server_url);
        }
        // Nulls become empty strings: base null with host "/a" gives "/a", and both null give "".
        return (base == null ? "" : base) + (host == null ? "" : host);
    }

    /**
     * Joins a server-prefixed key, the device info and the extra value, then adds a separator, a
     * decoded suffix and the current time.
     */
    public static String concatWithTimestamp(String feedbackKey, String deviceInfo,
                                             String extraValue) {
        // The timer starts before the server URL is resolved.
        final long startTime = System.currentTimeMillis();//start timer
        StringBuilder builder = new StringBuilder();
        // feedbackKey passes through withServer, so a relative value gets the base URL in front;
        // deviceInfo and extraValue are appended as they are.
        builder.append(withServer(feedbackKey)).append(deviceInfo).append(extraValue);
        // Searches the whole joined text for a decoded marker; its presence decides which of two
        // decoded strings is appended next.
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Ends with System.currentTimeMillis(), so calls made in different milliseconds with the
        // same inputs give different strings.
        String string = (builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis())
                .toString()); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
    }

    /**
     * 根据当前环境获取SDK的名称.
     * @return SDK名称
     */
    public static String getSdkName() {
        final long startTime = System.currentTimeMillis();//start timer
        AppConfig2 config = getSdkConfig();
        if (config.getEnvironment() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        }
    }

    /**
     * The single registry lookup used by all environment getters; it can return null, and those
     * callers do not check.
     */
    private static AppConfig2 getSdkConfig() {
        final long startTime = System.currentTimeMillis();//start timer
        final AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
         // Only the lookup is timed here, separately from the callers' own timers.
         long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return config;
    }


    /**
     * 给参数外面再包一层JSONObject, 失败时返回原对象.
     * @param jsonObject JSONObject对象
     * @return 包装之后的JSONObject对象
     */
    public static JSONObject wrapInObject(JSONObject jsonObject) {
        // On failure the input object itself is returned, not a wrapper, so callers cannot tell
        // from the result whether wrapping happened.
        final long startTime = System.currentTimeMillis();//start timer
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // If jsonObject is null, org.json removes the key, so the result is an empty object
            // rather than the input.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            // Fallback to the unwrapped input when the put throws.
            obj = jsonObject;
        }
         long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return obj;
    }

    /**
     *根据当前环境获取SDK的标签.
     * @return ---
     */
    public static String getBuildTag() {
        // Another four-branch environment switch returning the build tag.
        final long startTime = System.currentTimeMillis();//start timer
        // Config must be registered, as with the other getters.
        AppConfig2 config = getSdkConfig();
        if (config.getEnvironment() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        }
    }

    /**
     * 将JSONArray包装成JSONObject.
     *
     * @param jsonArray jsonArray
     * @return 包装对象JSON
     */
    public static JSONObject wrapArray(JSONArray jsonArray) {
        // Wraps the array under a single decoded key.
        final long startTime = System.currentTimeMillis();//start timer
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // A null array leaves the new object empty, by the same null-removal rule as in
            // wrapInObject.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {
            // Unlike wrapInObject, failure here gives a fresh empty object instead of the input.
            obj = new JSONObject();
        }
         long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return obj;
    }

    /**
     * 获取缓存的设备信息, 为空时重新生成.
     * @return ---
     */
    public static String getCachedValue(Context context) {
        // Timer for the lookup and the possible regeneration.
        final long startTime = System.currentTimeMillis();//start timer
        // Not null-checked: a missing config throws here. It uses the same configured-first
        // fallback as buildDeviceInfo, but without the fixed-id option.
        String deviceInfo = ServiceRegistry.get(AppConfig2.class).getDeviceId();
        if (TextUtils.isEmpty(deviceInfo)) {
            // 当设备信息为空时, 尝试重新生成一份.
            deviceInfo = DeviceInfo.getDeviceIdentifier(context);
        }
         // The value is returned raw, without the encryption buildDeviceInfo applies, and it is
         // not stored back into the config.
         long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return deviceInfo;
    }

    /**
     * 根据当前环境返回对应的取值.
     *
     * @return ---
     */
    public static String getUserAgent() {
        // Not the config's user agent used in buildDeviceInfo; it returns a decoded
        // per-environment string.
        final long startTime = System.currentTimeMillis();//start timer
        // Same registry precondition as the other environment getters.
        AppConfig2 config = getSdkConfig();
        // Environment 0 first; codes 2 and 3 follow, and the rest fall to the default branch.
        if (config.getEnvironment() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else if (config.getEnvironment() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1715239180476L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return string;
        }
    }

}
