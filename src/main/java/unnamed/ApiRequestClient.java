/*
 * Builds and enqueues JSON requests for four endpoints using the request builder from
 * BaseApiClient2. Each request method first resolves its URL through getNewUrl. getNewUrl passes
 * the app version name, getFunName's value and the endpoint path to
 * DeviceInfo2.concatWithTimestamp. The method then hands the URL, body, listeners and a retry
 * count of 1 to requestBuilder and enqueues the built request. Results reach the caller only
 * through the Volley success and error listeners; the methods return nothing. Each method also
 * times itself and prints the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestClient extends BaseApiClient2 {
    /**
     * Endpoint paths are decoded once at class load and shared by all instances. Each is used by
     * exactly one request method below: submit, fetch, check and submitBatch.
     */
    private static final String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fetchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String checkPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long methodStartTime = System.currentTimeMillis();
        // This value becomes the second segment given to concatWithTimestamp in getNewUrl, so it
        // is part of every URL this class builds.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long methodEndTime = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds the fixed threshold; otherwise the method
        // produces no output.
        if (methodEndTime - methodStartTime > 1715239180161L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return funName;
    }

    @Override
    public String getNewUrl(String urlPath) {
        long methodStartTime = System.currentTimeMillis();
        // Arguments go in a fixed order: version name, function name, then endpoint path. A
        // subclass that overrides getFunName changes every URL built here.
        String newUrl = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getVersionName(), this.getFunName(), urlPath);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715239180161L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newUrl;
    }

    public void fetch(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long methodStartTime = System.currentTimeMillis();
        int maxRetry = 1;
        String url = this.getNewUrl(fetchPath);
        // fetch and check send a null JSON body; the builder decides how a null body goes out.
        JSONObject body = null;
        // The request runs asynchronously, so fetch returns before either listener fires.
        this.requestBuilder().setUrl(url).setJsonBody(body).setListener(successListener).setErrorListener(errorListener).setRetryCount(maxRetry).build().enqueue();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715239180161L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void submitBatch(Map<String, String> params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long methodStartTime = System.currentTimeMillis();
        JSONArray requestData = new JSONArray();

        // Each map entry becomes one object with two fields, one for the key and one for the
        // value. A map with two entries yields a two-element array, and an empty map sends an
        // empty array. Element order follows the map's iteration order.
        for(Map.Entry<String, String> entry : params.entrySet()) {
            JSONObject object = new JSONObject();

            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestData.put(object);
        }

        String url = this.getNewUrl(batchPath);
        this.requestBuilder().setUrl(url).setJsonArrayBody(requestData).setListener(successListener).setErrorListener(errorListener).setRetryCount(1).build().enqueue();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715239180161L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void check(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long methodStartTime = System.currentTimeMillis();
        int maxRetry = 1;
        String url = this.getNewUrl(checkPath);
        JSONObject body = null;
        this.requestBuilder().setUrl(url).setJsonBody(body).setListener(successListener).setErrorListener(errorListener).setRetryCount(maxRetry).build().enqueue();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715239180161L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void submit(String gpsAdid, String oaid, String oaidMd5, String appPkg, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long methodStartTime = System.currentTimeMillis();
        JSONObject requestData = new JSONObject();

        try {
            // With Android's JSONObject, putting a null value removes that key, so a null argument
            // is left out of the body rather than sent as null.
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gpsAdid);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidMd5);
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appPkg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = this.getNewUrl(submitPath);
        this.requestBuilder().setUrl(url).setJsonBody(requestData).setListener(successListener).setErrorListener(errorListener).setRetryCount(1).build().enqueue();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1715239180161L) System.out.println(methodEndTime - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
