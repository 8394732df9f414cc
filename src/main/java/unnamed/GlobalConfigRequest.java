package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends BaseApiClient2 {
    private static final String defaultValue = StringCipher.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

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

    @Override
    public String getNewUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = UrlBuilder.buildUrl(UrlBuilder.getBaseUrl(), getFunName(), url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179850L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    public void requestGlobalConfig(ResponseCallbacks.SuccessListener<GlobalConfigBean> onSuccess,
                                    ResponseCallbacks.FailureListener onError) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringCipher.decode(new byte[]{}, new byte[]{}));
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) OperationCounter.getInstance().getCount())
                .setSupportGroupPackages(SdkRuntime.getInstance().getSupportGroupPackages());
        ((ProtoRequest) ProtoRequest.builder(AppContext.getContext(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .protoBody(builder.build())
                .url(newUrl).method(1).success(resp -> {
            long lambdaStart = System.currentTimeMillis();
            if (onSuccess != null) {
                onSuccess.onSuccess(GlobalConfigConverter.fromResponse(resp));
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1715239179850L) {
                System.out.println(lambdaElapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }).error(onError).retryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F)).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179850L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJsonRequest(ResponseCallbacks.SuccessListener<JSONObject> onSuccess,
                                ResponseCallbacks.FailureListener onError) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringCipher.decode(new byte[]{},
                new byte[]{}));
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                    SdkRuntime.getInstance().getSupportGroupPackages());
            body.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), OperationCounter.getInstance().getCount());
        } catch (JSONException e) {}
        ((JsonRequest) JsonRequest.builder(AppContext.getContext()).url(newUrl).jsonBody(body)
                .success(onSuccess).error(onError).method(1)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F)).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179850L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
