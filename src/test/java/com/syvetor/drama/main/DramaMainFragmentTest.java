package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rentetro.chyk.ShadowRouteDexFile;
import com.syvetor.drama.ShadowHiddenColor;
import com.syvetor.drama.ShadowHiddenRoute;
import com.syvetor.drama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.syvetor.drama.home.DramaHomeFragmentTest;
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog;
import com.syvetor.web.CommonWebViewFragment;

import okhttp3.mockwebserver.MockWebServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.FragmentConfig;
import unnamed.MmkvManager;

/**
 * The main screen: its presenter builds the tab list when the view is made, and the tabs it hands the
 * view show in the tab bar and in the pager; a tap on a tab switches the page and the selection. (The
 * presenter's tab list stops under tests at its hidden tab colours, and the welfare and mine pages at their
 * hidden routes: README; here the view is handed the tabs, with plain pages in the pager.)
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    private static FragmentConfig tab(Fragment page, int selectedIcon, int icon) {
        FragmentConfig tab = new FragmentConfig(page);
        tab.setExitAnim(Color.RED);
        tab.setContainerId(Color.GRAY);
        tab.setPopEnterAnim(selectedIcon);
        tab.setEnterAnim(icon);
        return tab;
    }

    private static void layout(RecyclerView bar) {
        bar.measure(600, 200);
        bar.layout(0, 0, 600, 200);
    }

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        DramaHomeFragmentTest.restore(server);
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
    }

    /** Opens the main screen; the presenter's tab list stops at its first hidden tab colour (README). */
    private static DramaMainFragment open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaMainFragment main = new DramaMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();

        // the presenter's tab list (initTabs -> requestTab -> DramaMainPresenterRequestTab11) runs once the
        // data is in and stops at its first hidden tab colour (Color.parseColor(""))
        RuntimeException stop = awaitStop();
        assertEquals(DramaMainPresenterRequestTab11.class.getName(), stop.getStackTrace()[3].getClassName());
        return main;
    }

    /** Runs the main looper until a task stops at a hidden string, and hands back the stop. */
    private static RuntimeException awaitStop() {
        RuntimeException stop = null;
        long deadline = System.currentTimeMillis() + 30_000;
        while (stop == null && System.currentTimeMillis() < deadline) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (RuntimeException e) {
                stop = e;
            }
        }
        if (stop == null) fail("no stop");
        return stop;
    }

    @Test
    public void showsTheTabsItIsHandedAndSwitchesBetweenThem() throws Exception {
        // the drama server on this machine answers the presenter's first data request (its device JSON asks for the
        // window service under its hidden, here empty, name: arranged there too)
        DramaHomeFragmentTest.arrange(server);
        DramaMainFragment main = open();

        List<FragmentConfig> tabs = new ArrayList<>();
        tabs.add(tab(new Fragment(), R.drawable.drama_main_tab_icon_home_selected, R.drawable.drama_main_tab_icon_home_unselected));
        tabs.add(tab(new Fragment(), R.drawable.drama_main_tab_icon_tixian_selected, R.drawable.drama_main_tab_icon_tixian_unselected));
        tabs.add(tab(new Fragment(), R.drawable.drama_main_tab_icon_mine_selected, R.drawable.drama_main_tab_icon_mine_unselected));
        tabs.get(0).setAddToBackStack(true);
        main.getPresenter().getView().showTabPage(tabs);
        ShadowLooper.idleMainLooper();

        RecyclerView bar = main.requireView().findViewById(R.id.weather_tab_container);
        ViewPager2 pager = main.requireView().findViewById(R.id.view_pager);
        layout(bar);
        assertEquals(3, bar.getAdapter().getItemCount());
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());

        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.get(2).isSelected());
        assertFalse(tabs.get(0).isSelected());
        layout(bar);
        assertEquals(Color.RED, ((android.widget.TextView) bar.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.drama_tab_text)).getCurrentTextColor());
    }

    /**
     * The presenter's direct award (what the red pocket's open asks for): the server's award reaches the screen's
     * receiveAward, which shows the success dialog of the user's group (5, strong net: the red-pocket success dialog
     * with the amount). The user's data is read under a hidden key (README): the test caches it there. The award's
     * callback asks for the main business service by its route (the route table, as the app start reads it).
     */
    @Test
    @Config(shadows = ShadowRouteDexFile.class, instrumentedPackages = "com.alibaba.android.arouter.launcher")
    public void directAwardShowsTheSuccessDialogOfTheUsersGroup() throws Exception {
        DramaHomeFragmentTest.arrange(server, "{\"\":\"{\\\"amount\\\":1.5}\"}"); // the award, under its hidden key
        MmkvManager.getInstance().getMMKV("").encode("",
                "{\"userGroupPlus\":5,\"balanceInfo\":{\"balance\":6},\"userStatisticalData\":{}}");
        DramaMainFragment main = open();

        main.getPresenter().receiveRewardDirectly();
        DramaHomeFragmentTest.idleUntil(() ->
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView amount = ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance_num);
        assertEquals("+1.5", amount.getText().toString());
    }

    /**
     * The new-user tip shows each recommended drama on its page, in the order recommended (the app's own dramas
     * here: the marker of their ids is hidden, so every id carries it). The main screen is opened as in
     * {@link #successDialogsBalanceViewShowsTheAwardsBalance}, its hidden colours and routes answered.
     */
    @Test
    @Config(shadows = {ShadowRouteDexFile.class, ShadowHiddenRoute.class, ShadowHiddenColor.class}, instrumentedPackages = "com.alibaba.android.arouter.launcher")
    public void newUserTipShowsTheRecommendedDramasInOrder() throws Exception {
        DramaHomeFragmentTest.arrange(server, DramaHomeFragmentTest.HOME_DATA.replace("\\\"topDramaConfigs",
                "\\\"recommendDramaConfigs\\\":[{\\\"id\\\":\\\"8\\\"},{\\\"id\\\":\\\"7\\\"}],\\\"topDramaConfigs"));
        ShadowHiddenRoute.page = extras -> CommonWebViewFragment.newInstance(extras.getString(""));
        unnamed.DataCenterRequestTest.forgetLastSave(); // DataCenter takes this run's home data, not what an earlier test left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        DramaMainFragment main = new DramaMainFragment();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, main).commitNow();
        main.showNewUserTip(true);
        DramaHomeFragmentTest.idleUntil(() -> main.requireView().findViewById(R.id.tip_root_cl) != null);
        RecyclerView pages = (RecyclerView) ((ViewPager2) main.requireView().findViewById(R.id.tip_root_cl)
                .findViewById(R.id.view_pager)).getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 1920);
        assertEquals("Summer Rain", ((TextView) pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.desc_tv)).getText().toString());
        assertEquals("Spring Love", ((TextView) pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.desc_tv)).getText().toString());
    }

    /**
     * A double-it group's award (1001): closing its success dialog flies the balance in on the main screen from the
     * balance less the award, then the new-user tip follows.
     */
    @Test
    @Config(shadows = ShadowRouteDexFile.class, instrumentedPackages = "com.alibaba.android.arouter.launcher")
    public void closingTheDoubleItSuccessFliesTheBalanceInThenTheNewUserTip() throws Exception {
        DramaHomeFragmentTest.arrange(server, "{\"\":\"{\\\"amount\\\":1.5}\"}");
        MmkvManager.getInstance().getMMKV("").encode("",
                "{\"userGroupPlus\":1001,\"balanceInfo\":{\"balance\":7.5},\"userStatisticalData\":{}}");
        DramaMainFragment main = open();
        main.getPresenter().receiveRewardDirectly();
        DramaHomeFragmentTest.idleUntil(() ->
                ShadowDialog.getLatestDialog() instanceof DoubleItSuccessRedEnvelopeViewDialog && ShadowDialog.getLatestDialog().isShowing());
        Field tip = DramaMainFragment.class.getDeclaredField("newUserTipView");
        tip.setAccessible(true);
        Object earlierTip = tip.get(main); // the main flow's own

        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View reward = main.requireView().findViewById(R.id.double_it_red_envelope_view);
        assertEquals(View.VISIBLE, reward.getVisibility());
        // three pockets fly from the dialog's pocket to the balance, which counts the award onto the balance less
        // the award (the flight runs at once here)
        assertEquals(3, ((android.view.ViewGroup) reward.findViewById(R.id.fl_ani)).getChildCount());
        assertEquals("7.5", ((TextView) reward.findViewById(R.id.tv_balance_num)).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(tip.get(main));
        assertNotSame(earlierTip, tip.get(main));
    }

    /**
     * A weak-net group's award (1101): closing its success view stops it, takes it off the screen and queues the
     * new-user tip. (Its animation and its guide jump's route are hidden: README.)
     */
    @Test
    @Config(shadows = {ShadowRouteDexFile.class, ShadowHiddenRoute.class}, instrumentedPackages = "com.alibaba.android.arouter.launcher")
    public void closingTheWeakNetSuccessViewTakesItAwayAndQueuesTheNewUserTip() throws Exception {
        DramaHomeFragmentTest.arrange(server, "{\"\":\"{\\\"amount\\\":1.5}\"}");
        MmkvManager.getInstance().getMMKV("").encode("",
                "{\"userGroupPlus\":1101,\"balanceInfo\":{\"balance\":6},\"userStatisticalData\":{}}");
        DramaMainFragment main = open();
        main.getPresenter().receiveRewardDirectly();
        // the view is shown; its animation is a hidden asset, which Lottie fails to parse on the main thread
        assertEquals("Unable to parse composition", awaitStop().getMessage());
        Field field = DramaMainFragment.class.getDeclaredField("weakNetEarnNewUserRedPocketSuccessView");
        field.setAccessible(true);
        ViewGroup success = (ViewGroup) field.get(main);
        assertTrue(success.getParent() == main.requireView());

        success.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(success.getParent());
        assertNull(field.get(main));
        assertTrue(main.getNeedShowNewUserTip());
    }

    /**
     * The group's success dialog shown again for a second award (its balance view, made with the user's data, is in
     * place by then): the balance view shows the balance the award came with and flies the amount in. Its colours are
     * hidden (answered here, so the tab list goes on too: its H5 tabs get a web page for their hidden route).
     */
    @Test
    @Config(shadows = {ShadowRouteDexFile.class, ShadowHiddenRoute.class, ShadowHiddenColor.class}, instrumentedPackages = "com.alibaba.android.arouter.launcher")
    public void successDialogsBalanceViewShowsTheAwardsBalance() throws Exception {
        DramaHomeFragmentTest.arrange(server, "{\"\":\"{\\\"amount\\\":1.5,\\\"balance\\\":7.5}\"}");
        MmkvManager.getInstance().getMMKV("").encode("",
                "{\"userGroupPlus\":5,\"balanceInfo\":{\"balance\":6},\"userStatisticalData\":{}}");
        ShadowHiddenRoute.page = extras -> CommonWebViewFragment.newInstance(extras.getString("")); // the tabs' H5 page
        DramaMainFragment main = new DramaMainFragment();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, main).commitNow();
        main.getPresenter().receiveRewardDirectly();
        DramaHomeFragmentTest.idleUntil(() ->
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup balanceView = dialog.findViewById(R.id.drama_balance_view);
        DramaHomeFragmentTest.idleUntil(() -> balanceView.getChildCount() > 0);
        dialog.findViewById(R.id.iv_close).performClick();

        main.getPresenter().receiveRewardDirectly();
        DramaHomeFragmentTest.idleUntil(dialog::isShowing);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the fly-in
        TextView balance = balanceView.findViewById(R.id.tv_balance_num);
        assertEquals("7.5", balance.getText().toString());
    }
}
