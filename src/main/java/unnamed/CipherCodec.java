/*
 * Converts strings to and from a Base64 text form wrapped around a byte cipher. encodeString turns
 * the input into bytes using a charset name obtained from StringDecoder, passes them through
 * encryptBytes (ByteCipher.encrypt with argument 1) and Base64-encodes the result. decodeString
 * reverses this using Base64.decode, decryptBytes and the same charset name. Every method records
 * a start time and, after its work, compares the elapsed milliseconds against a fixed threshold
 * before printing. No state is kept between calls.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class CipherCodec {

    /**
     * args is never read; if decodeString fails with an unsupported charset, this prints null.
     */
    public static void printDecodedSample(String[] args) {
        long startTime = System.currentTimeMillis();
        byte[] encodedSampleData = new byte[]{};
        byte[] sampleKey = new byte[]{};
        String decodedString = decodeString(StringDecoder.decode(encodedSampleData, sampleKey));
        System.out.println(decodedString);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179761L) {
            byte[] messageData = new byte[]{};
            byte[] messageKey = new byte[]{};
            System.out.println((endTime - startTime) + StringDecoder.decode(messageData, messageKey));
        }
    }

    public static byte[] encryptBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCipher.encrypt(data, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179761L) {
            byte[] x = new byte[]{};
            byte[] y = new byte[]{};
            System.out.println((endTime - startTime) + StringDecoder.decode(x, y));
        }
        return result;
    }

    public static byte[] decryptBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCipher.decrypt(data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179761L) {
            byte[] q = new byte[]{};
            byte[] w = new byte[]{};
            System.out.println((endTime - startTime) + StringDecoder.decode(q, w));
        }
        return result;
    }

    public static String decodeString(String encodedString) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the same Base64.DEFAULT flag as encodeString, so its output decodes here;
            // malformed Base64 throws IllegalArgumentException, which is not caught and reaches
            // the caller.
            byte[] decodedData = Base64.decode(encodedString, Base64.DEFAULT);
            byte[] charsetData = new byte[]{};
            byte[] charsetKey = new byte[]{};
            byte[] decryptedData = decryptBytes(decodedData);
            // If the runtime rejects the decoded charset name, the UnsupportedEncodingException is
            // caught below and the method falls through to return null.
            String resultString = new String(decryptedData, StringDecoder.decode(charsetData, charsetKey));
            return resultString;
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715239179761L) {
                byte[] tempArray = new byte[]{};
                byte[] tempKey = new byte[]{};
                System.out.println((endTime - startTime) + StringDecoder.decode(tempArray, tempKey));
            }
        }
        // Reached only after the catch, so callers must allow for a null result.
        return null;
    }

    public static String encodeString(String inputString) {
        long startTime = System.currentTimeMillis();
        try {
            byte[] charsetData = new byte[]{};
            byte[] charsetKey = new byte[]{};
            // A null inputString throws NullPointerException here, which propagates because only
            // UnsupportedEncodingException is caught.
            byte[] inputData = inputString.getBytes(StringDecoder.decode(charsetData, charsetKey));
            byte[] encryptedData = encryptBytes(inputData);
            // Base64.DEFAULT wraps long output with line breaks and adds a trailing newline, so
            // the returned text is not a single bare token.
            String resultString = Base64.encodeToString(encryptedData, Base64.DEFAULT);
            return resultString;
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        } finally {
            // Runs after the return value is computed, so the timing covers the charset lookup,
            // encryption and encoding together.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715239179761L) {
                byte[] tempArray = new byte[]{};
                byte[] tempKey = new byte[]{};
                System.out.println((endTime - startTime) + StringDecoder.decode(tempArray, tempKey));
            }
        }
        // Reached only after the catch; a rejected charset name yields null rather than an
        // exception.
        return null;
    }
}
