/*
 * Registers a device-id provider so that the device maps to user group 5, then feeds JSON timeout
 * lists to freshly built SplashTimeoutConfig instances and checks the chosen timeout. Instances
 * are made through the private constructor, so a new one reads only what earlier instances stored,
 * as at a new app start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

/** The first splash's timeout is the one the server set for this device's user group. */
@RunWith(RobolectricTestRunner.class)
public class SplashTimeoutConfigTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The device id handed out here decides the user group checked below.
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
        AppSettings.getInstance().setStoredTrue();
    }

    /** A fresh config, as the app has it at its next start (the singleton keeps its first answer). */
    private static SplashTimeoutConfig fresh() throws Exception {
        Constructor<SplashTimeoutConfig> constructor = SplashTimeoutConfig.class.getDeclaredConstructor();
        // The constructor is private; setAccessible lets the test go around the singleton.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @Test
    public void timeoutOfTheDevicesGroupElseDefaultElseNone() throws Exception {
        // device id "device-abc": user group 5
        assertEquals(5, CodeUtils.getDeviceCode());

        SplashTimeoutConfig config = fresh();
        config.setTimeoutJson("[{\"userGroup\":1,\"timeout\":8},{\"userGroup\":5,\"timeout\":3}]");
        // Group 5's entry is chosen over group 1's, so the result is 3 rather than 8.
        assertEquals(3, config.getTimeout());
        assertTrue(config.hasTimeout());

        // kept for the next start
        assertEquals(3, fresh().getTimeout());

        config = fresh();
        config.setTimeoutJson("[{\"userGroup\":5}]");
        // An entry for group 5 without a timeout gives 5.
        assertEquals(5, config.getTimeout());

        config = fresh();
        config.setTimeoutJson("[{\"userGroup\":1,\"timeout\":8}]");
        // With no entry for group 5, the config reports -2 and hasTimeout is false.
        assertEquals(-2, config.getTimeout());
        assertFalse(config.hasTimeout());
    }
}
