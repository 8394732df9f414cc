/*
 * Runs Kuaishou server-to-server bidding for an ad loader. In server-bidding mode, requestBid gets
 * a bid token from the KsAdSDK load manager, sends it with the placement and session ids through
 * KsS2SBidding, and reads the reply. On a win it rewrites the first bid, stores the response as
 * JSON in bidResponse and hands the price to setupAd. Each failure is posted to the main thread,
 * where the load is marked failed and the lower loader's outcome is reported. createSceneBuilder
 * later puts the stored bidResponse into the scene, and the price reports fill URL templates and
 * send them as fire-and-forget Volley requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the SDK ad object through getAdData; everything else about bidding and
 * reporting is shared here.
 */
public abstract class KsBiddingAd extends BiddingAdLoader {

    /**
     * Values substituted into the lower-result report URL: 1 when the lower loader's status equals
     * one specific status string, 2 for every other status.
     */
    private static final int STATE_NOT_EMPTY = 1;
    private static final int STATE_EMPTY = 2;

    /**
     * JSON of the rewritten bid response after a win. createSceneBuilder attaches it only when it
     * is non-empty, so it must be set before the scene for the real load is built.
     */
    public String bidResponse;

    /**
     * Error listener of the own-price report sent by onOwnPriceReady; it writes one debug line,
     * ignores the error and does not retry.
     */
    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener of the own-price report; it only logs, and the response body is not read.
     */
    private void logSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener of the lower-result report sent by handleLowerResult; it only logs.
     */
    private void logRequestSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener of the lower-result report; it only logs, so a failed report is not resent.
     */
    private void logRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleLowerResult() {
        long startTime = System.currentTimeMillis();
        // Nothing is reported when there is no report template.
        if (reportKey != null) {
            // A missing lower loader is treated as an empty status string and goes through the
            // same comparisons as any real status.
            String lowerResult = lowerLoader != null ? lowerLoader.getLoadStatus() : "";
            int lowerStatus = lowerResult.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? STATE_NOT_EMPTY : STATE_EMPTY;
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A reason is chosen only for the empty state: three known statuses each map to their
            // own reason, and any other status gets the fallback. In the non-empty state the
            // default from the line above is kept.
            if (lowerStatus == STATE_EMPTY) {
                if (lowerResult.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerResult.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerResult.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Three placeholders are replaced in turn: competitor price, status number, then
            // reason. With lowerStatus 2 the second placeholder becomes "2". reportKey is left
            // unchanged, so the template can be filled again.
            String reportUrl = reportKey
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(competitorPrice))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerStatus))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);

