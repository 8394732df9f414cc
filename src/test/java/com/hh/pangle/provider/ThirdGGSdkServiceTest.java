/*
 * Checks the content-SDK provider against a local mock server on the port the app's server setting
 * names, with the ad service started and a fixed city provider registered first, as the app's
 * start does. Each test calls the provider, then runs the main looper so that callbacks posted
 * after the SDK starts arrive before the assertions. The news test counts the pages and refresh
 * actions the callbacks hand back. The drama test checks that two concurrent lookups are each
 * answered.
 */
package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import kotlin.Unit;
import okhttp3.mockwebserver.MockWebServer;
import android.content.Context;

import unnamed.AdRequest2;
import unnamed.ApplicationHolder;
import unnamed.Callback5;
import unnamed.CityProvider;
import unnamed.ComponentParams;
import unnamed.ServiceRegistry;

/** The content-SDK provider starts the SDK on first use and hands the news pages and the KS drama list page out. */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // the content reports carry the user's city
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        // The registry maps CityProvider's name to City, so a lookup of the city provider finds
        // this test's class.
        ServiceRegistry.register(CityProvider.class.getCanonicalName(), City.class);
        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new AdRequest2()); // the SDK settings, as the app's start makes them
    }

    /**
     * A fixed city with zero cache expiry and zero retries; the privacy check never calls its
     * listener.
     */
    public static class City extends ApplicationHolder implements CityProvider {
        @Override public String getCurrentCity() { return "Hangzhou"; }
        @Override public int getCacheExpiry(Context context) { return 0; }
        @Override public void checkPrivacy(Context context, Callback5<Boolean> listener) { }
        @Override public int getRetryCount(Context context) { return 0; }
    }

    @After
    public void tearDown() throws Exception {
        // The port is fixed at 8080, so each test must free it before the next setUp starts the
        // server again.
        server.shutdown();
    }

    @Test
    public void handsOutTheNewsPagesOnceTheSdkHasStarted() {
        Application app = RuntimeEnvironment.getApplication();
        ThirdGGSdkService provider = new ThirdGGSdkService();
        List<Fragment> pages = new ArrayList<>();
        List<Runnable> refreshes = new ArrayList<>();

        // Only params goes to the one-tab widget, so the channel check at the end sees what that
        // call alone set; the tabs widget gets its own pair with the same values.
        ComponentParams params = new ComponentParams("pos-1", "home news");
        provider.buildNewsTabsWidget(app, new ComponentParams("pos-1", "home news"), page -> {
            pages.add(page);
            return Unit.INSTANCE;
        });
        provider.buildNewsOneTabWidget(app, "hot", params, page -> {
            pages.add(page);
            return Unit.INSTANCE;
        });
        provider.loadNewsFragment(app, "pos-2", "car", true, 2, (page, refresh) -> {
            pages.add(page);
            refreshes.add(refresh);
            return Unit.INSTANCE;
        });
        // The pages arrive through callbacks posted to the main looper, so the lists are read only
        // after that posted work has run.
        ShadowLooper.idleMainLooper();

        assertEquals(3, pages.size());
        for (Fragment page : pages) {
            assertNotNull(page);
        }
        // one channel's page asks for that channel only
        assertEquals(Collections.singletonList("hot"), params.getChannelIds());
        // Only loadNewsFragment's callback hands back a refresh action, so three pages come with
        // one refresh.
        assertEquals(1, refreshes.size());
    }

    @Test
    public void theKsHomeGetsTheDramaListPage() {
        // The KS SDK is started with an app id before the content page is built from it.
        KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("ks-app").build());
        GZKsContentPage.ContentPage page = new ThirdGGSdkService().createContentPage(
                RuntimeEnvironment.getApplication(), "user-1", 3, 1, item -> Unit.INSTANCE);
        assertNotNull(page.getFragment());
    }

    /** Two drama lookups at once, the content service failing: each caller still gets its answer once retries end. */
    @Test
    public void eachOfTwoLookupsGetsItsAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        ThirdGGSdkService provider = new ThirdGGSdkService();
        List<Long> answered = new ArrayList<>();
        provider.requestDrama(app, 1L, drama -> {
            answered.add(1L);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper(); // the first lookup failed and waits to try again
        provider.requestDrama(app, 2L, drama -> {
            answered.add(2L);
            return Unit.INSTANCE;
        });
        // Five seconds of looper time lets both lookups' retries run out; the answers may come
        // back in either order, hence the sort before the check.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Collections.sort(answered);
        assertEquals(java.util.Arrays.asList(1L, 2L), answered);
    }
}
