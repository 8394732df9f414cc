/*
 * Registers the test on the default EventBus, turns a cancelled WeChat pay response into the pay
 * helper's result and posts it, then checks the single posted code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat's answer to a pay becomes the pay helper's result code, posted to the app as a pay result event. */
@RunWith(RobolectricTestRunner.class)
public class WxPayHelperTest {

    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onPayResult(PayResultEvent event) {
        posted.add(event.code);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the default bus from delivering later tests' events to this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aCancelledPayIsPostedAsCancelled() {
        EventBus.getDefault().register(this);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        android.util.Pair<Integer, String> result = WxPayHelper.toPayResult(resp);
        WxPayHelper.postPayResult(result.first, result.second);

        // The default bus delivers on the posting thread, so the code is already recorded: a user
        // cancel maps to 1.
        assertEquals(List.of(1), posted);
    }
}
