/*
 * Sends one signed JSON POST over OkHttp and delivers the outcome to Volley-style listeners.
 * execute builds the request from buildRequestBody and buildHeaders, then enqueues it on the
 * shared client. OkHttp calls back on its own worker thread, which routes through dispatchFailure
 * or dispatchResponse. parseResponse gunzips the body, reads a numeric error code, and hands
 * either the result object to successListener or a converted error to errorListener through
 * notifyError. Listeners should be set before execute, and cancelRequest detaches them so a late
 * response has nowhere to go.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import lombok.SneakyThrows;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the superclass for url, the listener fields, the base params and the signed payload;
 * this class adds transport, gzip decoding and error mapping.
 */
public final class ServerRequest extends JsonApiRequest2 {

    /**
     * Any other code is treated as a server error. optInt yields 0 for a missing code field, so a
     * response without one counts as success.
     */
    private static final int SUCCESS_CODE = 0;

    /**
     * Kept for its params map, which buildSignedPayload merges into the signed header; the core
     * part goes to the superclass.
     */
    private RequestBuilder2 requestParams;
    /**
     * Replaced on each execute, so cancelRequest reaches only the most recent call.
     */
    private Call call;

    public ServerRequest(RequestBuilder2 builder) {
        super(builder.core);
        requestParams = builder;
    }

    /**
     * Static entry used by the enqueued callback, so transport failures take the same notifyError
     * path as parse errors.
     */
    public static void dispatchFailure(ServerRequest request, Exception e) {
        long startMillis = System.currentTimeMillis();
        request.notifyError(e);
        long elapsed = System.currentTimeMillis() - startMillis;
        // Prints only when elapsed exceeds the fixed threshold; the failure has already been
        // delivered either way.
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    private void parseResponse(Response response) throws IOException {
        long startMillis = System.currentTimeMillis();
        ResponseBody body = response.body();
        // A missing body is reported to errorListener as a NullPointerException instead of being
        // thrown, and parsing stops.
        if (body == null) {
            notifyError(new NullPointerException(StringDecryptor.decrypt(new byte[] {}, new byte[] {})));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239185349L) {
                System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // The body is read fully into memory and always gunzipped, so the server must send a
        // gzip-compressed payload. An IOException from reading propagates out of onResponse.
        String responseString = FileUtils3.gunzipToString(body.bytes());

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            int errorCode = jsonObject.optInt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            if (errorCode == SUCCESS_CODE) {
                // optJSONObject returns null when the result field is missing or is not an object,
                // so the listener can receive null on success.
                JSONObject resultObject = jsonObject.optJSONObject(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                // Reads the field once, so the null check and the call see the same listener even
                // if cancelRequest clears it on another thread.
                com.android.volley.Response.Listener<JSONObject> listener = this.successListener;
                if (listener != null) {
                    listener.onResponse(resultObject);
                }
            } else {
                String message = jsonObject.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                // Carries the server's code and message so listeners can tell server rejections
                // apart from transport failures.
                YGServerError ygError = new YGServerError();
                ygError.setErrorCode(errorCode);
                ygError.setMessage(message);
                notifyError(ygError);
            }
        } catch (JSONException e) {
            // Malformed JSON also goes to errorListener, so each parsed response leads to at most
            // one listener call.
            notifyError(e);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    private RequestBody buildRequestBody() {
        long startMillis = System.currentTimeMillis();
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {})), buildParams().toString());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
        return requestBody;
    }

    /**
     * The declared IOException comes from the body read in parseResponse and is rethrown into
     * OkHttp's callback.
     */
    public static void dispatchResponse(ServerRequest request, Response response) throws IOException {
        long startMillis = System.currentTimeMillis();
        request.parseResponse(response);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    private void notifyError(Exception e) {
        long startMillis = System.currentTimeMillis();
        // With no error listener the error is dropped silently, which is how late failures of
        // cancelled requests are discarded.
        if (errorListener == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239185349L) {
                System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // The conversion may yield null, and then nothing is reported.
        VolleyError volleyError = NetworkErrors.toServerError(e);
        if (volleyError != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    private Headers buildHeaders() {
        long startMillis = System.currentTimeMillis();
        String signedPayload = null;
        try {
            // false is passed for debug. Any exception thrown while signing is logged, and the
            // request still goes out with empty headers.
            signedPayload = buildSignedPayload(false);
        } catch (Exception e) {
            LogUtils.logExceptionWithTag(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), e);
        }

        if (signedPayload == null || signedPayload.isEmpty()) {
            Headers headers = Headers.of();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239185349L) {
                System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            }
            return headers;
        }

        // addUnsafeNonAscii skips OkHttp's ASCII check on the value, so a payload containing
        // non-ASCII text is sent as it is instead of being rejected.
        Headers headers = new Headers.Builder()
                .addUnsafeNonAscii(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), signedPayload)
                .build();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
        return headers;
    }

    private Request buildRequest() {
        long startMillis = System.currentTimeMillis();
        // The body and headers are built fresh here, so params and signature reflect state at
        // execute time, not at construction.
        Request request = new Request.Builder()
                .url(url)
                .post(buildRequestBody())
                .headers(buildHeaders())
                .build();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
        return request;
    }

    public void setSuccessListener(com.android.volley.Response.Listener<JSONObject> listener) {
        long startMillis = System.currentTimeMillis();
        successListener = listener;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        this.errorListener = errorListener;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long startMillis = System.currentTimeMillis();
        JSONObject params = super.buildParams();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
        return params;
    }

    /**
     * Returns immediately. Results arrive later on an OkHttp worker thread rather than the calling
     * thread, so listeners that touch views must switch threads themselves.
     */
    public final void execute() {
        long startMillis = System.currentTimeMillis();
        call = HttpClientHolder.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startMillis = System.currentTimeMillis();
                dispatchFailure(ServerRequest.this, e);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239185349L) {
                    System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startMillis = System.currentTimeMillis();
                // A response to a call cancelled in the meantime is ignored here. Failures of
                // cancelled calls still reach onFailure, where the cleared listeners make
                // notifyError do nothing.
                if (call.isCanceled()) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1715239185349L) {
                        System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                dispatchResponse(ServerRequest.this, response);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715239185349L) {
                    System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * SneakyThrows lets checked exceptions from the superclass escape without being declared.
     */
    @SneakyThrows
    @Override
    public String buildSignedPayload(boolean debug) {
        long startMillis = System.currentTimeMillis();
        String payload = super.buildSignedPayload(debug);
        Map<String, String> extraParams = requestParams.params;
        // With nothing to merge, or no payload to merge into, the superclass result is returned
        // unchanged, including null or empty.
        if (TextUtils.isEmpty(payload) || extraParams == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239185349L) {
                System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            }
            return payload;
        }
        // Merge request-specific params that the payload does not already contain
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(payload);
            // Keys already in the payload win. For example, payload {"a":1} with params a=2 and
            // b=3 becomes {"a":1,"b":"3"}, and the added value stays a string.
            for (String key : extraParams.keySet()) {
                if (!jsonObject.has(key)) {
                    jsonObject.put(key, extraParams.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
        return jsonString;
    }

    public final void cancelRequest() {
        long startMillis = System.currentTimeMillis();
        // Only an active call is cancelled and released. The listeners are cleared either way, so
        // any callback still pending delivers nothing.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorListener = null;
        successListener = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185349L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }
}
