/*
 * Sends a server-to-server ad bid request and hands the parsed result to a Callback5 as a
 * KuaiShouS2SBiddingBean.Resp. A process-wide instance is reached through getInstance, which reads
 * it from a nested holder class. requestBid picks one of two transports from AdConfigManager. One
 * posts a JSON body through the shared Volley queue and converts the JSON reply into protobuf
 * builders. The other sends a protobuf request through ProtoRequest. Each method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 快手 S2S 竞价请求
 */

public class KsS2SBidding extends BaseApiClient2 {
    /**
     * Holder idiom: the instance field is created when this class is first initialized. The JVM
     * runs class initialization once, so every caller receives the same KsS2SBidding object.
     */
    public static class SingletonHolder {
        private static final KsS2SBidding instance = new KsS2SBidding();

        private SingletonHolder() {

        }

        /**
         * Returns the holder's field unchanged; the timing around the read only decides whether to
         * print.
         */
        public static KsS2SBidding getInstance() {
            long startTimeHook = System.currentTimeMillis();
            KsS2SBidding holderInstance = SingletonHolder.instance;
            long endTimeHook = System.currentTimeMillis();
            long costTimeHook = endTimeHook - startTimeHook;
            if (costTimeHook > 1715239179729L) {
                System.out.println(costTimeHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;

        }

    }

    /**
     * Passes the application from SdkEntry to BaseApiClient2, so the client is not tied to any
     * Activity lifetime.
     */
    public KsS2SBidding() {
        super(SdkEntry.getApplication());
    }

    /**
     * The outer entry point; it only delegates to the holder, so both getInstance methods yield
     * the identical object.
     */
    public static KsS2SBidding getInstance() {
        long startTimeHook = System.currentTimeMillis();
        KsS2SBidding holderInstance = SingletonHolder.getInstance();
        long endTimeHook = System.currentTimeMillis();
        long costTimeHook = endTimeHook - startTimeHook;
        if (costTimeHook > 1715239179729L) {
            System.out.println(costTimeHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holderInstance;

    }

    /**
     * The call is asynchronous and the outcome arrives only through cb. When shuffling is enabled,
     * the JSON path is used with the configured region and the caller's requestId. Otherwise the
     * protobuf path is used, and region and requestId are not sent.
     */
    public final void requestBid(String sdkToken, String adPosId, String requestId, Callback5<KuaiShouS2SBiddingBean.Resp> cb) {
        long startTimeHook = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isShuffleEnabled()) {
            requestS2SBidding(sdkToken, adPosId, AdConfigManager.getInstance().getRegion(), requestId, cb);
        } else {
            requestBiddingRpc(sdkToken, adPosId, cb);
        }

        long endTimeHook = System.currentTimeMillis();
        long costTimeHook = endTimeHook - startTimeHook;
        if (costTimeHook > 1715239179729L) {
            System.out.println(costTimeHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a JSON body with region, requestId, sdkToken and an impression array, then posts it.
     * Both the success listener and the error listener end in exactly one cb call. A failure while
     * building or enqueuing reports through the outer catch instead.
     */
    private void requestS2SBidding(String sdkToken, String adPosId, String region, String requestId, Callback5<KuaiShouS2SBiddingBean.Resp> cb) {
        long startTimeHook = System.currentTimeMillis();
        // This decoded string serves both as the POST URL and as the text appended to the request,
        // response and error logs.
        String ksOriginBiddingRequestTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            JSONObject ksOriginBiddingRequestJson = new JSONObject();
            ksOriginBiddingRequestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), region);
            ksOriginBiddingRequestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            ksOriginBiddingRequestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            JSONArray adImpInfos = new JSONArray();
            JSONObject adImpInfo1 = new JSONObject();
            adImpInfo1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosId);
            // The second impression field is always the literal 1, whatever the caller passes.
            adImpInfo1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Index 0 on a fresh array gives a one-element array, so each request carries exactly
            // one impression, for adPosId.
            adImpInfos.put(0, adImpInfo1);
            ksOriginBiddingRequestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfos);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksOriginBiddingRequestTag);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksOriginBiddingRequestJson.toString());
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            VolleyHelper.getSharedQueue(SdkEntry.getApplication()).add(new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, ksOriginBiddingRequestTag, ksOriginBiddingRequestJson, response -> {
                long startTimeHook1 = System.currentTimeMillis();
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksOriginBiddingRequestTag);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    // Absent numeric fields fall back to -1 and absent string fields to "". A
                    // reply with no result field therefore still builds a response, with result
                    // -1, rather than failing.
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String egid = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String cookie = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String impAdInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String extra = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg).setLlsid(llsid).setEgid(egid).setCookie(cookie).setImpAdInfo(impAdInfo).setExtra(extra);
                    // A missing or empty bid array leaves ksOriginResponseBuilder with no bids.
                    // The callback still gets onSuccess, so callers must handle zero bids.
                    JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBids != null && adBids.length() > 0) {
                        for (int i = 0; i < adBids.length(); ++i) {
                            JSONObject adBidsJson = adBids.optJSONObject(i);
                            // Array entries that are not JSON objects are skipped silently.
                            if (adBidsJson != null) {
                                long creativeId = adBidsJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                                // Prices default to 0 while creativeId defaults to -1, so a bid
                                // missing its price reads as a zero bid rather than an error.
                                long ecpm = adBidsJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                                long bidEcpm = adBidsJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                                String winNoticeUrl = adBidsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                String lossNoticeUrl = adBidsJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                KuaiShouS2SBiddingBean.AdBids adBidsPb = KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(creativeId).setEcpm(ecpm).setBidEcpm(bidEcpm).setWinNoticeUrl(winNoticeUrl).setLossNoticeUrl(lossNoticeUrl).build();
                                ksOriginResponseBuilder.addAdBids(adBidsPb);
                            }
                        }
                    }

