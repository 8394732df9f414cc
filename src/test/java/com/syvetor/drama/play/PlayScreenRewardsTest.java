package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.rentetro.chyk.ShadowRouteDexFile;
import com.syvetor.drama.R;
import com.syvetor.drama.main.DramaMainPresenter;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayView;
import com.syvetor.drama.home.DramaHomeFragmentTest;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AdLoader2;
import unnamed.DramaItem;
import unnamed.MmkvManager;
import unnamed.ProgressRedpackBean;
import unnamed.RadarRedpackInfo;
import unnamed.UserProfile;

/**
 * The play screen's rewards on the screen as its launchers open it ({@link PlayScreen}): a locked episode's unlock
 * dialog and its ad, the double-it red packet, the level-up dialog, the balance view and its withdraw button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRouteDexFile.class, DramaPlayActivityTest.ShadowPlayerRoute.class, DramaPlayActivityTest.ShadowHiddenColor.class,
        DramaPlayActivityTest.ShadowHiddenNotificationService.class}, instrumentedPackages = "com.alibaba.android.arouter.launcher")
public class PlayScreenRewardsTest {

    private final PlayScreen screen = new PlayScreen();

    /** The in-house drama 7 (three one-second episodes) as the server lists it, with [unlocked] unlocked for the user. */
    private static String user(String unlocked, int tickets) {
        return user(unlocked, tickets, "");
    }

    private static String user(String unlocked, int tickets, String more) {
        return "{\"currMovieTicket\":" + tickets + ",\"userStatisticalData\":{\"totalAddTicketTimes\":1},"
                + "\"balanceInfo\":{\"balance\":6}," + more
                + "\"configInfo\":{\"viewFinishEpisodeRatio\":0.5,\"topDramaConfigs\":[{\"dramaId\":\"7\","
                + "\"dramaName\":\"Drama 7\",\"typeName\":\"City\",\"maxEpisodeNo\":3,\"current\":1,\"playUrl\":\"file:///drama7.mp4\"}]},"
                + "\"viewDramaDetails\":[{\"id\":\"7\",\"dramaSourceType\":3,\"lastViewNo\":1,\"unLockEpisodes\":[" + unlocked + "]}]}";
    }

    private Object startMode;

    /** The operate mode is read once a run (OperateModeUtil keeps it): each test's server tells it afresh. */
    private static Field operateMode() throws Exception {
        Field field = com.syvetor.drama.util.OperateModeUtil.class.getDeclaredField("operateMode");
        field.setAccessible(true);
        return field;
    }

    @Before
    public void setUp() throws Exception {
        startMode = operateMode().get(null);
        operateMode().set(null, 0);
    }

    /** Starts the server on [user] and keeps it as the cached home data ({@link #cacheHomeData}). */
    private void start(String user) throws Exception {
        screen.start(user);
        cacheHomeData(user);
    }

    @After
    public void tearDown() throws Exception {
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
        screen.stop();
        operateMode().set(null, startMode);
    }

    private static AdLoader2 presenterAd(DramaPlayActivity activity, String name) throws Exception {
        Field field = DramaPlayPresenter.class.getDeclaredField(name);
        field.setAccessible(true);
        return (AdLoader2) field.get(activity.getPresenter());
    }

    /**
     * In this build the cached home data, the play progress and the count of ads shown all sit under one hidden (here
     * empty) key, while the home data is saved under a key made of its own text: the entry holds [user], the user's
     * data, as the readers of the cache expect.
     */
    private static void cacheHomeData(String user) {
        MmkvManager.getInstance().getMMKV("").encode("", user);
    }

    /** Lets the screen settle and keeps [user] as the cached home data again (the play progress may have taken it). */
    private static void quiet(String user) throws InterruptedException {
        PlayScreen.settle();
        Thread.sleep(300); // the play progress is saved on a worker thread
        cacheHomeData(user);
    }

    /**
     * Clicks [button], whose flow reads the cached home data ([user]) once the click's own work is done (the click
     * may resume the player, which saves its progress there).
     */
    private static void clickWithHomeData(View button, String user) throws InterruptedException {
        quiet(user);
        button.performClick();
        Thread.sleep(300);
        cacheHomeData(user);
    }

    /** Clicks [button], whose flow picks its ad by the count of ads shown (the shared entry cleared for it). */
    private static void clickForAd(View button, String user) {
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
        button.performClick();
        PlayScreen.settle();
        cacheHomeData(user);
    }

    /** Waits (the server answers on another thread) until a dialog of [type] shows; returns it (or null). */
    private static Dialog awaitDialog(Class<? extends Dialog> type) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
            }
            PlayScreen.idle(20);
        }
        return null;
    }

    /** Waits until the player shows [episode]; returns the one it shows. */
    private static int awaitEpisode(DramaPlayActivity activity, int episode) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (PlayScreen.episode(activity) != episode && System.currentTimeMillis() < deadline) {
            PlayScreen.idle(20);
        }
        return PlayScreen.episode(activity);
    }

    /** The user's data once the ticket is added. */
    private String ticketed;

    /**
     * Opens the screen on drama 7 with only episode 1 unlocked: at episode 2 the unlock dialog shows; its watch-ad
     * button asks the engine for the unlock ad, whose close (the vendor stand-in fills none: the test sends the
     * vendor's close to the facade's listener) has the server add a ticket ([more]: further user data).
     */
    private DramaPlayActivity unlockByAd(String more) throws Exception {
        DramaPlayActivity activity = PlayScreen.open("7");
        PlayScreen.idle(1200); // episode 1 ends: the player asks to unlock episode 2
        Dialog unlock = awaitDialog(UnlockDramaDialog.class);
        assertTrue("no unlock dialog", unlock != null);
        ticketed = user("\"1\"", 1, more); // the ticket the server adds
        clickForAd(unlock.findViewById(R.id.iv_open), ticketed);
        screen.serve(ticketed);
        presenterAd(activity, "primaryAd").getListener().onAdClose();
        return activity;
    }

    @Test
    public void lockedEpisodeShowsTheUnlockDialogWhoseAdUnlocksIt() throws Exception {
        start(user("\"1\"", 0));
        DramaPlayActivity activity = unlockByAd("");
        Dialog success = awaitDialog(SuccessMovieTicketDramaDialog1.class);
        clickWithHomeData(success.findViewById(R.id.iv_close), ticketed);
        assertEquals("the unlocked episode 2 did not play to its end", 3, awaitEpisode(activity, 3));
    }

    /**
     * A ticket without a balance award: the success dialog shows the ticket alone, and its close flies three tickets
     * from it to the balance view's count. On a phone of 360 by 740 dp, where the dialog's column fits.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void ticketAloneFliesFromTheSuccessDialogToTheBalance() throws Exception {
        start(user("\"1\"", 0));
        DramaPlayActivity activity = unlockByAd("\"awardMovieTicket\":1,");
        Dialog success = awaitDialog(SuccessMovieTicketDramaDialog1.class);
        PlayScreen.settle();
        success.findViewById(R.id.iv_close).performClick();
        PlayScreen.settle();
        assertEquals(3, activity.getFlAni$chyk().getChildCount());
    }

    /**
     * In the big cashback mode (3) the unlock dialog offers the rebate of the loaded unlock ad: its eCPM per thousand
     * (.01 of the ad server's 10, in the hidden number format). The ad count it is picked by shares the hidden key
     * of the cached home data: the test clears it.
     */
    @Test
    public void cashbackUnlockOffersTheRebateOfTheLoadedAdsEcpm() throws Exception {
        operateMode().set(null, 3);
        start(user("\"1\"", 0));
        screen.serveAd(10);
        PlayScreen.open("7");
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
        PlayScreen.idle(1200); // episode 1 ends: the player asks to unlock episode 2
        Dialog unlock = awaitDialog(UnlockDramaDialog.class);
        assertEquals(".01", ((TextView) unlock.findViewById(R.id.tv_can_get_money)).getText().toString());
    }

    /**
     * The unlock by the page ad (WatchVideoCheckCallback, when no rewarded video is due): the ad's load times out, and
     * the error's ticket (the ad as an error source) is asked for under a loading that ends with the server's answer.
     */
    @Test
    public void unlockPageAdsErrorTicketEndsItsLoading() throws Exception {
        start(user("\"1\",\"2\",\"3\"", 0, "\"fastAdConfig\":{},"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        DramaPlayActivity activity = PlayScreen.open("7");
        com.syvetor.drama.datacenter.DataCenter.getInstance().fetchAdConfig(
                new WatchVideoCheckCallback("", activity, activity.getDramaItem$chyk().getEpisode(2), ""));
        PlayScreen.idle(12_000); // the ad's delay (5 s) and the facade's timeout (5 s): the error asks for the ticket
        Dialog loading = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.syvetor.basis.base.dialog.LoadingV2Dialog) loading = dialog;
        }
        assertTrue("no loading was shown", loading != null);
        long deadline = System.currentTimeMillis() + 20_000; // the server answers on another thread
        while (loading.isShowing() && System.currentTimeMillis() < deadline) {
            PlayScreen.idle(20);
        }
        assertFalse("the loading stayed after the ticket's answer", loading.isShowing());
    }

    /**
     * The level-up dialog follows a ticket in the weak-net (4) and VIP (5) modes, which hidden markers in the user's
     * mode name (any mode reads as 3 here): the test's screen is in the weak-net mode, the user at level 4 of a
     * withdrawal at level 5.
     */
    @Test
    public void levelUpDialogShowsAfterTheTicketAndItsButtonUnlocks() throws Exception {
        assertEquals("the unlocked episode 2 did not play to its end", 3, awaitEpisode(levelUpISee(4, ""), 3));
    }

    /**
     * For a group-8 user on a first ticket the level-up dialog's button takes the withdraw guide's branch instead. In
     * mode 5: in mode 4, where code 8 is one of the special codes, the run's later screens were left without playback.
     */
    @Test
    public void levelUpDialogsButtonKeepsAGroup8UsersUnlockForTheWithdrawGuide() throws Exception {
        UserProfile kept = levelUpISee(5, "\"withdrawGuide\":8,").getLastLockMovieTicketBalanceBean$chyk();
        assertTrue("the unlock was not kept for the guide", kept != null && kept.refreshFlag);
        assertEquals(2, (int) kept.unlockInfo.episodeIndex);
    }

    /** Unlocks episode 2 by the ad (the user's data has [more] too) and clicks the level-up dialog's button. */
    private DramaPlayActivity levelUpISee(int mode, String more) throws Exception {
        operateMode().set(null, mode);
        String withdraw = more + "\"userLevel\":4,\"userExp\":120,\"withdrawInfos\":[{\"withdrawStatus\":0,\"type\":3,\"amount\":\"0.3\","
                + "\"withdrawConditions\":[{\"conditionType\":4,\"targetNum\":5}]}],";
        start(user("\"1\"", 0, withdraw));
        DramaPlayActivity activity = unlockByAd(withdraw);
        Dialog success = awaitDialog(SuccessMovieTicketDramaDialog1.class);
        clickWithHomeData(success.findViewById(R.id.iv_close), ticketed);
        Dialog levelUp = awaitDialog(UpLevelDramaDialog.class);
        assertTrue("no level-up dialog", levelUp != null);
        clickWithHomeData(levelUp.findViewById(R.id.tv_i_see), ticketed);
        return activity;
    }

    /**
     * The radar red packet with scans left and no big packet ready. A tap asks the stage's exit ad (the ad server's
     * CSJ rule, eCPM 10) and, once it is loaded, the rebate's award; the server grants none, so the ad stays, and the
     * radar's next scan tick (the packet handed again, as the presenter does on each earn-progress answer) shows the
     * presenter's value, the ad's eCPM, as the balance. Granted (the award and the balance share a hidden key: -1
     * reads as no balance), the next tap starts the rebate watch, whose ad's close has the server receive the red
     * packet. The stage ad is picked by the count of ads shown, which shares the cached home data's hidden key (the
     * test clears it); the episodes last an hour here (the settles idle the clock on by tens of seconds), so no play
     * report meets the award's answer.
     */
    @Test
    public void radarTapWatchesTheExitAdForTheRebateAndATickShowsTheAdsEcpm() throws Exception {
        start(user("\"1\",\"2\",\"3\"", 0));
        screen.serveAd(10);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        DramaPlayActivity activity = PlayScreen.open("7");
        RadarRedpackInfo radar = new RadarRedpackInfo();
        RadarRedpackInfo.Detail detail = new RadarRedpackInfo.Detail();
        detail.setCurrentCount(1);
        detail.setTotalCount(100);
        detail.setInterval(1);
        radar.setDetail(detail);
        RadarRedPacketsView view = activity.findViewById(R.id.largeOneRed);
        View cirque = view.findViewById(R.id.iv_radar_red_envelope_cirque_view);
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
        activity.applyRadarRedpackBean(radar);
        PlayScreen.idle(100);
        screen.serveObject("{}");
        cirque.performClick();
        PlayScreen.settle();
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
        activity.applyRadarRedpackBean(radar);
        PlayScreen.idle(100);
        assertEquals("10.0", ((TextView) view.findViewById(R.id.tv_balance_num)).getText().toString());

        screen.serveObject("{\"\":-1}");
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
        cirque.performClick();
        PlayScreen.settle();
        AdLoader2 ad = presenterAd(activity, "premiumAd");
        ad.getListener().onAdLoaded(); // the vendor's load of the watch
        PlayScreen.settle();
        int before = screen.server.getRequestCount();
        ad.getListener().onAdClose();
        PlayScreen.settle();
        assertEquals("the red packet was not received", before + 1, screen.server.getRequestCount());
    }

    /**
     * A tap on the playing video pauses it: with no pause ad cached the pause preloads the pause position where the
     * user's guide code is one its mode takes (1: 1005, 4: a special code, 5: 2001), and the ad engine's config request
     * reaches the server; a code none takes (0) preloads nothing. The episodes last a minute here.
     */
    @Test
    public void pauseOnAnEmptyPoolPreloadsThePausePositionByTheModesCode() throws Exception {
        assertTrue("mode 1", pausePreloads(new PlayScreen(), 1, 1005));
        assertTrue("mode 4", pausePreloads(new PlayScreen(), 4, 5));
        assertTrue("mode 5", pausePreloads(new PlayScreen(), 5, 2001));
        assertFalse("a code no mode takes", pausePreloads(screen, 1, 0));
    }

    private boolean pausePreloads(PlayScreen screen, int mode, int code) throws Exception {
        operateMode().set(null, mode);
        String user = user("\"1\",\"2\",\"3\"", 0, "\"withdrawGuide\":" + code + ",");
        screen.start(user);
        cacheHomeData(user);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        try {
            DramaPlayActivity activity = PlayScreen.open("7");
            InnerDramaPlayView player = activity.findViewById(R.id.inner_drama_play_view);
            DramaHomeFragmentTest.idleUntil(player::isPlaying);
            quiet(user);
            int before = screen.adConfigRequests.get();
            Field video = InnerDramaPlayView.class.getDeclaredField("videoView");
            video.setAccessible(true);
            ((View) video.get(player)).performClick();
            quiet(user);
            return screen.adConfigRequests.get() > before;
        } finally {
            if (screen != this.screen) screen.stop();
        }
    }

    /**
     * The running progress (double-it) red packet, as the presenter hands it to the screen: the server can't hand it
     * here, its answer keeps it under a hidden key, the one (empty) every reader takes the user's data from.
     */
    @Test
    public void fullDoubleItRedPacketOnTheScreenOffersItsAdAndOpensItsSuccess() throws Exception {
        start(user("\"1\",\"2\",\"3\"", 0));
        DramaPlayActivity activity = PlayScreen.open("7");
        ProgressRedpackBean bean = new ProgressRedpackBean();
        ProgressRedpackBean.Progress progress = new ProgressRedpackBean.Progress();
        progress.setTotal(3);
        progress.setCurrent(3);
        bean.setProgress(progress);
        activity.applyProgressRedpackBean(bean);
        PlayScreen.idle(100);
        DoubleItRedEnvelopeView packet = activity.findViewById(R.id.firstRed);
        assertEquals(View.VISIBLE, packet.getVisibility());
        assertEquals("3/3", ((TextView) packet.findViewById(R.id.tv_circle)).getText().toString());

        packet.findViewById(R.id.iv_full_tip).performClick();
        PlayScreen.idle(100);
        Dialog offer = awaitDialog(DoubleItRedEnvelopeViewDialog.class);
        assertTrue(offer != null);
        clickForAd(offer.findViewById(R.id.red_envelope_bottom), user("\"1\",\"2\",\"3\"", 0));
        screen.serveObject("{\"\":0.3}"); // the award, its amount under a hidden (here empty) key
        AdLoader2 ad = presenterAd(activity, "premiumAd");
        ad.getListener().onAdLoaded();
        quiet(user("\"1\",\"2\",\"3\"", 0));
        ad.getListener().onAdClose();
        assertTrue(awaitDialog(DoubleItSuccessRedEnvelopeViewDialog.class) != null);
    }

    /**
     * An episode watched past the server's ratio (half of episode 1's ten seconds here, so its answer comes in before
     * the episode ends) has the player send one finish report, whose answer (statistics of another day) asks for the
     * next episode's unlock ad. The user's mode ("") names the lottery-and-level-withdraw version by a hidden (here
     * empty) marker. The answer's statistics and view records sit under one hidden (here empty) key: the records' parse
     * then throws (README), after the statistics' callback was posted; the test lets that pass.
     */
    @Test
    public void aWatchedEpisodeAsksForTheNextEpisodesUnlockAd() throws Exception {
        start(user("\"1\"", 0, "\"userMode\":\"\","));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        DramaPlayActivity activity = PlayScreen.open("7");
        DramaHomeFragmentTest.idleUntil(((InnerDramaPlayView) activity.findViewById(R.id.inner_drama_play_view))::isPlaying);
        java.util.concurrent.atomic.AtomicInteger reports = new java.util.concurrent.atomic.AtomicInteger();
        screen.server.setDispatcher(new Dispatcher() { // the reports' answers: each the statistics of another day
            long day;
            @Override public MockResponse dispatch(RecordedRequest request) {
                if (!"".equals(request.getHeader("Content-Type"))) { // not the ad engine's config request (PlayScreen)
                    reports.incrementAndGet();
                }
                return new MockResponse().setBody("{\"\":{\"\":{\"dataTime\":" + ++day + "}}}");
            }
        });
        MmkvManager.getInstance().getMMKV("").removeValueForKey(""); // the unlock ad is picked by the count of ads shown
        for (long end = System.currentTimeMillis() + 20_000; presenterAd(activity, "primaryAd").getListener() == null
                && System.currentTimeMillis() < end; ) {
            try {
                PlayScreen.idle(20);
            } catch (com.alibaba.fastjson.JSONException recordsParse) {
            }
        }
        assertTrue("no unlock ad was asked for", presenterAd(activity, "primaryAd").getListener() != null);
        Thread.sleep(1000); // a second report would have come in by now
        assertEquals(1, reports.get());
    }

    /** The start report (type 1) of a playing episode, answered with the user's data as an object, marks it unlocked. */
    @Test
    @SuppressWarnings("unchecked")
    public void playReportsAnswerMarksThePlayingEpisodeUnlocked() throws Exception {
        start(user("\"1\"", 0));
        screen.serveObject(user("\"1\"", 0));
        DramaPlayActivity activity = PlayScreen.open("7");
        Field field = InnerDramaPlayFragment.class.getDeclaredField("hasUnLockList");
        field.setAccessible(true);
        List<DramaItem.Episode> unlocked = (List<DramaItem.Episode>) field.get(
                activity.getSupportFragmentManager().findFragmentById(R.id.fl_play_container));
        DramaHomeFragmentTest.idleUntil(() -> !unlocked.isEmpty());
        assertEquals(1, (int) unlocked.get(0).episodeIndex);
        assertFalse(unlocked.get(0).locked);
    }

    /**
     * Mode 4 (the weak-net-earn mode: a hidden marker in the user's mode names it) for a VIP-group user (4): the main
     * screen's start (its presenter's attachActivity and loadData, as onViewCreated calls them: the whole screen here
     * would build its tab pages on the players' test route) preloads the user loader, so an episode watched to its
     * end unlocks the next one without an ad.
     */
    @Test
    public void inMode4AVipUsersWatchedEpisodeUnlocksTheNextOne() throws Exception {
        operateMode().set(null, 4);
        start(user("\"1\"", 0, "\"userMode\":\"\",\"lotteryAndLevelWithdrawVersion\":4,"));
        DramaPlayActivity activity = PlayScreen.open("7"); // the user's data is in (the last test's may be kept before)
        DramaMainPresenter main = new DramaMainPresenter();
        main.attachActivity(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        main.loadData();
        InnerDramaPlayFragment player = (InnerDramaPlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_play_container);
        DramaItem.Episode next = activity.getDramaItem$chyk().getEpisode(2); // (internal: the module's name)
        player.getDramaPlayCallBack().onDramaPlaySuccess();
        long deadline = System.currentTimeMillis() + 20_000;
        while (next.locked && System.currentTimeMillis() < deadline) {
            PlayScreen.idle(20);
        }
        assertFalse("the next episode was not unlocked", next.locked);
    }

    /** A 1102 user's unlock guide: the ad of its double button shows the amount the unlock pays as its tip. */
    @Test
    public void unlockGuidesAdShowsTheAmountAsItsTip() throws Exception {
        String guide = "\"withdrawGuide\":1102,\"balanceInfo\":{\"balance\":6,\"balanceStairConfig\":{\"stairConfigs\":[{"
                + "\"currBalanceMin\":\"0\",\"currBalanceMax\":\"10\",\"addBalanceMin\":\"0.5\",\"addBalanceMax\":\"0.5\"}]}},";
        screen.start(user("", 0, guide));
        MmkvManager.getInstance().getMMKV("").removeValueForKey(""); // the shared entry cleared: the server's data and no ad count
        DramaPlayActivity activity = PlayScreen.open("7");
        Dialog unlock = awaitDialog(UnlockDramaDialog2.class);
        unlock.findViewById(R.id.v_double_open).performClick();
        PlayScreen.idle(100);
        AdLoader2 ad = presenterAd(activity, "primaryAd");
        ad.getListener().onAdLoaded();
        ad.getListener().onAdDisplay(); // the vendor's show report
        assertEquals("0.5", ((TextView) activity.findViewById(com.syvetor.basis.R.id.basis_ad_tip_text)).getText().toString());
    }

    /**
     * The VIP mode's balance view shows the user's balance; its withdraw button asks for the withdraw guide's H5 page.
     * That page's route is hidden (here the test's own path, declared nowhere: ARouter finds no page), and its address
     * and flag go under one hidden key, the flag last: the page would open without its address.
     */
    @Test
    public void balanceViewShowsTheBalanceAndLeadsToWithdraw() throws Exception {
        operateMode().set(null, 5); // the VIP mode (a hidden marker in the user's mode names it)
        start(user("\"1\",\"2\",\"3\"", 2));
        DramaPlayActivity activity = PlayScreen.open("7");
        View balance = activity.findViewById(R.id.ll_drama_balance);
        assertEquals("6", ((TextView) balance.findViewById(R.id.tv_balance_num)).getText().toString());

        DramaPlayActivityTest.ShadowPlayerRoute.playerRoute = "/test/withdraw";
        DramaPlayActivityTest.ShadowPlayerRoute.built = null;
        balance.findViewById(R.id.withdrawals).performClick();
        PlayScreen.idle(100);
        Postcard withdraw = DramaPlayActivityTest.ShadowPlayerRoute.built;
        assertEquals("/test/withdraw", withdraw.getPath());
        assertEquals(Boolean.TRUE, withdraw.getExtras().get(""));
    }
}
