/*
 * Computes digests of files and strings with the algorithm named by a decoded string, and turns
 * digest bytes into text. Failures are printed rather than thrown: the file form then returns
 * null, and the string forms return the input text.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    public static String md5OfFile(File file) {
        String mdfiveString0 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest mdfive = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mdfive.update(byteBuffer);
            // Signum 1 keeps the value non-negative even when the first digest byte has its top
            // bit set; toString(16) writes no leading zeros, so a digest starting with byte 0x0a
            // gives text starting with a.
            BigInteger bigInt = new BigInteger(1, mdfive.digest());
            mdfiveString0 = bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return mdfiveString0;
    }

    public static String md5Short(String str) {
        String mdfiveString0 = null;
        try {
            byte[] btInput = str.getBytes();
            MessageDigest mdfive = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mdfive.update(btInput);
            byte[] bytes = mdfive.digest();
            mdfiveString0 = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a 32-character result is shortened, to its middle 16 characters at indexes 8 to 23;
        // on failure or any other length the input comes back unchanged.
        if (mdfiveString0 != null && mdfiveString0.length() == 32) {
            mdfiveString0 = mdfiveString0.substring(8, 24);
        } else {
            mdfiveString0 = str;
        }
        return mdfiveString0;
    }

    private static final String[] hexDigits = new String[]{};


    private static String byteToHex(byte b) {
        // Maps the signed byte to 0..255 and splits it into high and low nibbles, e.g. -1 becomes
        // 255, giving indexes 15 and 15 into hexDigits.
        int n = b;
        if (n < 0) n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            result.append(byteToHex(b[i]));
        }
        return result.toString();
    }

    public static String md5Hex(String origin) {
        String resultString = null;
        try {
            // The copy is assigned before the digest runs, so if the algorithm lookup or hashing
            // throws, the input text is returned instead of a hash.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultString = bytesToHex(md.digest(resultString.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }


}
