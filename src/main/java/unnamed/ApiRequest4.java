/*
 * Builds and sends a JSON network request through a Volley queue. A subclass-specific Builder
 * collects the url, method (POST unless changed), listeners, retry policy, a JSON object or array
 * body, the queue and a cache flag; build hands the builder to the subclass, whose constructor
 * copies every field. execute then builds a signed body string and a wrapped params object, passes
 * both to the subclass's createRequest, and adds the result to the queue. send and enqueue only
 * call execute, so all three behave the same.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest4<T extends ApiRequest4<T, U>, U> {
    public boolean shouldCache;
    public JSONArray jsonArray;
    public int maxRetries;
    /**
     * Holds the RetryPolicy given to setCallback, setRetryPolicy or retryPolicy; the subclass
     * decides how its request uses it.
     */
    public RetryPolicy callback;
    public Context context;
    public Response.ErrorListener errorListener;
    public int method;
    public Response.Listener<U> listener;
    @NonNull
    public String url;
    public JSONObject jsonObject;
    public RequestQueue requestQueue;
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Copies field by field, so reassigning a builder field after build leaves this request
     * unchanged, though the JSONObject and JSONArray instances themselves are shared with the
     * builder.
     */
    public ApiRequest4(Builder<T, U> builder) {
        this.jsonObject = builder.jsonObject;
        this.jsonArray = builder.jsonArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.callback = builder.callback;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.maxRetries = builder.maxRetries;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Receives the body string from buildBody(false) and the params from buildParams, and must
     * return the Volley request typed for the response U that the success listener gets.
     */
    public abstract Request<?> createRequest(String string, JSONObject jSONObject);
    /**
     * T names the concrete request type, so build returns the subclass directly without a cast.
     */
    public static abstract class Builder<T extends ApiRequest4<T,U>, U> {
        public String url;
        /**
         * Requests are POST unless setMethod or method picks another Volley method.
         */
        public int method = Request.Method.POST;
        public Response.Listener<U> listener;
        public JSONArray jsonArray;
        public JSONObject jsonObject;
        public Response.ErrorListener errorListener;
        public RetryPolicy callback;
        public int maxRetries;
        public Context context;
        public RequestQueue requestQueue;
        public boolean shouldCache;

        public Builder<T, U> setUrl(String url) {
            long l = System.currentTimeMillis();
            this.url = url;
            long l7 = System.currentTimeMillis() - l;
            if (l7 > 1715239180472L) {
                System.out.println(l7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            // Caching is on by default here, even though the field alone would start false.
            this.shouldCache = true;
        }

        /**
         * The subclass creates T from this builder; build only calls it, so both give the same
         * object.
         */
        public abstract T build4();

        public T build() {
            return build4();
        }

        /**
         * This setter and the aliases below forward to the setters further down. For example,
         * setBody, jsonBody, params, setParams and setJsonBody all end in setJsonObject.
         */
        public Builder<T, U> setSuccessListener(Response.Listener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            return setCallback(retryPolicy);
        }

        public Builder<T, U> setJsonBody(JSONObject jsonObject) {
            return setJsonObject(jsonObject);
        }

        public Builder<T, U> setBody(JSONObject jsonObject) {
            return setJsonObject(jsonObject);
        }

        public Builder<T, U> jsonBody(JSONObject jsonObject) {
            return setJsonObject(jsonObject);
        }

        public Builder<T, U> params(JSONObject jsonObject) {
            return setJsonObject(jsonObject);
        }

        public Builder<T, U> setParams(JSONObject jsonObject) {
            return setJsonObject(jsonObject);
        }

        public Builder<T, U> url(String url) {
            return setUrl(url);
        }

        public Builder<T, U> method(int method) {
            return setMethod(method);
        }

        public Builder<T, U> successListener(Response.Listener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> onSuccess(Response.Listener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> errorListener(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> setFailListener(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> maxRetries(int maxRetries) {
            return setMaxRetries(maxRetries);
        }

        public Builder<T, U> setRetries(int maxRetries) {
            return setMaxRetries(maxRetries);
        }

        public Builder<T, U> retryPolicy(RetryPolicy retryPolicy) {
            return setCallback(retryPolicy);
        }


        /**
         * Used as the body only when jsonArray is null or empty; a non-empty array set on the same
         * builder takes precedence in buildParams.
         */
        public Builder<T, U> setJsonObject(JSONObject jsonObject) {
            long l = System.currentTimeMillis();
            this.jsonObject = jsonObject;
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1715239180472L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array here replaces jsonObject as the params source; an empty array falls
         * back to jsonObject.
         */
        public Builder<T, U> setJsonArray(JSONArray jsonArray) {
            long l = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long l8 = System.currentTimeMillis() - l;
            if (l8 > 1715239180472L) {
                System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorListener(Response.ErrorListener errorListener) {
            long l = System.currentTimeMillis();
            this.errorListener = errorListener;
            long l9 = System.currentTimeMillis() - l;
            if (l9 > 1715239180472L) {
                System.out.println(l9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setMaxRetries(int maxRetries) {
            long l = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            long l9 = System.currentTimeMillis() - l;
            if (l9 > 1715239180472L) {
                System.out.println(l9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long l = System.currentTimeMillis();
            this.method = method;
            long l6 = System.currentTimeMillis() - l;
            if (l6 > 1715239180472L) {
                System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setCallback(RetryPolicy callback) {
            long l = System.currentTimeMillis();
            this.callback = callback;
            long l8 = System.currentTimeMillis() - l;
            if (l8 > 1715239180472L) {
                System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setListener(Response.Listener<U> listener) {
            long l = System.currentTimeMillis();
            this.listener = listener;
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1715239180472L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the true default set in the constructor; passing false is the only way to turn
         * caching off.
         */
        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long l = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715239180472L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Same as enqueue and execute: there is one sending path.
     */
    public final void send() {
        execute();
    }

    public final void enqueue() {
        execute();
    }

    /**
     * If building the body throws a JSONException, the stack trace is printed, no request is
     * created or queued, and neither listener hears anything.
     */
    public final void execute() {
        long l = System.currentTimeMillis();
        Request<?> request;
        try {
            // The body is built first, then the params. The request object must exist before
            // requestQueue.add, which starts it in Volley.
            request = createRequest(buildBody(false), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1715239180472L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * A jsonArray with at least one element goes to DeviceInfo2.wrapArray. Otherwise jsonObject
     * goes to wrapInObject, even when it is null because no body was set.
     */
    public JSONObject buildParams() {
        long l = System.currentTimeMillis();
        JSONObject encryptedObject;
        if (this.jsonArray != null && this.jsonArray.length() > 0) {
            encryptedObject = DeviceInfo2.wrapArray(this.jsonArray);
        } else {
            encryptedObject = DeviceInfo2.wrapInObject(this.jsonObject);
        }
        long l6 = System.currentTimeMillis() - l;
        if (l6 > 1715239180472L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedObject;
    }


    /**
     * Starts from the device info for this request's context and adds the server time. It then
     * encodes the object as it stands at that point and puts the encoded string back into the same
     * object under a second key. Signing comes last, so SignUtil sees both added keys, and the
     * whole object is serialized as the body.
     */
    public String buildBody(boolean fastEncoding)
            throws JSONException {
        long l = System.currentTimeMillis();
        JSONObject object = DeviceInfo2.buildDeviceInfo(this.context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock2.getServerTime());
        // fastEncoding picks between two Convert encoders. execute always passes false, so
        // requests sent from here use Convert.i1l111II.
        String objectString = (fastEncoding) ? Convert.l1I1(object) : Convert.i1l111II(object);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), objectString);
        SignUtil.addSignature(object);
        String resultString = object.toString();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180472L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultString;
    }
}
