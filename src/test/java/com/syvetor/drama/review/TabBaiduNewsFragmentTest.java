/*
 * Checks that news tab fragments build their TabLayout from the provider registered as
 * IThirdGGSdkService, and that the tab count stays the same after their view is destroyed and made
 * again. In the first test the proxy serves as NewsService: it records the ChannelRequest and
 * returns two channels at once, and two fragment classes are checked against it. The second test
 * registers a DramaService proxy whose other methods all return null, and checks only that
 * TabNewsFragment's count before and after the rebuild is equal. remakeView detaches and then
 * reattaches, each step committed at once.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.ChannelRequest;

/** The review-mode news tab: asks the news provider for its channels and shows one tab per channel. */
@RunWith(RobolectricTestRunner.class)
public class TabBaiduNewsFragmentTest {

    @Test
    @SuppressWarnings("unchecked")
    public void showsOneTabPerChannelTheProviderHandsBack() {
        List<ChannelRequest> requests = new ArrayList<>();
        Object provider = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IThirdGGSdkService.class, IThirdGGSdkService.NewsService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getNewsService")) {
                        return proxy;
                    }
                    if (method.getName().equals("loadChannels")) {
                        // The request is recorded so the number of loads can be counted; its
                        // contents are not checked.
                        requests.add((ChannelRequest) args[1]);
                        ((Function1<List<?>, Object>) args[2]).invoke(Arrays.asList("hot1022", "car1007"));
                    }
                    return null;
                });
        ComponentManager.getInstance().register(IThirdGGSdkService.class, (IThirdGGSdkService) provider);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment fragment = TabBaiduNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        // Checked before the second fragment is added, whose load would also be added to this
        // list.
        assertEquals(1, requests.size());
        TabLayout tabs = fragment.requireView().findViewById(R.id.news_top_tab);
        assertEquals(2, tabs.getTabCount());

        remakeView(activity, fragment);
        // Still two tabs after the rebuild, so the rebuilt view does not add channel tabs on top
        // of the old ones; whether channels are loaded again is not checked.
        assertEquals(2, ((TabLayout) fragment.requireView().findViewById(R.id.news_top_tab)).getTabCount());
        // The second fragment class uses the same provider, so it also gets two channels.
        TabBaiduNewsFragment4 fragment4 = TabBaiduNewsFragment4.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment4).commitNow();
        remakeView(activity, fragment4);
        assertEquals(2, ((TabLayout) fragment4.requireView().findViewById(R.id.news_top_tab)).getTabCount());
    }

    @Test
    public void theGreenNewsTabsShowOnceWhenTheViewIsMadeAgain() {
        Object provider = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IThirdGGSdkService.class, IThirdGGSdkService.DramaService.class},
                (proxy, method, args) -> method.getName().equals("getDramaService") ? proxy : null);
        ComponentManager.getInstance().register(IThirdGGSdkService.class, (IThirdGGSdkService) provider);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabNewsFragment fragment = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Read without idling the looper, right after the view is made.
        int count = ((TabLayout) fragment.requireView().findViewById(R.id.news_top_tab)).getTabCount();
        remakeView(activity, fragment);
        assertEquals(count, ((TabLayout) fragment.requireView().findViewById(R.id.news_top_tab)).getTabCount());
    }

    /** Destroys the fragment's view and makes it again on the same instance, as a return from the back stack does. */
    private static void remakeView(AppCompatActivity activity, Fragment fragment) {
        // commitNow on each step makes the view be destroyed before it is made again.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    }
}
