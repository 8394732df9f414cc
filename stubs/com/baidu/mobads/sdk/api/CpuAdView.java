// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import java.util.Map;

/**
 * The Baidu content (CPU) page view. The stand-in has no content to serve: requestData answers
 * loadDataError (no fill) and the view stays empty.
 */
public class CpuAdView extends RelativeLayout {
    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);
        void onAdClick();
        void onAdImpression(String impressionAdNums);
        void onContentClick();
        void onContentImpression(String impressionContentNums);
        void onExitLp();
        void onLpContentStatus(Map<String, Object> data);
    }

    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.listener = listener;
    }

    public void requestData() {
        standin.PlainAd.post(() -> { if (listener != null) listener.loadDataError("no content (stand-in)"); });
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) { return false; }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { removeAllViews(); }
}
