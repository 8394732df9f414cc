/*
 * Builds a RadarRedPacketsView in a fresh activity from a RadarRedpackInfo made by radar(), then
 * checks the visibility of the view, its count text and its full tip. setUp must run before any
 * view is made, because it prepares storage and registers and starts the ad service the view
 * reaches through ComponentManager. As the tests use it, status 0 leaves the view shown and status
 * 1 keeps it invisible.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdComponentService;
import unnamed.AdRequest2;
import unnamed.MmkvManager;
import unnamed.RadarRedpackInfo;

/** The radar red packet on the play screen: it shows while its activity runs, counting its scans up to the full tip. */
@RunWith(RobolectricTestRunner.class)
public class RadarRedPacketsViewTest {

    @Before
    public void setUp() {
        // the radar's center keeps the ad facade its big red packets are watched with
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        // The service is registered before the next line, because getAdService() reads it back
        // from the same manager.
        ComponentManager.getInstance().register(IAdService.class, new AdComponentService());
        ComponentManager.getInstance().getAdService().init(app, new AdRequest2()); // as the app's start does
    }

    /**
     * Builds the data the view reads: a status, a current and a total scan count, and an interval
     * fixed at 10 that no assertion checks.
     */
    private static RadarRedpackInfo radar(int status, int current, int total) {
        RadarRedpackInfo info = new RadarRedpackInfo();
        info.setStatus(status);
        RadarRedpackInfo.Detail detail = new RadarRedpackInfo.Detail();
        detail.setCurrentCount(current);
        detail.setTotalCount(total);
        detail.setInterval(10);
        info.setDetail(detail);
        return info;
    }

    private static RadarRedPacketsView show(RadarRedpackInfo info) {
        // Each call makes its own activity, so the two views in the first test share no parent or
        // state.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RadarRedPacketsView view = new RadarRedPacketsView(activity);
        // No looper idling follows, so the assertions need the view to apply the data inside this
        // call.
        view.setActivityData(info);
        return view;
    }

    @Test
    public void runningRadarShowsItsScansAndFullTipWhenDone() {
        // For 2 of 5 scans the text reads "2/5", the count is visible and the tip is invisible.
        RadarRedPacketsView counting = show(radar(0, 2, 5));
        assertEquals(View.VISIBLE, counting.getVisibility());
        TextView count = counting.findViewById(R.id.tv_circle);
        assertEquals("2/5", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(View.INVISIBLE, counting.findViewById(R.id.tv_full_tip).getVisibility());

        // a count past the total is held at it: the radar is full
        RadarRedPacketsView full = show(radar(0, 7, 5));
        assertEquals("5/5", ((TextView) full.findViewById(R.id.tv_circle)).getText().toString());
        // At 7 of 5 the text is clamped to "5/5", and the count and tip swap visibility.
        assertEquals(View.INVISIBLE, full.findViewById(R.id.tv_circle).getVisibility());
        assertEquals(View.VISIBLE, full.findViewById(R.id.tv_full_tip).getVisibility());
    }

    @Test
    public void endedRadarStaysHidden() {
        // This case has the same counts as the counting case above and differs only in status.
        assertEquals(View.INVISIBLE, show(radar(1, 2, 5)).getVisibility());
    }
}
