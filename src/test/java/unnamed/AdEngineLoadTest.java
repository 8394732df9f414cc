package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A position requested through IAdService reaches the engine's slot; one no frequency rule allows fails to its listener. */
@RunWith(RobolectricTestRunner.class)
public class AdEngineLoadTest {

    @Test
    public void positionWithoutRuleFailsToItsListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContext.init(app, AdConfig6.createBuilder().build(), new AppContext.InitConfig());
        ComponentManager.Companion.getInstance().register(IAdService.class, new AdComponentService());
        AdRequest request = new AdRequest();
        request.setContext(app);
        request.setPositionId("pos-1");
        final String[] failure = {null};
        ComponentManager.Companion.getInstance().getAdService().loadAd(request, new AdLoadListener2() {
            @Override
            public void onFailed(String msg) {
                failure[0] = msg == null ? "" : msg;
            }
        });
        long deadline = System.currentTimeMillis() + 15_000;
        while (failure[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("the listener heard no failure", failure[0]);
    }
}