            // Both the raw template and the filled URL are logged, so a placeholder that did not
            // match shows up as unreplaced text.
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportKey);
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);

            ((VolleyTextRequest) VolleyTextRequest.newRequestBuilder(SdkEntry.getApplication())
                .setUrl(reportUrl)
                .setSuccessListener(result -> logRequestSuccess(result))
                .setErrorListener(error -> logRequestError(error))
                .build())
                .execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String getBidToken() {
        long startTime = System.currentTimeMillis();
        // With no load manager there is nothing to ask for a token, and null is returned.
        // requestBid treats that the same as an empty token.
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The token is requested for the scene of this placement. If bidResponse is already set,
        // that scene carries it too.
        String token = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 快手发起竞价请求
     */
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        // Only server bidding fetches a token and bids. The other mode goes straight to
        // finishReport.
        if (isServerBidding()) {
            String token = getBidToken();
            // TextUtils.isEmpty catches both null and "", so a missing SDK and an empty token both
            // end as code 504 without any network request.
            if (TextUtils.isEmpty(token)) {
                //发起竞价前token为空，不发起竞价
                runAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // All outcomes of this request return through the callback. Each failure path goes
            // through reportError, which posts the failure to the main thread.
            KsS2SBidding.getInstance().requestBid(token, placementId, sessionId, new Callback5<KuaiShouS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(KuaiShouS2SBiddingBean.Resp data) {
                    long startTime = System.currentTimeMillis();

                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = data.getKsOriginResponse();

                    // errorCause starts as the server's own result code, so a reply whose result
                    // is not 1 is reported with that code.
                    String errorCause = String.valueOf(originResponse.getResult());
                    String errorMessage = originResponse.getErrorMsg();

                    List<KuaiShouS2SBiddingBean.AdBids> adBids = originResponse.getAdBidsList();

                    // A win needs result 1 and at least one bid. Only the first bid is used.
                    if (originResponse.getResult() == 1 && !adBids.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids firstAdBid = adBids.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(firstAdBid.getBidEcpm()))) {

                            // The value from getEcpm is written back as the bid's bidEcpm and also
                            // fills the win-notice URL placeholder. An empty win URL is kept as it
                            // is.
                            long ecpm = firstAdBid.getEcpm();
                            String winNoticeUrl = firstAdBid.getWinNoticeUrl();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            try {
                                // The protobuf builders give a new response in which only bid 0 is
                                // replaced. The server's other bids and fields are carried over
                                // unchanged.
                                KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = originResponse.toBuilder()
                                    .setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                        .setBidEcpm(ecpm)
                                        .setWinNoticeUrl(winNoticeUrl)
                                        .build())
                                    .build();

                                // This JSON is what createSceneBuilder later passes to the SDK, so
                                // the SDK sees the rewritten ecpm and win URL.
                                bidResponse = JsonFormat.printToString(ksOriginResponse);
                                // The price is the ecpm divided by 100; for example, an ecpm of
                                // 1500 becomes 15.0.
                                Double ecpmDouble = Double.valueOf(firstAdBid.getEcpm()) / 100.0;
                                // The loss-notice URL is passed on as received, with no
                                // placeholder replaced.
                                notifyBidWin(KsBiddingAd.this, bidResponse, ecpmDouble, winNoticeUrl, firstAdBid.getLossNoticeUrl());
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1715239179717L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // Returning here skips error reporting for a successful win.
                                return;

                            } catch (Exception e) {
                                errorCause = String.valueOf(512);
                                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Reached when the result is not 1, when there are no bids, when the first-bid
                    // check fails, or after an exception.
                    if (TextUtils.isEmpty(errorCause)) {
                        errorCause = String.valueOf(512);
                    }
                    // A null or empty server message is replaced with fixed text, so the failure
                    // report always has a message.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    KsBiddingAd.reportError(KsBiddingAd.this, errorCause, errorMessage);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239179717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long startTime = System.currentTimeMillis();
                    // 发起竞价请求失败
                    KsBiddingAd.reportError(KsBiddingAd.this, String.valueOf(510), msg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239179717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Without server bidding no token is requested and no bid is sent.
            finishReport();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runAsync(String errorCode, String error) {
        long startTime = System.currentTimeMillis();
        // Failure handling is moved to the main thread whatever thread the caller is on, so
        // tryLoadAd and its callbacks run there.
        ThreadHelper.postToMainThread(() -> tryLoadAd(errorCode, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void tryLoadAd(String errorCode, String error) {
        long startTime = System.currentTimeMillis();
        // If the load already finished, a late bid failure must not fail it a second time.
        if (loadFinished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The load is marked failed before listeners hear of it. The failure text is code,
        // separator, then message, and only after that is the lower result reported.
        markLoadFailed();
        onLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        handleLowerResult();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One key is read from the map and its toString value is stored. A null map or a missing or
     * null value leaves the stored extra untouched.
     */
    public void setExtraData(Map<String, Object> extraData) {
        long startTime = System.currentTimeMillis();
        if (extraData != null) {
            Object value = extraData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                AdCacheCleaner.setExtra(value.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used from the bid callback; it forwards the JSON, price and both billing URLs
     * to setupAd.
     */
    public static void notifyBidWin(KsBiddingAd ad, String bidResponse, Double ownPrice, String winBillingUrl, String lossBillingUrl) {
        long startTime = System.currentTimeMillis();
        ad.setupAd(bidResponse, ownPrice, winBillingUrl, lossBillingUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry for failures; errorCode is a numeric string such as "504", "510" or "512".
     */
    public static void reportError(KsBiddingAd ad, String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        ad.runAsync(errorCode, errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public KsBiddingAd(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem sourceConfig, AdListener2 platformListener, ViewStateHolder stateHolder, String adSize) {
        super(context, lifecycle, sourceConfig, platformListener, stateHolder, adSize);
    }

    /**
     * The runnable runs at once on the calling thread when the SDK is ready. Otherwise the load
     * fails right away, with no loadFinished check and no lower-result report, unlike tryLoadAd.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports available; readiness is checked instead by runWhenSdkReady and getBidToken.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = isServerBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Copies the loaded ad's app details into AdCacheCleaner. A null ad object or a missing base
     * info sets nothing.
     */
    public void bindAdInfo() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            // Any Throwable from getAdData, and a ClassCastException from the cast, is caught and
            // logged, and adInfo stays null.
            adInfo = (AdInfo) getAdData();
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (null != adInfo) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (null != adBaseInfo) {
                // With an app name, the app name, corporation and package are copied. Without one,
                // the product name stands in as the app name, and corporation and package keep
                // their previous values.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    AdCacheCleaner.setAppName(adInfo.adBaseInfo.appName);
                    AdCacheCleaner.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdCacheCleaner.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdCacheCleaner.setAppName(adInfo.adBaseInfo.productName);
                }
                // The description is copied whenever base info exists, whichever branch ran above.
                AdCacheCleaner.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The SDK's own ad object of a loaded ad, read by {@link #bindAdInfo()}; the loaders give it. */
    public Object getAdData() throws Throwable {
        // With this base version, bindAdInfo finds no ad and sets nothing.
        return null;
    }

    public KsScene.Builder createSceneBuilder() {
        long startTime = System.currentTimeMillis();
        // Long.parseLong throws NumberFormatException if placementId is not a decimal number;
        // nothing here catches it.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(placementId));
        Map<String, String> extData = new HashMap<>();
        // The user id and media extra go into the reward-callback extra data under two fixed keys.
        extData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        extData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(extData);
        // Before a win, bidResponse is empty, so the scene built for the token request carries no
        // bid response.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void onOwnPriceReady() {
        long startTime = System.currentTimeMillis();
        // Nothing is sent when there is no report template.
        if (reportTag != null) {
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidPrice());
            // Two placeholders are filled: the first with getBidPrice() and the second with
            // ownPrice. The request is fire-and-forget, and its outcome is only logged.
            String reportUrl = reportTag
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getBidPrice()))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ownPrice));
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);
            ((VolleyTextRequest) VolleyTextRequest.newRequestBuilder(SdkEntry.getApplication())
                .setUrl(reportUrl)
                .setSuccessListener(result -> logSuccess(result))
                .setErrorListener(error -> onRequestError(error))
                .build())
                .execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
