package unnamed;

import org.json.JSONObject;

public class ReportClient extends BaseApiClient2 {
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

    public ApiResult postRequest(TestMatchInfo testMatchInfo, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String buildTokenWithTag = DeviceInfo4.buildTokenWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecret(), DebugConfig.isDebug());
        JSONObject buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(this.context);
        buildWrappedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testMatchInfo.matched);
        buildWrappedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testMatchInfo.owner);
        buildWrappedDeviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testMatchInfo.testName);
        JSONObject wrapResponse = DeviceInfo4.wrapResponse(buildWrappedDeviceJson, DebugConfig.isDebug());
        JsonServerRequest jsonServerRequest = new JsonServerRequest(buildTokenWithTag, wrapResponse, successCallback, errorListener);
        jsonServerRequest.setUseApiPrefix(true);
        this.requestQueue.enqueue(jsonServerRequest);
        return ApiResult.wrap(jsonServerRequest);
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
