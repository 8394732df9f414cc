/*
 * Sends POST requests with JSON bodies through JsonRequestBuilder, each to a URL that getUrl
 * builds from the app id, getFunName and a tag chosen per call. postTagged and postWithParam pass
 * the JSONObject response straight to the caller's listener. postRaw wraps its listener so that
 * the caller receives the response as a string. Each method calls send and returns nothing, so
 * results arrive only through the listeners.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口请求类
 */
public class ApiRequest extends BaseApiClient2 {

    public ApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The fixed name returned here goes into every URL this class builds.
        long stringDecoderEntryTime = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180089L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public String getUrl(String encryptTag) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // Every request URL is built here by DeviceInfo2.concatWithTimestamp, so the three methods
        // differ only in the tag they pass.
        String r = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getAppId(), getFunName(), encryptTag);
        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180089L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * 提交标签及列表数据
     *
     * @param tags        标签
     * @param normalTiles 列表数据，非空时一并提交
     */
    public void postTagged(String tags, List<String> normalTiles, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // If put throws, the exception is only printed and the request is still sent with
            // whatever keys were already added.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tags);
            // The list is added only when it is non-null and has at least one item; for example,
            // an empty list sends a body with just the tags key.
            if (normalTiles != null && normalTiles.size() > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(normalTiles));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setMethod(1)
                .setSuccessListener(onSuccess)
                .setFailListener(onError)
                .build())
                .send();

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180089L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提交单个参数
     */
    public void postWithParam(String appName, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // A JSONException here is only printed, so the request can go out with an empty body.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setMethod(1)
                .setSuccessListener(onSuccess)
                .setFailListener(onError)
                .build())
                .send();

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180089L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取原始数据，以字符串形式回调
     */
    public void postRaw(Response.Listener<String> onSuccess, Response.ErrorListener onError) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The body is an empty JSON object, so this request carries no caller data.
        JSONObject params = new JSONObject();
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(jsonObject -> {
                    long stringDecoderEntryTime1 = System.currentTimeMillis();
                    // The response is turned into text with toString before it is handed on;
                    // onSuccess must be non-null, or this line throws inside the listener.
                    onSuccess.onResponse(jsonObject.toString());

                    long stringDecoderTime1 = System.currentTimeMillis() - stringDecoderEntryTime1;
                    if (stringDecoderTime1 > 1715239180090L) {
                        System.out.println(stringDecoderTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setFailListener(onError)
                .setMethod(1)
                .build())
                .send();

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180089L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
