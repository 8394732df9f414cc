package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.drama.R;
import com.syvetor.drama.ShadowHiddenColor;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.search.DramaSearchActivity;
import com.syvetor.drama.view.HomeNestedScrollView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AdRequest2;
import unnamed.AccountService;
import unnamed.MmkvManager;
import unnamed.StatusBarUtils3;

/**
 * The home tab: lists the dramas of the category DataCenter hands it (the drama server on this machine), opens
 * the search on a tap on its search bar, and hands a tapped drama to the play screen's launcher. (Its tab colours
 * are hidden strings: ShadowHiddenColor answers them; the play screen's ARouter path is hidden too: README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class DramaHomeFragmentTest {

    /**
     * The home data (under its hidden key): one category, two dramas of the app's own and the user's record of the
     * second (watched up to episode 3).
     */
    public static final String HOME_DATA = "{\"\":\"{\\\"configInfo\\\":{"
            + "\\\"dramaTypeConfigs\\\":[{\\\"typeName\\\":\\\"Romance\\\",\\\"type\\\":0}],"
            + "\\\"topDramaConfigs\\\":[{\\\"dramaId\\\":\\\"7\\\",\\\"dramaName\\\":\\\"Spring Love\\\",\\\"maxEpisodeNo\\\":20,"
            + "\\\"typeName\\\":\\\"Romance\\\",\\\"playUrl\\\":\\\"https://video.example/7.mp4\\\"},"
            + "{\\\"dramaId\\\":\\\"8\\\",\\\"dramaName\\\":\\\"Summer Rain\\\",\\\"maxEpisodeNo\\\":12,"
            + "\\\"typeName\\\":\\\"Romance\\\",\\\"playUrl\\\":\\\"https://video.example/8.mp4\\\"}]},"
            + "\\\"viewDramaDetails\\\":[{\\\"id\\\":\\\"8\\\",\\\"dramaSourceType\\\":3,\\\"lastViewNo\\\":3}]}\"}";

    private final MockWebServer server = new MockWebServer();

    /** Starts the drama server on this machine answering the home data, and the services the home tab asks for. */
    public static void arrange(MockWebServer server) throws Exception {
        arrange(server, HOME_DATA);
    }

    /** The same, the server answering {@code homeData}. */
    public static void arrange(MockWebServer server, String homeData) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(homeData);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        ComponentManager.getInstance().register(IDeviceIdProvider.class, new IDeviceIdProvider() {
            @Override public MdidInfoBean getMdidInfo() { return null; }
            @Override public String encodeDeviceId(String deviceId) { return deviceId; }
            @Override public String getDeviceId() { return "device-1"; }
        });
        ComponentManager.getInstance().register(IThirdGGSdkService.class, new ThirdGGSdkService());
        ComponentManager.getInstance().register(IAccountService.class, new AccountService());
        // the device JSON asks for the screen's window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
    }

    /** Takes out the services {@link #arrange} registered. */
    public static void restore(MockWebServer server) throws Exception {
        server.shutdown();
        Field field = ComponentManager.class.getDeclaredField("services");
        field.setAccessible(true);
        Map<?, ?> services = (Map<?, ?>) field.get(ComponentManager.getInstance());
        services.remove(IDeviceIdProvider.class);
        services.remove(IThirdGGSdkService.class);
        services.remove(IAccountService.class);
    }

    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        arrange(server);
    }

    @After
    public void tearDown() throws Exception {
        restore(server);
    }

    /**
     * The B home opens and lists the category; its balance view sits a status bar's height down. (Robolectric's
     * window has no status bar and the fallback names the system's status-bar dimension by a hidden string: the test
     * gives the app the height a device's window reports.)
     */
    @Test
    public void homeBOpensAndListsTheCategory() throws Exception {
        Field statusBar = StatusBarUtils3.class.getDeclaredField("statusBarHeight");
        statusBar.setAccessible(true);
        statusBar.setInt(null, 63);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragmentB home = new DramaHomeFragmentB();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        TabLayout tabs = home.requireView().findViewById(R.id.drama_tab_layout);
        idleUntil(() -> tabs.getTabCount() > 0);
        assertEquals("Romance", tabs.getTabAt(0).getText().toString());
        assertEquals(63, ((ViewGroup.MarginLayoutParams)
                home.requireView().findViewById(R.id.drama_balance_view).getLayoutParams()).topMargin);
        statusBar.setInt(null, 0);
    }

    @Test
    public void listsTheCategoryFromDataCenterOpensSearchAndHandsATapToThePlayScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        TabLayout tabs = home.requireView().findViewById(R.id.drama_tab_layout);
        idleUntil(() -> tabs.getTabCount() > 0);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Romance", tabs.getTabAt(0).getText().toString());
        assertEquals("Spring Love", ((TextView) home.requireView().findViewById(R.id.search_tv)).getText().toString());

        // the window is laid out again as a device's next frame does (under the test a layout asked for while one
        // runs can stay pending)
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        DramaHomeDetailFragment page = (DramaHomeDetailFragment) home.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv);
        assertEquals("Spring Love", title.getText().toString());
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_tv);
        assertEquals("Summer Rain", second.getText().toString());

        home.requireView().findViewById(R.id.search_ll).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(DramaSearchActivity.class.getName(), search.getComponent().getClassName());

        // a tap goes to the play screen's launcher, which builds an ARouter path that is a hidden string
        RuntimeException stop = null;
        try {
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
        } catch (RuntimeException e) {
            stop = e;
        }
        assertNotNull(stop);
        boolean launched = false;
        for (StackTraceElement frame : stop.getStackTrace()) {
            launched |= frame.getClassName().startsWith(DramaPlayActivity.class.getName())
                    && frame.getMethodName().equals("launchDramaPlay");
        }
        assertTrue(launched);
    }

    /**
     * The home page scrolls in its scroll view: a finger dragging the list up first scrolls the header away, then
     * the category tab is pinned to the top (its on-top background).
     */
    @Test
    public void draggingTheListUpPinsTheTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TabLayout tabs = home.requireView().findViewById(R.id.drama_tab_layout);
        idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        View scroll = (View) ((View) tabs.getParent()).getParent().getParent();
        assertTrue(scroll instanceof HomeNestedScrollView);
        assertNull(tabs.getBackground());

        RecyclerView list = home.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler_view);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        for (int y = 1900; y > -2000; y -= 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        assertTrue(scroll.getScrollY() > 0); // the header scrolled away
        assertNotNull(tabs.getBackground());
    }

    private static void drag(View view, int... ys) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, ys[ys.length - 1], 0));
    }

    /** Each drag that starts on the header (the search bar) goes to the scroll view: the second one scrolls too. */
    @Test
    public void everyDragOnTheHeaderScrollsThePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        View scroll = (View) home.requireView().findViewById(R.id.drama_total_list_ll).getParent().getParent();

        drag(scroll, 20, 40, 80); // down, the page at its top
        drag(scroll, 40, 30, 0, -40); // up
        assertTrue(scroll.getScrollY() > 0);
    }

    /** The recent-watch row shows the dramas the user's records name (the second), at the episode watched. */
    @Test
    public void recentWatchRowShowsTheWatchedDrama() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        RecyclerView recent = home.requireView().findViewById(R.id.recent_watch_recycler_view);
        idleUntil(() -> recent.getAdapter().getItemCount() > 0);
        assertEquals(1, recent.getAdapter().getItemCount());
        recent.measure(0, 0);
        recent.layout(0, 0, 1080, 600);
        View row = recent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Summer Rain", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.watched_no_tv)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.total_no_tv)).getText().toString());
    }
}
