/*
 * Reacts to the splash animation callbacks for a CSJSplashAd: the start callback does nothing, and
 * when the animation ends the ad's click-eye view is shown in the configured container, after
 * which the shared SplashAdAnimator instance is released.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告点睛术 - 动画监听器
 */
public class SplashClickEyeListener implements SplashAdAnimator.AnimationCallback {

    private final SplashAdLoader.ClickEyeListener adConfig;
    private final CSJSplashAd splashAd;

    public SplashClickEyeListener(
            SplashAdLoader.ClickEyeListener adConfig,
            CSJSplashAd splashAd
    ) {
        this.adConfig = adConfig;
        this.splashAd = splashAd;
    }

    @Override
    public void onStart(int animTime) {
    }

    @Override
    public void onEnd() {
        // 渲染视图
        splashAd.showSplashClickEyeView(adConfig.container);
        // 释放
        SplashAdAnimator.getInstance().release();
    }
}
