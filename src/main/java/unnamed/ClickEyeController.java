/*
 * Shows a splash ad's small click-eye view inside an activity once the splash has finished, using
 * state held by the SplashAdAnimator singleton. showClickEye releases the animator if the ad was
 * never shown. Otherwise it takes the softly referenced CSJSplashAd and the stored splash view,
 * and animates the view into the activity's content container. It then turns off the pending
 * transition and registers a ClickEyeListener. When the ad reports close, that listener hides and
 * detaches the view and releases the animator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class ClickEyeController {

    /**
     * Supplies the content container and the transition override.
     */
    public final Activity activity;

    public ClickEyeController(Activity activity) {
        this.activity = activity;
    }

    public void showClickEye() {
        long startTime = System.currentTimeMillis();
        SplashAdAnimator instance = SplashAdAnimator.getInstance();
        if (!instance.adShown) {
            instance.release();
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180335L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdAnimator current = SplashAdAnimator.getInstance();
        SoftReference<CSJSplashAd> adRef = current.splashAdRef;
        // The soft reference may already be cleared, which skips the animation the same way a
        // missing ad does.
        CSJSplashAd csjSplashAd = adRef != null ? adRef.get() : null;
        ViewGroup decorView = null;
        if (csjSplashAd != null) {
            ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
            // SplashClickEyeListener2 receives this controller, the ad and the animator.
            SplashClickEyeListener2 listener = new SplashClickEyeListener2(this, csjSplashAd, current);
            if (container != null) {
                View splashView = current.splashView;
                if (splashView != null) {
                    decorView = current.animateIntoView(splashView, container, listener);
                }
            }
        }

        // With no view from animateIntoView, no close listener is registered and nothing else
        // changes.
        if (decorView == null) {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180335L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Passing zero for both animations turns off the window transition, leaving only the
        // click-eye animation.
        activity.overridePendingTransition(0, 0);

        // The ad is read again through the first getInstance result and may now be null, in which
        // case the listener is built but never registered.
        SoftReference<CSJSplashAd> newAdRef = instance.splashAdRef;
        CSJSplashAd newAd = newAdRef != null ? newAdRef.get() : null;
        ClickEyeListener callback = new ClickEyeListener(decorView, newAd);
        if (newAd != null) {
            newAd.setSplashClickEyeListener(callback);
        }

        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180336L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the shown view softly so the listener does not keep it alive after the activity is
     * gone.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            viewRef = new SoftReference<>(view);
            new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            // viewRef is set to null after removal, so a second close only releases the animator.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            SplashAdAnimator.getInstance().release();
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180345L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long startTime = System.currentTimeMillis();
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180345L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180345L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
