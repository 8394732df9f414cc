package com.rentetro.chyk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.ShadowHiddenColor;
import com.syvetor.drama.ShadowHiddenRoute;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.home.DramaHomeFragmentTest;
import com.syvetor.drama.permission.DramaCheckPermissionActivity;
import com.syvetor.drama.search.DramaSearchActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The walk from the start on a phone of 360 by 740 dp (issue 53): the launcher through its intent filter, the main
 * screen and its main fragment by its own route where the start stops (README, as AppRun does), then a touch on each
 * tab of the tab bar and on what the home tab shows (a drama of its list, its search bar). Each control on the way has a size, lies on the screen and
 * takes the touch dispatched at its centre. (The tab colours and the H5 tabs' route are hidden strings:
 * ShadowHiddenColor and ShadowHiddenRoute answer them as in DramaMainTabsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp",
        shadows = {ShadowRouteDexFile.class, ShadowHiddenRoute.class, ShadowHiddenColor.class},
        instrumentedPackages = "com.alibaba.android.arouter.launcher")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        DramaHomeFragmentTest.arrange(server);
    }

    @After
    public void tearDown() throws Exception {
        ShadowHiddenRoute.page = extras -> null;
        DramaFuliFragment.Companion.getFragmentLoadFinish().set(false);
        DramaHomeFragmentTest.restore(server);
    }

    @Test
    public void eachTabAndWhatTheHomeTabShowsIsOnTheScreenAndTakesATouch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertEquals(DramaCheckPermissionActivity.class.getName(), next.getComponent().getClassName());

        // the way home is a hidden route: the main screen by its own intent, its main fragment by its own route
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class));
        try {
            controller.setup();
        } catch (RuntimeException e) {
            controller.start().postCreate(null).resume().visible();
        }
        MainActivity activity = controller.get();
        ShadowHiddenRoute.page = extras -> CommonWebViewFragment.newInstance(extras.getString(""));
        Fragment main = (Fragment) ARouter.getInstance().build("/Drama/DramaMainFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, main).commitNowAllowingStateLoss();

        RecyclerView bar = activity.findViewById(com.syvetor.drama.R.id.weather_tab_container);
        ViewPager2 pager = activity.findViewById(com.syvetor.drama.R.id.view_pager);
        DramaHomeFragmentTest.idleUntil(() -> bar.getAdapter() != null && bar.getChildCount() == bar.getAdapter().getItemCount());
        assertEquals(3, bar.getChildCount());
        for (int tab = bar.getChildCount() - 1; tab >= 0; tab--) {
            tap(activity, bar.getChildAt(tab));
            assertEquals(tab, pager.getCurrentItem());
            Fragment page = main.getChildFragmentManager().findFragmentByTag("f" + tab);
            DramaHomeFragmentTest.idleUntil(() -> page != null && page.getView() != null && page.getView().getWidth() > 0);
            assertOnScreen(activity, page.requireView());
        }

        // the home tab (now shown): its search bar, its category tab and a drama of its list
        View home = main.getChildFragmentManager().findFragmentByTag("f0").requireView();
        RecyclerView recent = home.findViewById(com.syvetor.drama.R.id.recent_watch_recycler_view);
        DramaHomeFragmentTest.idleUntil(() -> recent.getChildCount() > 0);
        // a drama of the list opens the play screen by its (hidden) route
        AtomicBoolean played = new AtomicBoolean();
        ShadowHiddenRoute.page = extras -> {
            played.set(true);
            return null;
        };
        tap(activity, recent.getChildAt(0));
        assertTrue("the drama took no touch", played.get());
        assertOnScreen(activity, home.findViewById(com.syvetor.drama.R.id.withdraw_tv));
        assertOnScreen(activity, home.findViewById(com.syvetor.drama.R.id.drama_tab_layout));
        tap(activity, home.findViewById(com.syvetor.drama.R.id.search_ll));
        Intent search = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("the search bar took no touch", search);
        assertEquals(DramaSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    private static Class<? extends Activity> launchedClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view has a size and lies wholly on the screen. */
    private static void assertOnScreen(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String where = (view.getId() == View.NO_ID ? view.getClass().getSimpleName() : activity.getResources().getResourceEntryName(view.getId()))
                + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1];
        View screen = activity.getWindow().getDecorView();
        assertTrue(where + " is visible", view.isShown());
        assertTrue(where + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(where + " is on the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.getWidth() && at[1] + view.getHeight() <= screen.getHeight());
    }

    /** A touch at the view's centre, dispatched to the window as a finger's is. */
    private static void tap(Activity activity, View view) {
        assertOnScreen(activity, view);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
