/*
 * Checks that paying through AlipayManager ends in the failure callback with code 501 and never in
 * success. The test initialises MMKV and the manager, pays from a freshly built activity, then
 * drains the main looper until the callback has answered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paying an order with the Alipay service ends unpaid: no Alipay payment can be made here. */
@RunWith(RobolectricTestRunner.class)
public class AlipayPayTest {

    @Test
    public void anAlipayOrderIsNotPaid() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AlipayManager alipay = new AlipayManager();
        alipay.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();

        alipay.payOrder(activity, "order-info", "order-1", new PayResultCallback() {
            @Override
            public void onSuccess() {
                answers.add("paid");
            }

            @Override
            public void onFailure(int code, String message) {
                answers.add("unpaid " + code);
            }
        });
        // The answer can come from main-thread work that payOrder queues, so the loop idles the
        // looper in 20 ms steps for up to 5 seconds. If nothing answers, the list stays empty and
        // the assertion below fails instead of hanging.
        long deadline = System.currentTimeMillis() + 5_000;
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        // Exactly one answer is expected. A success, or a second failure, would change the list
        // and fail the test.
        assertEquals(List.of("unpaid 501"), answers);
    }
}
