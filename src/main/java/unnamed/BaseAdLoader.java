/*
 * Loads ads through the TTAdSdk ad SDK on top of BiddingAdLoader, with optional server-to-server
 * bidding. In server bidding, startBidding asks CsjBidRequester for a bid; a good response stores
 * its adm and price through setupBid, and any failure goes through postFailure, which moves to the
 * main thread before reportFailure marks the load failed and runs handleLowerResult. The adm field
 * is shared state: startLoad writes the own price into it, and buildAdSlot attaches it to the
 * AdSlot. Report URLs in reportTag and reportKey are JSON arrays of strings; each is sent as a
 * Volley text request whose outcome is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses must supply getBidToken and may override getExtraData and getAdInstance so that
 * reportConfig has data to read.
 */
public abstract class BaseAdLoader extends BiddingAdLoader {
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public boolean renderControlEnabled;
    /**
     * Bid markup from the last bid response; null until a response arrives, rewritten by startLoad
     * and passed to withBid by buildAdSlot when non-empty.
     */
    public String adm;

    public BaseAdLoader(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewStateHolder containerInitInfo, String positionId) {
        super(context, adLifecycle, positionConfigItem, adListener, containerInitInfo, positionId);
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Without server bidding no request is made and finishReport runs at once; with it, the
     * outcome arrives later through the callback below.
     */
    public void startBidding() {
        if (this.isServerBidding()) {
            // A null or empty token fails the load with code 504 before any network call.
            if (TextUtils.isEmpty(this.getBidToken())) {
                this.postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            CsjBidRequester service = CsjBidRequester.SingletonHolder.INSTANCE;
            String bidToken = this.getBidToken();
            String appId = this.appId;
            String codeId = this.placementId;
            String bidExtra = this.bidExtra;
            // onSuccess casts the result to a bid response and hands it to onResponse, which runs
            // handleResponse on the main thread; onFailure reports code 510 through postFailure,
            // which does its own thread hop.
            Callback5 callback = new Callback5() {
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    // The status is an int turned into text, and 512 is the fallback code for a
                    // missing status or a failed parse below.
                    String statusCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // Stored before the status check, so a rejected response still leaves its adm
                    // in the field.
                    BaseAdLoader.this.adm = resp.getAdm();
                    // Success needs both the expected status text and a non-empty adm; anything
                    // else falls through to the failure report.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode)
                            && !TextUtils.isEmpty(BaseAdLoader.this.adm)) {
                        try {
                            // The price goes through String.valueOf and parseDouble, and the
                            // notice URL lists are turned into JSON array strings; any exception
                            // here changes the code to 512 and falls through to the failure path.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList();
                            BaseAdLoader loader = BaseAdLoader.this;
                            BaseAdLoader.setupBid(loader, loader.adm, price, JSON.toJSONString(winNoticeUrls),
                                    JSON.toJSONString(lossNoticeUrls));
                            // Returning here keeps a successful bid from also posting a failure.
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    // The response's own description is used when present, otherwise a fixed
                    // default message.
                    String desc = resp.getDesc();
                    BaseAdLoader.this.postFailure(statusCode,
                            TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                }

                public void onResponse(CSJS2SBiddingBean.Resp resp) {
                    ThreadHelper.postToMainThread(() -> handleResponse(resp));
                }

                @Override
                public void onFailure(String msg) {
                    String message = TextUtils.isEmpty(msg)
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg;
                    BaseAdLoader.this.postFailure(String.valueOf(510), message);
                }

                @Override
                public void onSuccess(Object o) {
                    onResponse((CSJS2SBiddingBean.Resp) o);
                }
            };
            // With shuffle enabled the custom request also carries bidExtra; the plain request
            // sends only token, app id and code id.
            if (AdConfigManager.getInstance().isShuffleEnabled()) {
                service.requestCustomBid(bidToken, appId, codeId, bidExtra, callback);
            } else {
                service.requestBid(bidToken, appId, codeId, callback);
            }
        } else {
            this.finishReport();
        }
    }

    /**
     * A null or empty value makes startBidding fail with code 504.
     */
    public abstract String getBidToken();

    /** The SDK's own ad object of a loaded ad (as JSON), read by {@link #reportConfig()}; the loaders give it. */
    public Object getExtraData() throws Throwable {
        return null;
    }

    /**
     * Only read by reportConfig, which records the class name of this object when reading the
     * extra data throws.
     */
    public Object getAdInstance() {
        return null;
    }

    /**
     * Casts getExtraData to a JSONObject; if one key is present its string value is parsed as a
     * nested JSONObject and two more fields are copied into it, then finally hands five of its
     * fields to AdCacheCleaner.
     */
    public void reportConfig() {
        JSONObject jsonObject = null;

        try {
            JSONObject object = (JSONObject) this.getExtraData();
            if (object != null && object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject = new JSONObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable exception) {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getAdInstance() != null) {
                AdCacheCleaner.recordClassName(this.getAdInstance().getClass().getName());
            }
        } finally {
            // A missing field reaches the cleaner as null, since optString is given null as its
            // fallback.
            if (jsonObject != null) {
                AdCacheCleaner.clearSessionId(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                AdCacheCleaner.clearDeviceId(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                AdCacheCleaner.clearAppKey(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                AdCacheCleaner.clearChannel(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                AdCacheCleaner.clearStorage(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
            }

        }

    }

    @Override
    public void onOwnPriceReady() {
        if (this.reportTag != null && this.isServerBidding()) {
            List list = JSON.parseArray(this.reportTag, String.class);
            if (list != null) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    String string = (String) iterator.next();
                    ((VolleyTextRequest) VolleyTextRequest.newRequestBuilder(SdkEntry.getApplication()).setUrl(string).setSuccessListener((body) -> {
                        this.onReportSuccess(body);
                    }).setErrorListener((error) -> {
                        this.onReportError(error);
                    }).build()).send();
                }
            }

        }
    }

    @Override
    public void startLoad() {
        // Own price converted to the unit used in the bid response
        double price = (double) this.ownPrice / 1000.0D / 100.0D;
        // When disabled, adm is left as it is and only a log line is written; super.startLoad
        // still runs in both branches.
        if (AdConfigManager.getInstance().isDisabled()) {
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.adm != null) {
            String currentAdm = this.adm;
            String pricePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
            String priceText = String.valueOf(price);
            // String.replace swaps every occurrence of the placeholder; an adm without it stays
            // unchanged, and a second call finds no placeholder, so the first price stays.
            this.adm = currentAdm.replace(pricePlaceholder, priceText);
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        super.startLoad();
    }

    /**
     * Static bridge used by the bid callback to hand the parsed bid to setupAd.
     */
    public static void setupBid(BaseAdLoader loader, String adm, Double price, String winUrls, String lossUrls) {
        loader.setupAd(adm, price, winUrls, lossUrls);
    }

    @Override
    public void handleLowerResult() {
        if (this.reportKey != null && this.isServerBidding()) {
            String placeName;
            if (this.lowerLoader != null) {
                String adapterName = this.lowerLoader.getSourceName();
                int index = -1;
                // Matches on the hash first and then on equals, so two names sharing a hash can't
                // map to the wrong label; index stays -1 for any name not listed.
                switch (adapterName.hashCode()) {
                    case -1818601297:
                        if (adapterName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case -660666483:
                        if (adapterName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case 70423:
                        if (adapterName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    case 93498907:
                        if (adapterName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;
                    case 1202078029:
                        if (adapterName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                }

                switch (index) {
                    case 0:
                        placeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        placeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        placeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                        placeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 4:
                        placeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        // An unknown source name, like a missing lower loader, gives an empty
                        // label, so the place placeholder is replaced by nothing.
                        placeName = "";
                }
            } else {
                placeName = "";
            }

            String place = placeName;
            List strReport = JSON.parseArray(this.reportKey, String.class);
            if (strReport != null) {

                for (String s : (List<String>) strReport) {
                    // The first placeholder gets fixed text, then the competitor price and the
                    // place label are written in, in that order, on each URL.
                    String reportUrl = s.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String competitorPriceText = String.valueOf(this.competitorPrice);
                    reportUrl = reportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), competitorPriceText).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), place);
                    LogHelper.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.competitorPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + place);
                    ((VolleyTextRequest) VolleyTextRequest.newRequestBuilder(SdkEntry.getApplication()).setUrl(reportUrl).setSuccessListener((body) -> {
                        this.onCompetitorSuccess(body);
                    }).setErrorListener((error) -> {
                        this.onCompetitorError(error);
                    }).build()).send();
                }
            }

        }
    }

    /**
     * Reads two entries from the map and saves each to AdCacheCleaner only when it is a String, so
     * null or non-string values are logged but not saved; a null map does nothing.
     */
    public void reportExtras(Map<String, Object> map) {
        if (map != null) {
            Object firstValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object secondValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue);
            LogHelper.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue);
            if (firstValue instanceof String) {
                AdCacheCleaner.saveFirstKey((String) firstValue);
            }

            if (secondValue instanceof String) {
                AdCacheCleaner.saveSecondKey((String) secondValue);
            }
        }

    }

    public void applyBidParams(AdSlot.Builder builder) {
        // With auto-close enabled the builder gets primeRit and adloadSeq; otherwise the builder
        // is left untouched and only the placement is logged.
        if (AdConfigManager.getInstance().isAutoCloseEnabled()) {
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            LogHelper.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void sendLowerReports() {
        super.sendLowerReports();
        List reportUrls = JSON.parseArray(this.reportKey, String.class);
        if (reportUrls != null) {
            Iterator iterator = reportUrls.iterator();

            while (iterator.hasNext()) {
                String reportUrl = (String) iterator.next();
                reportUrl = reportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);
                ((VolleyTextRequest) VolleyTextRequest.newRequestBuilder(SdkEntry.getApplication()).setUrl(reportUrl).setSuccessListener((body) -> {
                    this.onRequestSuccess(body);
                }).setErrorListener((error) -> {
                    this.onRequestError(error);
                }).build()).send();
            }
        }

    }

    /**
     * Each call asks the SDK's ad manager for a new native loader bound to this loader's context.
     */
    public TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(this.context);
    }

    public AdSlot buildAdSlot() {
        // Defaults use the full app screen, in pixels for images and in dp for express views; at
        // density 3, a 1080 px width becomes about 360 dp.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.placementId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) screenWidth), (float) SizeUtils.px2dp((float) screenHeight)).setUserID(this.getUserId()).setMediaExtra(this.getMediaExtra()).setOrientation(1);
        // Bid parameters, render control and adm are applied after the base settings, so they are
        // part of every slot this method builds.
        this.applyBidParams(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }

        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }

        // Splash ads use the container size when it has already been laid out
        if (this.getAdSourceType() == AdSourceType.SPLASH && this.viewState != null) {
            ViewGroup viewGroup = this.viewState.getContainer();
            if (viewGroup != null) {
                int viewWidth = viewGroup.getWidth();
                int viewHeight = viewGroup.getHeight();
                if (viewWidth > 0 && viewHeight > 0) {
                    builder.setImageAcceptedSize(viewWidth, viewHeight);
                    builder.setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) viewWidth), (float) SizeUtils.px2dp((float) viewHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) screenWidth), (float) SizeUtils.px2dp((float) screenHeight));
                }
            }

        }

        return builder.build();
    }

    /**
     * Once loadFinished is set, later failures are dropped, so a late bid error can't report over
     * a load that has already ended.
     */
    private void reportFailure(String code, String msg) {
        if (this.loadFinished) {
            return;
        }
        this.markLoadFailed();
        // Code and message are joined with a fixed separator into one failure string.
        this.onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        // Runs the lower-result reports after the failure is recorded, so they go out even when
        // this loader fails.
        this.handleLowerResult();
    }

    /**
     * These six handlers only write a fixed log line; the body or error is not read, so a failed
     * report is neither retried nor passed on.
     */
    private void onReportSuccess(String body) {
        LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onReportError(VolleyError error) {
        LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onCompetitorSuccess(String body) {
        LogHelper.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onCompetitorError(VolleyError error) {
        LogHelper.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onRequestSuccess(String body) {
        LogHelper.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onRequestError(VolleyError error) {
        LogHelper.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Reports the failure on the main thread
    public final void postFailure(final String code, final String msg) {
        // Safe to call from a network thread, since reportFailure always runs on the main thread;
        // both bid error paths and the empty-token check use it.
        ThreadHelper.postToMainThread(() -> reportFailure(code, msg));
    }

}
