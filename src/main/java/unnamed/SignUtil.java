/*
 * Adds a token and a signature to a JSONObject. addSignature first gets a key read from
 * AppConfig2, encrypts it with CryptoUtils and caches it in a volatile static. It then computes a
 * keyed Mac over a base string built from fields of the object, using a secret from AppConfig2,
 * and writes both values only when both are non-empty. Failures are printed and turned into null,
 * which leaves the object without these fields.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtil {

    /**
     * Marked volatile so that the unlocked null check sees a value written inside the lock. It
     * stays null while the stored key is empty or encryption fails, so those cases are tried again
     * on every call.
     */
    private static volatile String cachedKey;

    private final static String tokenParamName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String signParamName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null when the secret is empty or when the Mac computation throws.
     */
    private static String computeSignature(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        String signature;

        String secret = readSecret();
        if (TextUtils.isEmpty(secret)) {
            signature = null;
        } else {
            String toSignString = buildSignBase(jsonObject);
            try {
                signature = hmacHex(secret, toSignString);
            } catch (Exception e) {
                e.printStackTrace();
                signature = null;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180478L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return signature;
    }

    /**
     * The key is fetched before the signature is computed, and the object is changed only when
     * both results are non-empty.
     */
    public static void addSignature(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        String keyString = getCachedKey();

        String signatureString = computeSignature(jsonObject);

        if (!TextUtils.isEmpty(keyString) && !TextUtils.isEmpty(signatureString)) {
            try {
                jsonObject.put(tokenParamName, keyString);
                jsonObject.put(signParamName, signatureString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180478L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The object's values go into the base string between decoded constant parts. For example,
     * version "1.2", key "abc" and timestamp 1000 give the prefix, "1.2", the nonce, "abc", the
     * separator and "1000", in that order. Changing that order changes every signature.
     */
    private static String buildSignBase(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        // optString returns an empty string for a missing field, and that sends the code to the
        // fallback field.
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(key)) {
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // If decryption throws, key keeps the raw value it read from the object.
                    key = CryptoUtils.decrypt(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String versionName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String nonce = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optLong yields 0 when the field is missing or not numeric, so the base string then ends
        // in "0".
        long timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String baseString = StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName + nonce + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180478L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return baseString;
    }

    private static String readStoredKey() {
        long startTime = System.currentTimeMillis();

        AppConfig2 host = ServiceRegistry.get(AppConfig2.class);
        String storedKey = host.getStoredKey();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180478L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return storedKey;
    }

    /**
     * The stored key is read and encrypted under the class lock, and later calls return the cached
     * result without locking.
     */
    private static String getCachedKey() {
        long startTime = System.currentTimeMillis();

        if (cachedKey == null) {
            synchronized (SignUtil.class) {
                String key = readStoredKey();
                try {
                    // An empty stored key caches null instead of calling encrypt, and an exception
                    // leaves the previous value in place.
                    cachedKey = TextUtils.isEmpty(key)
                            ? null
                            : CryptoUtils.encrypt(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        String result = cachedKey;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180478L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Throws when the algorithm or charset name is not supported; computeSignature turns that into
     * a null signature.
     */
    static String hmacHex(String key, String message) throws Exception {
        long startTime = System.currentTimeMillis();

        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(secretKeySpec);
        byte[] bytes = mac.doFinal(message.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // two hex digits per byte, keeping the leading zero
            int nb = 0xFF & b;
            // Setting bit 8 always gives three hex digits. Byte 0x0A becomes 10, then 0x10A,
            // "10a", and finally "0a"; byte -1 becomes 255, then "1ff", and finally "ff".
            String str = Integer.toHexString(0x100 | nb);
            sb.append(str.substring(1, 3));
        }

        // The result has two uppercase hex characters for each byte of Mac output.
        String res = sb.toString().toUpperCase();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180478L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Gets AppConfig2 from ServiceRegistry each time, so an empty secret makes computeSignature
     * return null.
     */
    private static String readSecret() {
        long startTime = System.currentTimeMillis();

        AppConfig2 app = ServiceRegistry.get(AppConfig2.class);
        String secret = app.getSecret();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180478L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return secret;
    }

}
