/*
 * Wraps BaseApiClient2's request builder so that a JSON response can be parsed into a BaseModel
 * subclass and delivered as an ApiResponse. The request parameters are gathered from an optional
 * callback before the request is built. Each outcome reaches the consumer once: a parsed model
 * marked successful, a blank model carrying the server's error code when the error is a
 * YGServerError, or a plain failure otherwise. trackTiming sends no request and leaves every
 * argument unused.
 */
package unnamed;

import com.android.volley.Response;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 通过 {@link BaseApiClient2} 实现的网络请求帮助类
 */
public class NetRequestHelper {

    /**
     * 空实现，仅统计耗时
     */
    public static <T> void trackTiming(Object tag, String url, Class<T> modelClass, ResponseCallback<JSONObject> paramsCallback, ResponseCallback<ApiResponse<T>> consumer) {
        // Nothing happens between the two clock reads, so the measured time is close to zero.
        long stepIn = System.currentTimeMillis();

        long finalTimer = System.currentTimeMillis() - stepIn;
        if (finalTimer > 1715239180478L) {
            System.out.println(finalTimer + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对父类中 {@link BaseApiClient2#requestBuilder()} 的封装
     *
     * @param modelClass     实体类类型
     * @param paramsCallback 参数回调
     * @param consumer       解析结果回调
     * @param <T>            实体类类型
     */
    public static <T extends BaseModel> void requestModel(
            BaseApiClient2 api,
            Object tag,
            int retryCount,
            String url,
            Class<T> modelClass,
            @Nullable ResponseCallback<JSONObject> paramsCallback,
            @NonNull ResponseCallback<ApiResponse<T>> consumer) {
        // Parameters are built synchronously inside this call, so paramsCallback runs before the
        // request is sent.
        long stepIn = System.currentTimeMillis();

        // 请求构造方法
        api.<JSONObject>requestBuilder()
                // 设置请求地址
                .setUrl(api.getUrl(url))
                // 传递参数
                .setParams(buildJsonParams(paramsCallback))
                // 响应回调
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        long stepIn = System.currentTimeMillis();

                        try {
                            // A new Gson instance parses the whole JSON body into modelClass. Any
                            // exception, including one from setSuccess on a null model, turns the
                            // result into a failure instead of reaching the network layer.
                            T model = new GsonBuilder().create().fromJson(jsonObject.toString(), modelClass);
                            model.setSuccess(true);
                            consumer.accept(ApiResponse.success(modelClass.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            consumer.accept(ApiResponse.failure());
                        }

                        long timeCost = System.currentTimeMillis() - stepIn;
                        if (timeCost > 1715239180477L) {
                            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                // 响应异常
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        long stepIn = System.currentTimeMillis();

                        // For a server error, a blank model is created through the no-argument
                        // constructor of modelClass and is given the error code and success =
                        // false. It is still wrapped in ApiResponse.success, so the caller can
                        // read the server's code.
                        if (e instanceof YGServerError) {
                            try {
                                YGServerError error = (YGServerError) e;

                                T model = modelClass.newInstance();
                                model.setCode(error.getErrorCode());
                                model.setSuccess(false);
                                consumer.accept(ApiResponse.success(modelClass.cast(model)));
                                // Returning here keeps the consumer from also receiving the
                                // failure below; the timing block is skipped on this path.
                                return;
                            } catch (InstantiationException instantiationException) {
                                instantiationException.printStackTrace();
                            } catch (IllegalAccessException illegalAccessException) {
                                illegalAccessException.printStackTrace();
                            }
                        }

                        // Reached for any other error, and also when the model class cannot be
                        // instantiated.
                        consumer.accept(ApiResponse.failure());

                        long timeCost = System.currentTimeMillis() - stepIn;
                        if (timeCost > 1715239180477L) {
                            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setRetryCount(retryCount)
                .build()
                .execute();
        long timeCost = System.currentTimeMillis() - stepIn;
        if (timeCost > 1715239180478L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a non-null object. With no callback it is empty, and if the callback throws,
     * the exception is printed and whatever it had already put in is still sent.
     */
    private static JSONObject buildJsonParams(@Nullable ResponseCallback<JSONObject> paramsCallback) {
        long stepIn = System.currentTimeMillis();

        JSONObject params = new JSONObject();
        if (paramsCallback == null) {
            long timeCost = System.currentTimeMillis() - stepIn;
            if (timeCost > 1715239180478L) {
                System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        try {
            paramsCallback.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeCost = System.currentTimeMillis() - stepIn;
        if (timeCost > 1715239180478L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return params;
    }

}
