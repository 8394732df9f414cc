package unnamed;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class VolleyTextRequest extends ApiRequest4<VolleyTextRequest, String> {

    private void deliverResponse(final String tag, final String response) {
        long voiceManager = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onResponse(response);
        }
        long voiceManager1 = System.currentTimeMillis() - voiceManager;
        if (voiceManager1 > 1715239180474L) {
            System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverError(final String tag, final VolleyError error) {
        long voiceManager = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long voiceManager1 = System.currentTimeMillis() - voiceManager;
        if (voiceManager1 > 1715239180474L) {
            System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public VolleyTextRequest(final ApiRequest4.Builder<VolleyTextRequest, String> builder) {
        super(builder);
    }

    @Override
    public Request<?> createRequest(final String tag, final JSONObject jsonObject) {
        long voiceManager = System.currentTimeMillis();
        final Response.Listener<String> successCallback = (Response.Listener<String>) response -> deliverResponse(tag, response);

        final Response.ErrorListener errorListener = error -> deliverError(tag, error);

        final StringRequest signStringRequest = new StringRequest(
                0, url, successCallback, errorListener);
        long voiceManager1 = System.currentTimeMillis() - voiceManager;
        if (voiceManager1 > 1715239180474L) {
            System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signStringRequest;
    }

    public static ApiRequest4.Builder<VolleyTextRequest, String> newRequestBuilder(final Context context) {
        long voiceManager = System.currentTimeMillis();
        Builder builder = new Builder(context, VolleyHelper.getSharedQueue(context));
        long voiceManager1 = System.currentTimeMillis() - voiceManager;
        if (voiceManager1 > 1715239180474L) {
            System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static class Builder extends ApiRequest4.Builder {

        public Builder(final Context context, final RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public VolleyTextRequest build() {
            long voiceManager = System.currentTimeMillis();
            if (url == null) {
                IllegalArgumentException illegalArgumentExceptionnew = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long voiceManager1 = System.currentTimeMillis() - voiceManager;
                if (voiceManager1 > 1715239180473L) {
                    System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentExceptionnew;

            }
            VolleyTextRequest volleyTextRequest = new VolleyTextRequest(this);
            long voiceManager1 = System.currentTimeMillis() - voiceManager;
            if (voiceManager1 > 1715239180473L) {
                System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return volleyTextRequest;

        }

        @Override
        public ApiRequest4 build4() {
            long voiceManager = System.currentTimeMillis();
            VolleyTextRequest apiRequest4 = build();
            long voiceManager1 = System.currentTimeMillis() - voiceManager;
            if (voiceManager1 > 1715239180473L) {
                System.out.println(voiceManager1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest4;
        }
    }
}
