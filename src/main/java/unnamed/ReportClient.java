/*
 * Sends a test-match report built from TestMatchInfo through a lazily created, process-wide
 * client. postRequest builds a tagged token from getFunName and the debug flag, adds the matched,
 * owner and testName fields to the wrapped device JSON, wraps that body again and enqueues a
 * JsonServerRequest. The request's success and error results go to the given Volley listeners.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class ReportClient extends BaseApiClient2 {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed client.
     */
    private static volatile ReportClient instance;

    public ReportClient() {
        super(AppHelper.getAppContext());
    }

    public static ReportClient getInstance() {
        if (instance == null) {
            synchronized (ReportClient.class) {
                if (instance == null) {
                    instance = new ReportClient();
                }
            }
        }
        return instance;
    }

    /**
     * The fields are added before wrapResponse, so they sit inside the wrapped body. Any exception
     * while building the body propagates through throws Exception before enqueue, so nothing is
     * sent. The returned ApiResult wraps the same request object that was enqueued.
     */
    public ApiResult postRequest(TestMatchInfo testMatchInfo, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) throws Exception {
        String buildTokenWithTag = DeviceInfo4.buildTokenWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), getFunName(), DebugConfig.isDebug());
        JSONObject buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(this.mContext);
        buildWrappedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testMatchInfo.matched);
        buildWrappedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testMatchInfo.owner);
        buildWrappedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testMatchInfo.testName);
        JSONObject wrapResponse = DeviceInfo4.wrapResponse(buildWrappedDeviceJson, DebugConfig.isDebug());
        JsonServerRequest jsonServerRequest = new JsonServerRequest(buildTokenWithTag, wrapResponse, successCallback, errorListener);
        jsonServerRequest.setUseApiPrefix(true);
        AdConfigProvider.enqueue(jsonServerRequest);
        return ApiResult.wrap(jsonServerRequest);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
