/*
 * Sends small JSON POST requests through the SDK's Volley-based request builder. getFunName and
 * getHost supply values to the BaseApiClient2 base class, whose getUrl produces the target
 * address. Each post method builds a JSONObject from its string arguments and sends one request,
 * using the same retry settings every time. Success and failure go to the caller's Volley
 * listeners. If the body cannot be built, no request is sent and the failure is delivered to the
 * error listener as a VolleyError.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends BaseApiClient2 {

    public JsonPostRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    @Override
    public String getHost() {
        // The host value given to the base client is whatever DeviceInfo2.getVersionName()
        // returns.
        long startTime = System.currentTimeMillis();
        String versionName = DeviceInfo2.getVersionName();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionName;
    }

    /**
     * Both arguments are stored as field values under two separate keys. key is not used as a JSON
     * key itself.
     */
    public void postWithParams(String key, String value, Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        // The path passed to getUrl is fixed, so every call of this method posts to the same
        // endpoint.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            // If either put throws, the builder chain below is skipped, so nothing is sent and the
            // catch block reports the error instead.
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(SdkEntry.getApplication())
                    .url(url)
                    .jsonBody(postData)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RequestRetryPolicy(15000, 1, 1f))
                    .build())
                    .send();
        } catch (JSONException e) {
            // With a null error listener, a JSON failure is dropped without any report.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Single-field variant. It uses the same URL derivation, POST method, builder and retry
     * settings as postWithParams.
     */
    public void postWithParam(String param, Response.Listener<JSONObject> successListener,
                              Response.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);

            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(SdkEntry.getApplication())
                    .url(url)
                    .jsonBody(postData)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RequestRetryPolicy(15000, 1, 1f))
                    .build())
                    .send();
        } catch (JSONException e) {
            if (errorListener != null) {
                // The JSONException is wrapped so callers get every failure through the same
                // Volley error path.
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
