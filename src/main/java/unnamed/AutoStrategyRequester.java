/*
 * Builds and sends the auto-strategy requests through Volley. The host comes from the server
 * environment in AppConfig2, and getNewUrl combines host, function name and a path through
 * DeviceInfo2.concatWithTimestamp. Two methods send empty protobuf request messages; the third
 * sends an empty JSON object with caching off and a custom retry policy. All three use method 1,
 * Volley's POST, enqueue the request and return at once, while responses and errors go straight to
 * the caller's listeners. No state is kept between calls.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 功 能：请求广告 auto 策略
 */
public class AutoStrategyRequester extends BaseApiClient2 {
    /**
     * Passes the context to BaseApiClient2; every request itself is built on the application from
     * SdkEntry.
     */
    public AutoStrategyRequester(final Context context) {
        super(context);
    }

    /**
     * Chooses one of two fixed paths by the flag; in this class only requestStrategy calls it,
     * with true.
     */
    private String getStrategyPath(final boolean bl) {
        final long timeStart = System.currentTimeMillis();
        if (bl) {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long timeDiff = System.currentTimeMillis() - timeStart;
            if (timeDiff > 1715239179848L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long timeDiff = System.currentTimeMillis() - timeStart;
            if (timeDiff > 1715239179848L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Both branches are used: true for the protobuf file request and false for the JSON request.
     */
    private String getStrategyFilePath(final boolean bl) {
        final long timeStart = System.currentTimeMillis();
        if (bl) {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long timeDiff = System.currentTimeMillis() - timeStart;
            if (timeDiff > 1715239179848L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long timeDiff = System.currentTimeMillis() - timeStart;
            if (timeDiff > 1715239179848L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public String getFunName() {
        // Fixed function name that getNewUrl passes to concatWithTimestamp along with the host and
        // path.
        final long timeStart = System.currentTimeMillis();
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179848L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        final long timeStart = System.currentTimeMillis();
        // Server environment 0 selects one host and any other value selects the other.
        if (ServiceRegistry.get(AppConfig2.class).getServerEnv() == 0) {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long timeDiff = System.currentTimeMillis() - timeStart;
            if (timeDiff > 1715239179848L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long timeDiff = System.currentTimeMillis() - timeStart;
            if (timeDiff > 1715239179848L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public String getNewUrl(final String s) {
        final long timeStart = System.currentTimeMillis();
        final String result = DeviceInfo2.concatWithTimestamp(getHost(), getFunName(), s);
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179848L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestStrategyFile(final Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successCallback,
                                    final Response.ErrorListener errorListener) {
        final long timeStart = System.currentTimeMillis();
        // Uses the file path with true, unlike requestStrategyJson, which uses the same method
        // with false.
        final String newUrl = getNewUrl(getStrategyFilePath(true));
        final AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder newBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        // The response's default instance tells ProtoRequest which message type to expect; the
        // request body is an empty AdAutoStrategyFileRequest.
        ProtoRequest.createBuilder(SdkEntry.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestData(newBuilder.build())
                .setUrl(newUrl)
                .setMethod(1)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .build()
                .enqueue();
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179848L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategyJson(final Response.Listener<JSONObject> successCallback,
                                    final Response.ErrorListener errorListener) {
        final long timeStart = System.currentTimeMillis();
        final String newUrl = getNewUrl(getStrategyFilePath(false));
        final JSONObject emptyObject = new JSONObject();
        // Caching is off, and DefaultRetryPolicy starts at 30000 ms with 3 retries and multiplier
        // 1.0, so each retry doubles the timeout: 30000, 60000, 120000, then 240000 ms, over up to
        // four attempts.
        JsonRequestBuilder.newBuilder(SdkEntry.getApplication())
                .setUrl(newUrl)
                .setJsonBody(emptyObject)
                .setSuccessListener(successCallback)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build()
                .enqueue();
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179848L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as requestStrategyFile but with the strategy path and the AdAutoStrategyRequest
     * and Response types; no retry policy or cache flag is set here.
     */
    public void requestStrategy(final Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successCallback,
                                final Response.ErrorListener errorListener) {
        final long timeStart = System.currentTimeMillis();
        final String newUrl = getNewUrl(getStrategyPath(true));
        final AdAutoStrategyProto.AdAutoStrategyRequest.Builder newBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtoRequest.createBuilder(SdkEntry.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestData(newBuilder.build())
                .setUrl(newUrl)
                .setMethod(1)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .build()
                .enqueue();
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179848L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
