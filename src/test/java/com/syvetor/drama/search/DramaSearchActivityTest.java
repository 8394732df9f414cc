/*
 * Drives DramaSearchActivity against a local drama server, which DramaHomeFragmentTest.arrange
 * prepares before each test and restore undoes after; DramaUtil's data source is also reset after
 * each test. The tests press the confirm view and use DramaHomeFragmentTest.idleUntil to run the
 * main looper until the result list or the no-result text changes. They then lay out the
 * RecyclerView by hand so its first holder can be read. The second test changes the server's
 * answer, moves the clock past the cache time, and has DataCenter read the home data again before
 * searching once more.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.drama.ShadowHiddenColor;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.home.DramaHomeFragmentTest;
import com.syvetor.drama.util.DramaUtil;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * The search screen (opened by the home tab's search bar: DramaHomeFragmentTest) searches what DataCenter hands
 * back from the drama server on this machine; an empty query searches the hint the home tab set (its first drama).
 * Its colours are hidden strings: ShadowHiddenColor answers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class DramaSearchActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Prepares the server and the app's data for the home tab's searches; the same server is
        // handed back to restore in tearDown.
        DramaHomeFragmentTest.arrange(server);
    }

    @After
    public void tearDown() throws Exception {
        DramaHomeFragmentTest.restore(server);
        // Clears the hint set by the first test, which an empty query in a later test would
        // otherwise search.
        DramaUtil.INSTANCE.setDataSource("");
    }

    @Test
    public void anEmptyQuerySearchesTheHintAndAQueryWithoutMatchShowsNoResult() {
        // The hint an empty query falls back to; the search is expected to find a drama with
        // exactly this title.
        DramaUtil.INSTANCE.setDataSource("Spring Love");
        DramaSearchActivity activity = Robolectric.buildActivity(DramaSearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.input_et);
        RecyclerView results = activity.findViewById(R.id.search_result_recycler_view);
        TextView noResult = activity.findViewById(R.id.no_result_tv);

        // The input is empty here, so pressing confirm copies the hint into it and searches for
        // that.
        activity.findViewById(R.id.search_confirm_tv).performClick();
        assertEquals("Spring Love", input.getText().toString());
        DramaHomeFragmentTest.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list at phone size creates the holder for position 0, which
        // findViewHolderForAdapterPosition answers as null for an unlaid list.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        TextView title = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv);
        assertEquals("Spring Love", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_scrollView).getVisibility());

        // A title found in neither home data hides the result list and shows the no-result text.
        input.setText("Autumn");
        activity.findViewById(R.id.search_confirm_tv).performClick();
        DramaHomeFragmentTest.idleUntil(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }

    /** Once the search's cache time has passed, a search finds the dramas of the home data the app read since. */
    @Test
    public void aSearchAfterItsCacheTimeFindsTheDramasOfNewerHomeData() {
        DramaSearchActivity activity = Robolectric.buildActivity(DramaSearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.input_et);
        RecyclerView results = activity.findViewById(R.id.search_result_recycler_view);
        TextView noResult = activity.findViewById(R.id.no_result_tv);
        // "Winter" matches nothing in the starting home data, so the first search ends on the
        // no-result text.
        input.setText("Winter");
        activity.findViewById(R.id.search_confirm_tv).performClick();
        DramaHomeFragmentTest.idleUntil(() -> noResult.getVisibility() == View.VISIBLE);

        // the server's home data gains a third drama; the app reads it again once its own is out of date
        String homeData = "{\"\":" + JSONObject.quote("{\"configInfo\":{"
                + "\"dramaTypeConfigs\":[{\"typeName\":\"Romance\",\"type\":0}],\"topDramaConfigs\":["
                + "{\"dramaId\":\"7\",\"dramaName\":\"Spring Love\"},{\"dramaId\":\"8\",\"dramaName\":\"Summer Rain\"},"
                + "{\"dramaId\":\"9\",\"dramaName\":\"Winter Frost\"}]}}") + "}";
        // From here on, every request, whatever its path, is answered with the new home data,
        // which has Winter Frost as a third top drama.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(homeData);
            }
        });
        // Moves the main looper's clock 40 minutes ahead, which the test relies on to put both the
        // app's home data and the search's cache out of date.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        AtomicReference<Boolean> read = new AtomicReference<>();
        // requestIndex calls back with whether the read succeeded; the test waits only for the
        // call, not for success.
        DataCenter.getInstance().requestIndex(ok -> {
            read.set(ok);
            return Unit.INSTANCE;
        });
        DramaHomeFragmentTest.idleUntil(() -> read.get() != null);

        // The input still holds "Winter", so the same query is sent again and now matches Winter
        // Frost.
        activity.findViewById(R.id.search_confirm_tv).performClick();
        DramaHomeFragmentTest.idleUntil(() -> results.getVisibility() == View.VISIBLE);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        TextView title = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv);
        assertEquals("Winter Frost", title.getText().toString());
    }
}
