/*
 * Exercises DramaInnerBuyPresenter against an anonymous InnerBuyView that records what the
 * presenter reports back. One test starts two purchases of the same plan and expects both to end
 * unpaid. The other serves an index response from a local MockWebServer, loads it into DataCenter,
 * then asks the presenter for the plans and checks they reach the view in the server's order. Both
 * poll the main looper in 20 ms steps under a 30 s wall-clock deadline, because the answers arrive
 * asynchronously.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.drama.datacenter.DataCenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdRequest2;
import unnamed.DramaItem;
import unnamed.InnerBuyPayService;
import unnamed.InnerBuyView;
import unnamed.MmkvManager;
import unnamed.UserData;

/** Paying for a plan from the membership page goes to the purchase service, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MembershipPayTest {

    /**
     * One flag per finished purchase, appended by orderWithCommodityCallback.
     */
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Each plan flattened to "id price" so the list compares against plain strings.
     */
    private final List<String> plans = new ArrayList<>();

    /**
     * Stands in for the page; the carousel callback is ignored, and only plans and purchase
     * results are recorded.
     */
    private final InnerBuyView page = new InnerBuyView() {
        @Override
        public void carouselDramasCallback(List<? extends DramaItem> dramaItemList, int centerPosition) {
        }

        @Override
        public void goodsListCallback(List<? extends UserData.MemberInfo.MemberGoods> goodsList) {
            for (UserData.MemberInfo.MemberGoods goods : goodsList) {
                plans.add(goods.commodityId + " " + goods.unitPrice);
            }
        }

        @Override
        public void orderWithCommodityCallback(boolean isSuccess, String erroMsg) {
            results.add(isSuccess);
        }
    };

    @Test
    public void choosingAPlanAndPayingEndsUnpaid() {
        InnerBuyPayService.register();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(page);

        // The same plan is started twice, WeChat then Alipay, before any idling, so the loop below
        // waits for two answers.
        presenter.startPurchase(activity, "plan-1", ISyhInnerBuyService.PayMode.WECHAT);
        presenter.startPurchase(activity, "plan-1", ISyhInnerBuyService.PayMode.ALIPAY);
        // The deadline is real time, while idleFor advances only the looper's clock; if fewer than
        // two answers come, the loop stops after 30 s and the assertion fails showing the short
        // list.
        long deadline = System.currentTimeMillis() + 30_000;
        while (results.size() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        assertEquals(List.of(false, false), results);
    }

    @Test
    public void thePageListsThePlansTheServerSends() throws Exception {
        MockWebServer server = new MockWebServer();
        // The port is fixed at 8080, so the test cannot run while another process holds it.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        // A fixed device id "device-1", passed through unencoded, with no mdid info.
        ComponentManager.getInstance().register(IDeviceIdProvider.class, new IDeviceIdProvider() {
            @Override public MdidInfoBean getMdidInfo() { return null; }
            @Override public String encodeDeviceId(String deviceId) { return deviceId; }
            @Override public String getDeviceId() { return "device-1"; }
        });
        // the device JSON asks for the screen's window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        // Clears the saved state and moves the clock a day ahead, so DataCenter takes this run's
        // response instead of data an earlier test left.
        unnamed.DataCenterRequestTest.forgetLastSave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        // The index arrives as a JSON string nested under an empty key; inside it,
        // memberInfo.memberGoodsConfigs holds two plans, week at 9.9 and year at 99.
        server.enqueue(new MockResponse().setBody("{\"\":\"{\\\"memberInfo\\\":{\\\"memberGoodsConfigs\\\":["
                + "{\\\"commodityId\\\":\\\"week\\\",\\\"unitPrice\\\":\\\"9.9\\\"},"
                + "{\\\"commodityId\\\":\\\"year\\\",\\\"unitPrice\\\":\\\"99\\\"}]}}\"}"));
        List<Boolean> loaded = new ArrayList<>();
        // The callback is a Kotlin function, so from Java it must return Unit.INSTANCE.
        DataCenter.getInstance().loadIndex(Long.MIN_VALUE, success -> {
            loaded.add(success);
            return Unit.INSTANCE;
        });
        long deadline = System.currentTimeMillis() + 30_000;
        while (loaded.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The server stops only once the load callback has run, before the presenter is asked for
        // the plans.
        server.shutdown();

        new DramaInnerBuyPresenter(page).loadGoodsList();
        // One idle delivers the presenter's callback to the view.
        shadowOf(Looper.getMainLooper()).idle();

        // The plans appear in the order the response listed them.
        assertEquals(List.of("week 9.9", "year 99"), plans);
    }
}
