/*
 * Static helpers for formatting numbers with a decoded pattern under Locale.CHINESE, counting and
 * capping decimal digits, null-aware equality, quietly closing streams, empty-text checks and
 * clamping. None of them keep state, so they can be called in any order.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    public static String formatFloat(float value) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(Locale.CHINESE, pattern, value);
    }

    /**
     * The digit count is floor(log10(n)) + 1, so 999 gives 2.99… + 1 → 3 and 1000 gives 3 + 1 → 4.
     * Zero and negative numbers give 0.
     */
    public static int countDigits(int number) {
        return number > 0 ? (int) (Math.log10((double) number) + 1) : 0;
    }

    public static int countDigits(long number) {
        return number > 0 ? (int) (Math.log10((double) number) + 1) : 0;
    }

    /**
     * When countDigits exceeds maxDigits, the result is not the number: it is maxDigits copies of
     * one decoded string followed by a decoded suffix. For example, 12345 with maxDigits 3 gives
     * three copies and then the suffix. Negative numbers count as 0 digits, so they come back
     * unchanged whenever maxDigits is 0 or more.
     */
    public static String limitDigits(int number, int maxDigits) {
        int digits = countDigits(number);
        if (digits <= maxDigits) {
            return String.valueOf(number);
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= maxDigits; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            sb.append(suffix);
            String result = sb.toString();
            return result;
        }
    }

    public static String formatDouble(double number) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(Locale.CHINESE, pattern, number);
    }

    /**
     * Two nulls, or the same reference, give true. A null a with a non-null b gives false.
     * Otherwise a.equals(b) decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }

    /**
     * A null argument is ignored. An IOException from close is printed and swallowed, while any
     * other exception still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * min is tested first, so if min > max, a value below min returns min and every other value
     * returns max.
     */
    public static float clamp(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
