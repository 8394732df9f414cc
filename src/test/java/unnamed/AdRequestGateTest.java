package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad-request gate: with the server's frequency config a slot is skipped (6) once its requests in the
 * window and those still in flight reach the limit; a cached ad is never held back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRequestGateTest {

    @After
    public void turnOff() {
        StatFacade.recordBatch(0, 0, 0, null);
    }

    @Test
    public void slotIsSkippedOnceItsRequestsReachTheLimit() {
        StatFacade.recordBatch(60, 2, 0, Collections.emptyList());
        assertEquals(0, StatFacade.queryStatus("slot", "", "a", false, false));

        StatFacade.recordEvent("slot", "a", "");
        StatFacade.recordEvent("slot", "b", "");
        assertEquals(6, StatFacade.queryStatus("slot", "", "a", false, false));
        assertEquals(0, StatFacade.queryStatus("slot", "", "a", true, false));

        // an answered request moves from in flight to the window: still counted
        StatFacade.recordDetail("slot", "a", "", 0, "");
        assertEquals(6, StatFacade.queryStatus("slot", "", "a", false, false));

        StatFacade.recordBatch(0, 0, 0, null);
        assertEquals(0, StatFacade.queryStatus("slot", "", "a", false, false));
    }
}
