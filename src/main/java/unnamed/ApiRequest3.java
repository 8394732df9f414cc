/*
 * A Volley JSON request that gunzips and parses each response, then unwraps the server's envelope.
 * Volley passes the result of parseNetworkResponse to deliverResponse, which hands it to
 * handleJsonResponse. That method compares the envelope code with expectedCode and either gives
 * the data object to the listener or reports a YGServerError. The constructor keeps a string copy
 * of the body, with one key removed when present, and getHeaders sends that string as a header
 * value. The real body still comes from the jsonRequest given to the superclass.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;

import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest3 extends com.android.volley.toolbox.JsonObjectRequest {

    /**
     * Caller's string body, re-serialized without the stripped key when it parsed as a JSON
     * object; outside the constructor only getHeaders reads it.
     */
    private String jsonBody;
    /**
     * Envelope code that counts as success; any other code is turned into a YGServerError.
     */
    private int expectedCode = CODE_SUCCESS;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = -1;
    public static final int CODE_INVALID_PARAM = -2;
    public static final int CODE_NO_AUTH = -3;
    public static final int CODE_SERVER_ERROR = -4;

    /**
     * Expects the default success code of 0.
     */
    public ApiRequest3(int method, String url, JSONObject jsonRequest, String requestbody, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, requestbody, listener, errorListener, CODE_SUCCESS);
    }

    public ApiRequest3(int method, String url, JSONObject jsonRequest, String requestbody, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, int expectedCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.jsonBody = requestbody;
        try {
            JSONObject body = new JSONObject(requestbody);
            // Only a body that parses as a JSON object and has this key is re-serialized;
            // otherwise jsonBody keeps the caller's string as given.
            if (body.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                body.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonBody = body.toString();
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is kept unchanged; the parse failure is only
            // printed.
            e.printStackTrace();
        }
        // Set after the try block, so whether the body parsed never affects the expected code.
        this.expectedCode = expectedCode;
    }

    public void handleJsonResponse(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        }
        try {
            // optInt gives 0 when the field is missing or not numeric, so with the default
            // expectedCode of 0 a response lacking a code is treated as success.
            int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == expectedCode) {
                String strdata = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString gives "" for a missing field, so an envelope with no data field also
                // delivers an empty object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strdata) || "".equals(strdata)) {
                    // Calls the superclass method, which passes the object to the listener;
                    // calling the overridden deliverResponse would loop back into this method.
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject gives null when data is present but is not an object, for
                    // example an array, and that null reaches the listener unchanged.
                    JSONObject jsonData = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    super.deliverResponse(jsonData);
                }
            } else {
                // A mismatched code, such as -3 against an expected 0, reaches the error listener
                // with the server's code and message.
                String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (LogHelper.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            // Copies the original stack trace so the ParseError points at the real failure.
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold; the
        // same check closes every method below.
        if (l > 1715239180479L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public Response<JSONObject> parseNetworkResponse(final NetworkResponse networkResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        Response<JSONObject> result;
        try {
            // The raw response bytes always go through the gunzip helper before JSON parsing.
            String jsonString = FileUtils3.gunzipToString(networkResponse.data);
            JSONObject jsonData = new JSONObject(jsonString);
            // The whole envelope is the parsed result; handleJsonResponse unwraps it later when it
            // is delivered.
            result = Response.success(jsonData, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception je) {
            // Any failure while decompressing or parsing becomes an error response rather than a
            // thrown exception.
            Response<JSONObject> errorResult = Response.error(new ParseError(je));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239180479L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorResult;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239180479L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and "", so a request without a string body falls back
        // to the superclass headers.
        if (!TextUtils.isEmpty(jsonBody)) {
            // The returned map holds only this header; headers from the superclass are not merged
            // in.
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonBody);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239180479L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        Map<String, String> headers = super.getHeaders();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239180479L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body comes from the jsonRequest given to the superclass, not from jsonBody.
        byte[] body = super.getBody();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239180479L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public String getBodyContentType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed content type that replaces the superclass's value.
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239180479L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every parsed envelope goes through the code check before the listener sees it.
        handleJsonResponse((JSONObject) response);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239180479L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
