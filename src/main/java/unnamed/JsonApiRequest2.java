/*
 * Builds a Volley JSON request from settings gathered in a Builder, attaches a signed
 * device-information payload, and adds the request to a request queue. Callers get a Builder from
 * obtainBuilder or Builder.newBuilder, set the URL, body and listeners, and call build. They then
 * send with postRequest (or its aliases request, enqueue, execute) or with postRequestEncrypted.
 * Each send runs buildSignedPayload, then buildParams, then createRequest, and adds the result to
 * requestQueue. The ApiRequest3 it creates routes the reply to handleSuccess or handleError, which
 * log the exchange and forward it to the caller's listeners. The fields are public and are read at
 * send time, so a change made after build affects later sends.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RetryPolicy;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest2 {
    /**
     * Required: build throws IllegalArgumentException before construction when no URL was set, so
     * an instance made through the Builder starts with a non-null url.
     */
    @NonNull
    public String url;
    /**
     * Body object used when paramArray is null or empty; build replaces a missing one with an
     * empty JSONObject, so it starts non-null.
     */
    public JSONObject params;
    /**
     * Takes precedence over params in buildParams, but only when it holds at least one element.
     */
    public JSONArray paramArray;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    public Context context;
    /**
     * When null, createRequest falls back to a default policy of 10,000 ms timeout, UNIQUE_NUM
     * retries and a backoff multiplier of 1.0.
     */
    public RetryPolicy retryPolicy;
    /**
     * Volley Request.Method constant passed to ApiRequest3; the Builder defaults it to POST.
     */
    public int method;
    /**
     * Every send adds its request here, so it must be non-null before postRequest or
     * postRequestEncrypted is called; obtainBuilder fills it with VolleyHelper.getSharedQueue.
     */
    public RequestQueue requestQueue;
    /**
     * Passed unchanged to ApiRequest3; the Builder defaults it to 0.
     */
    public int cacheMode;
    /**
     * Set on every created Request, so a caller can use the same object with Volley's
     * RequestQueue.cancelAll(tag).
     */
    public Object tag;


    /**
     * Log tag shared by every verbose log line in this class.
     */
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Retry count for the default policy: one retry means at most two attempts. Volley's
     * DefaultRetryPolicy grows the timeout by timeout times multiplier, so with 1.0 the retry
     * waits 10,000 + 10,000 = 20,000 ms.
     */
    private static final int UNIQUE_NUM = 1;


    /**
     * Copies each Builder value by reference through the Builder's static getters; tag is read
     * directly. The JSONObject and JSONArray are shared with the Builder, not copied, so a later
     * edit to either object is seen here too.
     */
    public JsonApiRequest2(Builder builder) {
        params = Builder.getParams(builder);
        paramArray = Builder.getParamArray(builder);
        url = Builder.getUrl(builder);
        successListener = Builder.getSuccessListener(builder);
        errorListener = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);
        requestQueue = Builder.getRequestQueue(builder);
        method = Builder.getMethod(builder);
        cacheMode = Builder.getCacheMode(builder);
        tag = builder.tag;

    }


    /**
     * Usual entry point: creates a Builder bound to the shared queue, so callers only need to set
     * the URL, body and listeners before build.
     */
    public static Builder obtainBuilder(Context context) {
        long startTime = System.currentTimeMillis();

        Builder builder = Builder.newBuilder(context, VolleyHelper.getSharedQueue(context));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715239180475L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return builder;
    }

    /**
     * Success path called by ApiRequest3 through the lambda in createRequest. It logs the method,
     * URL, params, the signature that was sent and the reply, writing a null params or response as
     * an empty string, and then forwards the reply.
     */
    private void handleSuccess(String signature, JSONObject response) {
        long startTime = System.currentTimeMillis();

        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + method);
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + url);
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + (params != null ? params.toString() : ""));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + signature);
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + (response != null ? response.toString() : ""));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        // A missing listener is allowed; the reply is then only logged.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715239180475L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Error path matching handleSuccess: it logs the same request details plus the error message
     * (empty for a null error) and then forwards the error to errorListener if one was set.
     */
    private void handleError(String signature, VolleyError error) {
        long startTime = System.currentTimeMillis();

        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + method);
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + url);
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + (params != null ? params.toString() : ""));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + signature);
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715239180475L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Same sequence as postRequest, except that buildSignedPayload(true) selects Convert.l1I1 to
     * produce the payload string. A JSONException while building the payload is printed, nothing
     * is queued, and neither listener is called.
     */
    public final void postRequestEncrypted() {
        long startTime = System.currentTimeMillis();

        try {
            Request<?> request = createRequest(
                    buildSignedPayload(true),
                    buildParams()
            );
            // Adding to the queue is the only step that sends anything; before this the request
            // exists only locally.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715239180475L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Chooses the request body. For example, a paramArray of [1, 2] goes through
     * DeviceInfo2.wrapArray, while an empty array [] or a null array falls through to
     * DeviceInfo2.wrapInObject(params).
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result;
        if (paramArray != null && paramArray.length() > 0) {
            result = DeviceInfo2.wrapArray(paramArray);
        } else {
            result = DeviceInfo2.wrapInObject(params);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715239180475L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * Wraps the signature and body in an ApiRequest3 and attaches the tag and retry policy. The
     * two lambdas capture this signature, so the handlers log exactly the value that was sent with
     * this request even if the fields change before the reply arrives.
     */
    public Request<?> createRequest(String signature, JSONObject payload) {
        long startTime = System.currentTimeMillis();

        Request<JSONObject> request = new ApiRequest3(
                method,
                url,
                payload,
                signature,
                resp -> handleSuccess(signature, resp),
                err -> handleError(signature, err),
                cacheMode);
        // Tag is set before the request is queued, so cancelAll(tag) can reach it from the moment
        // it is added.
        request.setTag(tag);

        // An explicit policy from the Builder wins; otherwise each request gets its own new
        // DefaultRetryPolicy instance.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10_000, UNIQUE_NUM, 1.0f));
        }
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + method);
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + url);
        // Logs paramArray whenever it is non-null, even when empty. In that case buildParams used
        // params as the body, so the logged value can differ from what was sent.
        if (paramArray != null) {
            LogHelper.verbose(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + paramArray.toString());
        } else {
            LogHelper.verbose(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + (params != null ? params.toString() : ""));
        }
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + signature);
        LogHelper.verbose(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715239180475L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return request;
    }


    /**
     * Builds the signed string sent with each request. It takes the device-information object from
     * DeviceInfo2.buildDeviceInfo and adds the current time. It then converts the whole object
     * with Convert.l1I1 when useEncryption is true, or Convert.i1l111II otherwise, and stores the
     * result back in that object under another key. Finally SignUtil.addSignature runs and the
     * object is serialized.
     */
    public String buildSignedPayload(boolean useEncryption) throws JSONException {
        long startTime = System.currentTimeMillis();

        JSONObject session = DeviceInfo2.buildDeviceInfo(context);
        // The timestamp is added before conversion so it is part of the converted payload; each
        // call uses the time of that call.
        long now = System.currentTimeMillis();
        session.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), now);

        String payload = useEncryption
                ? Convert.l1I1(session)
                : Convert.i1l111II(session);

        // The converted string is added only after conversion, so the conversion never sees its
        // own output.
        session.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), payload);
        // Signing runs last, so addSignature receives the object with both the timestamp and the
        // payload already in it.
        SignUtil.addSignature(session);
        String s = session.toString();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715239180475L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return s;
    }


    /**
     * Alias for postRequest.
     */
    public final void request() {
        postRequest();
    }

    /**
     * Alias for postRequest.
     */
    public final void enqueue() {
        postRequest();
    }

    /**
     * Alias for postRequest; unlike the other two aliases it is not final, so a subclass may
     * override it.
     */
    public void execute() {
        postRequest();
    }

    /**
     * Plain send: it builds the payload with buildSignedPayload(false), builds the body and queues
     * the request. A JSONException is printed and nothing is queued. Each call creates and queues
     * a new Request, so calling it twice sends twice.
     */
    public final void postRequest() {
        long startTime = System.currentTimeMillis();

        try {
            Request<?> request = createRequest(
                    buildSignedPayload(false),
                    buildParams()
            );
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715239180475L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Collects the settings for JsonApiRequest2. The constructor is private, so instances come
     * only from newBuilder. Defaults are POST and cacheMode 0; every other field starts null. Each
     * setter returns this, so calls can be chained.
     */
    public static class Builder {
        private Response.Listener<JSONObject> successListener;
        private JSONObject params;
        private Response.ErrorListener errorListener;
        private int method = Request.Method.POST;
        private RetryPolicy retryPolicy;
        private JSONArray paramArray;
        private String url;
        private int cacheMode = 0;
    private Context context;
        private RequestQueue requestQueue;
        private Object tag;

        private Builder(Context context) {

            this.context = context;
        }

        /**
         * Binds the context and queue at creation, since the Builder has no setter for either.
         */
        public static Builder newBuilder(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();

            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return builder;
        }

        /**
         * Accepts null; build then rejects the missing URL with IllegalArgumentException.
         */
        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();

            this.url = url;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();

            this.successListener = successListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's object itself; later edits to it before a send change that send's
         * body.
         */
        public Builder setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();

            this.params = params;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCacheMode(int mode) {
            long startTime = System.currentTimeMillis();

            cacheMode = mode;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();

            this.method = method;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy policy) {
            long startTime = System.currentTimeMillis();

            this.retryPolicy = policy;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array set here overrides any params object when the body is built.
         */
        public Builder setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();

            this.paramArray = paramArray;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();

            this.errorListener = errorListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * The methods from here to setListener, plus setRetryCount, only forward to the main
         * setters, so each pair of names sets the same field.
         */
        public Builder body(JSONObject params) {
            return setParams(params);
        }

        public Builder json(JSONObject params) {
            return setParams(params);
        }

        public Builder method(int method) {
            return setMethod(method);
        }

        public Builder retryPolicy(RetryPolicy policy) {
            return setRetryPolicy(policy);
        }

        public Builder success(Response.Listener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public Builder successCallback(Response.Listener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public Builder setSuccessCallback(Response.Listener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public Builder setSuccess(Response.Listener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public Builder fail(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder errorListener(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder setErrorCallback(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder setBody(JSONObject params) {
            return setParams(params);
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder setJsonBody(JSONObject params) {
            return setParams(params);
        }

        public Builder setJsonArrayBody(JSONArray paramArray) {
            return setParamArray(paramArray);
        }

        public Builder setListener(Response.Listener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public Builder setRetryCount(int count) {
            return setCacheMode(count);
        }

        /**
         * Stores any object, including null; null is then also passed to Request.setTag.
         */
        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Checks and defaults settings, then creates the request object. A null params becomes an
         * empty JSONObject in this Builder, so repeated builds share it. A null url throws before
         * any object is created. Other fields are not checked: a Builder with only a URL set still
         * builds a POST request with no listeners.
         */
        public JsonApiRequest2 build() {
            long startTime = System.currentTimeMillis();

            // Defaulting here means JsonApiRequest2 can call params.toString() in its logs without
            // meeting a null, as long as the field is not later set to null.
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715239180475L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                throw exception;
            }
            JsonApiRequest2 request = new JsonApiRequest2(this);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return request;
        }

        /**
         * These static getters are read only by the JsonApiRequest2 constructor; each returns the
         * Builder field as it stands.
         */
        public static JSONArray getParamArray(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray paramArray = builder.paramArray;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return paramArray;
        }

        /**
         * Returns the raw Listener type; the constructor assigns it to a
         * Response.Listener<JSONObject> field without a type check.
         */
        public static Response.Listener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> successListener = builder.successListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return successListener;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener errorListener = builder.errorListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return errorListener;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return requestQueue;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String url = builder.url;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return url;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return retryPolicy;
        }

        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int i = builder.method;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return i;
        }

        public static int getCacheMode(Builder builder) {
            long startTime = System.currentTimeMillis();
            int i = builder.cacheMode;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return i;
        }

        public static JSONObject getParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject params = builder.params;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return params;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715239180475L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return context;
        }
    }
}
