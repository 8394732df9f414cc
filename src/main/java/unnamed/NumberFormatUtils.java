/*
 * Stateless number helpers. formatFileSize divides a byte count by 1024 step by step until the
 * next step would fall below 1, then rounds half up to the requested places and appends a suffix.
 * The other methods format a double through a pattern from StringDecoder, test whether a string is
 * all digits, find an array's maximum and round to one decimal place.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字格式化工具类（文件大小/数值格式化）
 */
public class NumberFormatUtils {

    /**
     * 格式化double为字符串
     * 
     * @param value double值
     * @return 格式化后的字符串
     */
    public static String formatDouble(double value) {
        long startTime = System.currentTimeMillis();
        // String.format without a locale argument uses the default format locale, so the decimal
        // separator can differ between devices.
        String result = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    /**
     * 格式化文件大小（带单位）
     * 
     * @param size 文件大小（字节）
     * @param decimalPlaces 小数位数
     * @return 格式化后的字符串
     */
    public static String formatFileSize(double size, int decimalPlaces) {
        long startTime = System.currentTimeMillis();
        // Each unit is 1024 of the previous one. Example: 1536 gives 1.5 KB, and 1.5 / 1024 is
        // below 1, so the KB branch is taken.
        double kiloBytes = size / 1024;
        
        // 小于1KB，输出原值
        if (kiloBytes < 1) {
            // Below 1024 bytes, and for any negative size, the raw double text such as "512.0" is
            // returned and decimalPlaces is ignored.
            String result = size + StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        
        // 小于1MB，按KB换算
        double megaBytes = kiloBytes / 1024;
        if (megaBytes < 1) {
            // Going through Double.toString builds the BigDecimal from the shortest decimal form,
            // so 2.345 with two places rounds half up to "2.35". toPlainString avoids exponent
            // notation.
            String result = new BigDecimal(Double.toString(kiloBytes))
                    .setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString() + 
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        
        // 小于1GB，按MB换算
        double gigaBytes = megaBytes / 1024;
        if (gigaBytes < 1) {
            String result = new BigDecimal(Double.toString(megaBytes))
                    .setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString() + 
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        
        // 小于1TB，按GB换算
        double teraBytes = gigaBytes / 1024;
        if (teraBytes < 1) {
            String result = new BigDecimal(Double.toString(gigaBytes))
                    .setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString() + 
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        } 
        // 其余按TB换算
        else {
            // This branch builds the BigDecimal from the exact binary value of the double rather
            // than from its decimal text. NaN and the infinities fail every "< 1" test above,
            // reach this line and make the constructor throw NumberFormatException.
            String result = new BigDecimal(teraBytes)
                    .setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString() + 
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
    
    /**
     * 判断字符串是否为数字
     * 
     * @param str 字符串
     * @return 是否为数字
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        
        // An empty string skips the loop and is reported as numeric. Signs and decimal points are
        // not digits, so "-1" and "1.5" return false.
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII decimal digits, such as full-width ones.
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180071L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
    
    /**
     * 格式化浮点数
     * 
     * @param value 浮点数值
     * @return 格式化后的字符串
     */
    public static String formatDoubleValue(double value) {
        long startTime = System.currentTimeMillis();
        // Formats with the default format locale, as formatDouble does, using its own pattern from
        // StringDecoder.
        String result = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 格式化浮点数
     * 
     * @param value 浮点数值
     * @return 格式化后的字符串
     */
    public static String formatDoubleText(double value) {
        long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    
    /**
     * 查找数组中的最大值
     * 
     * @param array 整型数组
     * @return 数组中的最大值
     */
    public static int findMax(int[] array) {
        long startTime = System.currentTimeMillis();
        // A null array throws NullPointerException here and an empty one throws
        // ArrayIndexOutOfBoundsException. Element 0 seeds the maximum and is compared once more in
        // the loop without changing the result.
        int max = array[0];
        for (int item : array) {
            if (item > max) {
                max = item;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return max;
    }

    /**
     * 四舍五入保留一位小数
     * 
     * @param score 原始数值
     * @return 四舍五入后的数值
     */
    public static double roundToOneDecimal(double score) {
        long startTime = System.currentTimeMillis();
        // The BigDecimal is built from the exact binary value, so 0.25 becomes 0.3, while 0.15,
        // which is stored just below 0.15, becomes 0.1. NaN and the infinities throw
        // NumberFormatException.
        double rounded = new BigDecimal(score)
                .setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rounded;
    }

}
