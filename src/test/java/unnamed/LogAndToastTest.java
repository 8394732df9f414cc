/*
 * Uses Robolectric's ShadowLog and ShadowToast to read what LogHelper and ToastUtil produced.
 * LogHelper's enabled flag outlives a single test, so the @After method turns it off again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** LogHelper writes only when enabled and splits long lines; ToastUtil shows its text. */
@RunWith(RobolectricTestRunner.class)
public class LogAndToastTest {

    @After
    public void disableLog() {
        LogHelper.setEnabled(false);
    }

    @Test
    public void logWritesWhenEnabledInChunks() {
        // Split into pieces of 4000, 9000 characters give three lines of 4000, 4000 and 1000; the
        // assertions check the first and last.
        String longText = String.join("", Collections.nCopies(9000, "x"));
        // Logged before setEnabled(true), so nothing should reach the tag.
        LogHelper.info("feed", "hidden");
        assertEquals(0, ShadowLog.getLogsForTag("feed").size());

        LogHelper.setEnabled(true);
        LogHelper.info("feed", longText);
        assertEquals(3, ShadowLog.getLogsForTag("feed").size());
        assertEquals(4000, ShadowLog.getLogsForTag("feed").get(0).msg.length());
        assertEquals(1000, ShadowLog.getLogsForTag("feed").get(2).msg.length());
    }

    @Test
    public void toastShowsItsText() {
        ToastUtil.showToast(RuntimeEnvironment.getApplication(), "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
