/*
 * Sends POST requests to a commerce endpoint through the request builder inherited from
 * BaseApiClient2, with three ways of shaping the JSON body. postAction names an action and, when
 * params are given, sends them as an encrypted string plus a flag; if that fails it falls back to
 * the plain object. postData wraps a JSON object next to a true flag, and postObject wraps it
 * alone. Every call uses the same 15-second, one-retry Volley policy and hands the success and
 * error listeners straight to the request.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RetryPolicy;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商务http请求
 */
public class CommerceApiClient extends BaseApiClient2 {

    /**
     * Used as the log tag for the request bodies that all three post methods print.
     */
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // 耗时统计
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void postAction(String action,
                          JSONObject params,
                          Response.Listener<JSONObject> successCallback,
                          Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),action);

            // With null params only the action is sent, and no encrypted field or flag is added.
            if(params != null){
                // Encrypts the JSON text of params, so the server receives a string rather than an
                // object under this key.
                String paramsStr = CryptoUtils.encrypt(params.toString());
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),paramsStr);
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),params);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // This log shows the unencrypted params and runs only in debug builds; logging errors are
        // swallowed so they cannot stop the request.
        if(SdkEntry.isDebugBuild() && params != null){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),action);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),params);
                LogHelper.debug(CACHE_KEY, JsonUtils2.prettyPrint(jsonObject.toString()));
            }catch (Exception e){ }
        }

        // With Volley's DefaultRetryPolicy, a 15000 ms timeout, one retry and backoff multiplier 1
        // add the timeout to itself on retry, so the second attempt waits 30000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);
        // The request is sent even if building the body failed, in which case the body may lack
        // some fields.
        requestBuilder()
                .url(url)
                .body(requestBody)
                .retryPolicy(retryPolicy)
                .successCallback(successCallback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postData(JSONObject action,
                          Response.Listener<JSONObject> successCallback,
                          Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike in postAction, this log is not limited to debug builds, and the body is sent
        // without encryption.
        LogHelper.debug(CACHE_KEY, JsonUtils2.prettyPrint(requestBody.toString()));
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);
        requestBuilder()
                .url(url)
                .body(requestBody)
                .retryPolicy(retryPolicy)
                .successCallback(successCallback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postObject(JSONObject params,
                         Response.Listener<JSONObject> successCallback,
                         Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestBody = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null params produce an empty
            // body.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.debug(CACHE_KEY, JsonUtils2.prettyPrint(requestBody.toString()));
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);
        requestBuilder()
                .url(url)
                .body(requestBody)
                .retryPolicy(retryPolicy)
                .successCallback(successCallback)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
