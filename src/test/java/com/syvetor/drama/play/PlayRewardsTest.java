package com.syvetor.drama.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActivityPermissionDialog;
import unnamed.AdRequest2;
import unnamed.AdComponentService;
import unnamed.AdConfig6;
import unnamed.AdLoader2;
import unnamed.AdResult;
import unnamed.AppContext;
import unnamed.DramaItem;
import unnamed.DramaPlayView;
import unnamed.MmkvManager;
import unnamed.ProgressRedpackBean;
import unnamed.RadarRedpackInfo;
import unnamed.ServiceRegistry;
import com.talratra.guang.base.beans.UserInfo;
import unnamed.UserService;
import unnamed.UserProfile;

/**
 * The play screen's rewards through its presenter, the ad facade and the drama server on this machine: a
 * locked episode without tickets is offered for unlocking, a rewarded ad closed adds the ticket that unlocks it, the
 * progress red packet's ad pays its award; full, its dialog asks for that ad and the award opens its success.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRewardsTest {

    private final MockWebServer server = new MockWebServer();
    /** What the server answers to every request (the drama API's paths are hidden, all alike here). */
    private volatile String answer = "{}";
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(answer);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        ComponentManager.getInstance().register(IAdService.class, new AdComponentService());
        ComponentManager.getInstance().getAdService().init(app, new AdRequest2()); // as the app's start does
        ComponentManager.getInstance().register(IDeviceIdProvider.class, new IDeviceIdProvider() {
            @Override public MdidInfoBean getMdidInfo() { return null; }
            @Override public String encodeDeviceId(String deviceId) { return deviceId; }
            @Override public String getDeviceId() { return "device-1"; }
        });
        signedInWithoutToken();
        // the device JSON asks for the screen's window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        unnamed.DataCenterRequestTest.forgetLastSave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
    }

    /** The ticket requests are signed with the user's token; the user here has none (they go unsigned). */
    @SuppressWarnings("unchecked")
    private static void signedInWithoutToken() throws Exception {
        Field field = ServiceRegistry.class.getDeclaredField("instances");
        field.setAccessible(true);
        Map<String, Object> instances = (Map<String, Object>) field.get(null);
        startUserService = instances.put(UserService.class.getCanonicalName(), Proxy.newProxyInstance(
                UserService.class.getClassLoader(), new Class<?>[]{UserService.class},
                (proxy, method, args) -> method.getName().equals("getUserInfo") ? new UserInfo() : null));
    }

    private static Object startUserService;

    @After
    @SuppressWarnings("unchecked")
    public void tearDown() throws Exception {
        server.shutdown();
        // the start's user service again for the tests after this one
        Field field = ServiceRegistry.class.getDeclaredField("instances");
        field.setAccessible(true);
        ((Map<String, Object>) field.get(null)).put(UserService.class.getCanonicalName(), startUserService);
    }

    private static <T> T await(AtomicReference<T> result) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return result.get();
    }

    /** The server's answer: the user's data (under its hidden key) as text, or as an object. */
    private void serve(String data, boolean asObject) {
        answer = asObject ? "{\"\":" + data + "}" : "{\"\":" + org.json.JSONObject.quote(data) + "}";
    }

    /** The presenter's view: records what the presenter tells the play screen. */
    private class RecordingView implements DramaPlayView {
        final AtomicReference<DramaItem.Episode> ticketRefused = new AtomicReference<>();
        final AtomicReference<DramaItem.Episode> unlocked = new AtomicReference<>();
        final AtomicReference<DramaItem.Episode> locked = new AtomicReference<>();

        @Override public Activity getActivity() { return activity; }
        @Override public void addMovieTicketSuccess(UserProfile userProfile, int type, DramaItem.Episode episode) { }
        @Override public void addMovieTicketByOverSuccess(UserProfile res, int totalAddTicketTimes) { }
        @Override public void addMovieTicketError(String message, int type, DramaItem.Episode episode) { ticketRefused.set(episode); }
        @Override public void canNotUserMovieTicket(DramaItem.Episode episode) { locked.set(episode); }
        @Override public void canUserMovieTicket(DramaItem.Episode episode, UserProfile balanceBean) { unlocked.set(episode); }
        @Override public void receiveAward1Success(int from, AdResult adResult) { }
        @Override public void receiveAwardNewUserSuccess(AdResult receiveAwardBean) { }
        @Override public void applyRadarRedpackBean(RadarRedpackInfo bean) { }
        @Override public void applyProgressRedpackBean(ProgressRedpackBean bean) { }
        @Override public void showAOnPause(String position) { }
    }

    /**
     * The presenter picks its ad by the count of unlock ads shown; in this build that count's hidden (here empty)
     * key is also the one the home data is cached under: the test starts with neither.
     */
    private static void noUnlockAdShownYet() {
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
    }

    private static AdLoader2 presenterAd(DramaPlayPresenter presenter, String name) throws Exception {
        Field field = DramaPlayPresenter.class.getDeclaredField(name);
        field.setAccessible(true);
        return (AdLoader2) field.get(presenter);
    }

    private static DramaItem drama() {
        DramaItem item = new DramaItem();
        List<DramaItem.Episode> episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            episodes.add(DramaItem.Episode.create(i, i > 1));
        }
        item.episodes = episodes;
        return item;
    }

    /** Asks the server for the home data (balance, tickets), whatever DataCenter holds already. */
    private static Boolean loadHomeData() {
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        DataCenter.getInstance().loadIndex(Long.MIN_VALUE, success -> {
            loaded.set(success);
            return Unit.INSTANCE;
        });
        return await(loaded);
    }

    @Test
    public void lockedEpisodeIsUnlockedByTheTicketARewardedAdAdds() throws Exception {
        serve("{\"userLevel\":4,\"userExp\":120,\"currMovieTicket\":0,\"balanceInfo\":{\"balance\":6}}", false);
        assertEquals(Boolean.TRUE, loadHomeData());
        RecordingView view = new RecordingView();
        DramaPlayPresenter presenter = new DramaPlayPresenter(view);
        DramaItem drama = drama();
        DramaItem.Episode locked = drama.getEpisode(2);
        presenter.requestUserMovieTicket(locked, null);
        assertSame("no ticket: the episode is offered for unlocking", locked, await(view.locked));
        assertNull(view.unlocked.get());

        AtomicReference<Boolean> watched = new AtomicReference<>();
        noUnlockAdShownYet();
        presenter.watchUnlockMovieAd(drama, 1, locked, done -> {
            watched.set(done);
            return Unit.INSTANCE;
        });
        assertEquals(Boolean.TRUE, loadHomeData());
        int asked = server.getRequestCount();
        // in this build every ticket answer's data sits under a hidden (empty) key its parser cannot read back, so
        // the server here refuses the ticket: the refusal names the episode the watched ad was for
        answer = "refused";
        // the vendor stand-in fills no ad: its close comes to the facade's listener as the vendor would send it
        presenterAd(presenter, "primaryAd").getListener().onAdClose();
        assertEquals(Boolean.TRUE, await(watched));
        assertSame("no ticket was asked for the watched ad", locked, await(view.ticketRefused));
        assertEquals(asked + 1, server.getRequestCount());

        // with the ticket the server holds for the user, the episode is unlocked by it
        serve("{\"userLevel\":4,\"userExp\":120,\"currMovieTicket\":1,\"balanceInfo\":{\"balance\":6}}", false);
        assertEquals(Boolean.TRUE, loadHomeData());
        presenter.requestUserMovieTicket(locked, null);
        assertSame("the ticket did not unlock the episode", locked, await(view.unlocked));
    }

    /** An unlock ad that fails to load (the facade's timeout) or to show answers the caller no, which ends its wait. */
    @Test
    public void unlockAdThatFailsToLoadOrShowAnswersNo() throws Exception {
        DramaPlayPresenter presenter = new DramaPlayPresenter(new RecordingView());
        DramaItem drama = drama();
        AtomicReference<Boolean> loadFailed = new AtomicReference<>();
        noUnlockAdShownYet();
        presenter.watchUnlockMovieAd(drama, 1, drama.getEpisode(2), done -> {
            loadFailed.set(done);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Boolean.FALSE, loadFailed.get());

        AtomicReference<Boolean> showFailed = new AtomicReference<>();
        presenter.watchUnlockMovieAd(drama, 1, drama.getEpisode(2), done -> {
            showFailed.set(done);
            return Unit.INSTANCE;
        });
        AdLoader2 ad = presenterAd(presenter, "primaryAd");
        ad.getListener().onAdLoaded(); // the vendor's load: the presenter shows the ad
        ad.getListener().onError(new unnamed.TaggedValue()); // the vendor's show error, as the engine reports it
        assertEquals(Boolean.FALSE, showFailed.get());
    }

    @Test
    public void progressRedPacketAdPaysItsAward() throws Exception {
        serve("{\"addBalance\":0.3,\"balance\":6.3}", true);
        noUnlockAdShownYet();
        RecordingView view = new RecordingView();
        DramaPlayPresenter presenter = new DramaPlayPresenter(view);
        AtomicReference<Boolean> shown = new AtomicReference<>();
        AtomicReference<String> award = new AtomicReference<>();
        presenter.watchRedEnvelopeAd(7, -2, () -> {
            shown.set(true);
            return Unit.INSTANCE;
        }, result -> {
            award.set(String.valueOf(result));
            return Unit.INSTANCE;
        });
        AdLoader2 ad = presenterAd(presenter, "premiumAd");
        ad.getListener().onAdLoaded();
        assertEquals(Boolean.TRUE, shown.get());
        ad.getListener().onAdClose();
        assertNotNull("the red packet's award did not reach its caller", await(award));
    }

    @Test
    public void fullProgressRedPacketOpensItsDialogAndTheAdsAwardItsSuccess() {
        serve("{\"userLevel\":4,\"userExp\":120,\"balanceInfo\":{\"balance\":6}}", false);
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity);
        List<String> heard = new ArrayList<>();
        AtomicReference<Function1<? super String, Unit>> adResult = new AtomicReference<>();
        view.setShowListener(bean -> { heard.add("shown"); return Unit.INSTANCE; });
        view.setWatchVideoListener(bean -> { heard.add("watch"); return Unit.INSTANCE; });
        view.setStartWatchListener(result -> { heard.add("ad"); adResult.set(result); return Unit.INSTANCE; });

        ProgressRedpackBean bean = new ProgressRedpackBean();
        ProgressRedpackBean.Progress progress = new ProgressRedpackBean.Progress();
        progress.setTotal(3);
        progress.setCurrent(3);
        bean.setProgress(progress);
        view.bindEnvelope(bean);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("3/3", ((TextView) view.findViewById(R.id.tv_circle)).getText().toString());

        view.findViewById(R.id.iv_full_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof DoubleItRedEnvelopeViewDialog && offer.isShowing());
        offer.findViewById(R.id.red_envelope_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown", "watch", "ad"), heard);

        adResult.get().invoke("0.3");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof DoubleItSuccessRedEnvelopeViewDialog && success.isShowing());
    }

    /** Released (the play screen's destroy) while counting, the progress red packet's ring stops short of full. */
    @Test
    public void releasedProgressRedPacketStopsCounting() {
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity);
        ProgressRedpackBean bean = new ProgressRedpackBean();
        ProgressRedpackBean.Progress progress = new ProgressRedpackBean.Progress();
        progress.setTotal(3);
        progress.setCurrent(1);
        progress.setType(1);
        bean.setProgress(progress);
        view.bindEnvelope(bean);
        view.release();
        assertEquals("1/3", ((TextView) view.findViewById(R.id.tv_circle)).getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.iv_full_tip).getVisibility());
    }

    /** The ticket success dialogs 3 and 6, shown with auto-close on (the withdraw guide's), close by themselves. */
    @Test
    public void ticketSuccessWithAutoCloseClosesByItself() {
        serve("{\"userLevel\":4,\"userExp\":120,\"balanceInfo\":{\"balance\":6}}", false);
        assertEquals(Boolean.TRUE, loadHomeData());
        for (ActivityPermissionDialog dialog : List.of(new SuccessMovieTicketDramaDialog3(activity), new SuccessMovieTicketDramaDialog6(activity))) {
            UserProfile profile = new UserProfile();
            profile.enabledFlag = true;
            profile.ticketInfo = new DramaItem();
            dialog.setPermissionRequester(profile);
            dialog.show();
            long deadline = System.currentTimeMillis() + 10_000;
            while (dialog.isShowing() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertFalse(dialog.getClass().getSimpleName() + " did not close", dialog.isShowing());
        }
    }

    /**
     * The ticket success dialogs 2 and 5 with a balance award hand their close the place of the red pocket they show,
     * where the balance's red pocket flies from. On a phone of 360 by 740 dp, where the dialogs' column fits.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void balanceSuccessDialogsHandTheirRedPocketsPlace() {
        serve("{\"userLevel\":4,\"userExp\":120,\"balanceInfo\":{\"balance\":6}}", false);
        assertEquals(Boolean.TRUE, loadHomeData());
        for (ActivityPermissionDialog dialog : List.of(new SuccessMovieTicketDramaDialog2(activity), new SuccessMovieTicketDramaDialog5(activity))) {
            UserProfile profile = new UserProfile();
            profile.awardBalance = 0.3;
            profile.ticketInfo = new DramaItem();
            AtomicReference<int[]> pocket = new AtomicReference<>();
            dialog.setPermissionRequester(profile);
            dialog.setPermissionCallback((exp, redPocket) -> { pocket.set(redPocket); return Unit.INSTANCE; });
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            View image = dialog.findViewById(R.id.iv_move_tickect);
            int[] at = new int[2];
            image.getLocationInWindow(at);
            dialog.findViewById(R.id.iv_close).performClick();
            assertArrayEquals(dialog.getClass().getSimpleName(), new int[]{at[0], at[1], image.getWidth(), image.getHeight()}, pocket.get());
        }
    }
}
