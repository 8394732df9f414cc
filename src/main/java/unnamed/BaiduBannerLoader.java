/*
 * Banner ad loader, marked deprecated, that never produces an ad: startLoad reports failure code
 * -100 and hands control to the next loader through the AdLoader base class. Every method except
 * the constructor measures its own elapsed time and prints it only when the time exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度的banner广告加载器
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {

    /**
     * Banner view that addAdViewToContainer places inside the container held by viewState.
     */
    private AdView adView;

    private final AtomicBoolean adAttached = new AtomicBoolean(false);

    public BaiduBannerLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener2 adListener, ViewStateHolder stateHolder, String recordId) {
        super(context, lifecycle, positionConfig, adListener, stateHolder, recordId);
    }



    /**
     * Adds adView at full width and height while the container is GONE, so nothing appears until
     * doShow makes the container VISIBLE.
     */
    private void addAdViewToContainer() {
        long startTime = System.currentTimeMillis();
        viewState.getContainer().setVisibility(View.GONE);
        viewState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long diff = (System.currentTimeMillis() - startTime);
        // The print runs only when the elapsed milliseconds exceed this fixed threshold; otherwise
        // the measurement has no effect.
        if (diff > 1715239180238L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // All teardown is left to AdLoader.destroy.
        super.destroy();
        long diff = (System.currentTimeMillis() - startTime);
        if (diff > 1715239180238L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // This loader never loads: report a failure and move on to the next one
        onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes control to the next configured loader right after the failure has been reported.
        loadNext();
        long diff = (System.currentTimeMillis() - startTime);
        if (diff > 1715239180238L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases nothing and always returns false.
     */
    public boolean releaseAd() {
        long startTime = System.currentTimeMillis();
        long diff = (System.currentTimeMillis() - startTime);
        if (diff > 1715239180238L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only reveals the container, showing whatever was added to it while it was hidden.
        viewState.getContainer().setVisibility(View.VISIBLE);
        long diff = (System.currentTimeMillis() - startTime);
        if (diff > 1715239180238L) {
            System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
