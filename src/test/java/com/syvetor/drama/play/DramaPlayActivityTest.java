package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.home.DramaHomeFragmentTest;
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import unnamed.TubeInfo;
import unnamed.AdConfig6;
import unnamed.KsSdkInitializer;
import unnamed.AdSourceConfigManager;
import androidx.appcompat.app.AppCompatActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import com.bytedance.sdk.dp.DPDrama;
import com.hh.pangle.loader.DramaLoader;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetro.chyk.ShadowRouteDexFile;
import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import unnamed.AppConfig2;
import unnamed.MmkvManager;
import unnamed.ServiceRegistry;
import unnamed.UserService;
import com.talratra.guang.base.beans.UserInfo;

/**
 * The play screen opened as its launchers open it, for an in-house drama the server lists: its player plays the
 * first episode, moves on to the next, plays the one chosen in the episode picker and, after the last, shows the
 * drama-finished dialog. The CSJ and Kuaishou players, which the screen can't pick in this build (README), each play
 * their drama on the content SDK's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRouteDexFile.class, DramaPlayActivityTest.ShadowPlayerRoute.class, DramaPlayActivityTest.ShadowHiddenColor.class,
        DramaPlayActivityTest.ShadowHiddenNotificationService.class}, instrumentedPackages = "com.alibaba.android.arouter.launcher")
public class DramaPlayActivityTest {

    /**
     * The players' route paths are hidden (here empty: ARouter refuses them): this test's route table puts its
     * player under that path. arouter-api 1.5.2 hands a route's extras only to support-library fragments (the app
     * is built with them jetified); here the androidx player gets them as it would there.
     */
    @Implements(ARouter.class)
    public static class ShadowPlayerRoute {
        static String playerRoute;
        /** The last postcard built for a hidden path. */
        static Postcard built;
        @RealObject ARouter real;

        @Implementation
        protected Postcard build(String path) {
            String route = path.isEmpty() ? playerRoute : path;
            Postcard postcard = new Postcard(route, route.substring(1, route.indexOf('/', 1)));
            return path.isEmpty() ? built = postcard : postcard;
        }

        @Implementation
        protected Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
            Object target = reflector(RouterReflector.class, real).navigation(context, postcard, requestCode, callback);
            if (target instanceof Fragment) {
                ((Fragment) target).setArguments(postcard.getExtras());
            }
            return target;
        }
    }

    /** The picker's tab and episode colours are named by hidden (here empty) strings: the test's own colour. */
    @Implements(Color.class)
    public static class ShadowHiddenColor {
        @Implementation
        protected static int parseColor(String name) {
            return name.isEmpty() ? Color.WHITE : reflector(ColorReflector.class).parseColor(name);
        }
    }

    /**
     * The notification code asks for its manager under a hidden (here empty) name, the one the tests hand the window
     * service under for the device JSON: asked from the notification code, that name gives the notification manager.
     */
    @Implements(className = "android.app.ContextImpl")
    public static class ShadowHiddenNotificationService extends ShadowContextImpl {
        @Implementation
        @Override
        protected Object getSystemService(String name) {
            boolean notifications = name.isEmpty() && java.util.Arrays.stream(new Throwable().getStackTrace()).anyMatch(frame ->
                    frame.getClassName().startsWith("com.syvetor.drama.notification.") || frame.getClassName().equals("unnamed.NotificationHelper"));
            return super.getSystemService(notifications ? Context.NOTIFICATION_SERVICE : name);
        }
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String name);
    }

    @ForType(ARouter.class)
    interface RouterReflector {
        @Direct
        Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback);
    }

    private final PlayScreen screen = new PlayScreen();

    @Before
    public void setUp() throws Exception {
        // the in-house drama 7 (three one-second episodes, all unlocked for the user) as the server lists it, and the
        // user's record of the CSJ drama 9 (episodes 1 and 2 unlocked)
        screen.start("{\"configInfo\":{\"viewFinishEpisodeRatio\":0.5,\"topDramaConfigs\":[{\"dramaId\":\"7\","
                + "\"dramaName\":\"Drama 7\",\"typeName\":\"City\",\"maxEpisodeNo\":3,\"current\":1,\"playUrl\":\"file:///drama7.mp4\"}]},"
                + "\"viewDramaDetails\":[{\"id\":\"7\",\"dramaSourceType\":3,\"lastViewNo\":1,\"unLockEpisodes\":[\"1\",\"2\",\"3\"]},"
                + "{\"id\":\"9\",\"dramaSourceType\":1,\"lastViewNo\":2,\"unLockEpisodes\":[\"1\",\"2\"]}]}");
    }

    @After
    public void tearDown() throws Exception {
        screen.stop();
    }

    @Test
    public void inHouseDramaPlaysItsEpisodesThePickedOneAndEndsWithTheFinishedDialog() {
        DramaPlayActivity activity = PlayScreen.open("7");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_play_container) instanceof InnerDramaPlayFragment);
        assertEquals(1, PlayScreen.episode(activity));

        PlayScreen.idle(1200); // episode 1 ends: the player moves on
        assertEquals(2, PlayScreen.episode(activity));

        View picker = activity.findViewById(R.id.select_episode);
        if (!picker.performClick()) {
            activity.findViewById(R.id.select_episode2).performClick();
        }
        PlayScreen.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectEpisodeDialog && dialog.isShowing());
        TabEpisodePageFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabEpisodePageFragment) page = (TabEpisodePageFragment) fragment;
        }
        RecyclerView episodes = page.requireView().findViewById(R.id.rv_content);
        episodes.findViewHolderForAdapterPosition(2).itemView.performClick(); // episode 3
        PlayScreen.idle(300);
        assertFalse(dialog.isShowing());
        assertEquals(3, PlayScreen.episode(activity));

        PlayScreen.idle(1200); // the last episode ends
        Dialog finished = ShadowDialog.getLatestDialog();
        assertTrue(finished instanceof DramaOverDramaDialog && finished.isShowing());
    }

    /** A tap on the playing video pauses it and asks for the pause ad (from the ad cache); a second tap resumes it where it stood. */
    @Test
    public void tapOnThePlayingVideoPausesItForThePauseAdAndATapResumes() throws Exception {
        DramaPlayActivity activity = PlayScreen.open("7");
        InnerDramaPlayView player = activity.findViewById(R.id.inner_drama_play_view);
        DramaHomeFragmentTest.idleUntil(player::isPlaying);
        Field videoView = InnerDramaPlayView.class.getDeclaredField("videoView");
        videoView.setAccessible(true);
        View video = (View) videoView.get(player);
        List<Integer> cacheAsked = new ArrayList<>();
        ISyhService caches = ComponentManager.getInstance().getSyhService();
        ComponentManager.getInstance().register(ISyhService.class, (placement, type) -> {
            cacheAsked.add(type);
            return caches.getValidCaches(placement, type);
        });

        PlayScreen.idle(200);
        video.performClick();
        PlayScreen.idle(100);
        assertFalse(player.isPlaying());
        assertTrue("the pause ad was not asked for", cacheAsked.contains(5));
        long pausedAt = player.getCurrentPosition();
        video.performClick();
        for (int task = 0; task < 100 && !player.isPlaying(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // the tap's resume, one step at a time
        }
        assertTrue("the resumed video went back", pausedAt > 0 && player.getCurrentPosition() >= pausedAt);
        DramaHomeFragmentTest.idleUntil(player::isPlaying);
        ComponentManager.getInstance().register(ISyhService.class, caches);
    }

    /** A drama the server does not list: the player says so (its text is hidden) and the screen goes back. */
    @Test
    public void unlistedDramaToastsAndGoesBack() {
        DramaPlayActivity activity = PlayScreen.open("404");
        DramaHomeFragmentTest.idleUntil(activity::isFinishing);
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    /**
     * The CSJ player (which the host can't pick in this build, README) asks the content SDK for its drama and hands
     * it to the SDK's drama page, which plays the drama's episode. The content service is the SDK maker's, not
     * reachable here: the test answers for it with drama 9.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void csjPlayerPlaysTheContentSdksDramaAtItsEpisode() {
        DPDrama sdkDrama = new DPDrama();
        sdkDrama.id = 9;
        sdkDrama.title = "Drama 9";
        sdkDrama.total = 3;
        sdkDrama.index = 2;
        sdkDrama.type = "City";
        DramaInfo drama9 = DramaLoader.Companion.toDramaItem(sdkDrama);
        IThirdGGSdkService sdk = ComponentManager.Companion.getThirdGGSdkService();
        IThirdGGSdkService.DramaService dramas = sdk.getDramaService();
        Object contentService = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IThirdGGSdkService.DramaService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("requestDramas")) {
                        List<DramaInfo> known = ((List<Long>) args[1]).contains(9L) ? List.of(drama9) : List.of();
                        ((Function1<Object, Object>) args[2]).invoke(known);
                        return null;
                    }
                    return method.invoke(dramas, args);
                });
        ComponentManager.getInstance().register(IThirdGGSdkService.class, (IThirdGGSdkService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IThirdGGSdkService.class}, (proxy, method, args) ->
                        method.getName().equals("getDramaService") ? contentService : method.invoke(sdk, args)));

        // the user's records (drama 9's unlocked episodes) are loaded before the player asks
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        DataCenter.getInstance().loadIndex(Long.MIN_VALUE, ok -> { loaded.set(ok); return Unit.INSTANCE; });
        long loading = System.currentTimeMillis() + 20_000;
        while (loaded.get() == null && System.currentTimeMillis() < loading) {
            PlayScreen.idle(20);
        }
        assertEquals(Boolean.TRUE, loaded.get());
        CSJDramaPlayFragment player = new CSJDramaPlayFragment();
        Bundle route = new Bundle(); // the host's route extras: all under the hidden (here empty) key
        route.putString("", "9");
        player.setArguments(route);
        assertEquals(List.of(2), hostUntilPlayed(player, player::setDramaPlayCallBack));
        assertTrue(player.getChildFragmentManager().findFragmentById(R.id.fl_container) != null);
    }

    /**
     * The Kuaishou player (which the host can't pick in this build, README) plays the tube the app set as current
     * (what `launchWithDramaItem` does first) on the content SDK's page: episode 1 of tube 11, a free one. The tube is
     * what the content service (not reachable here) lists: the test hands it.
     */
    @Test
    public void ksPlayerPlaysTheCurrentTubeOnTheContentSdksPage() {
        KSDramaPlayFragment player = ksPlayer(1);
        assertEquals(List.of(1), hostUntilPlayed(player, player::setDramaPlayCallBack));
        assertTrue(player.getChildFragmentManager().findFragmentById(R.id.fl_container) != null);
    }

    /** A Kuaishou tube played on (tube 11, all free): only its last episode's end reaches the play screen's update. */
    @Test
    public void ksTubesLastEpisodeEndAloneReachesTheScreensUpdate() {
        KSDramaPlayFragment player = ksPlayer(3);
        List<Integer> played = new ArrayList<>();
        List<Integer> updatedAfter = new ArrayList<>();
        player.setDramaPlayCallBack(new DramaPlayActivity.DramaPlayCallback() {
            @Override public void onVideoProgress(int episode) { played.add(episode); }
            @Override public void onDramaItemUpdated(DramaItem item) { updatedAfter.add(played.get(played.size() - 1)); }
        });
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, player).commitNow();
        DramaHomeFragmentTest.idleUntil(() -> !updatedAfter.isEmpty());
        assertEquals(List.of(1, 2, 3), played);
        assertEquals(List.of(3), updatedAfter);
        PlayScreen.settle(); // the user's data the player asked for comes in (DataCenter's next loads wait for it)
    }

    /**
     * A locked Kuaishou episode (tube 11, none free) asks the app through the listener the Kuaishou tab set on the
     * slot's tube page: the host hears the unlock request and reports the reward; the page then plays the episode.
     */
    @Test
    public void ksLockedEpisodeReachesTheHostAndPlaysOnceRewarded() {
        KSDramaPlayFragment player = ksPlayer(0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaKSHomeFragment tab = new DramaKSHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        DramaHomeFragmentTest.idleUntil(() -> tab.getChildFragmentManager().findFragmentById(R.id.container_layout) != null);
        List<Integer> asked = new ArrayList<>();
        List<Integer> played = new ArrayList<>();
        player.setDramaPlayCallBack(new DramaPlayActivity.DramaPlayCallback() {
            @Override public void onVideoProgress(int episode) { played.add(episode); }
            @Override public void onEpisodeUnlockRequested(DramaItem.Episode episode) {
                asked.add(episode.episodeIndex);
                screen.serveObject("{}"); // the reward's play report is answered
                player.dramaRewardArrived(episode, null);
            }
        });
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, player).commitNow();
        DramaHomeFragmentTest.idleUntil(() -> !played.isEmpty());
        assertEquals(List.of(1), asked);
        assertEquals(List.of(1), played);
    }

    /** A Kuaishou tube played to its end (each episode's finish report has gone), then paused and resumed: no report goes again. */
    @Test
    public void ksWatchedEpisodePausedAndResumedSendsNoSecondFinishReport() {
        KSDramaPlayFragment player = ksPlayer(3);
        AtomicReference<Boolean> loaded = new AtomicReference<>(); // the server's finish ratio is loaded before the player asks
        DataCenter.getInstance().loadIndex(Long.MIN_VALUE, ok -> { loaded.set(ok); return Unit.INSTANCE; });
        DramaHomeFragmentTest.idleUntil(() -> loaded.get() != null);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        PlayScreen.settle();
        int reports = screen.server.getRequestCount();
        host.pause().resume();
        PlayScreen.settle();
        assertEquals(reports, screen.server.getRequestCount());
    }

    /** The Kuaishou player on tube 11 (three episodes, [free] of them free), set up as in the app. */
    private static KSDramaPlayFragment ksPlayer(int free) {
        KSTubeChannelData listed = new KSTubeChannelData();
        listed.tubeId = 11;
        listed.tubeName = "Tube 11";
        listed.totalEpisodeCount = 3;
        listed.freeEpisodeCount = free;
        TubeInfo tube = new TubeInfo();
        tube.tubeId = 11;
        tube.totalEpisodeCount = 3;
        tube.tubeDetailParam = listed;
        DataCenter.getInstance().setListener(tube);
        // the Kuaishou SDK is set up by the app's own initializer, with the test's app id (the app's comes with its ad config)
        AdSourceConfigManager.init(RuntimeEnvironment.getApplication());
        new KsSdkInitializer().initAd(RuntimeEnvironment.getApplication(), AdConfig6.createBuilder().setSourceKey("1001").build());

        KSDramaPlayFragment player = new KSDramaPlayFragment();
        player.setArguments(new Bundle()); // the host's route extras
        return player;
    }

    /** Hosts [player] in a plain screen, as its own host would, and answers the episodes it reports played. */
    private static List<Integer> hostUntilPlayed(Fragment player, Consumer<DramaPlayActivity.DramaPlayCallback> callback) {
        List<Integer> played = new ArrayList<>();
        callback.accept(new DramaPlayActivity.DramaPlayCallback() {
            @Override public void onVideoProgress(int episode) { played.add(episode); }
        });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        long deadline = System.currentTimeMillis() + 20_000;
        while (played.isEmpty() && System.currentTimeMillis() < deadline) {
            PlayScreen.idle(20);
        }
        return played;
    }
}
