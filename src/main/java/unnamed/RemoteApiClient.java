/*
 * Sends three kinds of POST requests through the request builder inherited from BaseApiClient2.
 * Each request goes to a URL built by DeviceInfo2.concatWithTimestamp from the app version name, a
 * fixed segment and one of the path constants. postParams and postWithCallback both send a JSON
 * body that holds a key and a value under fixed field names. postParams discards the outcome,
 * while postWithCallback passes the caller's listeners through. get2 sends no body and hands its
 * response to the caller's listeners. getFunName overrides the base method with a fixed string.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends BaseApiClient2 {

    private static final String unusedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String getPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String postPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String postParamsPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RemoteApiClient(Context context) {
        super(context);
    }


    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void postParams(String key,String value){
        long currentTimeMillis = System.currentTimeMillis();
        // The URL is rebuilt on every call instead of being stored in a field.
        String url = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getVersionName(), StringDecoder.decode(new byte[]{}, new byte[]{}), postParamsPath);
        JSONObject jsonObject = new JSONObject();
        // With Android's JSONObject, putting a null value removes that field rather than throwing,
        // so a null key or value argument produces a body without that field, and the request is
        // still sent.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
        }
        // Both listeners are empty, so the response and any VolleyError are dropped and the caller
        // gets no signal of success or failure.
        requestBuilder().setUrl(url).setParams(jsonObject)
                .setSuccessCallback(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject data) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715239179760L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorCallback(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715239179760L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void get2(Response.Listener<JSONObject> successCallback,
                                   Response.ErrorListener errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getVersionName(), StringDecoder.decode(new byte[]{}, new byte[]{}), getPath);
        // Params are null here, so unlike the other two methods no key/value object is built for
        // this request.
        requestBuilder().setUrl(url).setParams(null)
                .setSuccessCallback(successCallback).setErrorCallback(errorCallback)
                .setMethod(Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithCallback(String key, String value, Response.Listener<JSONObject> successCallback,
                                 Response.ErrorListener errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The body is filled before the URL is built; the two steps are independent, so their
        // order, which is the reverse of postParams, has no effect.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getVersionName(), StringDecoder.decode(new byte[]{}, new byte[]{}), postPath);
        // The caller's listeners are handed to the builder exactly as given, so they alone decide
        // what happens on success or on a VolleyError.
        requestBuilder().setUrl(url).setParams(jsonObject)
                .setSuccessCallback(successCallback).setErrorCallback(errorCallback)
                .setMethod(Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
