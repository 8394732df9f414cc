/*
 * Builds encoded JSON POST requests through a lazily created singleton and queues them.
 * encodePayload adds three entries to the caller's payload, including a device identifier and the
 * current time. It then passes the JSON bytes through ByteCipher with argument 3 and
 * Base64-encodes the result without line wraps. Each public method puts that string into a
 * device-info object, wraps it in a JsonServerRequest with a token built from getFunName(), and
 * enqueues it through AdConfigProvider. postRequest also adds a stored int to the payload, while
 * postRequestWithTimeout instead sets a single-attempt retry policy.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ApiClient extends BaseApiClient2 {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed client
     * to other threads.
     */
    private static volatile ApiClient instance;

    /**
     * Mutates the passed object. If anything throws, the stack trace is printed and the plain JSON
     * text is returned instead, including any entries already added.
     */
    private String encodePayload(JSONObject payloadObject) {
        try {
            payloadObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppConstants.SDK_KEY);
            payloadObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.getDeviceIdentifier(mContext));
            payloadObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());
            // getBytes() without a charset encodes with the platform default charset.
            byte[] encodedBytes = ByteCipher.encrypt(payloadObject.toString().getBytes(), 3);
            return new String(Base64.encode(encodedBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return payloadObject.toString();
    }

    private ApiClient() {
        super(AppHelper.getAppContext());
    }

    public static ApiClient getInstance() {
        // The first check skips the lock once the client exists, and the second stops two threads
        // that both passed it from each creating one.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiResult postRequest(JSONObject payload, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) throws Exception {
        final String token = DeviceInfo4.buildTokenWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), getFunName(), DebugConfig.isDebug());
        // 构建包含设备信息的请求数据
        JSONObject sendDeviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);
        // Added to the payload before encoding, so the value travels inside the encoded string
        // rather than beside the device info.
        int intValue = AppSettings.getInstance().getStoredInt();
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue);
        sendDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(payload));
        JsonServerRequest request = new JsonServerRequest(token,
                DeviceInfo4.wrapResponse(sendDeviceInfo, DebugConfig.isDebug()), onSuccess, onError);
        request.setUseApiPrefix(true);
        AdConfigProvider.enqueue(request);
        // Returns as soon as the request is queued, and the server's reply arrives later through
        // onSuccess or onError.
        return ApiResult.fromRequest(request);
    }

    public ApiResult postRequestWithTimeout(JSONObject payload, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) throws Exception {
        final String token = DeviceInfo4.buildTokenWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), getFunName(), DebugConfig.isDebug());
        // 构建包含设备信息的请求数据
        JSONObject sendDeviceInfo = DeviceInfo4.buildWrappedDeviceJson(mContext);
        sendDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodePayload(payload));
        JsonServerRequest request = new JsonServerRequest(token,
                DeviceInfo4.wrapResponse(sendDeviceInfo, DebugConfig.isDebug()), onSuccess, onError);
        request.setUseApiPrefix(true);
        // A 5000 ms timeout with 0 retries and a 0 backoff multiplier means one attempt that fails
        // after 5 s.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0f));
        AdConfigProvider.enqueue(request);
        return ApiResult.fromRequest(request);
    }

}
