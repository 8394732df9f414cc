/*
 * Wraps a ServerRequest so one call can feed both raw-JSON listeners and a parsed, typed listener.
 * The constructor makes this object the helper's success and error listener. requestData runs the
 * helper, whose JSON responses go through onResponse into dispatchResponse and whose errors go to
 * onErrorResponse. Every listener call is posted through ThreadUtils2.runOnMain. The parser and
 * listeners are read only when a response arrives, so they must be set before then.
 */
package unnamed;

import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class DataRequest<T> extends JsonApiRequest2
        implements Response.Listener, Response.ErrorListener {
    
    private final ServerRequest requestHelper;
    private final Response.Listener<JSONObject> jsonSuccessListener;
    private final Response.ErrorListener jsonErrorListener;
    private Response.ErrorListener errorListener2;
    private Response.Listener<T> successListener3;
    private ResponseParser<T, JSONObject> responseParser;
    private String accessToken;
    
    public DataRequest(RequestBuilder2 builder) {
        super(builder.core);
        requestHelper = new ServerRequest(builder);
        // Captures the inherited listeners once at construction; the setters below fill separate
        // fields and never change these.
        jsonSuccessListener = successListener;
        jsonErrorListener = errorListener;
        requestHelper.setSuccessListener(this);
        requestHelper.setErrorListener(this);
    }
    
    public DataRequest<T> setResponseParser(ResponseParser<T, JSONObject> responseParser) {
        this.responseParser = responseParser;
        return this;
    }
    
    /**
     * The typed listener fires only when a parser is also set.
     */
    public DataRequest<T> setSuccessListener(Response.Listener<T> successListener) {
        this.successListener3 = successListener;
        return this;
    }
    
    /**
     * Returns DataRequest<?>, so a chain that continues after this call loses the type argument.
     */
    public DataRequest<?> setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener2 = errorListener;
        return this;
    }
    
    public final void requestData() {
        requestHelper.execute();
    }
    
    @Override
    public JSONObject buildParams() {
        return requestHelper.buildParams();
    }
    
    public final void ensureLoggedIn() {
        UserService userService;
        try {
            // If the UserService lookup throws, the method logs and returns without sending the
            // request or calling any error listener.
            userService = ServiceRegistry.get(UserService.class);
        } catch (Exception exception) {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        final UserInfo userInfo = userService.getUserInfo();
        String userId = userInfo == null ? null : userInfo.getUserId();
        // A null user info and an empty id both count as a missing id.
        boolean needRefetch = TextUtils.isEmpty(userId);
        // Without a user id, the user info is fetched first and the request runs afterwards
        if (needRefetch) {
            userService.requestUserInfo(new Response.Listener<UserInfo>() {
                @Override
                public void onResponse(UserInfo response) {
                    requestData();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures of the user-info fetch go through the same localized error path as
                    // request failures.
                    DataRequest.this.onErrorResponse(error);
                }
            });
        } else {
            requestData();
        }
    }
    
    @Override
    public String buildSignedPayload(boolean autoLoginIfTokenInvalid) {
        try {
            // On failure the stack trace is printed and the previously stored token is returned,
            // which is null if no earlier call succeeded.
            accessToken = requestHelper.buildSignedPayload(autoLoginIfTokenInvalid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accessToken;
    }
    
    public void dispatchResponse(final JSONObject response) {
        if (jsonSuccessListener != null) {
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    jsonSuccessListener.onResponse(response);
                }
            });
        }
        // Parsing runs on the calling thread, after the raw listener's task has been posted;
        // without a parser the typed listener is never called.
        if (responseParser != null) {
            final T result = responseParser.parse(response);
            if (successListener3 != null) {
                ThreadUtils2.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        successListener3.onResponse(result);
                    }
                });
            }
        }
    }
    
    @Override
    public void onErrorResponse(final VolleyError error) {
        final VolleyError localized = NetworkErrors.withLocalizedMessage(error);
        // One posted task notifies the raw-JSON error listener first, then the one set through
        // setErrorListener, both with the localized error.
        ThreadUtils2.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (jsonErrorListener != null) {
                    jsonErrorListener.onErrorResponse(localized);
                }
                
                if (errorListener2 != null) {
                    errorListener2.onErrorResponse(localized);
                }
            }
        });
    }
    
    @Override
    public void onResponse(Object o) {
        // A response that is not a JSONObject throws ClassCastException here.
        dispatchResponse((JSONObject)o);
    }
    
    
    public final void cancelRequest() {
        requestHelper.cancelRequest();
    }
}
