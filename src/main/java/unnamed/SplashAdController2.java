/*
 * Loads splash ads through TtFeedAdLoader and, when a container is available, shows them in a
 * SplashAdView whose animation it owns. wrapRewardListener creates a new view and cancels the
 * previous one, and destroy cancels the current view after the parent's cleanup, so the field
 * holds at most the latest view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告控制器
 */
public class SplashAdController2 extends TtFeedAdLoader {

    /**
     * Latest view returned by wrapRewardListener; destroy clears it after cancelling its
     * animation.
     */
    public SplashAdView splashView;

    /**
     * Passes every argument unchanged to TtFeedAdLoader; splashView stays null until
     * wrapRewardListener finds a container.
     */
    public SplashAdController2(
            Context context,
            AdLifecycle lifecycle,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 loadListener,
            ViewStateHolder adContainerHolder,
            String adPositionTag
    ) {
        super(context, lifecycle, positionConfigItem, loadListener, adContainerHolder, adPositionTag);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent's cleanup runs first, then the view's animation is cancelled and the
        // reference is dropped.
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports this loader as SPLASH whatever the position config says.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return type;
    }

    @Override
    public AdDisplay wrapRewardListener(AdDisplay displayMethod) {
        long startTime = System.currentTimeMillis();
        // viewState comes from the parent class; without it or its container, display falls back
        // to the parent's wrapping of displayMethod.
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (container == null) {
            AdDisplay result = super.wrapRewardListener(displayMethod);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        // With a container, the passed displayMethod is not used: a fresh SplashAdView is built,
        // any earlier view's animation is cancelled so two do not run at once, and the new view
        // replaces it and is returned as the display.
        SplashAdView splashView = new SplashAdView(context, container);
        if (this.splashView != null) {
            this.splashView.cancelAnimation();
        }
        this.splashView = splashView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return splashView;
    }
}
