/*
 * Passes the encrypted text and private key to ConvertR.decryptByPrivate and returns its result
 * unchanged. The elapsed check prints only when the time exceeds the constant.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class RsaDecryptor {

    public static String decrypt(String encryptedData, String privateKey) {
        long startTime = System.currentTimeMillis();

        String result = ConvertR.decryptByPrivate(encryptedData, privateKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715239185356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
