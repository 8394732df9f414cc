/*
 * Runs one reward-video ad slot through a GDT server-to-server bidding round, then builds the SDK
 * reward video ad and sends price and outcome notices. startBidding asks GDTAdSdk for a buyer id
 * and GdtBidder for a bid. The reply is handled on the main thread: the first bid of the first
 * seat goes to setupAd through notifyBidResult, and any other outcome marks the load failed,
 * reports the reason and fires a loss notice. The notices go out through Volley to the inherited
 * reportKey and reportTag URLs after placeholder substitution. The fields adMode (fixed at
 * construction) and the inherited priceType choose the path at every step. Subclasses supply
 * requestLoad and sendBidResult, which onHigherResult and onLowerResult call when the position is
 * a bidding one but this loader is not in the server-to-server mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract bidding loader for the GDT reward video format; concrete loaders add the actual load
 * through requestLoad and the result notice through sendBidResult.
 */
public abstract class RewardVideoBiddingAd extends BiddingAdLoader {

    /**
     * Numeric codes this loader compares against: priceType equal to MODE_BIDDING marks a bidding
     * position, adMode equal to CODE_1 selects the server-to-server path, CODE_4 is the status
     * sent with a failed bid, and CODE_MINUS_ONE means "no price" in updatePrice.
     */
    public interface AdCodes {
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_2 = 2;
        int CODE_1 = 1;
        int MODE_BIDDING = 5;
        int CODE_MINUS_ONE = -1;

    }

    /**
     * Marker substrings that requestUrl and onOwnPriceReady replace inside the notice URLs: price,
     * source and status, in that order.
     */
    private static final String pricePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourcePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once when the instance is created, so a later change in AdConfigManager does not affect
     * loaders that already exist; isBidding, requestUrl, updatePrice, startBidding and
     * onOwnPriceReady all test it against CODE_1.
     */
    public final int adMode = AdConfigManager.getInstance().getBidType();

    /**
     * Weak cache filled by getActivity, so this loader does not keep a finished Activity alive.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Calls getActivity right away so activityRef is filled while the passed context is still
     * current.
     */
    public RewardVideoBiddingAd(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewStateHolder refReplacementHolder, String mappedAdId) {
        super(context, lifecycle, item, listener, refReplacementHolder, mappedAdId);
        getActivity();
    }

