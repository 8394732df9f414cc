/*
 * Turns request text into transport forms and back. encode and decode compress with gzip and wrap
 * the result in Base64 without line breaks. The AES methods encrypt to Base64 or decrypt from it
 * with a single key, built once from the class's own name. The signing methods hash a JSON
 * object's text and write the digest in hex. Every method is static, checked failures surface as
 * IllegalStateException, and the encode, decode and AES methods return null for null text.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's codec: compact encoding of request bodies (gzip + Base64), AES encryption of
 * payment and request parameters, and digests that sign request bodies and headers.
 */
public final class Convert {

    private static final String AES = "AES/ECB/PKCS5Padding";
    /**
     * MD5 yields 16 bytes, so the cipher runs as AES-128. The key depends only on the fully
     * qualified class name, so moving or renaming the class changes it and leaves earlier cipher
     * text unreadable.
     */
    private static final byte[] KEY = digest("MD5", Convert.class.getName().getBytes(StandardCharsets.UTF_8));

    private Convert() {
    }

    /** gzip, then Base64. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Closing the gzip stream writes its trailer, so the bytes are read only after the try
            // block; reading them inside it would give a truncated stream.
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reverse of {@link #encode}. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = gzip.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signature of request headers: MD5 of their JSON text. */
    public static String sign(JSONObject headers) {
        // The digest covers the exact text that toString produces, so any change in that text
        // changes the signature.
        return hex(digest("MD5", headers.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** Signature of a request body, the fast form: MD5 of its JSON text. */
    public static String l1I1(JSONObject body) {
        return hex(digest("MD5", body.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** Signature of a request body: SHA-256 of its JSON text. */
    public static String i1l111II(JSONObject body) {
        return hex(digest("SHA-256", body.toString().getBytes(StandardCharsets.UTF_8)));
    }

    public static String encrypt(String text) {
        return aes(Cipher.ENCRYPT_MODE, text);
    }

    public static String decrypt(String text) {
        return aes(Cipher.DECRYPT_MODE, text);
    }

    /**
     * Uses the same cipher and key as encrypt, so the two pairs give the same results.
     */
    public static String aEn1(String text) {
        return aes(Cipher.ENCRYPT_MODE, text);
    }

    public static String aDe1(String text) {
        return aes(Cipher.DECRYPT_MODE, text);
    }

    private static String aes(int mode, String text) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(mode, new SecretKeySpec(KEY, "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            // Text that was not made with this key usually fails on padding and surfaces as
            // IllegalStateException.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops the sign extension, so byte -1 (0xff) gives 'f','f';
            // forDigit writes lowercase digits.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
