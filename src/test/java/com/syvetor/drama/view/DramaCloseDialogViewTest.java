/*
 * Checks DramaCloseDialogView in its countdown style (constructor argument 1). Once created, it
 * has to be the top child of the activity's content view. Taps on its close button at zero and two
 * seconds must do nothing. A tap at four seconds must call the listener once and finish the
 * activity. Real touch events are used so that a button kept unclickable during the countdown can
 * ignore them.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The close hint over the current screen: with the countdown style, closing works only after three seconds. */
@RunWith(RobolectricTestRunner.class)
public class DramaCloseDialogViewTest {

    /** A finger tap, which (unlike performClick) a view that is not clickable ignores. */
    private static void tap(View view) {
        // Down and up share one down time, and the up comes 50 ms later, which the view takes as a
        // tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs anything the click posted before the caller checks its effect.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void closesTheScreenOnlyAfterTheCountdown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaCloseDialogView hint = new DramaCloseDialogView(activity, 1);
        int[] closed = {0};
        hint.setCloseListener(() -> closed[0]++);
        // Runs posted work so the hint is in place before the content view is inspected.
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(hint, content.getChildAt(content.getChildCount() - 1));

        tap(hint.findViewById(R.id.iv_close));
        assertEquals(0, closed[0]);

        // Two seconds in, still inside the three-second countdown, so the tap is ignored.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap(hint.findViewById(R.id.iv_close));
        assertEquals(0, closed[0]);

        // Four seconds in, past the countdown, while the activity is still open.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        tap(hint.findViewById(R.id.iv_close));
        // The listener ran once and the activity is finishing as well.
        assertEquals(1, closed[0]);
        assertTrue(activity.isFinishing());
    }
}
