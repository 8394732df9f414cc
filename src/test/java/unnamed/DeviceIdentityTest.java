package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.main.view.SplashScreen;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The device id the requests carry comes from the registered provider, and only once allowed. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    @Test
    public void deviceIdAndItsCodeComeFromTheProviderOnlyOnceAllowed() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ComponentManager.getInstance().register(IDeviceIdProvider.class, new IDeviceIdProvider() {
            @Override
            public MdidInfoBean getMdidInfo() {
                return new MdidInfoBean("oaid-1", null);
            }

            @Override
            public String encodeDeviceId(String deviceId) {
                return deviceId;
            }

            @Override
            public String getDeviceId() {
                return "device-abc";
            }
        });

        assertEquals("", DeviceInfo4.getDeviceIdentifier(RuntimeEnvironment.getApplication()));
        assertEquals("", DeviceInfo4.getOaidValue(RuntimeEnvironment.getApplication()));
        assertEquals(CodeUtils.INVALID_CODE, CodeUtils.getDeviceCode());

        // the user has agreed: the start sets the flag AppSettings.isStoredFlagOff() reads
        AppSettings.getInstance().setStoredTrue();
        assertEquals("device-abc", DeviceInfo4.getDeviceIdentifier(RuntimeEnvironment.getApplication()));
        assertEquals("oaid-1", DeviceInfo4.getOaidValue(RuntimeEnvironment.getApplication()));
        // last character 'c' (12 past 'W') gives 1 + 12 % 8
        assertEquals(5, CodeUtils.getDeviceCode());
    }

    /** The debug screen's device number: the code shown for a device id turns back into an id of the same code. */
    @Test
    public void deviceCodeTurnsBackIntoAnIdOfTheSameCode() {
        String code = CodeUtils.buildCode("device-005");
        assertEquals(code, CodeUtils.buildCode(CodeUtils.parseCode(code)));
    }

    /**
     * A report waiting for the risk seed (the privacy dialog's wait) is still answered at its timeout when a later
     * report, with no wait configured by then, is answered at once.
     */
    @Test
    public void waitingSeedRequestIsAnsweredAfterALaterOneIsAnsweredAtOnce() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        List<String> answered = new ArrayList<>();
        BlackBoxManager.updateCacheTime(2000L);
        BlackBoxManager.requestBlackBox(seed -> answered.add("first"));
        BlackBoxManager.updateCacheTime(0L);
        BlackBoxManager.requestBlackBox(seed -> answered.add("second"));
        assertEquals(List.of("second"), answered);

        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (answered.size() < 2 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(List.of("second", "first"), answered);
    }

    /** After consent (the start's flag, set as the main screen opens) the device block is built; the start's provider knows no OAID. */
    @Test
    public void deviceBlockIsBuiltAfterConsentWithoutAnOaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the block asks for the window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        AppInitializer.getInstance().start();
        JSONObject block = DeviceInfo4.buildWrappedDeviceJson(app);
        // built to its end: its entries all stand under the one hidden key
        assertTrue(block.getJSONObject("").has(""));
    }

    /**
     * The SDK's start registers its own tracker (ActivityLifecycleTracker2): the app's first started screen runs the
     * session's sync and the user service's foreground refresh (both wait on hidden keys: README) and is AppContext's
     * top activity.
     */
    @Test
    public void sdkTrackerKeepsTheStartedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.getInstance().getAdService().init(app, new AdRequest2()); // as the app's start does
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).create().start().get();
        assertTrue(AppContext.isAppForeground());
        assertSame(splash, AppContext.getTopActivity());
    }
}
