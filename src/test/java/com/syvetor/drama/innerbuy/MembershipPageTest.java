package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.rentetro.chyk.ShadowRouteDexFile;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.drama.R;
import com.syvetor.drama.ShadowHiddenColor;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.main.DramaMainPresenter;
import com.syvetor.drama.main.StartMainFlowMemberCheck;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.drama.util.DramaStringUtil;
import com.syvetor.drama.util.UserGroupTestManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import unnamed.AdRequest2;
import unnamed.AppSettings;
import unnamed.CodeUtils;
import unnamed.MmkvManager;
import unnamed.UserData;

/**
 * The membership page as the app opens it: from the main screen, and in its own activity; a plan, a pay way and
 * the confirm go into the pay call, whose unpaid answer the page shows. The page's colours are hidden (here "":
 * ShadowHiddenColor) and so are the routes the code opens it by (here empty: ARouter refuses them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRouteDexFile.class, ShadowHiddenColor.class, MembershipPageTest.ShadowHiddenRoutes.class},
        instrumentedPackages = "com.alibaba.android.arouter.launcher")
public class MembershipPageTest {

    /**
     * This test's route table for the hidden paths, by the class that builds them: the page for the main screen
     * and the page's activity, the page's activity for the background hook, a plain page for the customer dialog's
     * web page (its module is not in the build).
     */
    @Implements(ARouter.class)
    public static class ShadowHiddenRoutes {
        static final String WEB_PAGE = "/test/web";
        static final Map<String, String> routes = new HashMap<>();
        @RealObject ARouter real;

        @Implementation
        protected Postcard build(String path) {
            for (StackTraceElement frame : new Throwable().getStackTrace()) {
                for (Map.Entry<String, String> route : routes.entrySet()) {
                    if (path.isEmpty() && frame.getClassName().startsWith(route.getKey())) {
                        path = route.getValue();
                    }
                }
            }
            return path.isEmpty() ? reflector(RouterReflector.class, real).build(path)
                    : new Postcard(path, path.substring(1, path.indexOf('/', 1)));
        }

        @Implementation
        protected Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
            if (WEB_PAGE.equals(postcard.getPath())) {
                return new Fragment();
            }
            Object target = reflector(RouterReflector.class, real).navigation(context, postcard, requestCode, callback);
            if (target instanceof Fragment) {
                // arouter-api 1.5.2 hands extras to support-library fragments only (the app's are jetified)
                ((Fragment) target).setArguments(postcard.getExtras());
            }
            return target;
        }
    }

    @ForType(ARouter.class)
    interface RouterReflector {
        @Direct
        Postcard build(String path);

        @Direct
        Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ISyhInnerBuyService startPurchase = ComponentManager.getInstance().getInnerBuyService();

    public MembershipPageTest() {
        ShadowHiddenRoutes.routes.put(DramaMainFragment.class.getName(), "/Drama/DramaInnerBuyFragment");
        ShadowHiddenRoutes.routes.put(DramaInnerBuyActivity.class.getName(), "/Drama/DramaInnerBuyFragment");
        ShadowHiddenRoutes.routes.put(DramaCustomer1Dialog.class.getName(), ShadowHiddenRoutes.WEB_PAGE);
        ShadowHiddenRoutes.routes.put(DramaMainBusinessService.class.getName(), "/Drama/DramaInnerBuyActivity");
    }

    @After
    public void tearDown() throws Exception {
        AppSettings.getInstance().setStoredFlag(false);
        testGroup(null);
        UserGroupTestManager.Companion.getInstance().setNetworkType("");
        ComponentManager.getInstance().getDeviceComponent().setDeviceNumber("");
        ShadowHiddenRoutes.routes.clear();
        ComponentManager.getInstance().register(ISyhInnerBuyService.class, startPurchase);
    }

    private static UserData.MemberInfo.MemberGoods plan(String id, String price) {
        UserData.MemberInfo.MemberGoods goods = new UserData.MemberInfo.MemberGoods();
        goods.commodityId = id;
        goods.unitPrice = price;
        goods.payTypes = List.of(UserData.MemberInfo.MemberGoods.PAY_TYPE_ONE, UserData.MemberInfo.MemberGoods.PAY_TYPE_TWO);
        return goods;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theMainScreenOpensThePageForAReturningNonMemberAndClosesItOnBack() {
        // the main screen's first data request builds the device JSON, which asks for the window service by a hidden name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        DramaMainFragment main = new DramaMainFragment();
        fragments.beginTransaction().add(android.R.id.content, main).commitNow();

        // the main flow's answer for a returning user in the membership mode who is no member
        new StartMainFlowMemberCheck((DramaMainPresenter) main.getPresenter()).invoke(false);
        fragments.executePendingTransactions();
        Fragment page = fragments.findFragmentById(R.id.fra_container);
        assertTrue(page instanceof DramaInnerBuyFragment);
        assertTrue(page.isResumed());

        page.requireView().findViewById(R.id.back_view).performClick();
        fragments.executePendingTransactions();
        assertNull(fragments.findFragmentById(R.id.fra_container));
    }

    @Test
    public void aUserInTheNetworkTypeGroupGetsTheMembershipPlanWithoutItsTermsText() {
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        // the group code is read from the device id (here the debug panel's device number)
        AppSettings.getInstance().setStoredFlag(true);
        ComponentManager.getInstance().getDeviceComponent().setDeviceNumber("device-c");
        UserGroupTestManager.Companion.getInstance().setNetworkType(String.valueOf(CodeUtils.getDeviceCode()));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaMainFragment main = new DramaMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        new StartMainFlowMemberCheck((DramaMainPresenter) main.getPresenter()).invoke(false);
        activity.getSupportFragmentManager().executePendingTransactions();
        DramaInnerBuyFragment page = (DramaInnerBuyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fra_container);
        UserData.MemberInfo.MemberGoods plan = plan("month", "19.9");
        plan.memberType = 1;
        page.goodsListCallback(List.of(plan));
        try {
            idleFor(100);
        } catch (IndexOutOfBoundsException termsTextOfAHiddenText) {
        }
        assertEquals(View.GONE, page.requireView().findViewById(R.id.protocol_text_tv).getVisibility());
    }

    /** Clicks a pay way and the confirm; answers whether the page showed an answer (a toast) within 30 s. */
    private static boolean payBy(Fragment page, int payWay) {
        int toasts = ShadowToast.shownToastCount();
        page.requireView().findViewById(payWay).performClick();
        page.requireView().findViewById(R.id.confirm_tv).performClick();
        long deadline = System.currentTimeMillis() + 30_000;
        while (ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < deadline) {
            idleFor(20);
        }
        return ShadowToast.shownToastCount() == toasts + 1;
    }

    @Test
    public void aPayWayAndTheConfirmGoIntoThePayCallAndTheUnpaidAnswerShows() {
        List<String> payCalls = new ArrayList<>();
        ComponentManager.getInstance().register(ISyhInnerBuyService.class, (activity, request, payMode, success, failure) ->
                startPurchase.pay(activity, request, payMode, success, answer -> {
                    payCalls.add(request.getCommodityId() + " mode " + payMode + " unpaid");
                    failure.onResult(answer);
                }));
        DramaInnerBuyActivity activity = Robolectric.buildActivity(DramaInnerBuyActivity.class).setup().get();
        DramaInnerBuyFragment page = (DramaInnerBuyFragment) activity.innerBuyFragment;
        page.goodsListCallback(List.of(plan("week", "9.9"), plan("year", "99")));
        // the first plan is chosen as its cell shows, up to its terms text, which spans a hidden (here empty) text
        RuntimeException stop = null;
        try {
            idleFor(100);
        } catch (IndexOutOfBoundsException e) {
            stop = e;
        }
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(f -> f.getClassName().equals(DramaStringUtil.class.getName())));

        // WeChat pays only where WeChat is installed, looked up under a hidden (here empty) package name, which
        // AppUtils2 refuses: the page says so and pays nothing
        assertTrue(payBy(page, R.id.pay_way_two_wechat_cl));
        assertTrue(payCalls.isEmpty());
        assertTrue(payBy(page, R.id.pay_way_two_alipay_cl));
        assertEquals(List.of("week mode " + ISyhInnerBuyService.PayMode.ALIPAY + " unpaid"), payCalls);
    }

    @Test
    public void leavingTheAppOpensThePageInItsOwnActivity() throws Exception {
        // the data the hook reads: a user with member info (the server's index), then a refresh that fails (the hook
        // goes on when its refresh answers false)
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        MmkvManager.getInstance().init();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        unnamed.DataCenterRequestTest.forgetLastSave();
        idleFor(Duration.ofDays(1).toMillis());
        server.enqueue(new MockResponse().setBody("{\"\":\"{\\\"memberInfo\\\":{\\\"memberGoodsConfigs\\\":[]}}\"}"));
        List<Boolean> loaded = new ArrayList<>();
        DataCenter.getInstance().loadIndex(Long.MIN_VALUE, success -> {
            loaded.add(success);
            return Unit.INSTANCE;
        });
        long deadline = System.currentTimeMillis() + 30_000;
        while (loaded.isEmpty() && System.currentTimeMillis() < deadline) {
            idleFor(20);
        }
        server.shutdown();
        idleFor(2_000);
        // the stored flag the reward video sets; the test group, whose list is parsed with hidden (here no) separators
        AppSettings.getInstance().setStoredFlag(true);
        testGroup(true);
        // utilcode's activity list, whose top screen the page is opened from, follows this test's Application
        Utils.init(app);

        // the page's last-open time is kept under hidden names (here the empty store and key), where other values
        // are kept as text: the test clears that entry so the time reads as never
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(app).checkActivities(true); // the page starts as a declared activity
        // the app goes to the background: the launch service's hook, as the activity tracker calls it once the last
        // screen stops (the tracker itself stops before it: it reads its flag under a hidden key, here the same
        // empty key SessionTimer.stop has just stored a Long under)
        ComponentManager.getInstance().getLaunchService().onBackground();
        Intent opened = null;
        deadline = System.currentTimeMillis() + 30_000;
        while (opened == null && System.currentTimeMillis() < deadline) {
            idleFor(20);
            opened = shadowOf(screen).getNextStartedActivity();
            if (opened == null) {
                opened = shadowOf(app).getNextStartedActivity();
            }
        }
        assertEquals(DramaInnerBuyActivity.class.getName(), opened.getComponent().getClassName());
        DramaInnerBuyActivity page = Robolectric.buildActivity(DramaInnerBuyActivity.class, opened).setup().get();
        assertTrue(page.innerBuyFragment.isResumed());
    }

    private static void testGroup(Boolean inGroup) throws ReflectiveOperationException {
        Field flag = UserGroupTestManager.class.getDeclaredField("testFlag");
        flag.setAccessible(true);
        flag.set(UserGroupTestManager.Companion.getInstance(), inGroup);
    }
}
