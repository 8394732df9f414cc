/*
 * Compares two doubles. compare2 returns -1 when the first is strictly greater and 1 in every
 * other case, so it never returns 0.
 */
package unnamed;

public class DoubleComparator {
    /**
     * Returns -1 when the first value is larger, otherwise 1.
     */
    public int compare2(double data1, double data2) {
        // Each branch times itself and prints only when the elapsed milliseconds exceed a fixed
        // threshold.
        long startTime = System.currentTimeMillis();
        // Equal inputs return 1, not 0, so compare2(1.0, 1.0) gives 1.
        if (data1 == data2) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715239179835L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // NaN on either side makes both comparisons false, so the else branch runs and
        // compare2(Double.NaN, 5.0) returns 1. By contrast, compare2(2.0, 1.0) returns -1.
        if (data1 > data2) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715239179835L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715239179835L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }

    }
}
