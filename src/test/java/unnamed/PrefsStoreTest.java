/*
 * Writes through one PrefsStore and reads through a second one built with the same context and
 * file name "prefs_test". The test therefore relies on both instances seeing the same stored
 * values, removals included.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PrefsStore keeps values across instances of the same file; absent keys answer the defaults. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void valuesOutliveTheStoreAndAbsentOnesDefault() {
        PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication(), "prefs_test");
        store.saveInt("count", 3);
        store.saveString("name", "drama");
        store.saveBoolean("seen", true);

        PrefsStore again = new PrefsStore(RuntimeEnvironment.getApplication(), "prefs_test");
        assertEquals(3, again.getInt("count"));
        assertEquals("drama", again.getString("name"));
        assertTrue(again.getBoolean("seen"));
        // An absent string reads as "", and getBooleanWithDefault returns the default it is given.
        assertEquals("", again.getString("missing"));
        assertTrue(again.getBooleanWithDefault("missing", true));

        // Removing through the second instance returns true; the first instance then sees the key
        // gone, and getInt falls back to 0.
        assertTrue(again.remove("count"));
        assertFalse(store.contains("count"));
        assertEquals(0, store.getInt("count"));
    }
}
