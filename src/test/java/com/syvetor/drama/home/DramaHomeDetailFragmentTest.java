/*
 * Builds a home category page over two in-memory categories and checks the dramas it shows. show()
 * creates the page for a type name and hands it the lists, then open() adds it to a fresh activity
 * with commitNow. laidOut() then idles the main looper and lays out the RecyclerView so its view
 * holders exist. openedAgain() detaches and reattaches the same page instance. The B page test
 * also starts the drama server and registers services through DramaHomeFragmentTest's arrange and
 * restore helpers.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.ConfigProvider;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.DramaItemsHolder;
import unnamed.MmkvManager;
import unnamed.SettingsProvider;

/** A home category page lists the dramas of its own category from the lists DataCenter handed the home page. */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    @After
    public void tearDown() {
        // The settings provider is a shared singleton, so clearing it stops the case-number
        // setting of one test from reaching the next.
        SettingsProvider.getInstance().setConfigProvider(null);
    }

    private static DramaItem drama(String title) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.title = title;
        item.gzdpDrama.type = "romance";
        item.gzType = 1; // no type tip: the tip colours are hidden strings
        return item;
    }

    private static DramaItemsHolder category(String name, DramaItem... dramas) {
        DramaItemsHolder holder = new DramaItemsHolder();
        holder.typeName = name;
        holder.dramaItems.addAll(Arrays.asList(dramas));
        return holder;
    }

    /**
     * "other" comes first and holds a third title, so a page that listed it would show "Elsewhere"
     * or three rows instead of "First" and "Second".
     */
    private static java.util.List<DramaItemsHolder> lists(String typeName) {
        return Arrays.asList(
                category("other", drama("Elsewhere")),
                category(typeName, drama("First"), drama("Second")));
    }

    private static RecyclerView show(String typeName) {
        DramaHomeDetailFragment fragment = DramaHomeDetailFragment.Companion.newInstance(typeName);
        // The lists are handed over before the fragment is added, so the page has them when its
        // view is first made.
        fragment.setDramaList(lists(typeName));
        return open(fragment);
    }

    private static RecyclerView open(Fragment page) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return laidOut(page);
    }

    /** The page's view destroyed and made again, the page kept, as a pager that detaches and attaches it does. */
    private static RecyclerView openedAgain(Fragment page) {
        // Detach destroys the page's view but keeps the fragment instance. Attach builds a new
        // view, which must be filled from what the instance kept.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        return laidOut(page);
    }

    private static RecyclerView laidOut(Fragment page) {
        // Idling runs work posted during creation. measure(0, 0) passes unspecified specs, and
        // layout to 1080x1920 then binds holders for the visible rows; without it
        // findViewHolderForAdapterPosition returns null.
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        // Throws a NullPointerException if the position has no bound holder, for example when it
        // lies outside the laid-out area.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void listsTheDramasOfItsCategory() {
        // the page's category name is read under a hidden key: the type name it is made with is ""
        RecyclerView list = show("");
        // Two rows means only the matching category's dramas, and none from "other".
        assertEquals(2, list.getAdapter().getItemCount());
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv);
        TextView secondTitle = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_tv);
        assertEquals("First", firstTitle.getText().toString());
        assertEquals("Second", secondTitle.getText().toString());
    }

    @Test
    public void endsWithTheCaseNumberRowWhenTheSettingsAskForIt() {
        MmkvManager.getInstance().init();
        SettingsProvider.getInstance().setConfigProvider(new ConfigProvider() {
            @Override
            public boolean isShowCaseNumber() {
                return true;
            }
        });
        RecyclerView list = show("");
        // Three items are the two dramas plus the case-number row. That row is last, at position 2
        // with view type 2, while the drama rows have type 1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(2));
        assertEquals(1, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void listsItsDramasAgainWhenItsViewIsMadeAgain() {
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("");
        page.setDramaList(lists(""));
        open(page);
        RecyclerView list = openedAgain(page);
        // The adapter on the rebuilt view still holds both dramas, in their original order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Second", title(list, 1));
    }

    @Test
    public void theBPageListsItsDramasAgainWhenItsViewIsMadeAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        DramaHomeFragmentTest.arrange(server); // the balance the B page's dramas show comes from the drama server
        try {
            DramaHomeDetailFragmentB page = DramaHomeDetailFragmentB.Companion.newInstance("", 1);
            page.setDramaList(lists(""));
            open(page);
            RecyclerView list = openedAgain(page);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Second", title(list, 1));
        } finally {
            // Runs even when an assertion fails, so the server is stopped and the services
            // registered on the shared ComponentManager are removed before other tests run.
            DramaHomeFragmentTest.restore(server);
        }
    }
}