                    // The response's requestId comes from llsid, not from the requestId argument.
                    // For example, llsid 12345 becomes "12345", and a reply without llsid becomes
                    // "-1".
                    KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid).setKsOriginResponse(ksOriginResponseBuilder.build()).build();
                    cb.onSuccess(resp);
                } catch (Exception e) {
                    cb.onFailure(e.getMessage());
                }

                long endTimeHook1 = System.currentTimeMillis();
                long costTimeHook1 = endTimeHook1 - startTimeHook1;
                if (costTimeHook1 > 1715239179729L) {
                    System.out.println(costTimeHook1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }, (volleyError) -> {
                long startTimeHook1 = System.currentTimeMillis();
                // Keeps the decoded fallback text only when volleyError is null. Otherwise the
                // error's own message, which may be null, is passed to onFailure.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (volleyError != null) {
                    errorMsg = volleyError.getMessage();
                }

                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksOriginBiddingRequestTag);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                cb.onFailure(errorMsg);
                long endTimeHook1 = System.currentTimeMillis();
                long costTimeHook1 = endTimeHook1 - startTimeHook1;
                if (costTimeHook1 > 1715239179729L) {
                    System.out.println(costTimeHook1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }));
        } catch (Exception e) {
            cb.onFailure(e.getMessage());
        }

        long endTimeHook = System.currentTimeMillis();
        long costTimeHook = endTimeHook - startTimeHook;
        if (costTimeHook > 1715239179729L) {
            System.out.println(costTimeHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Protobuf transport: it sends sdkToken, using an empty string when it is null, and one
     * impression whose posId is adPosId parsed as a long.
     */
    private void requestBiddingRpc(String sdkToken, String adPosId, Callback5<KuaiShouS2SBiddingBean.Resp> cb) {
        long startTimeHook = System.currentTimeMillis();
        // Long.parseLong runs while the request is being built. A null or non-numeric adPosId
        // therefore throws NumberFormatException straight to the caller of requestBid, and neither
        // listener is called.
        ProtoRequest request = (ProtoRequest) ProtoRequest.createBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(StringUtils.orEmpty(sdkToken)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(adPosId)).build()).build())
                .setUrl(DeviceInfo2.concatWithTimestamp(DeviceInfo2.getSdkName(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMaxRetries(1)
                .setSuccessListener((resp) -> {
                    long startTimeHook1 = System.currentTimeMillis();
                    // Converting resp to JSON text is skipped unless logging is on, so successful
                    // replies pay no formatting cost when logging is off.
                    if (LogHelper.isEnabled()) {
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }

                    cb.onSuccess(resp);
                    long endTimeHook1 = System.currentTimeMillis();
                    long costTimeHook1 = endTimeHook1 - startTimeHook1;
                    if (costTimeHook1 > 1715239179729L) {
                        System.out.println(costTimeHook1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).setErrorListener((error) -> {
                    long startTimeHook1 = System.currentTimeMillis();
                    // Error path: only the error's message is forwarded, so details held elsewhere
                    // in the error object are lost to the callback.
                    cb.onFailure(error.getMessage());
                    long endTimeHook1 = System.currentTimeMillis();
                    long costTimeHook1 = endTimeHook1 - startTimeHook1;
                    if (costTimeHook1 > 1715239179729L) {
                        System.out.println(costTimeHook1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).build();
        // The request is built fully before it is sent. The listeners later call cb with the
        // parsed Resp or the error message.
        request.execute();
        long endTimeHook = System.currentTimeMillis();
        long costTimeHook = endTimeHook - startTimeHook;
        if (costTimeHook > 1715239179729L) {
            System.out.println(costTimeHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The host is the SDK name from DeviceInfo2, the same value used as the first URL part in
     * requestBiddingRpc.
     */
    @Override
    public String getHost() {
        long startTimeHook = System.currentTimeMillis();
        String sdkName = DeviceInfo2.getSdkName();
        long endTimeHook = System.currentTimeMillis();
        long costTimeHook = endTimeHook - startTimeHook;
        if (costTimeHook > 1715239179729L) {
            System.out.println(costTimeHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sdkName;

    }

    /**
     * Returns a fixed decoded string and reads no state.
     */
    @Override
    public String getFunName() {
        long startTimeHook = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTimeHook = System.currentTimeMillis();
        long costTimeHook = endTimeHook - startTimeHook;
        if (costTimeHook > 1715239179729L) {
            System.out.println(costTimeHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;

    }
}
