/*
 * Sends signed, encrypted JSON requests through one shared OkHttpClient and reports the decrypted
 * replies to Volley-style listeners. post builds a device-info header that carries a timestamp and
 * a signature from Convert.sign, wraps and encrypts any params as the body, and enqueues the call
 * without blocking. The callback decrypts the body and reads an integer code. Code 0 goes to the
 * success listener; any other code, a transport failure or a parse failure goes to the error
 * listener as a VolleyError. Each listener call is handed to ThreadHelper.postToMainThread
 * together with logRequest or logError, which print details only while LogHelper.isEnabled returns
 * true.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** http请求帮助类*/
public class HttpRequestHelper {
    /**
     * Shared tag passed to every LogHelper.verbose call in the two detail loggers below.
     */
    public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {}); // 统一日志标签
    /**
     * Created on the first getClient call and reused after that; post always obtains its client
     * through getClient rather than reading this field.
     */
    private static OkHttpClient httpClient; // 单例OkHttpClient

    /** 记录请求日志*/
    public static void logRequest(Call call, String deviceInfo, JSONObject params, JSONObject response) {
        // Used by the success and server-error paths in post; it delegates to logRequestDetails
        // inside the timing check found across this class, which prints the elapsed milliseconds
        // only when they exceed the fixed threshold.
        long startTime = System.currentTimeMillis();
        logRequestDetails(call, deviceInfo, params, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** 获取OkHttpClient单例*/
    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        // The client is built on first use with a 30 second connect timeout, connection retries
        // enabled and TrackingEventListener.get() as the event listener factory, so every call
        // made through it reports its events there.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TrackingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient result = httpClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /** 发送请求，带参数时为POST请求*/
    public static void post(
            Context context,
            String url,
            JSONObject params,
            final com.android.volley.Response.Listener<JSONObject> successCallback,
            final com.android.volley.Response.ErrorListener errorCallback
    ) {
        long startTime = System.currentTimeMillis();
        // 构建设备信息头
        JSONObject deviceHeaders = DeviceInfo2.buildDeviceInfo(context);
        // The timestamp is added before Convert.sign runs so the signature covers it, and the
        // signature is added afterwards so it is not part of its own input. A JSONException from
        // either put is swallowed, and the request still goes out with whatever fields were added.
        try {
            deviceHeaders.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    System.currentTimeMillis()
            );
            String signature = Convert.sign(deviceHeaders);
            deviceHeaders.put(StringDecoder.decode(new byte[] {}, new byte[] {}), signature);
        } catch (JSONException ignored) {
        }
        // Serialized once: the same string is sent as the header value and captured by the
        // callbacks below for logging, so the logs show exactly what was sent.
        String deviceInfo = deviceHeaders.toString();
        Headers.Builder headersBuilder = new Headers.Builder();
        // 头部值允许包含非ASCII字符
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceInfo);

        // headers replaces any headers already on the builder, so the device-info header is the
        // only one set here.
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headersBuilder.build());

        // Without params no body is attached and OkHttp's builder keeps its default GET method;
        // with params the call becomes a POST.
        if (params != null) {
            // The caller's params are nested under a single key, and the whole wrapper is
            // encrypted with Convert.encrypt before it becomes the body. If the put fails, the
            // stack trace is printed and the empty wrapper is encrypted instead.
            JSONObject wrappedParams = new JSONObject();
            try {
                wrappedParams.put(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.post(RequestBody.create(
                    MediaType.parse(StringDecoder.decode(new byte[] {}, new byte[] {})),
                    Convert.encrypt(wrappedParams.toString())
            ));
        }

        Request request = requestBuilder.build();

        // enqueue returns at once and the callbacks run later on an OkHttp thread; post itself
        // never reports a result, only the listeners do.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                long callbackStart = System.currentTimeMillis();
                final com.android.volley.Response.ErrorListener finalErrorListener = errorCallback;
                // With no error listener nothing is posted, so the failure is not logged either.
                if (finalErrorListener != null) {
                    ThreadHelper.postToMainThread(() -> {
                        long taskStart = System.currentTimeMillis();
                        logError(call, deviceInfo, params, e);
                        // Only the IOException message is carried into the VolleyError, not the
                        // exception itself.
                        VolleyError error = new VolleyError(e.getMessage());
                        finalErrorListener.onErrorResponse(error);
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1715239180482L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180482L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                final com.android.volley.Response.ErrorListener finalErrorListener = errorCallback;
                // The HTTP status code is not consulted; the outcome depends only on whether the
                // body exists, decrypts and parses.
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // responseBody.string reads and closes the body. Any exception thrown
                        // while reading, decrypting or building the JSONObject lands in the catch
                        // block below as a ParseError.
                        final JSONObject json = new JSONObject(Convert.decrypt(responseBody.string()));
                        // optInt returns 0 when the code field is missing or cannot be read as a
                        // number, so such a body counts as success. For example, code 0 reaches
                        // the success listener, while code 1001 becomes a YGServerError with
                        // errorCode 1001.
                        int error = json.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));

                        if (error == 0) {
                            final com.android.volley.Response.Listener<JSONObject> finalSuccessListener = successCallback;
                            if (finalSuccessListener != null) {
                                ThreadHelper.postToMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logRequest(call, deviceInfo, params, json);
                                    // The success listener receives only a nested object read with
                                    // optJSONObject, which is null when that field is absent or is
                                    // not an object; the full json is kept for logging.
                                    finalSuccessListener.onResponse(json.optJSONObject(
                                            StringDecoder.decode(new byte[] {}, new byte[] {})
                                    ));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1715239180482L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    }
                                });
                            }
                        } else {
                            // optString yields an empty string when the message field is missing,
                            // so the error can carry a code with no text.
                            final String finalErrorMessage =
                                    json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                            final YGServerError finalError = new YGServerError();
                            finalError.setErrorCode(error);
                            finalError.setMessage(finalErrorMessage);

                            if (finalErrorListener != null) {
                                ThreadHelper.postToMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logRequest(call, deviceInfo, params, json);
                                    finalErrorListener.onErrorResponse(finalError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1715239180482L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A response with no body is reported as a ParseError wrapping a
                        // NullPointerException; copying that exception's stack trace makes the
                        // error point at this spot.
                        final NullPointerException finalParseException =
                                new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        final VolleyError finalError = new ParseError(finalParseException);
                        finalError.setStackTrace(finalParseException.getStackTrace());

                        if (finalErrorListener != null) {
                            ThreadHelper.postToMainThread(() -> {
                                long taskStart = System.currentTimeMillis();
                                logError(call, deviceInfo, params, finalParseException);
                                finalErrorListener.onErrorResponse(finalError);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1715239180482L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // The stack trace is printed only while logging is enabled; the listener is
                    // notified either way.
                    if (LogHelper.isEnabled()) {
                        e.printStackTrace();
                    }

                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());

                    if (finalErrorListener != null) {
                        ThreadHelper.postToMainThread(() -> {
                            long taskStart = System.currentTimeMillis();
                            logError(call, deviceInfo, params, e);
                            finalErrorListener.onErrorResponse(error);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1715239180482L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180482L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 记录请求日志的内部方法
     */
    private static void logRequestDetails(
            @NonNull Call call, String deviceInfo,
            JSONObject requestParams, JSONObject responseJson
    ) {
        long startTime = System.currentTimeMillis();
        // Does nothing unless LogHelper.isEnabled is true. Otherwise it writes eight verbose lines
        // covering the request method, URL, params (empty text when null), the device-info header
        // and the response; string concatenation turns a null response into the text null.
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );
            Request request = call.request();
            LogHelper.verbose(
                    logTag,
                    (StringDecoder.decode(new byte[] {}, new byte[] {}) + request.method())
            );
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + request.url()
            );
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + (requestParams == null ? "" : requestParams.toString())
            );
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + deviceInfo
            );
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + responseJson
            );
            LogHelper.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 记录错误日志
     */
    public static void logError(Call call, String deviceInfo, JSONObject requestParams, Exception error) {
        // Called from the transport-failure, missing-body and parse-failure paths in post, but not
        // for server error codes, which go through logRequest.
        long startTime = System.currentTimeMillis();
        logErrorDetails(call, deviceInfo, requestParams, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 记录错误日志的内部方法
     */
    private static void logErrorDetails(@NonNull Call call,
                                        String deviceInfo, JSONObject requestParams, Exception error
    ) {
        long startTime = System.currentTimeMillis();
        // Mirrors logRequestDetails line for line, except that the last data line is
        // error.getMessage(); error must be non-null, and a null message prints as null.
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );
            Request request = call.request();
            LogHelper.verbose(
                    logTag,
                    (StringDecoder.decode(new byte[] {}, new byte[] {}) + request.method())
            );
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + request.url()
            );
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + (requestParams == null ? "" : requestParams.toString())
            );
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + deviceInfo
            );
            LogHelper.verbose(
                    logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage()
            );
            LogHelper.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
