/*
 * Sends a JSON object as an HTTP POST through one shared OkHttp client, optionally compressed with
 * GZEncodeUtils, and reports the outcome asynchronously through Volley-style success and error
 * listeners. postJson builds and enqueues the request. Its callback reads the body, decompresses
 * it when asked, and reads a nested status object; it calls onSuccess only when that object's
 * status equals successCode and its error code is 0. Transport failures, unparsable bodies,
 * missing bodies and non-success statuses all reach onError as a CommonServerError, and
 * buildServerError fills in the last case. Each outcome also passes through logFailure or
 * logSuccess, which do work only in debug mode.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by every request so connections are pooled; it stays null until getHttpClient first
     * builds it.
     */
    private static OkHttpClient httpClient;
    /**
     * The status value a response must carry, together with an error code of 0, for onSuccess to
     * be called.
     */
    public static final int successCode = 1;

    /**
     * Builds the client on first call with a 10 second connect timeout and retry on connection
     * failure; later calls return the same instance.
     */
    private static OkHttpClient getHttpClient() {
        if (null == httpClient) {
            httpClient = new OkHttpClient
                    .Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }

        return httpClient;
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. Both listeners may be null, in which
     * case outcomes are only logged. When json is null no body is attached and OkHttp's builder
     * keeps its default GET method.
     */
    public static Call postJson(final boolean compressed, String url, final JSONObject json,
                                @Nullable final com.android.volley.Response.Listener<JSONObject> onSuccess,
                                @Nullable final com.android.volley.Response.ErrorListener onError) {
        Request.Builder builder = new Request.Builder()
                .url(url);

        if (json != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With compressed set, the body is the aEn3 encoding of the JSON text; otherwise it is
            // the plain JSON text. Both use the same media type.
            builder.post(compressed ? RequestBody.create(GZEncodeUtils.aEn3(json.toString()), mediaType) : RequestBody.create(json.toString(), mediaType));
        }

        Request request = builder.build();

        Call call = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Runs on OkHttp's background callback thread, as do all listener calls below.
                logFailure(call, json, e);

                if (null != onError) {
                    // For transport errors the exception text goes into the response field, not
                    // the message.
                    CommonServerError serverError = new CommonServerError();
                    serverError.setResponse(e.toString());
                    onError.onErrorResponse(serverError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (null != responseBody) {
                    String resp;
                    JSONObject result = null;
                    JSONObject error = null;
                    // These stay 0 if parsing fails, but then serverError is set and the status
                    // check below is skipped.
                    int code = 0;
                    int errorCode = 0;
                    CommonServerError serverError = null;

                    try {
                        // string() consumes the whole body and can be read only once, so every
                        // parse below works on this copy.
                        resp = responseBody.string();
                        if (compressed) {
                            // A body with these leading and trailing markers is parsed directly,
                            // skipping decompression even though compressed was requested.
                            if (resp.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && resp.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                result = new JSONObject(resp);
                            } else {
                                // Otherwise the body is decoded with aDe3. If that output is not
                                // valid JSON, the raw text is parsed instead, and a second failure
                                // falls through to the outer catch.
                                try {
                                    result = new JSONObject(GZEncodeUtils.aDe3(resp));
                                } catch (JSONException e) {
                                    result = new JSONObject(resp);
                                }
                            }
                        } else {
                            result = new JSONObject(resp);
                        }

                        // getJSONObject throws when the nested object is missing, so result is
                        // non-null in the catch. optInt gives 0 for an absent status, which then
                        // fails the successCode check.
                        error = result.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        serverError = new CommonServerError();
                        // If parsing succeeded but the nested object was missing, the whole
                        // response text becomes the message; otherwise the exception's message is
                        // used.
                        if (result != null) {
                            serverError.setMessage(result.toString());
                        } else {
                            serverError.setMessage(e.getMessage());
                        }
                    }

                    if (serverError != null) {
                        logFailure(call, json, serverError);

                        if (null != onError) {
                            onError.onErrorResponse(serverError);
                        }
                    } else {
                        // Example: status 1 with error code 0 succeeds; status 1 with error code
                        // 5, or status 0, goes to onError.
                        if (code == successCode && errorCode == 0) {
                            logSuccess(call, json, result);

                            if (onSuccess != null) {
                                onSuccess.onResponse(result);
                            }
                        } else {
                            // The body was received and parsed, so it is logged on the success
                            // path even though the listener sees an error.
                            logSuccess(call, json, result);

                            if (null != onError) {
                                // Passes the nested error object rather than the whole result, the
                                // full response text as the response, and the parsed status. The
                                // error is built only when a listener exists.
                                serverError = createServerError(error, result.toString(), code);
                                onError.onErrorResponse(serverError);
                            }
                        }
                    }

                } else {
                    // Covers a response with no body; the message is a fixed string.
                    CommonServerError serverError = new CommonServerError();
                    serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    logFailure(call, json, serverError);

                    if (null != onError) {
                        onError.onErrorResponse(serverError);
                    }
                }

            }
        });
        return call;
    }

    /**
     * Reads the error code and display message from the nested error object; optInt and optString
     * give 0 and "" when a key is absent. The constructor receives a fixed prefix joined to the
     * object's JSON text.
     */
    private static CommonServerError buildServerError(JSONObject json, String response, int code) {
        int errorcode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String displayMessage = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        serverError.setStatus(code);
        serverError.setErrorCode(errorcode);
        serverError.setMessage(displayMessage);
        serverError.setResponse(response);
        return serverError;
    }

    /**
     * Collects the method, URL, request JSON and failure message only when DebugConfig reports
     * debug mode. A null getMessage() becomes "null" through concatenation.
     */
    private static void logFailureDetails(@NonNull Call call, JSONObject json, Exception reason) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            Request request = call.request();
            String methodLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(json == null ? "" : json.toString())
                    .toString();

            String reasonLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Mirrors logFailureDetails for responses; the response JSON is joined through string
     * concatenation, which gives "null" for a null object.
     */
    private static void logSuccessDetails(@NonNull Call call, JSONObject json, JSONObject reason) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            Request request = call.request();
            String methodLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(json == null ? "" : json.toString())
                    .toString();

            String reasonLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Public entry point used by the callback; delegates to logFailureDetails.
     */
    public static void logFailure(Call call, JSONObject json, Exception reason) {
        logFailureDetails(call, json, reason);
    }

    public static void logSuccess(Call call, JSONObject json, JSONObject reason) {
        logSuccessDetails(call, json, reason);
    }

    /**
     * Shorthand for postJson with compression on.
     */
    public static Call postCompressedJson(String url, JSONObject json, @Nullable com.android.volley.Response.Listener<JSONObject> onSuccess,
                                          @Nullable com.android.volley.Response.ErrorListener onError) {
        return postJson(true, url, json, onSuccess, onError);
    }

    /**
     * Public wrapper so callers outside this class can build the same error shape.
     */
    public static CommonServerError createServerError(JSONObject json, String response, int code) {
        return buildServerError(json, response, code);
    }
}
