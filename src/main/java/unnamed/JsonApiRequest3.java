/*
 * Wraps one API call. sendRequest takes an address from the inherited getUrl, builds a POST with
 * an empty JSONObject body through JsonRequestBuilder, and sends it, passing replies to the
 * caller's Volley listeners. Any exception thrown while building or sending is logged and turned
 * into a VolleyError for the error listener, so callers see a single failure path.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonApiRequest3 extends BaseApiClient2 {

    /**
     * Tag used when logging exceptions raised while building or sending the request.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiRequest3(Context application) {
        super(application);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host value comes from DeviceInfo2.getVersionName(), not from a fixed address.
        String host = DeviceInfo2.getVersionName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void sendRequest(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject upLoadJsonArray = new JSONObject();
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(SdkEntry.getApplication())
                    .setUrl(url)
                    .setBody(upLoadJsonArray)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(30000, 1, 1))
                    .build())
                    .send();
        } catch (Exception e) {
            LogHelper.errorWithThrowable(logTag, e);
            e.printStackTrace();
            // The error listener is optional. When it is null, the failure is only logged and
            // printed.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