    /**
     * Error listener for the status notice sent by requestUrl; it only writes a debug log, and the
     * notice is not retried.
     */
    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug((logTag + StringDecoder.decode(new byte[]{}, new byte[]{})), (StringDecoder.decode(new byte[]{}, new byte[]{})));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous bid callback: it passes the winning token, the price
     * already converted from cents (e.g. 1234 becomes 12.34), and the win and loss notice URLs to
     * setupAd.
     */
    public static void notifyBidResult(RewardVideoBiddingAd res, String token, Double bidPrice, String winNotifyUrl, String lossNotifyUrl) {
        long startTime = System.currentTimeMillis();
        res.setupAd(token, bidPrice, winNotifyUrl, lossNotifyUrl);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the given failure text to onLoadFailed; the bid callback calls it right after
     * clearBidState, with the code and reason joined into one string.
     */
    public static void reportBidToken(RewardVideoBiddingAd res, String string) {
        long startTime = System.currentTimeMillis();
        res.onLoadFailed(string);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the status notice sent by requestUrl; the response body is ignored and
     * only a debug line is written.
     */
    private void onTokenFetched(String string) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug((logTag + StringDecoder.decode(new byte[]{}, new byte[]{})), (StringDecoder.decode(new byte[]{}, new byte[]{})));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to markLoadFailed, used first in the callback's failure path so the load is
     * flagged failed before the failure text is reported.
     */
    public static void clearBidState(RewardVideoBiddingAd res) {
        long startTime = System.currentTimeMillis();
        res.markLoadFailed();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the own-price notice sent by onOwnPriceReady; it logs and does nothing
     * else.
     */
    private void onSubmitError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, (StringDecoder.decode(new byte[]{}, new byte[]{})));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the own-price notice sent by onOwnPriceReady; the body is ignored.
     */
    private void onSubmitSuccess(String string) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, (StringDecoder.decode(new byte[]{}, new byte[]{})));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports a loss to a lower competitor: the source is the MD5 of the lower loader's platform
     * name, the price is competitorPrice and the status is CODE_1; requestUrl sends it only in the
     * server-to-server bidding mode.
     */
    @Override
    public void handleLowerResult() {
        long startTime = System.currentTimeMillis();
        requestUrl(Md5Util.stringMd5(lowerLoader.getSource().getAdPlatform()), competitorPrice, AdCodes.CODE_1);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The returned value is the app id of the GDT initializer and is sent as the first argument of
     * the bid request; if getLifecycle() is not a GdtSdkInitializer, the cast throws
     * ClassCastException.
     */
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String token = ((GdtSdkInitializer) getLifecycle()).getAppId();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Copies a single extra into the stat record, and only when its value is a String; a null map,
     * a missing key or a non-string value leaves the record unchanged.
     */
    public void applyExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null) {
            Object ext = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (ext instanceof String str) {
                getStatRecord().setExtraInfo(str);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the load listener in a DelegatingTextViewHolder, which receives the original listener.
     */
    @Override
    public BannerListener wrapLoadListener(BannerListener l) {
        long startTime = System.currentTimeMillis();
        DelegatingTextViewHolder holder = new DelegatingTextViewHolder(l);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * May resolve and cache an Activity as a side effect, because it goes through getActivity.
     */
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        boolean ret = getActivity() != null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * After the base handling, a bidding position whose loader is not in the server-to-server mode
     * starts its own load through the subclass's requestLoad, because startBidding only runs the
     * bid round when adMode is CODE_1.
     */
    @Override
    public void onHigherResult(AdLoader l) {
        long startTime = System.currentTimeMillis();
        super.onHigherResult(l);
        if (isBiddingPosition() && !isBidding()) {
            requestLoad();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolution of the source type is left to AdSourceMapper, which receives this loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceMapper.resolveAdSourceType(this);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }


    /**
     * Returns the cached Activity while the weak reference still holds one; otherwise it resolves
     * it from the context and falls back to the top Activity. A null result is cached as an empty
     * reference, so the next call tries to resolve it again instead of returning a stale value.
     */
    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        if (null != activityRef && null != activityRef.get()) {
            Activity a = activityRef.get();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715239179635L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return a;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(activity);
        Activity result = activityRef.get();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends a status notice only when a reportKey exists and the loader is in the server-to-server
     * bidding mode. Each marker is replaced: a zero ecpm becomes an empty price, so ecpm 150 with
     * status 1 puts "150" and "1" into the URL. reportKey itself is overwritten, so a second call
     * finds no markers left and sends the same URL again.
     */
    public void requestUrl(String placementId, int ecpm, int statusCode) {
        long startTime = System.currentTimeMillis();
        if (
                null != reportKey
                        && priceType == AdCodes.MODE_BIDDING
                        && adMode == AdCodes.CODE_1
        ) {
            reportKey = reportKey
                    .replace(pricePlaceholder, 0 == ecpm ? "" : String.valueOf(ecpm))
                    .replace(sourcePlaceholder, placementId)
                    .replace(statusPlaceholder, String.valueOf(statusCode));
            LogHelper.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), (StringDecoder.decode(new byte[]{}, new byte[]{}) + reportKey));
            ((VolleyTextRequest) VolleyTextRequest
                    .newRequestBuilder(SdkEntry.getApplication())
                    .url(reportKey)
                    .successListener(
                            this::onTokenFetched
                    )
                    .errorListener(
                            this::onRequestError
                    )
                    .build())
                    .execute();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports ready; readiness of the SDK ad object is not checked here.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ret = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Picks the price source by mode. Server-to-server mode reapplies the stored price if there is
     * one. The other bidding mode treats i as cents, so 250 becomes 2.5, and CODE_MINUS_ONE is
     * skipped. A non-bidding position parses s, and a null or non-numeric s is swallowed, leaving
     * the price unchanged.
     */
    public void updatePrice(int i, String s) {
        long startTime = System.currentTimeMillis();
        if (priceType == AdCodes.MODE_BIDDING) {
            if (adMode == AdCodes.CODE_1) {
                if (null != price) {
                    applyPrice(price);
                }
            } else {
                if (i != AdCodes.CODE_MINUS_ONE) {
                    double p = (double) i;
                    applyPrice(p / 100d);
                }
            }
        } else {
            try {
                applyPrice(Double.valueOf(s));
            } catch (Exception ignored) {

            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the reward listener in a NativeAdWrapper that takes the original listener.
     */
    @Override
    public AdDisplay wrapRewardListener(AdDisplay l) {
        long startTime = System.currentTimeMillis();
        NativeAdWrapper holder = new NativeAdWrapper(l);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * True only for the server-to-server mode (adMode equal to CODE_1); priceType is not
     * considered, so onHigherResult and onLowerResult combine it with isBiddingPosition.
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        boolean isBidding = adMode == AdCodes.CODE_1;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBidding;
    }


    /**
     * Entry point of the bid round. Server-to-server mode on a bidding position requests a bid
     * asynchronously. Any other combination drops adPosition and price and calls finishReport, so
     * no stale bid values remain.
     */
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (priceType == AdCodes.MODE_BIDDING) {
            if (this.adMode == AdCodes.CODE_1) {
                // An empty buyer id means the SDK cannot bid. The load is then failed at once
                // (onLoadFailed, then markLoadFailed) and no request is sent.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    markLoadFailed();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1715239179635L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The callback's results arrive through onSuccess and onFailure. Both hop to the
                // main thread before any loader state changes, so the success and failure paths
                // run on the same thread.
                GdtBidder.getInstance().requestBid(
                        //应用id
                        getBidToken(),
                        positionId,
                        buyerId,
                        bidExtra,
                        new Callback5() {
                            // Runs on the main thread. Only the first bid of the first seat is
                            // used, and its price is in cents (1234 gives 12.34). An empty seat
                            // list or bid list, or an exception while handing the bid to setupAd,
                            // drops into the failure block below.
                            private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                                long topOnImpLoadTime = System.currentTimeMillis();
                                String token = resp.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                                // Single-pass loop, so each break leaves the checks early and
                                // reaches the failure code; the success path returns before the
                                // loop ends.
                                do {
                                    if (seatbidList.isEmpty()) {
                                        break;
                                    }
                                    GDTS2SBiddingBean.SeatBid seatBid = seatbidList.get(0);
                                    List<GDTS2SBiddingBean.Bid> bidList = seatBid.getBidList();
                                    if (bidList.isEmpty()) {
                                        break;
                                    }
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) == null) {
                                        break;
                                    }
                                    try {
                                        Double bidPrice = (bid.getPrice() / 100.0d);
                                        String winNotifyUrl = bid.getNurl();
                                        String lossNotifyUrl = bid.getLurl();
                                        notifyBidResult(RewardVideoBiddingAd.this, token, bidPrice, winNotifyUrl, lossNotifyUrl);
                                    } catch (Exception e) {
                                        break;
                                    }
                                    long costTime = System.currentTimeMillis() - topOnImpLoadTime;
                                    if (costTime > 1715239179634L) {
                                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                } while (false);
                                // Default failure code is 512. A non-empty no-bid reason from the
                                // response replaces it as the code and is matched against known
                                // reasons, each of which adds its own text to the description.
                                int code = 512;
                                String message = String.valueOf(code);
                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!TextUtils.isEmpty(resp.getNbr())) {
                                    message = resp.getNbr();
                                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
                                        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                // The failure callbacks are posted to the main thread again even
                                // though this method already runs there; they run after the
                                // current message finishes.
                                postFailure(message, msg);
                                long costTime = System.currentTimeMillis() - topOnImpLoadTime;
                                if (costTime > 1715239179634L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Posts the failure to the main thread so loader state is only changed
                            // there.
                            private void postFailure(String code, String message) {
                                long topOnImpLoadTime = System.currentTimeMillis();
                                ThreadHelper.postToMainThread(
                                        () -> {
                                            onFailure(code, message);
                                        }
                                );
                                long costTime = System.currentTimeMillis() - topOnImpLoadTime;
                                if (costTime > 1715239179634L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // The order matters: the load is marked failed first, then
                            // onLoadFailed receives the code and description joined by a
                            // separator, then a loss notice with an empty source, a blank price
                            // (ecpm 0) and status CODE_4 is sent.
                            private void onFailure(String message, String msg) {
                                long startTime = System.currentTimeMillis();
                                RewardVideoBiddingAd
                                        .clearBidState(RewardVideoBiddingAd.this);
                                RewardVideoBiddingAd.reportBidToken(RewardVideoBiddingAd.this, message + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                requestUrl("", 0, AdCodes.CODE_4);
                                long costTime = System.currentTimeMillis() - startTime;
                                if (costTime > 1715239179634L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Failure of the bid request itself, as reported by the bidder, uses
                            // code 510 and the bidder's message.
                            @Override
                            public void onFailure(String msg) {
                                long topOnImpLoadTime = System.currentTimeMillis();
                                int code = 510;
                                postFailure(String.valueOf(code), msg);
                                long costTime = System.currentTimeMillis() - topOnImpLoadTime;
                                if (costTime > 1715239179634L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Posts the parsed response to the main thread, where handleResponse
                            // picks the bid.
                            public void dispatchResponse(GDTS2SBiddingBean.Resp resp) {
                                long topOnImpLoadTime = System.currentTimeMillis();
                                ThreadHelper.postToMainThread(
                                        () -> {
                                            handleResponse(resp);
                                        }
                                );
                                long costTime = System.currentTimeMillis() - topOnImpLoadTime;
                                if (costTime > 1715239179634L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSuccess(Object response) {
                                long topOnImpLoadTime = System.currentTimeMillis();
                                dispatchResponse((GDTS2SBiddingBean.Resp) response);
                                long costTime = System.currentTimeMillis() - topOnImpLoadTime;
                                if (costTime > 1715239179634L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                );
            } else {
                // A bidding position outside the server-to-server mode runs no bid round: the bid
                // position and price are cleared and the report is finished.
                adPosition = null;
                price = null;
                finishReport();
            }
        } else {
            // A non-bidding position clears the same state and finishes the report without
            // bidding.
            adPosition = null;
            price = null;
            finishReport();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps muteMode to the SDK's volume flag: 0 keeps the SDK default, 1 turns volume off, and any
     * other value turns it on. With a bid token, the constructor needs an explicit flag, so the
     * default case passes true. Server-side verification options with the user id and custom data
     * are attached in every case.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String token) {
        long startTime = System.currentTimeMillis();
        Boolean volumeOn = null;
        switch (muteMode) {
            case 0:
                break;
            case 1:
                volumeOn = false;
                break;
            default:
                volumeOn = true;
                break;
        }
        RewardVideoAD ad;
        if (TextUtils.isEmpty(token)) {
            if (null == volumeOn) {
                ad = new RewardVideoAD(context, posId, listener);
            } else {
                ad = new RewardVideoAD(context, posId, listener, volumeOn);
            }
        } else {
            if (null != volumeOn) {
                ad = new RewardVideoAD(context, posId, listener, volumeOn, token);
            } else {
                ad = new RewardVideoAD(context, posId, listener, true, token);
            }
        }
        ad.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder()
                        .setUserId(getUserId())
                        .setCustomData(getCustomData())
                        .build()
        );
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179635L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Listeners that implement AdEventListener get a Tag that carries the code and the message;
     * other listeners get only the message, and a null listener is skipped.
     */
    public void notifyLoadError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (null != adListener) {
            if (adListener instanceof AdEventListener) {
                Tag tag = new Tag(code, msg);
                ((AdEventListener) adListener).onAdFailed(tag);
            } else {
                adListener.onAdFailed(msg);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a small JSON from the ad's extra data: three fields from the top level and two from a
     * JSON string nested inside it. The finally block copies five fields into the stat record
     * whenever the object was created, so values gathered before an exception are still stored.
     * When getExtraData returns null, nothing is written.
     */
    public void parseBidConfig() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = null;
        try {
            JSONObject extrasJSON = (JSONObject) getExtraData();
            if (extrasJSON != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                String datas = extrasJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If the nested string is not valid JSON, the exception goes to the catch, but the
                // three fields already added remain and are still copied in finally.
                JSONObject dataJSON = new JSONObject(datas);

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            if (SdkEntry.isDebug()) {
                LogHelper.info(logTag, (StringDecoder.decode(new byte[]{}, new byte[]{}) + (null != jsonObject ? jsonObject.toString() : StringDecoder.decode(new byte[]{}, new byte[]{}))));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.error(null, (StringDecoder.decode(new byte[]{}, new byte[]{})));
        } finally {
            if (null != jsonObject) {
                getStatRecord().setPath(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getStatRecord().setCaption2(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getStatRecord().setDescription(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getStatRecord().setUrl(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getStatRecord().setSignature(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the base handling, a bidding position outside the server-to-server mode reports its
     * own result through sendBidResult. The source label is chosen by comparing the lower loader's
     * platform name with a fixed name, and competitorPrice is passed as the price.
     */
    @Override
    public void onLowerResult(AdLoader l) {
        long startTime = System.currentTimeMillis();
        super.onLowerResult(l);
        if (isBiddingPosition() && !isBidding()) {
            sendBidResult(l.getSource().getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), competitorPrice);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends this loader's own price notice, but only in the server-to-server bidding mode and only
     * when reportTag is set. Only the price marker is replaced, and an ownPrice of 0 becomes an
     * empty value.
     */
    @Override
    public void onOwnPriceReady() {
        long startTime = System.currentTimeMillis();
        String url = this.reportTag;
        if (url != null && priceType == AdCodes.MODE_BIDDING && adMode == AdCodes.CODE_1) {
            // Fill the price into the notice URL, then fire it
            this.reportTag = url.replace(pricePlaceholder, ownPrice == 0 ? "" : String.valueOf(ownPrice));
            ((VolleyTextRequest) VolleyTextRequest
                    .newRequestBuilder(SdkEntry.getApplication())
                    .url(this.reportTag)
                    .successListener(
                            this::onSubmitSuccess
                    )
                    .errorListener(
                            this::onSubmitError
                    )
                    .build())
                    .execute();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239179636L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The SDK's own ad object of a loaded ad (as JSON), read by {@link #parseBidConfig()}; the loaders give it. */
    public Object getExtraData() throws Throwable {
        return null;
    }

    /**
     * Called by onLowerResult with a source label and the competitor price when this loader does
     * not run the server-to-server bid round.
     */
    public abstract void sendBidResult(String source, int price);

    /**
     * Called by onHigherResult to start the ad load for a bidding position outside the
     * server-to-server mode.
     */
    public abstract void requestLoad();

}
