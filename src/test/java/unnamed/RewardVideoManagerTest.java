/*
 * Registers a status service and a reward service in ComponentManager, each recording its calls
 * into the heard list, then drives the RewardVideoManager singleton. tearDown reaches the private
 * services map by reflection to drop both registrations. It also clears the sticky
 * EventSubscriberE, so later tests do not see this test's services or event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.reward.IRewardService;
import com.syvetor.basis.componentprovider.reward.IStatusService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A reward video with no waiting value yet starts waiting; a "no ad" value handed in while it waits
 * ends the wait at once, without an ad: the app's reward service hears it, its status is refreshed and
 * the end is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest {

    /**
     * Holds the service calls in the order they happened.
     */
    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        Field field = ComponentManager.class.getDeclaredField("services");
        field.setAccessible(true);
        Map<?, ?> services = (Map<?, ?>) field.get(ComponentManager.Companion.getInstance());
        services.remove(IRewardService.class);
        services.remove(IStatusService.class);
        EventBus.getDefault().removeStickyEvent(EventSubscriberE.class);
    }

    @Test
    public void noAdValueWhileWaitingEndsWithoutAd() {
        ComponentManager components = ComponentManager.Companion.getInstance();
        // IStatusService is given as a lambda, so its single call is recorded as "refresh".
        components.register(IStatusService.class, () -> heard.add("refresh"));
        components.register(IRewardService.class, new IRewardService() {
            @Override
            public void onRewardFinished(boolean show, boolean withAd) {
                heard.add("finished " + show + " " + withAd);
            }

            @Override
            public void onRewardTimeout() {
                heard.add("timeout");
            }
        });
        RewardVideoManager manager = RewardVideoManager.getInstance();

        manager.checkAndLoad();
        // checkAndLoad alone reaches neither service.
        assertEquals(List.of(), heard);
        // No looper is idled after this call, so the refresh and the finish with show and withAd
        // both false must happen synchronously, in that order.
        manager.setRemainingTime(RewardVideoManager.NO_VALUE);

        assertEquals(List.of("refresh", "finished false false"), heard);
        // The end is posted as a sticky event and read back here; its withAd field is false.
        assertFalse(EventBus.getDefault().getStickyEvent(EventSubscriberE.class).withAd);
    }
}
