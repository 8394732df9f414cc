/*
 * Wraps the Sensors Data analytics SDK. initAnalytics picks the server, starts the SDK, registers
 * properties that travel with every later event, writes a device profile and tracks the install.
 * The other static methods reach the started SDK through SensorsDataAPI.sharedInstance() for
 * events, sign-in state, WebView bridging and profile writes. Every profile write in this class
 * goes through uploadProfile, which stamps the profile with the current time and picks set-once or
 * overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalytics {
    public static void warmUp() {

    }

    /**
     * The event is tracked before the debug block, so a JSONException while building the debug
     * copy is swallowed and does not affect what was sent.
     */
    public static void trackEvent(String eventName, JSONObject eventProperties) {
        SensorsDataAPI.sharedInstance().track(eventName, eventProperties);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProperties);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = jsonObject.toString();
                JsonUtils.formatJson(msg);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Writes two profiles: the first through profileSetOnce, so those values keep whatever was
     * stored first, and the second through profileSet, so version and flag are overwritten each
     * time. Each has its own try, so a failure in the first still lets the second run.
     */
    public static void reportDeviceProfile(Context context) {
        String referrerChannel = ComponentManager.Companion.getInstance().getAccountService().getReferrerChannel();
        String channel = ChannelUtil.getChannel(context);
        // A null or empty referrer channel falls back to the package channel: referrer "" gives
        // the ChannelUtil value.
        String xiaoMiChannel = TextUtils.isEmpty(referrerChannel) ? channel : referrerChannel;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.SDK_KEY);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.SHARE_IMAGE);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), xiaoMiChannel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.VERSION_CODE);
            uploadProfile(jsonObject, true);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectiveFlagChecker.checkReflectiveFlag());
            uploadProfile(jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportProfileValue(String orderNo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNo);
            // Set-once, so an order number already stored under this key is not replaced.
            uploadProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Ties the following events to the signed-in user. */
    public static void login(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    /** Events are anonymous again after sign-out. */
    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void enableWebViewTracking(WebView webView){
        if (webView!=null){
            SensorsDataAPI.sharedInstance().showUpWebView(webView,true,true);
        }
    }

    /**
     * A null profile sends nothing. The passed object is changed in place by adding the time
     * stamp, and a JSONException there prints the trace and skips the write.
     */
    public static void uploadProfile(JSONObject profile, boolean inc) {
        if (profile == null) {
            return;
        }

        try {
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatNowTime());
            if (inc) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when SDK_KEY equals either of the two decoded values; each comparison calls equals on
     * SDK_KEY.
     */
    private static boolean isChannelTarget() {
        String sdkKey = AppConstants.SDK_KEY;
        return sdkKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || sdkKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void initAnalytics(Application app) {
        // The debug flag decides the identity tag, and that tag being equal to CHANNEL_CODE
        // selects the second server address.
        String cfgName = DeviceInfo4.getIdentityTag(DebugConfig.isDebug());
        String serverUrl = !AppConstants.CHANNEL_CODE.equals(cfgName)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
        // 3 = APP_START | APP_END
        saConfigOptions
                .setAutoTrackEventType(3)
                .enableLog(DebugConfig.isDebug());

        // When the stored flag is not off, the SDK starts disabled.
        if (!AppSettings.getInstance().isStoredFlagOff()) {
            // SDK 6.6.1 has no disableDataCollect(): it stays off until SensorsDataAPI.enableSDK()
            saConfigOptions.disableSDK(true);
        }

        // Starting first means the super properties, profile writes and install tracking below
        // reach the configured instance.
        SensorsDataAPI.startWithConfigOptions(app, saConfigOptions);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.SDK_KEY);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(app));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(app, app.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.VERSION_CODE);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            // Super properties are attached to every event tracked after this point. Any exception
            // while building them is swallowed so that the profile and install steps still run.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception e) {
        }

        reportDeviceProfile(app);
        trackInstall();
    }
}
