// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import java.util.Collections;
import java.util.List;

/** A self-rendered ad: the app draws it and binds its views to it. */
public class NativeUnifiedADData extends com.qq.e.ads.LiteAbstractAD {
    /** Pattern of a single large image. */
    public static final int AD_PATTERN_TYPE_2IMAGE_2TEXT = 1;

    private final String posId;
    private NativeADEventListener eventListener;

    NativeUnifiedADData(String posId) { this.posId = posId; }

    public String getTitle() { return "GDT ad " + posId; }
    public String getDesc() { return "Stand-in ad"; }
    public String getIconUrl() { return null; }
    public String getImgUrl() { return null; }
    public List<String> getImgList() { return Collections.emptyList(); }
    public int getAdPatternType() { return AD_PATTERN_TYPE_2IMAGE_2TEXT; }
    public boolean isAppAd() { return false; }
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }

    public void setNativeAdEventListener(NativeADEventListener listener) { this.eventListener = listener; }

    /** Reports the exposure once the container is on screen, and clicks on the given views. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(x -> { if (eventListener != null) eventListener.onADClicked(); });
        Runnable exposed = () -> { if (eventListener != null) eventListener.onADExposed(); };
        if (container.isAttachedToWindow()) {
            standin.PlainAd.post(exposed);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { v.removeOnAttachStateChangeListener(this); exposed.run(); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
    }

    /** The stand-in ads have no video: the media view stays empty. */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) { }

    public void resume() { }
    public void destroy() { eventListener = null; }
}
