/*
 * Checks DramaSearchAdapter on a RecyclerView set as the content of a plain AppCompatActivity. The
 * first test gives it two dramas built by drama(), lays the list out to read the bound title and
 * episode total, and then clears it. The second test switches Sensors analytics on and catches
 * tracked events through the SDK's callback. It then runs the main looper until each setNewData
 * has produced its exposure event, and switches the SDK off again at the end.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.AppSettings;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.SensorsAnalytics;

/** The search page's lists show the dramas the search hands back, and empty when the query is cleared. */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchAdapterTest {

    /**
     * A content-SDK drama with only a title and a total of 24, the number the total view is
     * expected to start with.
     */
    private static DramaItem drama(String title) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.title = title;
        item.gzdpDrama.total = 24;
        return item;
    }

    @Test
    public void showsTheResultsAndClearsThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DramaSearchAdapter adapter = new DramaSearchAdapter();
        // The adapter is handed its host list as well as being set as that list's adapter; both
        // tests wire it this way.
        adapter.setRecyclerView(list);
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.setNewData(Arrays.asList(drama("Winter Palace"), drama("Summer Road")));
        // Laying out at 1080×1920 binds holders for both rows so they can be read by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, adapter.getItemCount());
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_tv);
        assertEquals("Summer Road", second.getText().toString());
        TextView total = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.total_no_tv);
        // Only the leading 24 is checked, because the rest of the text is not fixed by this test.
        assertTrue(total.getText().toString().startsWith("24"));

        adapter.clearData();
        assertEquals(0, adapter.getItemCount());
    }

    /** A holder bound to another drama (a new search) reports that drama's exposure too. */
    @Test
    public void reportsTheExposureOfEachDramaAHolderShows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // analytics on as the app starts them once the privacy dialog is agreed to
        AppSettings.getInstance().setStoredFlag(true);
        SensorsAnalytics.initAnalytics(activity.getApplication());
        List<String> exposures = new CopyOnWriteArrayList<>();
        // Every event the SDK tracks passes through this callback, so the exposures can be counted
        // without any upload.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> {
            if (event.isEmpty()) exposures.add(event); // the exposure's event name is hidden
            return false;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DramaSearchAdapter adapter = new DramaSearchAdapter();
        adapter.setRecyclerView(list);
        list.setAdapter(adapter);
        activity.setContentView(list);

        try {
            adapter.setNewData(Arrays.asList(drama("Winter Palace")));
            // The exposure is reported after the row is shown rather than during setNewData, so
            // the looper is run until it arrives.
            awaitExposures(exposures, 1);
            adapter.setNewData(Arrays.asList(drama("Summer Road")));
            // The one holder, rebound to the second drama, has to report again, which makes two
            // exposures in all.
            awaitExposures(exposures, 2);
            assertEquals(2, exposures.size());
        } finally {
            SensorsDataAPI.disableSDK(); // analytics off again for the tests that follow
        }
    }

    /**
     * Runs the main looper in 20 ms steps until count events have arrived or five seconds of wall
     * time pass; it never fails on its own and leaves the check to the assertion that follows.
     */
    private static void awaitExposures(List<String> exposures, int count) {
        long deadline = System.currentTimeMillis() + 5_000;
        while (exposures.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }
}
