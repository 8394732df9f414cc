/*
 * Performs decimal arithmetic, rounding, formatting, comparison and random-number helpers, all as
 * static methods over BigDecimal. Double inputs are first turned into text with Double.toString
 * and then parsed, so each value enters as its shortest decimal form rather than its exact binary
 * expansion. Methods that take a scale check that it is non-negative before doing any parsing,
 * then round half-up. Several short methods at the end only forward to the fuller ones, so a
 * change to a core method also changes its aliases. String inputs that are not numbers fail with
 * NumberFormatException from the BigDecimal constructor.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 算数运算工具类
 */
public class ArithmeticUtils {
    /**
     * Scale used when a division caller gives none: divideStringDefault and divideDouble use it,
     * and divide and convertAmount reach it through them.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * 四舍五入数字
     */
    public static double roundDouble(double num, int scale) {
        // A negative scale is rejected before rounding; going through Double.toString means 2.345
        // at scale 2 is rounded as the decimal 2.345 and gives 2.35.
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal bigDecimal = new BigDecimal(Double.toString(num));
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入数字
     */
    public static String roundString(String num, int scale) {
        // Same check as roundDouble; the result keeps trailing zeros, so "1.5" at scale 3 becomes
        // "1.500".
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal decimal = new BigDecimal(num);
        return decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 相加数字
     */
    public static String addString(String bigStr1, String bigStr2, int scale) throws IllegalAccessException {
        // This scale check throws the checked IllegalAccessException, which callers must declare
        // or catch. The sum is exact before rounding: "1.005" plus "2" at scale 2 gives "3.01".
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal decimal1 = new BigDecimal(bigStr1);
        BigDecimal decimal2 = new BigDecimal(bigStr2);
        return decimal1.add(decimal2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 相加数字
     */
    public static BigDecimal addBigDecimal(String bigStr1, String bigStr2) {
        // No rounding, so the result's scale is the larger of the inputs' scales, e.g. "1.5" plus
        // "2.25" gives 3.75.
        BigDecimal decimal1 = new BigDecimal(bigStr1);
        BigDecimal decimal2 = new BigDecimal(bigStr2);
        return decimal1.add(decimal2);
    }

    /**
     * 相加数字
     */
    public static double addDouble(double d1, double d2) {
        // Parsing through Double.toString makes 0.1 plus 0.2 return 0.3 instead of the
        // 0.30000000000000004 that plain double addition gives.
        BigDecimal decimal = new BigDecimal(Double.toString(d1));
        BigDecimal decimal1 = new BigDecimal(Double.toString(d2));
        return decimal.add(decimal1).doubleValue();
    }

    /**
     * 相减数字
     */
    public static String subtractString(String bigStr1, String bigStr2, int scale) throws IllegalAccessException {
        // Also throws the checked IllegalAccessException on a negative scale; decimal2 holds
        // bigStr1, so the result is bigStr1 minus bigStr2.
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal decimal2 = new BigDecimal(bigStr1);
        BigDecimal decimal1 = new BigDecimal(bigStr2);
        return decimal2.subtract(decimal1).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 相减数字
     */
    public static BigDecimal subtractDecimal(String bigStr1, String bigStr2) {
        // Result is bigStr1 minus bigStr2 with no rounding, e.g. "5" minus "7.25" gives -2.25.
        BigDecimal decimal2 = new BigDecimal(bigStr1);
        BigDecimal decimal1 = new BigDecimal(bigStr2);
        return decimal2.subtract(decimal1);
    }

    /**
     * 相减数字
     */
    public static double subtractDouble(double d1, double d2) {
        // Same Double.toString route as addDouble, so 0.3 minus 0.1 gives 0.2.
        BigDecimal decimal = new BigDecimal(Double.toString(d1));
        BigDecimal decimal1 = new BigDecimal(Double.toString(d2));
        return decimal.subtract(decimal1).doubleValue();
    }

    /**
     * 乘法
     */
    public static String multiplyString(String multiplicand, String multiplier, int scale) {
        // Before setScale, the product's scale is the sum of the inputs' scales, so "1.25" times
        // "1.5" is 1.875 and becomes "1.88" at scale 2.
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal decimal1 = new BigDecimal(multiplicand);
        BigDecimal decimal2 = new BigDecimal(multiplier);
        return decimal1.multiply(decimal2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法
     */
    public static BigDecimal multiplyBigDecimal(String multiplicand, String multiplier) {
        // Unrounded product whose scale grows with the inputs, e.g. "0.5" times "0.25" gives
        // 0.125.
        BigDecimal decimal1 = new BigDecimal(multiplicand);
        BigDecimal decimal2 = new BigDecimal(multiplier);
        return decimal1.multiply(decimal2);
    }

    /**
     * 乘法
     */
    public static double multiplyDouble(double multiplicand, double multiplier) {
        BigDecimal decimal1 = new BigDecimal(Double.toString(multiplicand));
        BigDecimal decimal2 = new BigDecimal(Double.toString(multiplier));
        return decimal1.multiply(decimal2).doubleValue();
    }

    /**
     * 乘法
     */
    public static double multiplyRounded(double multiplicand,
                                         double multiplier,
                                         int scale) {
        // The exact product is narrowed to a double first and then rounded by roundDouble, which
        // also does the negative-scale check; 1.25 times 1.5 at scale 2 gives 1.88.
        BigDecimal decimal1 = new BigDecimal(Double.toString(multiplicand));
        BigDecimal decimal2 = new BigDecimal(Double.toString(multiplier));
        double product = decimal1.multiply(decimal2).doubleValue();
        return roundDouble(product, scale);
    }

    /**
     * 除法
     */
    public static String divideString(String dividend, String divisor, int scale) {
        // The quotient is rounded straight to scale, so "1" divided by "3" at scale 2 gives
        // "0.33"; a zero divisor makes BigDecimal.divide throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal decimal1 = new BigDecimal(dividend);
        BigDecimal decimal2 = new BigDecimal(divisor);

        return decimal1.divide(decimal2, scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 除法
     */
    public static String divideStringDefault(String dividend, String divisor) {
        // With DEFAULT_SCALE, "1" divided by "3" gives "0.3333333333".
        return divideString(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * 除法（默认保留10位小数）
     */
    public static double divideDouble(double dividend, double divisor) {
        // Same path with DEFAULT_SCALE; 2 divided by 3 comes back as 0.6666666667.
        return divideDoubleScaled(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * 除法
     */
    public static double divideDoubleScaled(double dividend, double divisor, int scale) {
        // The quotient is rounded at scale before being narrowed to double, so 10 divided by 4 at
        // scale 0 gives 3.0.
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        BigDecimal decimal1 = new BigDecimal(Double.toString(dividend));
        BigDecimal decimal2 = new BigDecimal(Double.toString(divisor));

        return decimal1.divide(decimal2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 求余数
     */
    public static String remainderString(String number, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The remainder takes the dividend's sign and is then padded or rounded to scale: "7.5"
        // and "2" at scale 2 give "1.50", and "-7" and "2" give "-1.00".
        BigDecimal decimal1 = new BigDecimal(number);
        BigDecimal decimal2 = new BigDecimal(divisor);
        return decimal1.remainder(decimal2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 求余数
     */
    public static BigDecimal remainderBigDecimal(BigDecimal number, BigDecimal divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Same as remainderString but takes BigDecimal arguments and returns the value instead of
        // its text.
        return number.remainder(divisor).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Sums exactly, then formats through a double with the decoded pattern, so any digits beyond
     * double precision are lost before formatting.
     */
    public static String addFormatted(String s1, String s2) {
        BigDecimal bigDecimal1 = new BigDecimal(s1);
        BigDecimal bigDecimal2 = new BigDecimal(s2);
        BigDecimal result = bigDecimal1.add(bigDecimal2);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
        return df.format(result.doubleValue());
    }

    /**
     * 格式化数字
     */
    public static String formatDecimalSafe(String numStr) {
        try {
            // Text that Double.parseDouble cannot read falls through to the catch and is returned
            // unchanged.
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
            double d = Double.parseDouble(numStr);
            return df.format(d);
        } catch (NumberFormatException e) {
            // 如果无法解析为数字，返回原始字符串
            return numStr;
        }
    }

    /**
     * 格式化Double数字
     */
    public static String formatDouble(double num) {
        // Builds a new DecimalFormat with the decoded pattern on each call.
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
        return df.format(num);
    }

    public static String formatWithPattern(double value) {
        return formatDouble(value);
    }

    /**
     * 判断a是否大于b
     */
    public static boolean isGreaterThan(String a, String b) {
        // compareTo ignores scale, so "2.0" against "2" gives false; only a strictly larger a
        // gives true.
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        return bigA.compareTo(bigB) > 0;
    }

    /**
     * 数字格式化，不小于10000时除以10000并保留一位小数，再附加后缀
     */
    public static String formatCount(long count) {
        // Zero and negative counts return the decoded text, counts below 10000 return their
        // digits, and larger counts take the scaled form below.
        if (count <= 0) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            // The count is divided as a double, rounded to one place half-up and printed as a
            // double, so 12345 gives 1.2 and 10000 gives 1.0, each followed by the decoded suffix.
            BigDecimal bigDecimal = new BigDecimal((double) count / 10000);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.doubleValue() + StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * 随机生成int类型的数字，包含上、下边界
     *
     * @param max 随机数范围
     */
    public static int randomInt(int max) {
        // Uses 0 as the lower bound, so for a non-negative max the result lies from 0 to max
        // inclusive.
        return randomBetween(0, max);
    }

    /**
     * 获取最小min和最大max之间的随机数，包含这两个边界值
     */
    public static int randomBetween(int min, int max) {
        // Equal bounds skip the random draw.
        if (max == min) {
            return max;
        }
        // Math.random is below 1, so for 0 <= min < max the cast truncates into min..max; for min
        // 3 and max 5 the added part spans 0 to under 3, giving 3, 4 or 5.
        return (int) (min + Math.random() * (max - min + 1));
    }

    public static BigDecimal add(String bigStr1, String bigStr2) {
        return addBigDecimal(bigStr1, bigStr2);
    }

    /**
     * Returns the text of subtractDecimal's unrounded difference.
     */
    public static String subtract(String bigStr1, String bigStr2) {
        return subtractDecimal(bigStr1, bigStr2).toString();
    }

    public static BigDecimal multiply(String multiplicand, String multiplier) {
        return multiplyBigDecimal(multiplicand, multiplier);
    }

    /**
     * Rounds at DEFAULT_SCALE through divideDouble.
     */
    public static double divide(double dividend, double divisor) {
        return divideDouble(dividend, divisor);
    }

    /**
     * 金额换算（除法，默认保留10位小数）
     */
    public static String convertAmount(String amount, String divisor) {
        // Divides at DEFAULT_SCALE and returns text.
        return divideStringDefault(amount, divisor);
    }

    public static String formatAmount(String numStr) {
        return formatDecimalSafe(numStr);
    }
}
