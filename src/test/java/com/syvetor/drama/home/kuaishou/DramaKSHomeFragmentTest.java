package com.syvetor.drama.home.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hh.pangle.provider.ThirdGGSdkService;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.drama.R;
import com.syvetor.drama.ShadowHiddenRoute;
import com.syvetor.drama.datacenter.DataCenter;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdRequest2;
import unnamed.MmkvManager;

/**
 * The Kuaishou home tab reads the free-episode setting from the home data and shows the content SDK's drama list page,
 * whose tapped drama goes to the play screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaKSHomeFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        ComponentManager.getInstance().register(IDeviceIdProvider.class, new IDeviceIdProvider() {
            @Override public MdidInfoBean getMdidInfo() { return null; }
            @Override public String encodeDeviceId(String deviceId) { return deviceId; }
            @Override public String getDeviceId() { return "device-1"; }
        });
        // the device JSON asks for the screen's window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        ComponentManager.getInstance().register(IThirdGGSdkService.class, new ThirdGGSdkService());
        KsAdSDK.init(app, new SdkConfig.Builder().appId("ks-app").build());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ShadowHiddenRoute.page = extras -> null;
    }

    /** Opens the tab; answers the drama list page the content SDK hands it. */
    private Fragment openListPage() {
        // the home data (under its hidden key): 5 free episodes
        server.enqueue(new MockResponse().setBody(
                "{\"\":\"{\\\"configInfo\\\":{\\\"unlockEpisodeConfigInfo\\\":{\\\"globalUnlockEpisode\\\":5}}}\"}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaKSHomeFragment fragment = new DramaKSHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Fragment page = null;
        // the home data comes from the server on another thread: wait on real time, not on the looper's clock
        long deadline = System.currentTimeMillis() + 30_000;
        while (page == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            page = fragment.getChildFragmentManager().findFragmentById(R.id.container_layout);
        }
        assertNotNull(page);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.page_loading).getVisibility());
        return page;
    }

    @Test
    public void showsTheDramaListPage() {
        openListPage();
    }

    /**
     * A drama tapped on the list page (two listed by the content service, not reachable here: the test lists them)
     * reaches the play screen's launcher: it becomes the current tube and the play route (hidden) opens.
     */
    @Test
    @Config(shadows = ShadowHiddenRoute.class, instrumentedPackages = "com.alibaba.android.arouter.launcher")
    public void aTappedDramaReachesThePlayScreen() {
        List<Bundle> routed = new ArrayList<>();
        ShadowHiddenRoute.page = extras -> routed.add(extras);
        KsTubePage.ListFragment page = (KsTubePage.ListFragment) openListPage();
        page.list(List.of(tube(11, "Tube 11"), tube(12, "Tube 12")));
        ((ViewGroup) page.requireView()).getChildAt(1).performClick();

        assertEquals(1, routed.size());
        assertEquals(12, DataCenter.getInstance().getConfigInfo().tubeId);
    }

    private static KSTubeChannelData tube(long id, String name) {
        KSTubeChannelData tube = new KSTubeChannelData();
        tube.tubeId = id;
        tube.tubeName = name;
        tube.totalEpisodeCount = 3;
        return tube;
    }
}
