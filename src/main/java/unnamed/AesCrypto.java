/*
 * Encrypts and decrypts strings with a caller-chosen javax.crypto transformation, key, IV and
 * algorithm, and carries the ciphertext as Base64 text. getInstance lazily creates one shared
 * instance. The object holds no key or cipher state, so each call builds a fresh Cipher from its
 * arguments and calls can come in any order. encrypt lets crypto errors reach the caller. decrypt
 * catches them, reports the message and the input through the registered AppInfo service, and
 * returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCrypto {

    private static AesCrypto instance = null;

    private AesCrypto() {
    }

    public static AesCrypto getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCrypto();
        }
        AesCrypto aesCrypto = instance;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239180502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aesCrypto;
    }

    /**
     * A null or empty request returns an empty string without touching the cipher. Failures from
     * getInstance, init or doFinal propagate to the caller.
     */
    public String encrypt(String request, String key, String transformation, String iv, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(request)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239180502L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher instance = Cipher.getInstance(transformation);
        // The key bytes use the platform default charset, and init throws if their length does not
        // suit the algorithm, such as 16, 24 or 32 bytes for AES.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), algorithm);
        // Mode 1 is Cipher.ENCRYPT_MODE. Where the mode uses an IV, the IV bytes must match the
        // cipher's block size.
        instance.init(1, secretKeySpec, new IvParameterSpec(iv.getBytes()));
        // With AES and PKCS5 padding, a 5-byte request pads to one 16-byte block, which NO_WRAP
        // Base64 encodes to 24 characters on a single line.
        String aesData = new String(Base64.encode(instance.doFinal(request.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239180502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aesData;
    }

    /**
     * Null or empty input returns an empty string, but any decryption failure returns null, so
     * callers must handle both results.
     */
    public String decrypt(String response, String key, String transformation, String iv, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(response)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239180502L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})), algorithm);
            Cipher instance = Cipher.getInstance(transformation);
            instance.init(2, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            // Mode 2 above is Cipher.DECRYPT_MODE. Base64 flag 0 reads encrypt's output, and
            // malformed Base64 throws into the catch below just as a wrong key or bad padding
            // does.
            result = new String(instance.doFinal(Base64.decode(response, 0)), StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // report the failed decryption together with the input, then give null back
            AppInfo appInfo = ServiceRegistry.get(AppInfo.class);
            // Without a registered AppInfo, the failure shows only as the null return.
            if (appInfo != null) {
                try {
                    JSONObject errorInfo = new JSONObject();
                    errorInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    errorInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response);
                    appInfo.report(errorInfo);
                } catch (JSONException ignored) {
                }
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239180502L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239180502L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
