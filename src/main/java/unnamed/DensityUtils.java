/*
 * Converts between pixel and density-independent values using the system display density. The
 * density is read once when the class loads and is then shared by both conversions.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * Stays 1.0 when Resources.getSystem() yields nothing, so both conversions then just round
     * their input.
     */
    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float pxValue) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds halves up for positive results. At density 2.0, 25
        // px gives 12.5 + 0.5 = 13.
        int pxValue1 = (int) (pxValue / density + 0.5f);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pxValue1;
    }

    public static int dpToPx(float dpValue) {
        long startTime = System.currentTimeMillis();
        // Uses the same rounding in the other direction. At density 1.5, 7 dp gives 10.5 + 0.5 =
        // 11.
        int dp = (int) (dpValue * density + 0.5f);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dp;
    }
}
