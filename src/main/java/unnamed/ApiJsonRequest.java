/*
 * Sends a JSON-object request to a configured endpoint through a Volley-style request and sends
 * the outcome to listeners supplied by the caller. Callers set method, URL, body, cache mode,
 * retry policy and listeners on the nested Builder, and build() passes that configuration to the
 * superclass. createRequest wraps the body in a JsonObjectRequest whose callbacks log the exchange
 * and then call the inherited success or error listener. The constructor installs a success
 * listener that gives the caller's success listener the JSONObject saved by the latest buildParams
 * call, then gives the response listener the server's response. buildParams must therefore run
 * before a response arrives, or the success listener receives null.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps two JSON listeners apart: one gets the body that was sent and the other gets the server's
 * reply, both on the same successful completion.
 */
public final class ApiJsonRequest extends JsonApiRequest2 {
    /**
     * Receives the parsed response object from the server; copied from the builder once at
     * construction, so later builder changes do not reach a built request.
     */
    private final Response.Listener<JSONObject> responseListener;
    /**
     * Receives the object saved by buildParams, not the server reply; copied from the builder once
     * at construction.
     */
    private final Response.Listener<JSONObject> successListener2;
    /**
     * Set only by buildParams; stays null until that method has run on this instance.
     */
    private JSONObject lastResponse;

    /**
     * The superclass receives the shared config builder, so method, URL, body, cache mode, retry
     * policy and error listener all come from it.
     */
    public ApiJsonRequest(Builder builder) {
        super(Builder.getConfig(builder));
        responseListener = Builder.getResponseListener(builder);
        successListener2 = Builder.getSuccessListener(builder);
        // Hands the last built params to the success listener, then the response to the response listener.
        successListener = new Response.Listener() {
                    // Replaces the inherited success listener, so handleSuccess ends up here
                    // rather than calling a caller's listener directly.
                    @Override
                    public void onResponse(Object result) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) result);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1715239180415L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reads both listeners through the static accessors at call time; either may
                    // be null and is then skipped without error.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        // Runs first, so a caller that uses both listeners sees the sent body
                        // before the reply; if buildParams never ran, it receives null.
                        if (getSuccessListener(ApiJsonRequest.this) != null) {
                            getSuccessListener(ApiJsonRequest.this).onResponse(getLastResponse(ApiJsonRequest.this));
                        }
                        if (getResponseListener(ApiJsonRequest.this) != null) {
                            getResponseListener(ApiJsonRequest.this).onResponse(response);
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1715239180415L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
    }

