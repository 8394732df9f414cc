// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.HashMap;
import java.util.List;

/**
 * Loads items of the Baidu content (CPU) feed. The stand-in has no content to serve: every load
 * answers onAdError (no fill).
 */
public class NativeCPUManager {
    public interface DataPostBackListener { }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);
        void onAdError(String msg, int code);
        void onDisLikeAdClick(int position, String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
        void onExitLp();
    }

    /** The SDK's code for "no content". */
    public static final int NO_FILL = 1040001;

    private final String appsid;
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setPageSize(int size) { }
    public void setRequestTimeoutMillis(int millis) { }
    public void setRequestParameter(CPUAdRequest request) { }

    public void loadAd(int page, int channelId, boolean refresh) {
        standin.PlainAd.post(() -> listener.onAdError("no content (stand-in)", NO_FILL));
    }
}
