package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Third-party sign-in through the login service: with no WeChat or Alipay app here, each answers an error. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    private final List<String> answers = new ArrayList<>();

    @Test
    public void signInWithoutTheAppsAnswersErrors() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoginManager.getInstance().login(activity, new AdRequestCallback() {
            @Override
            public void onSuccess(DramaInfo2 info) {
                answers.add("wechat ok");
            }

            @Override
            public void onError(String msg) {
                answers.add("wechat error");
            }

            @Override
            public void onCancel() {
                answers.add("wechat cancel");
            }
        });
        LoginManager.getInstance().loginWithWechat(activity, new AlipayLoginCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                answers.add("alipay ok");
            }

            @Override
            public void onCancel() {
                answers.add("alipay cancel");
            }

            @Override
            public void onError(String message) {
                answers.add("alipay error");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("wechat error", "alipay error"), answers);
    }
}
