/*
 * Static helpers that encrypt or decrypt a string with Convert.aEn1 or Convert.aDe1, returning ""
 * for empty input without calling Convert.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class CryptoUtils {

    public static String encrypt(String strInput) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty is also true for null, so null input returns "" rather than reaching
        // Convert.
        if (TextUtils.isEmpty(strInput)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239180502L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // Any exception from Convert propagates to the caller through the throws clause.
        String result = Convert.aEn1(strInput);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239180502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String decrypt(String strInput) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(strInput)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239180502L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // Same empty-input rule as encrypt; a non-empty string goes straight to Convert, and its
        // exceptions propagate.
        String result = Convert.aDe1(strInput);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239180502L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
