/*
 * Builds an ad bid request from app, screen, network and device identifiers, sends it over HTTP
 * with Volley, and reports the reply to a Callback5 as a protobuf Resp. A single shared instance,
 * reached through InstanceHolder, serves every caller. requestBid picks one of two routes from
 * AdConfigManager: a protobuf request built with the generated message builders, or a JSON POST
 * whose body is a BidRequest serialized by fastjson. On the JSON route the reply is rebuilt field
 * by field into the same Resp type, so callers get one result type either way. Transport errors,
 * conversion errors and local build errors all reach callback.onFailure as a message string.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优量汇竞价请求
 *
 */
public final class GdtBidder extends BaseApiClient2 {

    /**
     * Private, so the holder's INSTANCE is the only instance. SdkEntry.getApplication() is called
     * when the holder class first loads, so it must already return the application at that point.
     */
    private GdtBidder() {
        super(SdkEntry.getApplication());
    }

    /**
     * Delegates to InstanceHolder. The timing check around it only prints when the measured span
     * exceeds the threshold, and it never changes the returned instance.
     */
    public static GdtBidder getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBidder instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179629L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Lazy holder: the JVM initializes this class, and so builds INSTANCE, on the first call that
     * reaches it. Class initialization runs once and is thread-safe, so no locking is needed here.
     */
    public static class InstanceHolder {

        /**
         * Created during class initialization of InstanceHolder, not when GdtBidder itself loads.
         */
        private static final GdtBidder INSTANCE = new GdtBidder();

        private InstanceHolder() {
        }

        public static GdtBidder getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBidder instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }


