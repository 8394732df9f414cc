/*
 * Checks that a pay call on the inner-buy service from ComponentManager fails while no purchase
 * service is registered, and that after register() the same getter hands out the registered
 * service. The first call is awaited on the main looper. The second is checked straight away, so
 * it depends on the registered lambda answering synchronously.
 */
package com.syvetor.basis;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    @Test
    public void paymentThroughTheStartsPurchaseServiceFailsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        ISyhInnerBuyService.PayRequest request = new ISyhInnerBuyService.PayRequest();
        request.setCommodityId("vip");

        ComponentManager manager = ComponentManager.getInstance();
        manager.getInnerBuyService().pay(activity, request, ISyhInnerBuyService.PayMode.WECHAT,
                r -> results.add("paid"), r -> results.add("failed " + r));
        // Waits up to 30 seconds of wall-clock time, idling the main looper 20 ms at a time, and
        // stops as soon as any callback has added a result.
        long deadline = System.currentTimeMillis() + 30_000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // Exactly one entry is required, so a call that reports both failure and success, or fails
        // twice, also fails this check.
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("failed"));

        // Implements the service's single pay method by calling the success callback at once with
        // an empty JSONObject.
        ISyhInnerBuyService real = (a, req, mode, ok, fail) -> ok.onResult(new JSONObject());
        manager.register(ISyhInnerBuyService.class, real);
        manager.getInnerBuyService().pay(activity, request, ISyhInnerBuyService.PayMode.ALIPAY,
                r -> results.add("paid"), r -> results.add("failed"));
        // By now the list already holds the earlier "failed ..." entry, so the check is contains()
        // rather than a size or index.
        assertTrue(results.contains("paid"));
    }
}
