package unnamed;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The byte cipher of the SDK's exchanges with its server (request bodies, the authorisation info the
 * server hands back): AES with a key per mode, the mode kept as the first byte so that
 * {@link #decrypt} needs none. The key is this project's own.
 */
public final class ByteCipher {

    private ByteCipher() {
    }

    public static byte[] encrypt(byte[] data, int mode) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(mode));
            byte[] body = cipher.doFinal(data);
            byte[] out = new byte[body.length + 1];
            out[0] = (byte) mode;
            System.arraycopy(body, 0, out, 1, body.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] decrypt(byte[] data) {
        if (data == null || data.length < 1) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(data[0]));
            return cipher.doFinal(data, 1, data.length - 1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec key(int mode) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(("chyk-byte-cipher-" + mode).getBytes("UTF-8"));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
