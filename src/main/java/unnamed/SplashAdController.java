/*
 * Adapts its parent's native ad flow to a splash placement: it reports the splash source type and,
 * when a container view is available, supplies a SplashAdView built inside that container as the
 * ad display. It keeps at most one such view, cancelling the previous view's animation when it is
 * replaced and the current one's on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdController extends GdtNativeAdapter {
    private SplashAdView splashView;

    /**
     * All arguments pass unchanged to the parent; the splash view is created later, in
     * wrapRewardListener.
     */
    public SplashAdController(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem adConfig, AdListener2 adListener, ViewStateHolder adContainer, String weight) {
        super(context, adLifecycle, adConfig, adListener, adContainer, weight);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is torn down first, then the splash view's animation is cancelled and the
        // reference dropped, so a second destroy skips it.
        super.destroy();
        if (this.splashView != null) {
            this.splashView.cancelAnimation();
            this.splashView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdDisplay wrapRewardListener(AdDisplay display) {
        long startTime = System.currentTimeMillis();
        ViewStateHolder viewStateHolder = this.viewState;
        // Falls back to the parent's display when there is no view state or it holds no container.
        ViewGroup container = viewStateHolder == null ? null : viewStateHolder.getContainer();
        if (container == null) {
            AdDisplay wrapped = super.wrapRewardListener(display);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179642L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapped;
        }
        // Replaces any previous splash view, releasing it first
        SplashAdView newView = new SplashAdView(this.context, container);
        if (this.splashView != null) {
            this.splashView.cancelAnimation();
        }
        this.splashView = newView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newView;
    }
}
