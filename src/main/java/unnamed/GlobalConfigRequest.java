/*
 * Sends POST requests for a global configuration in two forms. One is a protobuf request whose
 * response is converted to an AdStrategyConfig; the other is a JSON request whose raw JSONObject
 * goes to the caller. Both carry the same two values: the supported group packages from SdkRuntime
 * and the count from AdCounterStore. Both build their URL through getNewUrl, which joins the SDK
 * name, getFunName and the given path via DeviceInfo2. Each method returns once the request is
 * started, and results arrive only through the listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends BaseApiClient2 {
    private static final String defaultValue = StringCipher.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    /**
     * getNewUrl places this name into every URL built by this class.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringCipher.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179850L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The URL is rebuilt on every call, so each request gets a freshly concatenated address from
     * DeviceInfo2.concatWithTimestamp.
     */
    @Override
    public String getNewUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getSdkName(), getFunName(), url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179850L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    public void requestGlobalConfig(Response.Listener<AdStrategyConfig> onSuccess,
                                    Response.ErrorListener onError) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringCipher.decode(new byte[]{}, new byte[]{}));
        // The count is cast to int for the protobuf field, while postJsonRequest puts the same
        // value in uncast.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AdCounterStore.getInstance().getCount())
                .setSupportGroupPackages(SdkRuntime.getInstance().getSupportGroupPackages());
        // DefaultRetryPolicy(10000, 1, 1.0F) allows one retry. The first attempt times out after
        // 10000 ms, and the retry after 10000 + 10000 × 1.0 = 20000 ms.
        ProtoRequest.createBuilder(AppContext.getContext(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setProtoBody(builder.build())
                .url(newUrl).method(Request.Method.POST).setSuccessListener((Response.Listener<GlobalConfigBeanPb.Resp>) resp -> {
            long lambdaStart = System.currentTimeMillis();
            // A null success listener means the response is received but never converted. Errors
            // go only to onError, which is passed through unchanged.
            if (onSuccess != null) {
                onSuccess.onResponse(ConfigConverter.convertResp(resp));
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1715239179850L) {
                System.out.println(lambdaElapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(onError).retryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F)).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179850L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJsonRequest(Response.Listener<JSONObject> onSuccess,
                                Response.ErrorListener onError) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringCipher.decode(new byte[]{},
                new byte[]{}));
        // The body starts as null and is assigned before the first put, so it is non-null whenever
        // the request is sent.
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                    SdkRuntime.getInstance().getSupportGroupPackages());
            body.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), AdCounterStore.getInstance().getCount());
        } catch (JSONException e) {}
        // Same POST method and retry policy as requestGlobalConfig, but the response JSON reaches
        // onSuccess without conversion.
        JsonRequestBuilder.newBuilder(AppContext.getContext()).url(newUrl).jsonBody(body)
                .setSuccessListener(onSuccess).setErrorListener(onError).method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F)).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179850L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
