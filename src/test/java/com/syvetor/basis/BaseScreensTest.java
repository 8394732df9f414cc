/*
 * Exercises the basis screens under Robolectric: a layout fragment that inflates the layout it
 * names, an animation dialog whose dismiss waits for its out animation, and the loading dialog
 * that shows a hint and an image only once they are given. Each test starts an AppCompatActivity
 * to host the fragment or dialog, then checks the views it finds by id.
 */
package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * Borrows the loading dialog's layout, which has the basis_loading_hint view the test looks
     * for.
     */
    public static class HintFragment extends LayoutBaseFragment {
        @Override
        public int layoutResID() {
            return R.layout.basis_loading_v2_dialog;
        }
    }

    /**
     * Counts callDismiss calls, so the test can tell that the real close happens once, after the
     * out animation, however often dismiss is called.
     */
    static class SlideDialog extends AnimationDialog {
        int closed;

        SlideDialog(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutResource() {
            return R.layout.basis_cover_page_loading_dialog;
        }

        @Override
        protected void init() {
            ((TextView) findViewById(R.id.basis_loading_desc)).setText("x");
        }

        /**
         * A 200 ms fade; the test later idles the looper for a full second, well past its end.
         */
        @Override
        protected AnimationSet getOutAnimation() {
            AnimationSet set = new AnimationSet(true);
            AlphaAnimation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(200);
            set.addAnimation(fade);
            return set;
        }

        @Override
        protected void callDismiss() {
            closed++;
            super.callDismiss();
        }
    }

    @Test
    public void layoutFragmentOpensWithItsLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HintFragment fragment = new HintFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.requireView().findViewById(R.id.basis_loading_hint));
        // The base fragment does not consume a back press.
        assertFalse(fragment.onBackPressed());
    }

    @Test
    public void animationDialogOpensItsLayoutAndClosesAfterTheOutAnimation() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SlideDialog dialog = new SlideDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("x", ((TextView) dialog.findViewById(R.id.basis_loading_desc)).getText().toString());

        dialog.dismiss();
        // A second dismiss while the fade plays must not start another close, so closed stays at
        // 1.
        dialog.dismiss();
        assertTrue("out animation still playing", dialog.isShowing());
        // One second of looper time runs the 200 ms fade to its end, after which the dialog
        // closes.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(1, dialog.closed);
    }

    @Test
    public void loadingDialogShowsOnlyAGivenHintAndImage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingV2Dialog dialog = new LoadingV2Dialog(activity);
        dialog.show();
        TextView hint = dialog.findViewById(R.id.basis_loading_hint);
        // With no hint set the hint view is gone; setHint makes it visible with the given text.
        assertEquals(View.GONE, hint.getVisibility());
        dialog.setHint("wait");
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("wait", hint.getText().toString());

        // A non-empty image URL swaps the progress view for the image; an empty one brings the
        // progress back.
        dialog.setImageUrl("file:///android_asset/none.png");
        assertEquals(View.GONE, dialog.findViewById(R.id.basis_loading_progress).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.basis_loading_image).getVisibility());
        dialog.setImageUrl("");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.basis_loading_progress).getVisibility());
    }
}
