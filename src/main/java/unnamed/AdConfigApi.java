/*
 * Builds and sends POST requests for ad configuration and operation counts, with results delivered
 * asynchronously to the caller's Volley listeners. Each request method picks a path by AppContext
 * test mode and turns it into a URL through getNewUrl. It then fills a JSON or protobuf body from
 * shared state in AdCounterStore, AdConfigCache and AdRegistry, and enqueues the request through a
 * builder. Every method except the constructor times itself with wall-clock millis and prints only
 * when elapsed time exceeds a fixed constant, which never alters its result.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigApi extends BaseApiClient2 {

    private static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passes the context straight to BaseApiClient2; this class keeps no state of its own apart
     * from the static tag.
     */
    public AdConfigApi(Context context) {
        super(context);
    }

    @Override
    public String getNewUrl(String url) {
        long start = System.currentTimeMillis();
        // The URL is whatever DeviceInfo2.concatWithTimestamp makes of the SDK name, this class's
        // getFunName value and the given path, so changing getFunName changes every URL this class
        // sends to.
        String result = DeviceInfo2.concatWithTimestamp(DeviceInfo2.getSdkName(), getFunName(), url);
        long duration = System.currentTimeMillis() - start;
        // The print fires only when the call took longer than this constant in milliseconds;
        // otherwise the timing has no effect.
        if (duration > 1715239179852L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // A fixed string that getNewUrl passes as the function segment; it does not depend on any
        // input.
        String result = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179852L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Sends a POST (Volley method 1) with an empty JSON object as the body. The retry policy
     * allows a 15000 ms timeout and 3 retries with multiplier 1.0, so the timeout stays 15000 ms
     * on each of up to 4 attempts.
     */
    public void postRequest(Response.Listener<JSONObject> successCallback,
                            Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        String url;

        String path;
        // Test mode and normal mode use different paths, both passed through getNewUrl.
        if (AppContext.getParams().isTestMode()) {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
        url = getNewUrl(path);

        JSONObject requestBody = new JSONObject();

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppContext.getContext())
                .setUrl(url)
                .setJsonBody(requestBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build())
                .enqueue();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179852L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Same flow and retry policy as postRequest, with an empty JSON body, but with its own pair of
     * paths.
     */
    public void postEmptyRequest(Response.Listener<JSONObject> successCallback,
                                 Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        String url;

        String path;
        if (AppContext.getParams().isTestMode()) {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
        url = getNewUrl(path);

        JSONObject requestBody = new JSONObject();

        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppContext.getContext())
                .setUrl(url)
                .setJsonBody(requestBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build())
                .enqueue();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179852L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Sends the position id, session id, network name and operation count as JSON, adding a
     * strategy id and a bid flag only when the conditions below hold.
     */
    public void postJsonRequest(String positionId, String sessionId,
                                Response.Listener<JSONObject> successCallback,
                                Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        String url;

        String path;
        if (AppContext.getParams().isTestMode()) {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
        url = getNewUrl(path);

        // Any exception while filling the body or building the request is wrapped in a VolleyError
        // and handed to errorCallback, so callers see failures on the same listener as network
        // errors.
        try {
            JSONObject requestBody = new JSONObject();

            String positionKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            requestBody.put(positionKey, positionId);

            String sessionKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            requestBody.put(sessionKey, sessionId);

            String networkKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            requestBody.put(networkKey, NetworkLabels.getNetworkName(AppContext.getContext()));

            String countKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            requestBody.put(countKey, AdCounterStore.getInstance().getCount());

            // The cached strategy id is sent only for positions AdConfigCache already knows; for
            // unknown ids the field is left out and only a debug line is logged.
            if (AdConfigCache.containsId(positionId)) {
                String strategyKey = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                requestBody.put(strategyKey, AdConfigCache.getStrategyId(positionId));
            } else {
                String logTag = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                    + positionId;
                String logMsg = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                    + positionId
                    + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                Logger.debug(logTag, logMsg);
            }

            AdRegistry.AdVersionInfo adInfo = AdRegistry.getAdInfo(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // The bid flag is added only when a registry entry exists and its targetCode is at
            // least 220, so 219 omits the key and 220 sends true.
            if (adInfo != null && adInfo.targetCode >= 220) {
                String bidKey = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                requestBody.put(bidKey, true);
            }

            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppContext.getContext())
                    .setUrl(url)
                    .setJsonBody(requestBody)
                    .setSuccessListener(successCallback)
                    .setErrorListener(errorCallback)
                    .setMethod(1)
                    .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build())
                    .enqueue();
        } catch (Exception e) {
            Response.ErrorListener callback = errorCallback;
            VolleyError error = new VolleyError(e);
            callback.onErrorResponse(error);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179852L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Sends a JSON body holding only the current operation count from AdCounterStore, with the
     * same retry policy and error wrapping as postJsonRequest.
     */
    public void postOperationCount(Response.Listener<JSONObject> successCallback,
                                   Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        String url;

        String path;
        if (AppContext.getParams().isTestMode()) {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
        url = getNewUrl(path);

        JSONObject requestBody = new JSONObject();

        try {
            String countKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            requestBody.put(countKey, AdCounterStore.getInstance().getCount());

            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppContext.getContext())
                    .setUrl(url)
                    .setJsonBody(requestBody)
                    .setSuccessListener(successCallback)
                    .setErrorListener(errorCallback)
                    .setMethod(1)
                    .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build())
                    .enqueue();
        } catch (Exception e) {
            Response.ErrorListener callback = errorCallback;
            VolleyError error = new VolleyError(e);
            callback.onErrorResponse(error);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179852L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Protobuf variant of postJsonRequest whose response is converted to a PositionConfigBean
     * before it reaches successCallback. The builder's title serves as the position and its
     * description as the session id.
     */
    public void requestPositionConfig(AdRequestBuilder requestBuilder,
                                      Response.Listener<PositionConfigBean> successCallback,
                                      Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        String url;

        String path;
        if (AppContext.getParams().isTestMode()) {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else {
            path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        }
        url = getNewUrl(path);

        // orEmpty keeps nulls out of the protobuf setters, which reject null. The long count is
        // cast to int, so values beyond int range lose their high bits.
        AdConfigProto.AdConfigRequest.Builder protoBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ParamEncoder.orEmpty(requestBuilder.getTitle()))
                .setSessionId(ParamEncoder.orEmpty(requestBuilder.getDescription()))
                .setRealtimeBid(true)
                .setNetworkType(ParamEncoder.orEmpty(NetworkLabels.getNetworkName(AppContext.getContext())))
                .setOperationCount((int) AdCounterStore.getInstance().getCount())
                .setRealTimeBidType(requestBuilder.getMode());

        // As in postJsonRequest, a previous strategy id is attached only when the cache holds this
        // position.
        if (AdConfigCache.containsId(requestBuilder.getTitle())) {
            protoBuilder.setPreStgId(ParamEncoder.orEmpty(AdConfigCache.getStrategyId(requestBuilder.getTitle())));
        } else {
            String logTag = StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + requestBuilder.getTitle();
            String logMsg = StringDecoder.decode(
                new byte[]{},
                new byte[]{})
                + requestBuilder.getTitle()
                + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            Logger.debug(logTag, logMsg);
        }

        AdRegistry.AdVersionInfo adInfo = AdRegistry.getAdInfo(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        if (adInfo != null && adInfo.targetCode >= 220) {
            protoBuilder.setBidSupport(true);
        }

        // The strategy type is set only for a positive count, so 0 or a negative count leaves the
        // proto default.
        if (requestBuilder.getCount() > 0) {
            protoBuilder.setStgType(requestBuilder.getCount());
        }

        // Null score and null score map are skipped, leaving those proto fields unset.
        if (requestBuilder.getScore() != null) {
            protoBuilder.setCachePrice(requestBuilder.getScore());
        }

        if (requestBuilder.getScores() != null) {
            protoBuilder.putAllMaxBidEcpmMap(requestBuilder.getScores());
        }

        // The retry policy stays null unless the position is enabled. In that case the timeout is
        // the cached config's pendingCount, or 5000 ms when no config is loaded, with zero
        // retries.
        LoggingRetryPolicy retryPolicy = null;
        if (AdPermissionManager.getInstance().isPositionEnabled(requestBuilder.getTitle())) {
            AdStrategyConfig config = AdConfigCache.loadAdConfig();
            int timeout = config != null ? config.pendingCount : 5000;
            retryPolicy = new LoggingRetryPolicy(timeout, 0, 1.0f);
        }

        ProtoBidClient request = (ProtoBidClient) ProtoBidClient.createBuilder(AppContext.getContext(),
                        AdConfigProto.AdConfigResp.getDefaultInstance())
                    .setProtoBody(protoBuilder.build())
                    .setUrl(url)
                    .setMethod(1)
                    .setRetryPolicy(retryPolicy)
                    .setSuccessListener((Response.Listener<AdConfigProto.AdConfigResp>) resp -> {
                        // The response is converted only when a success listener exists; otherwise
                        // it is dropped without conversion.
                        long callbackStart = System.currentTimeMillis();
                        if (successCallback != null) {
                            PositionConfigBean config = ConfigConverter.convertAdConfig(resp);
                            successCallback.onResponse(config);
                        }
                        long callbackDuration = System.currentTimeMillis() - callbackStart;
                        if (callbackDuration > 1715239179852L) {
                            System.out.println(callbackDuration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        }
                    })
                    .setErrorListener(errorCallback)
                    .build();

        // The request is only queued here, so the timing below covers setup, not the network call
        // or the callback.
        request.enqueue();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179852L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }
}
