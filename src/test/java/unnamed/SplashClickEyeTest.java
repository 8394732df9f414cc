/*
 * Puts a full-size view into a real activity's content frame and runs SplashAdAnimator on it with
 * a 270 by 480 target. The test checks the reported steps and where the view ends up in the
 * hierarchy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** CSJ splash click-eye: after the splash, its view shrinks into a small window at the screen's foot. */
@RunWith(RobolectricTestRunner.class)
public class SplashClickEyeTest {

    @Test
    public void splashViewEndsInTheSmallWindowAndBothStepsAreReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = activity.findViewById(android.R.id.content);
        View splash = new View(activity);
        decor.addView(splash, new FrameLayout.LayoutParams(1080, 1920));

        SplashAdAnimator animator = new SplashAdAnimator();
        // These fields set the size of the small window the view is moved into; it is checked
        // later on the returned window's layout params.
        animator.containerWidth = 270;
        animator.containerHeight = 480;
        List<String> steps = new ArrayList<>();
        ViewGroup window = animator.animateIntoView(splash, decor, new SplashAdAnimator.AnimationCallback() {
            @Override public void onEnd() { steps.add("end"); }
            @Override public void onStart(int duration) { steps.add("start " + duration); }
        });
        // One second of main-looper time is enough for the 300 ms animation, as reported by the
        // start step, to finish and fire its end.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(List.of("start 300", "end"), steps);
        assertSame(window, splash.getParent());
        assertSame(decor, window.getParent());
        assertEquals(270, window.getLayoutParams().width);
        assertEquals(480, window.getLayoutParams().height);
        // The view is back at its normal scale once it is inside the window.
        assertEquals(1f, splash.getScaleX(), 0f);
    }
}
