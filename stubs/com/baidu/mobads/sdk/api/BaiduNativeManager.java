// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);
        void onNativeFail(int code, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    /** The SDK's code for a request without a placement id. */
    private static final int NO_PLACE = 1040001;

    private final Context context;
    private final String placeId;

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    /** The flag (the SDK's cache switch) changes nothing here. */
    public BaiduNativeManager(Context context, String placeId, boolean flag) {
        this(context, placeId);
    }

    public void setAppSid(String appSid) { }

    public void loadFeedAd(RequestParameters params, final FeedAdListener listener) {
        standin.PlainAd.post(() -> {
            if (placeId == null || placeId.isEmpty()) { listener.onNoAd(NO_PLACE, "no placement id"); return; }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(placeId));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters params, final ExpressAdListener listener) {
        standin.PlainAd.post(() -> {
            if (placeId == null || placeId.isEmpty()) { listener.onNoAd(NO_PLACE, "no placement id"); return; }
            listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, placeId)));
        });
    }
}
