/*
 * Sends a Volley JSON request and routes the server's answer to the success or the error listener.
 * parseNetworkResponse gunzips the raw bytes and parses them as JSON. deliverResponse then reads a
 * nested status object, treats err_no equal to SUCCESS_CODE with zero prompts as success, and
 * turns anything else into a CommonServerError from buildServerError. Both constructors keep the
 * URL and serialized body for logging and apply a no-retry policy. LogWriter records URL, body and
 * response on both paths.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import com.android.volley.Response;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public class LoggingJsonRequest extends JsonObjectRequest {

    /**
     * The only err_no value deliverResponse accepts as success.
     */
    public static final int SUCCESS_CODE = 1;

    private String url;

    private String body;

    /**
     * Picks the cache-key prefix in getCacheKey; turned on through newCachedRequest or setCached.
     */
    private boolean shouldCache = false;

    /**
     * Uses the constructor without a method, where Volley picks POST for a non-null body and GET
     * for null.
     */
    public static LoggingJsonRequest newCachedRequest(String url, JSONObject sendJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        LoggingJsonRequest request = new LoggingJsonRequest(url, sendJson, listener, errorListener);
        request.setCached(true);
        return request;
    }

    public LoggingJsonRequest(int method, String url, JSONObject sendJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, sendJson, listener, errorListener);
        this.url = url;
        // The replacement happens after super, so a null body still goes to Volley as null; it
        // only changes the logged body to "{}".
        if (sendJson == null) {
            sendJson = new JSONObject();
        }
        this.body = sendJson.toString();
        applyRetryPolicy();
    }

    public LoggingJsonRequest(String url, JSONObject sendJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, sendJson, listener, errorListener);
        this.url = url;
        if (sendJson == null) {
            sendJson = new JSONObject();
        }
        this.body = sendJson.toString();
        // Only this constructor logs the outgoing body.
        AppLog2.logInfo(sendJson.toString());
        applyRetryPolicy();
    }

    /**
     * Called by both constructors, so every instance gets the same policy; the zero backoff
     * multiplier has no effect with zero retries.
     */
    private void applyRetryPolicy() {
        // 10-second timeout, no retries
        RetryPolicy policy = new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(10), 0, 0f);
        setRetryPolicy(policy);
    }

    /**
     * optInt and optString turn a missing code into 0 and a missing message into "".
     * deliverResponse passes err_no as httpCode, so status then holds the server code, not the
     * HTTP status.
     */
    public static CommonServerError buildServerError(String url, String body, JSONObject response, JSONObject error, int httpCode) {
        int errorCode = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = error.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorCode == 4) {
            ToastUtils2.showMore(AppHelper.getAppContext(), errorMessage);
        }
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString());
        serverError.setStatus(httpCode);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMessage);
        if (DebugConfig.isEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMessage + "   " + url);
        }
        // Runs whether or not debug logging is enabled.
        LogWriter.getInstance().logJson(url, body, response);
        return serverError;
    }

    public void setCached(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            AppLog2.logInfo(response.toString());
            if (DebugConfig.isEnabled()) {
                String s = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String s2 = "\n" + s;
            }
            // getJSONObject throws when the key is missing, which ends in the catch as a
            // ParseError; a missing err_no reads as 0 and so fails the success check.
            JSONObject dataJson = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int err_no = dataJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int prompts = dataJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            // err_no 1 with prompts 0 succeeds; err_no 1 with prompts 2 becomes an error.
            if (err_no == SUCCESS_CODE && prompts == 0) {
                super.deliverResponse(response);
            } else {
                VolleyError error = buildServerError(url, body, response, dataJson, err_no);
                // Calls the superclass directly, so the debug logging in this class's deliverError
                // does not run for server errors.
                super.deliverError(error);
            }
            if (DebugConfig.isEnabled()) {
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + "   " + response);
                }
            }
            // Logged after either delivery; skipped if a JSONException was thrown earlier.
            LogWriter.getInstance().logLargeJson(url, body, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getCacheKey() {
        // Each branch prepends its own prefix to Volley's default key for this request.
        if (shouldCache) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getCacheKey();
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getCacheKey();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error listener is notified before the debug log is written.
        super.deliverError(error);
        if (DebugConfig.isEnabled()) {
            String s = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s2 = "\n" + s;
            LogWriter.getInstance().logDebug(url, s);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Every body is expected to be gzipped. Any failure in unzipping or parsing becomes a
            // ParseError, which Volley sends to deliverError.
            String content = FileUtils2.gunzipToString(response.data);
            JSONObject data = new JSONObject(content);
            // Cache headers come from the HTTP response, so caching follows the server's headers.
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }

    }

}
