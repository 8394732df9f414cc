/*
 * Builds and sends the app's JSON server calls through one lazily created singleton whose base
 * class holds the application context. Most public methods follow the same order. They derive a
 * URL with DeviceInfo4 from a decoded path, getFunName() and DebugConfig.getConfigValue(), build a
 * device JSON body and add their own fields, then pass the body through DeviceInfo4.wrapResponse.
 * They then wrap it in a JsonServerRequest with setUseApiPrefix(true), hand it to
 * AdConfigProvider.add and return ApiResult.from for it. updateSwitches instead posts through
 * postRequest and JsonHttpClient.postCompressedJson, and returns nothing.
 */
package unnamed;

import com.android.volley.Response;
import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiRequester extends BaseApiClient2 {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object once the reference is non-null.
     */
    private static volatile ApiRequester instance;

    /**
     * Private so that instances come only from getInstance; the base class always gets the
     * application context from AppHelper, never a caller's context.
     */
    private ApiRequester() {
        super(AppHelper.getAppContext());
    }

    /**
     * Sends the body straight through JsonHttpClient rather than through AdConfigProvider; the
     * returned OkHttp Call is what a caller would use to cancel the send.
     */
    private Call postRequest(String url,
                             JSONObject body,
                             Response.Listener<JSONObject> onSuccess,
                             Response.ErrorListener onError) {

        return JsonHttpClient.postCompressedJson(
                url,
                body,
                onSuccess,
                onError
        );
    }

    /**
     * Double-checked locking: the first test keeps the common path free of locking, and the second
     * test inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static ApiRequester getInstance() {

        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Sends only the wrapped device JSON as the body; any exception from building the URL or the
     * body reaches the caller before the request is passed to AdConfigProvider.add.
     */
    public ApiResult requestSettings(Response.Listener<JSONObject> success,
                                     Response.ErrorListener error) throws Exception {

        String url = DeviceInfo4.buildTokenWithTag(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getFunName(),
                DebugConfig.getConfigValue()
        );

        JSONObject body = DeviceInfo4.wrapDeviceJson(
                mContext,
                false
        );

        JsonServerRequest request = new JsonServerRequest(
                url,
                DeviceInfo4.wrapResponse(
                        body,
                        DebugConfig.getConfigValue()
                ),
                success,
                error
        );

        request.setUseApiPrefix(true);

        // The request is passed to AdConfigProvider.add before ApiResult.from is called, so the
        // result the caller gets refers to a request that has already been handed off; replies
        // arrive through success and error.
        AdConfigProvider.add(request);

        return ApiResult.from(request);
    }

    /**
     * Same steps as requestSettings, except that the app's unique id and the caller's sequence
     * number are added to the body before it is wrapped.
     */
    public ApiResult requestWithSequence(int sequenceNumber,
                                         Response.Listener<JSONObject> success,
                                         Response.ErrorListener error) throws Exception {

        String uniqueId = AppHelper.getUniqueId();

        String url = DeviceInfo4.buildTokenWithTag(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getFunName(),
                DebugConfig.getConfigValue()
        );

        JSONObject body = DeviceInfo4.wrapDeviceJson(
                mContext,
                false
        );

        // Fields must be put into body before wrapResponse runs, because the request is given the
        // value wrapResponse returns, not body itself.
        body.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                uniqueId
        );

        body.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                sequenceNumber
        );

        JsonServerRequest request = new JsonServerRequest(
                url,
                DeviceInfo4.wrapResponse(
                        body,
                        DebugConfig.getConfigValue()
                ),
                success,
                error
        );

        request.setUseApiPrefix(true);

        AdConfigProvider.add(request);

        return ApiResult.from(request);
    }

    /**
     * Signs the URL through DeviceInfo4.buildSignedToken with an identity tag and posts at once
     * through postRequest, so the caller gets no ApiResult and learns the outcome only through the
     * listeners.
     */
    public void updateSwitches(boolean enabled,
                               int version,
                               Response.Listener<JSONObject> success,
                               Response.ErrorListener error) throws Exception {

        String url = DeviceInfo4.buildSignedToken(
                DeviceInfo4.getIdentityTag(
                        DebugConfig.getConfigValue()
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getFunName(),
                DebugConfig.getConfigValue()
        );

        JSONObject body = DeviceInfo4.buildWrappedDeviceJson(mContext);

        // The flag is sent as an integer: true becomes 1 and false becomes 0.
        body.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                enabled ? 1 : 0
        );

        body.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                version
        );

        postRequest(
                url,
                DeviceInfo4.wrapResponse(
                        body,
                        DebugConfig.getConfigValue()
                ),
                success,
                error
        );
    }

    /**
     * Supplies the name that every request method here passes to the DeviceInfo4 URL builders
     * along with its path.
     */
    @Override
    public String getFunName() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Carries the event name in the wrapped device JSON, then queues the request the same way
     * requestSettings does.
     */
    public ApiResult reportEvent(String eventName,
                                 Response.Listener<JSONObject> success,
                                 Response.ErrorListener error) throws Exception {

        String url = DeviceInfo4.buildTokenWithTag(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getFunName(),
                DebugConfig.getConfigValue()
        );

        JSONObject body = DeviceInfo4.buildWrappedDeviceJson(mContext);

        body.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                eventName
        );

        JsonServerRequest request = new JsonServerRequest(
                url,
                DeviceInfo4.wrapResponse(
                        body,
                        DebugConfig.getConfigValue()
                ),
                success,
                error
        );

        request.setUseApiPrefix(true);

        AdConfigProvider.add(request);

        return ApiResult.from(request);
    }

    /**
     * Puts the device identifier between two decoded path segments and passes null as the JSON
     * payload, so this request carries no body.
     */
    public ApiResult requestDeviceInfo(Response.Listener<JSONObject> success,
                                       Response.ErrorListener error) throws Exception {

        String url = DeviceInfo4.buildTokenWithTag(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + DeviceInfo4.getDeviceIdentifier(AppHelper.getAppContext()) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getFunName(),
                DebugConfig.getConfigValue()
        );

        JsonServerRequest request = new JsonServerRequest(
                url,
                null,
                success,
                error
        );

        request.setUseApiPrefix(true);

        AdConfigProvider.add(request);

        return ApiResult.from(request);
    }

    /**
     * Every optional field is added inside one try block, so if any step throws, the later fields
     * are skipped, the stack trace is printed and the request is still sent with the fields added
     * so far.
     */
    public ApiResult uploadDeviceInfo(Response.Listener<JSONObject> success,
                                      Response.ErrorListener error) throws Exception {

        String url = DeviceInfo4.buildTokenWithTag(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getFunName(),
                DebugConfig.getConfigValue()
        );

        JSONObject body = DeviceInfo4.buildWrappedDeviceJson(mContext);

        try {
            String deviceId = DeviceUtils.getDeviceId(mContext);

            // The device id is sent only when it is non-empty; its bytes go through
            // ByteCipher.encrypt with argument 3 before Base64 encoding.
            if (!TextUtils.isEmpty(deviceId)) {

                byte[] encoded = ByteCipher.encrypt(
                        deviceId.getBytes(),
                        3
                );

                // Base64 flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks; the
                // charset name used to build the String is itself decoded.
                String encodedStr = new String(
                        Base64.encode(
                                encoded,
                                2
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );

                body.put(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        encodedStr
                );
            }

            ComponentManager.Companion componentManager =
                    ComponentManager.Companion;

            String userId =
                    componentManager
                            .getInstance()
                            .getAccountService()
                            .getUserId();

            body.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    userId
            );

            body.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    AppSettings.getInstance().getStoredFlag()
            );

            // preload() runs after the stored flag is added and before the three values read
            // through the AppSettings MMKV readers are added.
            componentManager
                    .getInstance()
                    .getAppService()
                    .preload();

            body.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    AppSettings.getInstance().readMmkvString()
            );

            body.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    AppSettings.getInstance().readMmkvText()
            );

            body.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    AppSettings.getInstance().readMmkvStringValue()
            );

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built after the try block, so it runs whether or not the optional fields were all added.
        JsonServerRequest request = new JsonServerRequest(
                url,
                DeviceInfo4.wrapResponse(
                        body,
                        DebugConfig.getConfigValue()
                ),
                success,
                error
        );

        request.setUseApiPrefix(true);

        AdConfigProvider.add(request);

        return ApiResult.from(request);
    }
}