    /**
     * Static accessor for the body listener; it returns a raw Listener type, so callers get no
     * generic check on the argument.
     */
    public static Response.Listener getSuccessListener(ApiJsonRequest apiJsonRequest) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> result = apiJsonRequest.successListener2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180415L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Success callback for the request built in createRequest; tag is the string passed to
     * createRequest. It logs method, URL, params and response, using an empty string when params
     * or response is null.
     */
    private void handleSuccess(String tag, JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The inherited successListener is the listener set in the constructor, so this one call
        // fans out to both caller listeners; a null response is still passed on.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180415L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the saved buildParams result, not a network response, or null before buildParams has
     * run.
     */
    public static JSONObject getLastResponse(ApiJsonRequest apiJsonRequest) {
        long startTime = System.currentTimeMillis();
        JSONObject lastResponse = apiJsonRequest.lastResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180415L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    /**
     * Static accessor for the reply listener, read by the anonymous listener on each success
     * rather than captured once.
     */
    public static Response.Listener getResponseListener(ApiJsonRequest apiJsonRequest) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> result = apiJsonRequest.responseListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180415L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Failure callback for the request built in createRequest; it logs the same fields as
     * handleSuccess but writes the error message in place of the response, or an empty string for
     * a null error.
     */
    private void handleError(String tag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The error listener comes from the config builder through setErrorListener; when none was
        // set, the failure is only logged.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180415L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        // Keeps whatever the superclass produced, including null, as the value the success
        // listener will later receive.
        JSONObject buildParams = super.buildParams();
        this.lastResponse = buildParams;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180415L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildParams;
    }

    @Override
    public Request<?> createRequest(String str, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(this.method, this.url, jSONObject, str, response -> handleSuccess(str, response), error -> handleError(str, error), this.cacheMode);
        // A policy set through setRetryConfig takes priority over the default.
        if (this.retryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(this.retryPolicy);
        } else {
            // With no policy given, Volley's DefaultRetryPolicy uses a 30000 ms timeout, 0 retries
            // and a 1.0 backoff multiplier, so the request is attempted once and fails after 30
            // seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // When an array body was set, the log shows it instead of params, even though the object
        // passed to JsonObjectRequest is the jSONObject argument.
        if (this.paramArray != null) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
        } else {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180415L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObjectRequest;
    }

    /**
     * Collects settings for one request; fields that belong to the superclass go into the config
     * builder, and only the two JSON listeners are kept here.
     */
    public static class Builder {
        /**
         * Obtained once per Builder from the context, so every request built from this Builder
         * shares the same config object.
         */
        private final JsonApiRequest2.Builder config;
        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> responseListener;

        public Builder(Context context) {
            this.config = JsonApiRequest2.obtainBuilder(context);
        }

        /**
         * Static accessors like this one are how the ApiJsonRequest constructor reads the
         * Builder's private state.
         */
        public static Response.Listener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.successListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Response.Listener getResponseListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.responseListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the config builder itself, so changes made after build() reach it, though how
         * the superclass uses them is outside this class.
         */
        public static JsonApiRequest2.Builder getConfig(Builder builder) {
            long startTime = System.currentTimeMillis();
            JsonApiRequest2.Builder result = builder.config;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Each call constructs a new request from the current state; calling it again gives
         * another request over the same config.
         */
        public ApiJsonRequest build() {
            long startTime = System.currentTimeMillis();
            ApiJsonRequest apiJsonRequest = new ApiJsonRequest(this);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiJsonRequest;
        }

        /**
         * Sets the listener for the server's reply; a later call replaces the earlier one, and
         * null disables it.
         */
        public Builder setResponseListener(Response.Listener<JSONObject> successCallback) {
            long startTime = System.currentTimeMillis();
            this.responseListener = successCallback;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores an object body as params in the config.
         */
        public Builder setBody(JSONObject jSONObject) {
            long startTime = System.currentTimeMillis();
            config.setParams(jSONObject);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The int is passed to the config unchanged and later to JsonObjectRequest; this class
         * does not check its range.
         */
        public Builder setCacheMode(int i) {
            long startTime = System.currentTimeMillis();
            this.config.setCacheMode(i);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the listener that receives the saved buildParams result on success, not the reply.
         */
        public Builder setSuccessListener(Response.Listener<JSONObject> successCallback) {
            long startTime = System.currentTimeMillis();
            this.successListener = successCallback;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The int is stored unchanged as the request method and logged by createRequest.
         */
        public Builder setMethod(int i) {
            long startTime = System.currentTimeMillis();
            this.config.setMethod(i);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null argument leaves createRequest on its default policy.
         */
        public Builder setRetryConfig(RetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.config.setRetryPolicy(retryPolicy);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores an array body, which createRequest logs in place of params when present.
         */
        public Builder setArrayBody(JSONArray jSONArray) {
            long startTime = System.currentTimeMillis();
            this.config.setParamArray(jSONArray);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The listener is stored in the config and called by handleError after logging.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.config.setErrorListener(errorListener);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The argument is stored as the request URL in the config, not as a Volley tag;
         * createRequest's str parameter is a separate value.
         */
        public Builder setTag(String str) {
            long startTime = System.currentTimeMillis();
            this.config.setUrl(str);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180415L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
