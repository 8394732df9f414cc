/*
 * Pins down ArithmeticUtils. Sums and differences of doubles come out as the exact decimal,
 * rounding and division round half up at the given scale, and comparison goes by numeric value.
 * Counts of ten thousand and more are shortened to one decimal, and a negative scale throws
 * IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Money arithmetic: decimal results without binary drift, half-up rounding, scale checks. */
public class ArithmeticUtilsTest {

    @Test
    public void doubleArithmeticIsDecimal() {
        // The delta is 0, and plain double addition gives 0.30000000000000004, so only an exact
        // decimal result passes.
        assertEquals(0.3, ArithmeticUtils.addDouble(0.1, 0.2), 0);
        assertEquals(0.1, ArithmeticUtils.subtractDouble(1.0, 0.9), 0);
        assertEquals(3.3, ArithmeticUtils.multiplyDouble(1.1, 3), 0);
        assertEquals("0.07", ArithmeticUtils.subtractDecimal("0.3", "0.23").toPlainString());
    }

    @Test
    public void roundsHalfUp() {
        // The double nearest 2.345 lies just below it, yet 2.35 is expected. The rounding
        // therefore has to work from the value's decimal form.
        assertEquals(2.35, ArithmeticUtils.roundDouble(2.345, 2), 0);
        assertEquals("0.67", ArithmeticUtils.divideString("2", "3", 2));
        assertEquals("3.33", ArithmeticUtils.divideString("10", "3", 2));
        assertEquals(0.0123, ArithmeticUtils.divideDoubleScaled(12.3, 1000, 4), 0);
        // 0.4 × 2.995 = 1.198, which rounds to 1.20 at scale 2, and the trailing zero is kept in
        // the text.
        assertEquals("1.20", ArithmeticUtils.multiplyString("0.4", "2.995", 2));
    }

    @Test
    public void comparesByValueNotText() {
        // "0.30" and "0.3" have the same value, so neither is greater even though the strings
        // differ.
        assertFalse(ArithmeticUtils.isGreaterThan("0.30", "0.3"));
        assertTrue(ArithmeticUtils.isGreaterThan("10", "9.99"));
    }

    @Test
    public void countsAboveTenThousandShowOneDecimal() {
        assertEquals("9999", ArithmeticUtils.formatCount(9999));
        // 14950 / 10000 = 1.495, which becomes 1.5 when rounded half up to one decimal.
        assertEquals("1.5", ArithmeticUtils.formatCount(14950));
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeScaleIsRefused() {
        ArithmeticUtils.divideString("1", "3", -1);
    }
}
