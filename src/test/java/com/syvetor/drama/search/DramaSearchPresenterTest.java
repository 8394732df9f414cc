/*
 * Tests DramaSearchPresenter through a SearchCallback that appends each list it receives to
 * records, results or tips. The empty-query test expects one empty answer each from searchDrama
 * and searchDramaTip, delivered without any looper idling. The history test saves a list in MMKV,
 * loads it back, clears it and loads again, polling between steps because loading answers
 * asynchronously.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DramaItem;
import unnamed.SearchCallback;

/** Search: an empty query is answered at once with nothing; the history is kept, read back and cleared. */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {

    /**
     * One entry per callback call, so the size counts the calls.
     */
    private final List<List<String>> records = new ArrayList<>();
    private final List<List<DramaItem>> results = new ArrayList<>();
    private final List<List<DramaItem>> tips = new ArrayList<>();

    private final SearchCallback view = new SearchCallback() {
        @Override
        public void searchRecordListCallback(List<String> list) {
            records.add(list);
        }

        @Override
        public void searchDramaTipCallback(List<DramaItem> dramaList) {
            tips.add(dramaList);
        }

        @Override
        public void searchDramaResultCallback(List<DramaItem> dramaList) {
            results.add(dramaList);
        }

        // The recommendation lists are not part of these tests.
        @Override
        public void allSeeDramaListCallback(List<DramaItem> dramaList) {
        }

        @Override
        public void guestYouLikeDramaListCallback(List<DramaItem> dramaList) {
        }
    };

    @Test
    public void emptyQueryAnswersNoDramasWithoutAsking() {
        DramaSearchPresenter presenter = new DramaSearchPresenter(view);
        presenter.searchDrama("", "hot");
        presenter.searchDramaTip("");
        // Exactly one empty list each, present before the looper has run, so an empty query is
        // answered synchronously.
        assertEquals(Collections.singletonList(Collections.emptyList()), results);
        assertEquals(Collections.singletonList(Collections.emptyList()), tips);
    }

    @Test
    public void historyIsStoredReadBackAndCleared() throws Exception {
        // MMKV has to be initialised before the presenter saves or loads history.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        DramaSearchPresenter presenter = new DramaSearchPresenter(view);

        presenter.saveSearchHistory(Arrays.asList("love", "city"));
        // Runs any main-thread work the save posted before the history is read.
        ShadowLooper.idleMainLooper();
        presenter.loadSearchHistory();
        awaitRecords(1);
        assertEquals(Arrays.asList("love", "city"), records.get(0));

        presenter.clearSearchHistory();
        ShadowLooper.idleMainLooper();
        presenter.loadSearchHistory();
        awaitRecords(2);
        assertTrue(records.get(1).isEmpty());
    }

    /** The history is read on a worker thread and handed back on the main one. */
    private void awaitRecords(int count) throws InterruptedException {
        // At most 200 rounds of 10 ms sleep plus a looper pass, about two seconds.
        for (int i = 0; i < 200 && records.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails if the callback has not arrived in time or has arrived more often than expected.
        assertEquals(count, records.size());
    }
}
