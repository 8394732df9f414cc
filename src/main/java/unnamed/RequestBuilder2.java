/*
 * A fluent builder that collects request settings and hands them to a DataRequest. Most setters
 * forward their argument to a JsonApiRequest2.Builder obtained from the context. addParam instead
 * keeps string pairs in its own map, which it creates on first use. Both fields are public, and
 * build() passes this whole builder to the DataRequest constructor. Every method returns this for
 * chaining, and each wraps its call in the same elapsed-time check used elsewhere.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import com.android.volley.Response;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求构建器，使用建造者模式构造请求
 */
public final class RequestBuilder2 {
    /**
     * Stays null until the first addParam call, so code that reads it must handle null when no
     * params were added.
     */
    public Map<String, String> params;
    /**
     * Final and set once in the constructor, so every setter writes into the same core builder.
     */
    public final JsonApiRequest2.Builder core;

    /**
     * Private, so instances come only from create().
     */
    private RequestBuilder2(Context context) {
        core = JsonApiRequest2.obtainBuilder(context);
    }

    public static RequestBuilder2 create(Context context) {
        long startTime = System.currentTimeMillis();
        RequestBuilder2 result = new RequestBuilder2(context);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The argument is a Volley RetryPolicy and goes to core.setRetryPolicy.
     */
    public RequestBuilder2 withInterceptor(RetryPolicy method) {
        long startTime = System.currentTimeMillis();
        core.setRetryPolicy(method);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int is handed to core.setMethod, so callers must pass whatever value that setter
     * expects.
     */
    public RequestBuilder2 withTimeout(int timeoutMs) {
        long startTime = System.currentTimeMillis();
        core.setMethod(timeoutMs);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder2 addParam(String key, String value) {
        long startTime = System.currentTimeMillis();
        // The map is created on first use. A repeated key replaces the earlier value because
        // HashMap.put overwrites, and HashMap accepts null keys and values.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        params.put(key, value);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the Volley success listener that receives the response as a JSONObject.
     */
    public RequestBuilder2 withJsonCallback(Response.Listener<JSONObject> method) {
        long startTime = System.currentTimeMillis();
        core.setSuccessListener(method);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder2 withJsonArray(JSONArray paramArray) {
        long startTime = System.currentTimeMillis();
        // The array is passed to the core builder as given.
        core.setParamArray(paramArray);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * T is inferred at the call site, and the builder holds nothing typed by T. Each call passes
     * this same builder, so two builds share one core and one params map.
     */
    public <T> DataRequest<T> build() {
        long startTime = System.currentTimeMillis();
        DataRequest<T> result = new DataRequest<>(this);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public RequestBuilder2 withJsonObject(JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The object is passed to the core builder as given. It is separate from the string pairs
        // gathered by addParam.
        core.setParams(params);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder2 withUrl(String url) {
        long startTime = System.currentTimeMillis();
        core.setUrl(url);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The Volley ErrorListener goes to core.setErrorListener.
     */
    public RequestBuilder2 withListener(Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        core.setErrorListener(errorListener);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int is forwarded to core.setCacheMode.
     */
    public RequestBuilder2 withRetry(int method) {
        long startTime = System.currentTimeMillis();
        core.setCacheMode(method);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239185350L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
