/*
 * Two sign-in calls on the shared LoginManager are made against a built activity, and their
 * callbacks append to a shared list. After the main looper drains, each call is expected to have
 * answered with an error. A second test fetches the bound account from a local HTTP server through
 * the registered account service, then logs out and checks the callback order and that no open id
 * is left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Third-party sign-in through the login service (with no WeChat or Alipay app here, each answers an error), and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    /**
     * Every callback in a test appends here, and the order of entries is what the assertions
     * check.
     */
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
        // Runs anything the two calls posted to the main looper before the answers are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("wechat error", "alipay error"), answers);
    }

    /** Sign-out through the account service the start registered: the bound account the server gave is gone. */
    @Test
    public void signOutClearsTheUsersData() throws Exception {
        MockWebServer server = new MockWebServer();
        // The server binds port 8080, the port the app's server setting uses in the other tests.
        server.start(8080);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the request's device block asks for the window service under its hidden (here empty) name
            shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
            // the bound account, under the answer's hidden data key
            server.enqueue(new MockResponse().setBody(new JSONObject().put("", "{\"bindId\":\"open-1\"}").toString()));
            IAccountService account = ComponentManager.getInstance().getAccountService();
            account.fetchUserBindInfo(new UserBindInfoCallback() {
                @Override public void onSuccess(UserBindInfo info) { answers.add("bound " + info.bindId); }
                @Override public void onFail(String message) { answers.add("failed"); }
            }, false);
            long deadline = System.currentTimeMillis() + 30_000;
            // The fetch answers asynchronously, so the main looper is advanced in 20 ms steps
            // until either callback fires or 30 seconds pass.
            while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            account.logout(app, () -> answers.add("signed out"));
            // No looper is run after logout, so its callback must fire before logout returns for
            // this order to hold.
            assertEquals(List.of("bound open-1", "signed out"), answers);
            assertNull(account.getOpenId());
        } finally {
            // The server is shut down in finally so that port 8080 is free for the next test even
            // when an assertion fails.
            server.shutdown();
        }
    }
}
