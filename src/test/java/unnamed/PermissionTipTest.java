package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** While a permission is asked, its tip opens after a short wait, and closes when the request is answered. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipTest {

    @Test
    public void theTipOpensAfterTheWaitAndClosesWhenTheRequestIsAnswered() {
        PermissionTipLauncher launcher = new PermissionTipLauncher();
        launcher.scheduleTip("why the app asks");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());

        // the tip screen ignores the clearing the launcher did before it scheduled this tip
        ActivityController<PermissionTipActivity> tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup();
        assertTrue(!tip.get().isFinishing());
        launcher.cancelTip();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.get().isFinishing());
        tip.destroy();

        // answered before the wait is over: no tip opens
        launcher.scheduleTip("why the app asks");
        launcher.cancelTip();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
