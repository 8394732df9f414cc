package com.syvetor.drama.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.inner.InnerDramaPlayView;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AdEngineVendorTest;
import unnamed.AdLoaderFactory7;
import unnamed.AdRequest2;
import unnamed.MmkvManager;
import unnamed.ServiceRegistry;
import unnamed.UserService;

/**
 * The play screen as its launchers open it, against a drama server on this machine that answers every request with
 * the user's data (the drama API's paths and the data's key are hidden, all alike here). Shared by the play-screen
 * tests (run under {@link DramaPlayActivityTest}'s shadows and app); {@link #stop} restores what {@link #start} changed.
 */
final class PlayScreen {
    final MockWebServer server = new MockWebServer();
    private volatile String answer = "{}";
    /** What the server answers the ad engine's config request ({@link #serveAd}), or null. */
    private volatile byte[] adConfig;
    private Object startUserService;
    /** How many config requests the ad engine has sent. */
    final java.util.concurrent.atomic.AtomicInteger adConfigRequests = new java.util.concurrent.atomic.AtomicInteger();
    /** The screens opened: closed again by {@link #stop} (they listen on the app's event bus). */
    private static final java.util.List<ActivityController<DramaPlayActivity>> opened = new java.util.ArrayList<>();

    /** What the server answers from now on: the user's data under its hidden (here empty) key. */
    void serve(String user) {
        answer = "{\"\":" + org.json.JSONObject.quote(user) + "}";
    }

    /** The same, the user's data as a JSON object (what the readers of its objects need). */
    void serveObject(String user) {
        answer = "{\"\":" + user + "}";
    }

    void start(String user) throws Exception {
        serve(user);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("".equals(request.getHeader("Content-Type"))) { // the ad engine's config request: its (protobuf) type is hidden
                    adConfigRequests.incrementAndGet();
                    if (adConfig != null) return new MockResponse().setBody(new okio.Buffer().write(adConfig));
                }
                return new MockResponse().setBody(answer);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        // a signed-in user (the play reports are signed with the user's token; this one has none)
        startUserService = registryInstances().put(UserService.class.getCanonicalName(), Proxy.newProxyInstance(
                UserService.class.getClassLoader(), new Class<?>[]{UserService.class},
                (proxy, method, args) -> method.getName().equals("getUserInfo") ? new UserInfo() : null));
        // the device JSON asks for the window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DramaPlayActivityTest.ShadowPlayerRoute.playerRoute = "/Drama/InnerDramaPlayFragment";
        unnamed.DataCenterRequestTest.forgetLastSave();
        idle(Duration.ofDays(1).toMillis());
    }

    /** The ad engine's config request is answered with a CSJ reward video rule of [ecpm], on the vendor's stand-in. */
    void serveAd(int ecpm) throws Exception {
        AdEngineVendorTest.registerVendor(AdEngineVendorTest.CSJ, AdEngineVendorTest.TestCsjSdk.class, AdLoaderFactory7.class);
        adConfig = NetProtobuf.Response.newBuilder().setData(AdConfigProto.AdConfigResp.newBuilder().addConfigs(AdConfigProto
                .AdConfigResp.AdRuleConfig.newBuilder().setAdId("7002").setAdPlatform(AdEngineVendorTest.CSJ).setAdType(2).setEcpm(ecpm).setOutSort("1"))
                .build().toByteString()).build().toByteArray();
    }

    void stop() throws Exception {
        if (adConfig != null) {
            AdEngineVendorTest.unregisterVendor(AdEngineVendorTest.CSJ);
        }
        for (ActivityController<DramaPlayActivity> controller : opened) {
            controller.destroy();
        }
        opened.clear();
        server.shutdown();
        registryInstances().put(UserService.class.getCanonicalName(), startUserService);
        Field services = ComponentManager.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(ComponentManager.getInstance())).remove(IThirdGGSdkService.class);
        DataCenter.getInstance().setListener(null);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> registryInstances() throws Exception {
        Field field = ServiceRegistry.class.getDeclaredField("instances");
        field.setAccessible(true);
        return (Map<String, Object>) field.get(null);
    }

    /** Opens the play screen on [dramaId] and waits until its player shows an episode. */
    static DramaPlayActivity open(String dramaId) {
        // the launchers' extras all go under hidden (here empty) keys: one string extra is the drama id
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // the screen starts as a declared activity
        app.startActivity(new Intent(app, DramaPlayActivity.class).putExtra("", dramaId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ActivityController<DramaPlayActivity> controller =
                Robolectric.buildActivity(DramaPlayActivity.class, shadowOf(app).getNextStartedActivity()).create();
        opened.add(controller);
        settle(); // the requests of the screen's start (their device JSON wants the window service) are answered
        // the player's audio focus asks for the audio service under that same hidden name while the player is made
        Object window = app.getSystemService(Context.WINDOW_SERVICE);
        shadowOf(app).setSystemService("", app.getSystemService(Context.AUDIO_SERVICE));
        controller.start();
        shadowOf(app).setSystemService("", window);
        DramaPlayActivity activity = controller.postCreate(null).resume().visible().get();
        long deadline = System.currentTimeMillis() + 20_000; // the server answers on another thread
        while (System.currentTimeMillis() < deadline && episode(activity) == 0) {
            idle(20);
        }
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run for 1.5 s of real time (answers from the server's thread come in). */
    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idle(20);
        }
    }

    static int episode(DramaPlayActivity activity) {
        InnerDramaPlayView view = activity.findViewById(R.id.inner_drama_play_view);
        return view == null ? 0 : view.getCurrentEpisodeNumber();
    }
}
