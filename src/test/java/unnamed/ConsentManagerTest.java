/*
 * Checks that ConsentManager.init starts CrashReportSdk when no consent has been stored, and that
 * committing false under the consent key stops it. The manager is itself the preference listener,
 * so the commit alone triggers the stop.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crash reporting starts with the user's consent (on unless withdrawn) and stops when it is withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    private ConsentManager consent;

    @After
    public void tearDown() {
        // The listener registration and the singleton SDK both outlive the test, so both are
        // undone to keep later tests independent.
        consent.preferences.unregisterOnSharedPreferenceChangeListener(consent);
        CrashReportSdk.getInstance().stop();
    }

    @Test
    public void reportingFollowsTheConsent() throws Exception {
        consent = new ConsentManager();
        consent.init(RuntimeEnvironment.getApplication());
        assertTrue(CrashReportSdk.getInstance().isStarted());

        // The key is a private static constant, read by reflection so the test writes the very key
        // the manager watches.
        Field key = ConsentManager.class.getDeclaredField("PREF_CONSENT_KEY");
        key.setAccessible(true);
        consent.preferences.edit().putBoolean((String) key.get(null), false).commit();
        assertFalse(CrashReportSdk.getInstance().isStarted());
    }
}
