package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.ShadowHiddenColor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The membership page's stay, play-stay, tip and pay-success dialogs: what each button does. (The tip
 * dialog's link colours are hidden, here "": ShadowHiddenColor.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class MembershipDialogsTest {

    private final List<String> ran = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DramaInnerBuyStayDialog stayDialog() {
        DramaInnerBuyStayDialog dialog = new DramaInnerBuyStayDialog(activity);
        dialog.setOnShowCallback(() -> ran.add("show"));
        dialog.setOnPayCallback(() -> ran.add("pay"));
        dialog.setOnLeaveCallback(() -> ran.add("leave"));
        dialog.setOnCloseCallback(() -> ran.add("close"));
        dialog.setOpenNowPrice("9.9");
        dialog.show();
        idle();
        return dialog;
    }

    @Test
    public void stayDialogShowsThePriceAndPaysWithoutClosing() {
        DramaInnerBuyStayDialog dialog = stayDialog();
        assertEquals("9.9", ((TextView) dialog.findViewById(R.id.open_now_price_tv)).getText().toString());
        dialog.findViewById(R.id.sure_tv).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("show", "pay"), ran);
    }

    @Test
    public void stayDialogLeaveAndCloseButtonsCloseIt() {
        DramaInnerBuyStayDialog dialog = stayDialog();
        dialog.findViewById(R.id.cancel_tv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        dialog = stayDialog();
        dialog.findViewById(R.id.close_iv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("show", "leave", "show", "close"), ran);
    }

    @Test
    public void playStayDialogOffersTheAdWayOut() {
        DramaInnerPlayStayDialog dialog = new DramaInnerPlayStayDialog(activity);
        dialog.setOnLookGGUseCallback(() -> ran.add("ad"));
        dialog.setOnPayCallback(() -> ran.add("pay"));
        dialog.show();
        idle();
        dialog.findViewById(R.id.sure_tv).performClick();
        dialog.findViewById(R.id.cancel_tv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("pay", "ad"), ran);
    }

    @Test
    public void paySuccessDialogRunsItsCloseActionOnce() {
        DramaPaySuccessDialog dialog = new DramaPaySuccessDialog(activity);
        dialog.setCloseRunnable(() -> ran.add("closed"));
        dialog.show();
        idle();
        dialog.findViewById(R.id.close_iv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("closed"), ran);
    }

    @Test
    public void tipDialogRunsTheChosenActionAsItCloses() {
        for (int button : new int[]{R.id.tv_agree, R.id.tv_cancel}) {
            DramaPlayTipDialog dialog = new DramaPlayTipDialog(activity);
            dialog.setAgreeRunnable(() -> ran.add("agree"));
            dialog.setCancelRunnable(() -> ran.add("cancel"));
            dialog.show();
            idle();
            dialog.findViewById(button).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("agree", "cancel"), ran);
    }
}
