/*
 * Builds Volley requests that send a JSON object as an encoded body and hand the server's reply to
 * the caller as a JSONObject. A caller gets a JsonRequestFactory from with or newBuilder, fills
 * the inherited builder fields, and builds a JsonRequestBuilder. Its createRequest wraps
 * deliverSuccess and deliverError into a JsonRequest. Volley then runs parseNetworkResponse, which
 * may decode the body, and deliverResponse, which passes the text to parseResponse to check the
 * reply's code before the inner string listener parses the payload into a JSONObject. Both
 * outcomes end in the outer deliverSuccess or deliverError, which log when LogHelper is enabled
 * and then call the listener or errorListener inherited from ApiRequest4.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;


import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequestBuilder extends ApiRequest4<JsonRequestBuilder, JSONObject> {

    /**
     * The code a reply must carry to count as success. It is passed to each JsonRequest this
     * builder creates, where it becomes expectedCode.
     */
    private int successCode;
    /**
     * Forwarded to each JsonRequest. When true, the reply body goes through Convert.decode before
     * parsing.
     */
    private boolean decompress;

    /**
     * Copies the builder's settings through ApiRequest4 and starts successCode at
     * JsonRequest.defaultCode. A reply therefore passes only when its code field reads 0.
     */
    public JsonRequestBuilder(Builder<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        successCode = JsonRequest.defaultCode;
    }

    /**
     * Same result as newBuilder.
     */
    public static ApiRequest4.Builder<JsonRequestBuilder, JSONObject> with(Context context) {
        return newBuilder(context);
    }

    /**
     * The factory gets the queue that VolleyHelper.getSharedQueue returns for this context, so
     * requests it produces are added there.
     */
    public static ApiRequest4.Builder<JsonRequestBuilder, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        JsonRequestBuilder.JsonRequestFactory builder = new JsonRequestFactory(context, VolleyHelper.getSharedQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Produces the Volley request for one send. The tag and body come from the caller, while
     * method, url, retry policy and listeners come from fields held by ApiRequest4. The body must
     * be non-null, because the JsonRequest constructor calls toString on it.
     */
    @Override
    public Request<?> createRequest(final String requestTag,
                                    final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Volley's success and error are routed through deliverSuccess and deliverError, so the
        // tag and request details are logged before the caller's listeners run.
        Response.Listener<JSONObject> successCb = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverSuccess(requestTag, jsonObject);
            }
        };

        Response.ErrorListener errorCb = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(requestTag, error);
            }
        };

        // successCode becomes the request's expectedCode, which parseResponse compares with the
        // code field of every reply.
        Request<String> request = new JsonRequest(method, url, jsonObject,
                requestTag, decompress, successCb, errorCb, successCode);

        // set the retry policy
        RetryPolicy policy = callback;
        // A non-null callback replaces the default policy. Otherwise the first attempt times out
        // after 10000 ms and one retry follows. With a backoff multiplier of 1.0,
        // DefaultRetryPolicy adds 10000 × 1.0 to the timeout, so the retry waits 20000 ms.
        if (policy != null) {
            request.setRetryPolicy(policy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }


        // Verbose dump of the outgoing request. It prints the inherited jsonArray when set,
        // otherwise the inherited jsonObject field, which is not the jsonObject parameter used as
        // the body.
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            if (jsonArray != null) {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.jsonObject != null ? this.jsonObject.toString() : ""));
            }

            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 错误回调
     */
    private void deliverError(String requestTag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Logs the same request details as createRequest, plus the error message. An empty string
        // stands in when error is null.
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));

            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (null != error ? error.getMessage() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Read once into a local, so the null check and the call see the same listener. Errors
        // arrive here from Volley's transport, from a reply code other than expectedCode
        // (YGServerError), from parse failures (ParseError), and from a JSONException in the inner
        // listener.
        Response.ErrorListener currentErrorListener = errorListener;
        if (null != currentErrorListener) {
            currentErrorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 成功回调
     */
    private void deliverSuccess(String requestTag, JSONObject responseString) {
        long startTime = System.currentTimeMillis();

        // Logs the request details and the parsed reply, with an empty string for a null reply.
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));

            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (responseString != null ? responseString.toString() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached only after the inner listener has turned the delivered text into a JSONObject.
        // With no listener set, the reply is dropped after logging.
        if (null != this.listener) {
            listener.onResponse(responseString);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //$---------------------------- INNER CLASS --------------------------

    public static class JsonRequest extends com.android.volley.toolbox.JsonRequest<String> {
        /**
         * The default expected code. org.json's optInt returns 0 for a missing key, so a reply
         * with no code field still matches this default.
         */
        public static final int defaultCode = 0;
        private int expectedCode = defaultCode;
        /**
         * Read by parseNetworkResponse to decide whether the body is run through Convert.decode.
         */
        private boolean decompress;
        /**
         * The request tag after cleanup. getHeaders sends it as a header value when it is
         * non-empty.
         */
        private String payload;

        public JsonRequest(int method, String url,
                           JSONObject original, final String requestTag, boolean decompress,
                           final Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener, final int expectedCode) {
            // The body sent is the output of Convert.encode on the JSON text, not raw JSON. The
            // String listener given to Volley is the second parsing stage: it turns the text
            // chosen by parseResponse into a JSONObject. On a JSONException it calls errorListener
            // instead of successListener. When successListener is null, the text is discarded.
            super(method, url, Convert.encode(original.toString()), new Response.Listener<String>() {
                @Override
                public void onResponse(String jsonStr) {
                    long startTime = System.currentTimeMillis();
                    if (successListener != null) {
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            successListener.onResponse(json);
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239180478L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, errorListener);
            this.decompress = decompress;
            if (LogHelper.isEnabled()) {
                // Encodes the body a second time, only to log what is sent.
                String final_params = Convert.encode(original.toString());
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + final_params);
            }
            this.expectedCode = expectedCode;
            // When the tag parses as a JSON object, one key is removed from it and the
            // re-serialised text is stored. A tag that is not a JSON object throws JSONException,
            // which is ignored, so payload stays as the raw tag.
            this.payload = requestTag;
            try {
                JSONObject jsonObject = new JSONObject(payload);
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    payload = jsonObject.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * 解析返回结果
         */
        public void parseResponse(String response) {
            long startTime = System.currentTimeMillis();
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null reply is replaced by a fixed default text, so the success path still runs.
            // parseNetworkResponse yields null when decompress is on and Convert.decode returns
            // null for an empty body.
            if (response == null) {
                // 成功的时候, 需要构造出一个默认的
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180478L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The reply is read as an object. Example: with expectedCode 0, a reply whose code
            // field reads 5 becomes a YGServerError carrying error code 5 and the message field's
            // text. A reply reading 0 has its string field passed on.
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == expectedCode) {
                    String result = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString gives an empty string for a missing key, so a missing, empty or
                    // sentinel value all fall back to the same default text. Whichever text is
                    // delivered must itself be a JSON object, or the inner listener reports a
                    // JSONException.
                    if (result == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result) || "".equals(result)) {
                        // This uses super.deliverResponse, not deliverResponse. The override
                        // routes back into parseResponse, so calling it here would recurse without
                        // end.
                        super.deliverResponse(StringDecoder
                                .decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(result);
                    }
                } else {
                    String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError in = new YGServerError();
                    in.setErrorCode(code);
                    in.setMessage(message);
                    // Request.deliverError hands the YGServerError to the errorListener, which is
                    // the outer deliverError when built by createRequest.
                    deliverError(in);
                }
            } catch (Exception e) {
                // The success chain runs inside the try. A runtime exception thrown by a
                // downstream listener is therefore caught here too and reported as a ParseError,
                // after the success call has already started.
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                }
                VolleyError vError = new ParseError(e);
                // 沿用原始异常的堆栈信息
                vError.setStackTrace(e.getStackTrace());
                deliverError(vError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180478L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            // Replaces the superclass content type with a fixed value obtained from StringDecoder.
            String temp = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180478L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> success;
            try {
                String jsonString = null;
                // new String decodes the bytes with the platform default charset. With decompress
                // on, an empty body for which Convert.decode returns null leaves jsonString null.
                // parseResponse then replaces that null with its default text.
                if (decompress) {
                    jsonString = Convert.decode(new String(response.data));
                    // 解码失败且内容非空时, 使用原始文本
                    if (response.data.length > 0 && jsonString == null) {
                        jsonString = new String(response.data);
                    }
                } else {
                    jsonString = new String(response.data);
                }
                // Cache headers are parsed from the response so Volley's cache entry follows the
                // server's headers. Any exception in this block, including one from
                // Convert.decode, becomes a ParseError that Volley passes to errorListener.
                success = Response.success(jsonString,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<String> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180478L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180478L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        /**
         * 设置HTTP请求头
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // A non-empty payload yields a new map holding only that one header, so headers the
            // superclass would supply are not merged in. An empty or null payload falls back to
            // the superclass headers unchanged.
            if (!TextUtils.isEmpty(payload)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180478L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> temp = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180478L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        @Override
        public void deliverResponse(String response) {
            long startTime = System.currentTimeMillis();
            // Volley calls this with the text from parseNetworkResponse on its delivery thread.
            // The reply-code check in parseResponse therefore runs there, and the YGServerError or
            // ParseError it raises is delivered from that thread.
            parseResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180478L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A raw-typed subclass of ApiRequest4.Builder whose build steps produce a JsonRequestBuilder
     * from the fields set on this factory.
     */
    public static class JsonRequestFactory extends ApiRequest4.Builder {
        public JsonRequestFactory(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public JsonRequestBuilder buildJsonRequest() {
            long startTime = System.currentTimeMillis();
            // A missing body is replaced by an empty object. A missing url is rejected here with
            // IllegalArgumentException, at build time rather than when a request is sent.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180478L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // Hands this factory to the JsonRequestBuilder constructor, which reads its settings
            // through ApiRequest4.
            JsonRequestBuilder __temp = new JsonRequestBuilder(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180478L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __temp;
        }

        @Override
        public ApiRequest4 build4() {
            long startTime = System.currentTimeMillis();
            // The ApiRequest4 entry point. It goes through buildJsonRequest, so it applies the
            // same empty-body default and also throws for a null url.
            JsonRequestBuilder __temp = buildJsonRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180478L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __temp;
        }
    }

}
