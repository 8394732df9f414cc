/*
 * Static, stateless helpers that turn numbers into display text and check simple numeric input.
 * Scaled values are rounded half-up through BigDecimal, and every unit suffix and format pattern
 * is produced by StringDecoder.decode.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {


    /**
     * 格式化文件大小
     *
     * @param fileBytesSize 字节数
     * @param point         保留的小数位数
     * @return 带单位的文本
     */
    public static String formatFileSize(double fileBytesSize, int point) {
        String res = null;

        // Each level divides by 1024, and the first quotient below 1 selects the unit, so the
        // value from the level before is printed. For example, 1536 bytes gives d1 = 1.5 and d2
        // below 1; with point 1 the text is 1.5 followed by the second suffix.
        double d1 = fileBytesSize / 1024;
        if (d1 < 1) {
            // Below 1024 the raw double is appended without rounding, so 512 becomes 512.0 plus
            // the suffix and point is ignored.
            res = fileBytesSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            double d2 = d1 / 1024;
            if (d2 < 1) {
                // Double.toString makes BigDecimal start from the short decimal form, such as 1.5,
                // rather than from the exact binary value of the double.
                BigDecimal b1 = new BigDecimal(Double.toString(d1));
                res = b1.setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(
                        new byte[]{}, new byte[]{});
            } else {
                double d3 = d2 / 1024;
                if (d3 < 1) {
                    BigDecimal b = new BigDecimal(Double.toString(d2));
                    res = b.setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                } else {
                    double d4 = d3 / 1024;
                    if (d4 < 1) {
                        BigDecimal b2 = new BigDecimal(Double.toString(d3));
                        res = b2.setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(
                                new byte[]{}, new byte[]{});
                    } else {
                        // A value that is still 1 or more after the fourth division stays in this
                        // last unit however large it is; here the BigDecimal is built from the
                        // double itself.
                        BigDecimal b3 = new BigDecimal(d4);
                        res = b3.setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(
                                new byte[]{}, new byte[]{});
                    }
                }
            }
        }
        return res;
    }

    public static double roundToOneDecimal(double doubleValue) {
        BigDecimal b1 = new BigDecimal(doubleValue);
        // new BigDecimal(double) keeps the exact binary value and rounds that: 0.25 becomes 0.3,
        // but 0.15 is stored slightly below 0.15 and becomes 0.1.
        BigDecimal data = b1.setScale(1, BigDecimal.ROUND_HALF_UP);
        return data.doubleValue();
    }

    public static String formatDouble(double fff) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fff);
    }

    public static String formatDecimal(double fff) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fff);
    }

    public static String formatNumber(double fff) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fff);
    }

    public static boolean isNumeric(String str) {
        // Null is rejected up front, while an empty string skips the loop and returns true.
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit. A sign or a decimal point fails
            // the check, so "-1" and "1.5" both return false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    public static int maxValue(int a[]) {
        // The scan starts from the first element, so the array must not be empty: an empty array
        // throws ArrayIndexOutOfBoundsException and null throws NullPointerException.
        int max = a[0];
        for (int i : a) {
            if (i>max) {
                max = i;
            }
        }
        return max;
    }
}
