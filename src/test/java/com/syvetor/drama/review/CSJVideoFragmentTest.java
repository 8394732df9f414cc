/*
 * Registers a dynamic proxy as IThirdGGSdkService, adds CSJVideoFragment to an activity, and
 * checks that the fragment asks for a draw widget once and hosts the fragment it gets back. The
 * proxy implements both the service and its DrawService, so getDrawService returns the proxy
 * itself. buildDrawWidget records its arguments and calls the callback at argument 4 with drawPage
 * and a listener. Every call returns null.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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
import java.util.List;

import kotlin.jvm.functions.Function2;
import unnamed.PageController;

/** The review-mode video tab: asks the draw provider for its feed page and shows it. */
@RunWith(RobolectricTestRunner.class)
public class CSJVideoFragmentTest {

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheDrawPageTheProviderHandsBack() {
        Fragment drawPage = new Fragment();
        List<Object[]> requests = new ArrayList<>();
        Object provider = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IThirdGGSdkService.class, IThirdGGSdkService.DrawService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getDrawService")) {
                        return proxy;
                    }
                    if (method.getName().equals("buildDrawWidget")) {
                        requests.add(args);
                        // The listener's methods all do nothing and return null.
                        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
                                new Class<?>[]{PageController.PageListener.class}, (p, m, a) -> null);
                        ((Function2<Fragment, Object, Object>) args[4]).invoke(drawPage, listener);
                    }
                    return null;
                });
        ComponentManager.getInstance().register(IThirdGGSdkService.class, (IThirdGGSdkService) provider);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CSJVideoFragment fragment = new CSJVideoFragment();
        // commitNow creates the fragment's view at once, and idling the looper then runs any work
        // it posted before the checks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals(1, requests.size());
        assertEquals(true, requests.get(0)[1]); // the recommended feed
        // The page must sit in the fragment's own container, added through its child fragment
        // manager.
        assertSame(drawPage, fragment.getChildFragmentManager().findFragmentById(R.id.container));
        // Being resumed shows the child page followed its host through the lifecycle.
        assertTrue(drawPage.isResumed());
    }
}
