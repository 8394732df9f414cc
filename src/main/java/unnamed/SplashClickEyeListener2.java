/*
 * Bridges the splash animation to the click-eye view. When SplashAdAnimator reports that its
 * animation has ended, onEnd shows the CSJ splash ad's click-eye view inside the holder activity's
 * content container and then releases the animator. onStart only times itself.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener2 implements SplashAdAnimator.AnimationCallback {


    public final ClickEyeController activityHolder;
    public final CSJSplashAd splashAd;
    public final SplashAdAnimator controller;


    public SplashClickEyeListener2(ClickEyeController activityHolder, CSJSplashAd splashAd, SplashAdAnimator controller) {
        this.activityHolder = activityHolder;
        this.splashAd = splashAd;
        this.controller = controller;
    }

    @Override
    public void onStart(int size) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180340L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long startTime = System.currentTimeMillis();
        // android.R.id.content is the activity's root content container, so the click-eye view is
        // placed over the activity's own layout.
        ViewGroup mExpressContainer = activityHolder.activity.findViewById(android.R.id.content);
        splashAd.showSplashClickEyeView(mExpressContainer);
        // The animator is released only after the view has been handed to the ad, because the
        // animation has finished by the time onEnd runs.
        controller.release();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180340L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