    /**
     * Returns null after the same timing check used elsewhere.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179629L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 发起竞价请求：根据配置选择json版本或protobuf版本的请求。
     */
    public void requestBid(String appId, String tagId, String buyerId, String ip, Callback5<GDTS2SBiddingBean.Resp> callback) {

        long startTime = System.currentTimeMillis();
        // The two routes differ in more than format. Only the JSON route sends the ip argument and
        // generates request and impression ids, while the protobuf route ignores ip.
        if (AdConfigManager.getInstance().isShuffleEnabled()) {
            sendJsonBidRequest(appId, tagId, buyerId, ip, callback);
        } else {
            sendProtoBidRequest(appId, tagId, buyerId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179629L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds the Req message from its parts, which must all exist before the outer builder is
     * assembled, then sends it through ProtoRequest. Volley calls the listeners later, so this
     * method returns before any result arrives.
     */
    private void sendProtoBidRequest(String appId, String tagId, String buyerId, Callback5<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Maps the network type to a numeric code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6. Any
        // other type, including none or unknown, stays 0, so a phone on Wi-Fi sends 2.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        // Protobuf builder setters throw NullPointerException on null, so each value that may be
        // absent goes through StringUtils.orEmpty before it is set.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.orEmpty(buyerId))
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.orEmpty(appId))
                .setBundle(StringUtils.orEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.orEmpty(AppUtils.getAppName()))
                .build();
        // The video size is the app's usable screen height and width.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.orEmpty(tagId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // Device height uses the full screen height, while width uses the app screen width, the
        // same pair as the JSON route. The device ext carries the stored OAID and the cached value
        // from DeviceInfo2.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.orEmpty(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils.orEmpty(DeviceInfo.getImei(SdkEntry.getApplication())))
                .setMake(StringUtils.orEmpty(Build.MANUFACTURER))
                .setModel(StringUtils.orEmpty(Build.MODEL))
                .setOsv(StringUtils.orEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.orEmpty(SdkEntry.getStorageInstance().getOaid()))
                        .setAndroidId(StringUtils.orEmpty(DeviceInfo2.getCachedValue(SdkEntry.getApplication())))
                        .build())
                .build();
        // mContext comes from BaseApiClient2. The default Resp instance is given to ProtoRequest
        // along with the request body, URL, method code 1 and both listeners before build().
        ProtoRequest protoRequest = (ProtoRequest) ProtoRequest.createBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setUrl(DeviceInfo2.concatWithTimestamp(DeviceInfo2.getSdkName(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                )
                .setMethod(1)
                .setSuccessListener(new Response.Listener<GDTS2SBiddingBean.Resp>() {
                    // Logs the reply as text only when LogHelper is enabled, so
                    // JsonFormat.printToString is skipped otherwise, then passes the reply to the
                    // callback unchanged.
                    @Override
                    public void onResponse(GDTS2SBiddingBean.Resp response) {
                        long startTime = System.currentTimeMillis();
                        if (LogHelper.isEnabled()) {
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        }
                        callback.onSuccess(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179629L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // Only the error's message reaches the caller, and that message may be
                        // null.
                        callback.onFailure(error.getMessage());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179629L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        // Sending happens after build(), and the listeners above are the only path by which the
        // callback is invoked on this route.
        protoRequest.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179629L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills a plain BidRequest object tree, serializes it with fastjson, reparses the text into an
     * org.json JSONObject for Volley's JsonObjectRequest, and POSTs it on the shared queue. The
     * JSON reply is then converted into a Resp. Any exception before the request is queued calls
     * onFailure right away on the calling thread.
     */
    private void sendJsonBidRequest(String appId, String tagId, String buyerId, String ip, Callback5<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // Request and impression ids each come from their own IdGenerator.generateUniqueId() call.
        bidRequest.requestId = IdGenerator.generateUniqueId();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impressionId = IdGenerator.generateUniqueId();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = tagId;
        // Exactly one impression is sent per request.
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        bidRequest.impressions = impressions;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Same mapping as the protobuf route, with an explicit else so connectionType is 0 for
        // every other type.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // The assignment inside the call sets ifa to the IMEI value, and didMd5 is the MD5 of that
        // same value, so the two fields always agree.
        device.didMd5 = Md5Util.stringMd5(device.ifa = DeviceInfo.getImei(SdkEntry.getApplication()));
        // Unlike the protobuf route, null fields are left as they are here, and fastjson decides
        // how they appear in the serialized JSON.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = SdkEntry.getStorageInstance().getOaid();
        deviceExt.androidId = DeviceInfo2.getCachedValue(SdkEntry.getApplication());
        device.ext = deviceExt;
        bidRequest.device = device;
        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        bidExt.buyerId = buyerId;
        bidRequest.extension = bidExt;
        // Captured by both response lambdas so each can log the URL.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Reparsing can throw JSONException, which the outer catch turns into onFailure.
            JSONObject requestJson = new JSONObject(JSON.toJSONString(bidRequest));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Volley method code 1 is POST. The success and error lambdas run later, when Volley
            // delivers the reply.
            VolleyHelper.getSharedQueue(SdkEntry.getApplication()).add(new com.android.volley.toolbox.JsonObjectRequest(1, url, requestJson, response -> {
                long responseStartTime = System.currentTimeMillis();
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every string read uses optString with a default, so a missing key becomes an
                // empty string rather than an error or a null passed to a protobuf setter.
                try {
                    // 将json响应转换为protobuf版本的响应
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // A missing or empty seat-bid array leaves the Resp with only its top-level
                    // fields, and it is still reported as success.
                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int i = 0; i < seatBids.length(); i++) {
                            JSONObject seatBidJson = seatBids.optJSONObject(i);
                            // Null entries in the array are skipped, and a seat bid with no bids
                            // is still added with just its seat.
                            if (seatBidJson != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatBidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                JSONArray bids = seatBidJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (bids != null && bids.length() > 0) {
                                    for (int j = 0; j < bids.length(); j++) {
                                        JSONObject bidJson = bids.optJSONObject(j);
                                        if (bidJson != null) {
                                            // Price is parsed from text with Double.parseDouble. A
                                            // non-numeric value throws NumberFormatException,
                                            // which the catch below turns into onFailure, dropping
                                            // the whole reply. A bid without height or width takes
                                            // the request's device height or width as its default.
                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                    .setLurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setNurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setId(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setImpid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCrid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setBundle(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setH(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                            bidRequest.device.height))
                                                    .setW(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                            bidRequest.device.width))
                                                    .build());
                                        }
                                    }
                                }
                                // Added after its bid loop, so each seat bid carries all of its
                                // bids.
                                respBuilder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    // Reached only if every bid parsed, since one parse failure skips this and
                    // goes to the catch.
                    callback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    // Conversion errors reach the caller as the exception's message only.
                    callback.onFailure(e.getMessage());
                }
                long elapsed = System.currentTimeMillis() - responseStartTime;
                if (elapsed > 1715239179629L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long errorStartTime = System.currentTimeMillis();
                // Starts from the decoded default message, which is kept when Volley passes a null
                // error.
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMessage = error.getMessage();
                }
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Called after logging, with either the error's message or the default.
                callback.onFailure(errorMessage);
                long elapsed = System.currentTimeMillis() - errorStartTime;
                if (elapsed > 1715239179629L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Covers failures before the request is queued, such as JSON reparsing, so the
            // callback can run before this method returns.
            callback.onFailure(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179629L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
