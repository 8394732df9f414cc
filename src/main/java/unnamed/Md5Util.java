/*
 * Produces hexadecimal digest strings for text and for whole files using MessageDigest, with the
 * algorithm name supplied by CipherUitl.decode. stringMd5 digests the string's bytes and formats
 * them with toHex, which makes two table lookups per byte via byteToHex. fileMd5 maps the file
 * read-only and formats its digest through BigInteger instead.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    private final static String[] hexDigits = new String[0];

    /**
     * Appends byteToHex for each byte in order, so an n-byte input yields n two-entry pieces; an
     * empty array yields an empty string.
     */
    public static String toHex(byte[] bytes) {
        long start = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            stringBuffer.append(byteToHex(bytes[i]));
        }
        String result = stringBuffer.toString();
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180496L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String fileMd5(File file) {
        String filemd5 = null;
        long start = System.currentTimeMillis();
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file length at once; a length above Integer.MAX_VALUE makes map
            // throw, which the catch turns into a null result.
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length()
            );
            MessageDigest messageDigest = MessageDigest.getInstance(CipherUitl.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(byteBuffer);
            // Signum 1 reads the digest as a positive number; toString(16) omits leading zeros, so
            // this text can be shorter than two digits per byte.
            BigInteger bi = new BigInteger(1, messageDigest.digest());
            filemd5 = bi.toString(16);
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
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180496L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return filemd5;

    }

    private static String byteToHex(byte b) {
        long start = System.currentTimeMillis();
        // Adds 256 to negative bytes to get 0..255, then splits the value into high and low nibble
        // indices, e.g. byte -1 gives n=255, d1=15, d2=15.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        String result = hexDigits[d1] + hexDigits[d2];
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180496L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String stringMd5(String origin) {
        long start = System.currentTimeMillis();
        String resultString = null;
        // A null origin throws here, is caught and returns null; if the digest step fails later,
        // resultString still holds the copied input, which is returned. getBytes uses the platform
        // default charset.
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(CipherUitl.decode(new byte[]{}, new byte[]{}));
            resultString = toHex(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1715239180496L) {
            System.out.println(executeTime + CipherUitl.decode(new byte[]{}, new byte[]{}));
        }
        return resultString;
    }
}
