/*
 * Checks, under Robolectric, the drama-finished dialog on a plain AppCompat activity: the back key
 * leaves it open, and each of its two buttons closes it and runs only its own action. setUp shows
 * the dialog with both actions writing into one shared list, and every input is followed by
 * draining the main looper so its effects are visible to the assertions.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.syvetor.drama.R;

/** The drama-finished dialog: its buttons close it and run the action each stands for. */
@RunWith(RobolectricTestRunner.class)
public class DramaOverDramaDialogTest {

    /**
     * Each action appends its name, so a list holding one name proves that action ran exactly once
     * and the other never ran.
     */
    private final List<String> ran = new ArrayList<>();
    private DramaOverDramaDialog dialog;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new DramaOverDramaDialog(activity);
        dialog.setOpenRunnable(() -> ran.add("open"));
        dialog.setCloseRunnable(() -> ran.add("close"));
        dialog.show();
        // Drains the work posted by show() before any test clicks or checks isShowing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // The idle that follows lets a posted dismiss and action finish before the asserts.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAndCannotBeCancelled() {
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        // Idling catches a dismissal that is posted rather than done at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void openButtonClosesTheDialogThenRunsTheOpenAction() {
        click(R.id.iv_open);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("open"), ran);
    }

    @Test
    public void closeButtonClosesTheDialogThenRunsTheCloseAction() {
        click(R.id.iv_close);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("close"), ran);
    }
}
