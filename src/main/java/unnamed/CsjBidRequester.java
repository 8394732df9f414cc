/*
 * Sends server-side bid requests for an ad slot and delivers the result through a Callback5 typed
 * on CSJS2SBiddingBean.Resp. requestBid posts a CSJS2SBiddingBean.Req to a URL built by
 * DeviceInfo2 and hands the response on unchanged. requestCustomBid posts a binary
 * CSJS2SBiddingCustomBean.BidRequest to a fixed URL and converts the BidResponse into the same
 * Resp type, so callers handle one result type for both paths. Both build the ad slot id the same
 * way from the settings app id, scene and stream type, allow one retry, and pass only the error
 * message on failure.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * CSJ 竞价请求
 */
public final class CsjBidRequester extends BaseApiClient2 {

    /**
     * The nested holder class creates INSTANCE when it is first initialized, giving one shared
     * requester; the public constructor can still create others.
     */
    public static class SingletonHolder {
        public static final CsjBidRequester INSTANCE = new CsjBidRequester();
    }

    /**
     * Passes the application context from AppContext to the base client, so the requester is not
     * tied to an Activity's lifetime.
     */
    public CsjBidRequester() {
        super(AppContext.getApplication());
    }

    /**
     * Builds the request, attaches both listeners and calls execute in one chain; the callback
     * receives either onSuccess or onFailure from the listener that fires.
     */
    public final void requestBid(final String csjToken, final String scene, final String streamType, final Callback5<CSJS2SBiddingBean.Resp> callback) {
        long stept = System.currentTimeMillis();
        // The default Resp instance given to the builder sets the message type the response is
        // parsed into.
        ProtoBidClient.createBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringUtils.orEmpty(csjToken))
                        .addAdsLots(StringFog.decrypt(new byte[]{}, new byte[]{}) + AppContext.getSettingsAppId() + StringFog.decrypt(new byte[]{}, new byte[]{}) + scene + StringFog.decrypt(new byte[]{}, new byte[]{}) + streamType)
                        .build()
                )
                .setUrl(DeviceInfo2.concatWithTimestamp(DeviceInfo2.getSdkName(), StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})))
                .setMaxRetries(1)
                .setSuccessListener(response -> {
                    long stepIn = System.currentTimeMillis();
                    // Converting the response to JSON is done only when logging is enabled, so it
                    // costs nothing when logs are off.
                    if (Logger.isEnabled()) {
                        String logContent = StringFog.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
                        Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}), logContent);
                    }
                    callback.onSuccess(response);
                    long end = System.currentTimeMillis() - stepIn;
                    if (end > 1715239180340L) {
                        System.out.println(end + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long stepIn = System.currentTimeMillis();
                    // Only the message of the error reaches the caller; the exception object is
                    // not passed on.
                    callback.onFailure(e.getMessage());
                    long end = System.currentTimeMillis() - stepIn;
                    if (end > 1715239180340L) {
                        System.out.println(end + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        long end = System.currentTimeMillis() - stept;
        if (end > 1715239180340L) {
            System.out.println(end + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestBid, this path also sends a request id taken from the device id and the
     * caller's ip, and builds the ad slot as a nested AdSlot message instead of a plain string.
     */
    public final void requestCustomBid(final String csjToken, final String scene, final String streamType, final String ip, final Callback5<CSJS2SBiddingBean.Resp> callback) {
        long stepT = System.currentTimeMillis();
        ProtoBidClient.createBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setBinary()
                .setRequestBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        // 请求ID
                        .setRequestId(StringUtils.orEmpty(EventReporter3.getDeviceId()))
                        // adx方名称
                        .setAdxName(StringFog.decrypt(new byte[]{}, new byte[]{}))
                        // ip地址
                        .setIp(StringUtils.orEmpty(ip))
                        // 广告位信息
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringFog.decrypt(new byte[]{}, new byte[]{}) + AppContext.getSettingsAppId() + StringFog.decrypt(new byte[]{}, new byte[]{}) + scene + StringFog.decrypt(new byte[]{}, new byte[]{}) + streamType)
                                .build())
                        .setSdkToken(StringUtils.orEmpty(csjToken))
                        .build())
                .setUrl(StringFog.decrypt(new byte[]{}, new byte[]{}))
                .setMaxRetries(1)
                .setSuccessListener(response -> {
                    long stepIn = System.currentTimeMillis();
                    // This response is logged as JSON on every call, without the Logger.isEnabled
                    // check used in requestBid.
                    String logContent = StringFog.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
                    Logger.info(StringFog.decrypt(new byte[]{}, new byte[]{}), logContent);
                    // Status code, reason and description are copied on every success, even when
                    // the response holds no ads.
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // Only the first ad is used, and any further ads are ignored. Its price is
                    // divided by 100.0, so a price of 250 becomes 2.5.
                    if (response.getAdsCount() > 0) {
                        builder.setPrice(response.getAds(0).getPrice() / 100.0d);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta material = response.getAds(0).getCreative();
                        // The adm markup and the notice URLs are copied only when the creative has
                        // at least one win or loss notice URL; otherwise the result carries the
                        // price alone.
                        if (material.getWinNoticeUrlCount() > 0 || material.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(material.getAdm());
                            for (String winNoticeUrl : material.getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(winNoticeUrl);
                            }
                            for (String lossNoticeUrl : material.getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(lossNoticeUrl);
                            }
                        }
                    }
                    callback.onSuccess(builder.build());
                    long end = System.currentTimeMillis() - stepIn;
                    if (end > 1715239180340L) {
                        System.out.println(end + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long stepIn = System.currentTimeMillis();
                    callback.onFailure(e.getMessage());
                    long end = System.currentTimeMillis() - stepIn;
                    if (end > 1715239180340L) {
                        System.out.println(end + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        long end = System.currentTimeMillis() - stepT;
        if (end > 1715239180340L) {
            System.out.println(end + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null, after an empty timing block.
     */
    @Override
    public String getFunName() {
        long stepT = System.currentTimeMillis();
        long end = System.currentTimeMillis() - stepT;
        if (end > 1715239180340L) {
            System.out.println(end + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
