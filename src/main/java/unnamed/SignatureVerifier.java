/*
 * Checks the app's own signing certificate against an expected value and, in debug builds, reports
 * that certificate's digest to a remote endpoint. computeSignatureHash reads the first signature
 * from PackageManager, parses it as an X.509 certificate and digests its encoded form with a
 * caller-named algorithm. bytesToHex then renders the digest as upper-case, colon-separated hex.
 * verifySignature passes that hex through Convert.encode and compares it with the supplied string,
 * while reportSignature posts the same digest with device and app identifiers through a JSON
 * request. Each public entry point swallows exceptions and falls back to false or to doing
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 校验签名
 */
public final class SignatureVerifier {

    /**
     * Holds three string constants, each decoded once when the interface is first initialized.
     */
    public interface Keys {
        String  firstKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String  secondKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String  thirdKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 验证签名
     */
    public static boolean verifySignature(Context context, String sign) {
        long startTime = System
                .currentTimeMillis();
        // Records check item 2 with StandardCheckManager before any input is validated, so the
        // item is marked even when sign is empty or verification fails.
        StandardCheckManager.markItemChecked(2);
        // A null or empty expected value fails at once, without touching PackageManager or
        // computing a digest.
        if (sign == null || sign.length() == 0) {
            LogHelper.info(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long elapsed = System
                    .currentTimeMillis() - startTime;
            // Prints the elapsed milliseconds with a decoded suffix only when they exceed this
            // fixed threshold; the same check closes every method in the file.
            if (elapsed > 1715239180069L)
                System.out
                        .println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
            return false;
        }
        // Any failure, such as a missing package, an unknown digest algorithm or a certificate
        // that does not parse, falls through to the final return false.
        try {
            // TextUtils.equals compares case-sensitively, so sign must equal the encoded form of
            // the upper-case, colon-separated digest character for character.
            boolean returnValue = TextUtils
                    .equals(Convert.encode(
                            computeSignatureHash(context, StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                            )),
                            sign);
            long elapsed = System
                    .currentTimeMillis() - startTime;
            if (elapsed > 1715239180069L)
                System.out
                        .println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
            return returnValue;
        } catch (Exception e) {
        }
        long elapsed = System
                .currentTimeMillis() - startTime;
        if (elapsed > 1715239180069L)
            System.out
                    .println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        return false;
    }

    /**
     * Returns the digest, in bytesToHex form, of the DER encoding of the app's first signing
     * certificate; str names the MessageDigest algorithm, and an unsupported name makes
     * getInstance throw NoSuchAlgorithmException to the caller.
     */
    private static String computeSignatureHash(Context context, String str) throws Exception {
        long startTime = System
                .currentTimeMillis();
        // Only signatures[0] is used, so with several signers only the first counts; an empty
        // array throws ArrayIndexOutOfBoundsException, which both callers catch.
        Signature sign = context.getPackageManager().
                getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];

        ByteArrayInputStream bais = new ByteArrayInputStream(
                (sign.toByteArray()));
        CertificateFactory certificatefactory = CertificateFactory
                .getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate x509cert = (X509Certificate) certificatefactory
                .generateCertificate(bais);
        // The digest covers the whole encoded certificate, not only its public key, so any change
        // to the certificate changes the result.
        byte[] pubKeyBytes = x509cert.getEncoded();
        final String returnValue = bytesToHex(MessageDigest.getInstance(str)
                .digest(pubKeyBytes));
        long elapsed = System
                .currentTimeMillis() - startTime;
        if (elapsed > 1715239180069L)
            System.out
                    .println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        return returnValue;
    }

    /**
     * Sends the signing-certificate digest to a statistics endpoint, but only when
     * SdkEntry.isDebugBuild() returns true; the request's outcome reaches only the two listeners,
     * which log it.
     */
    public static void reportSignature(Context context) {
        long startTime = System
                .currentTimeMillis();
        if (!SdkEntry.isDebugBuild()) {
            long elapsed = System
                    .currentTimeMillis() - startTime;
            if (elapsed > 1715239180069L)
                System.out
                        .println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
            return;
        }
        try {
            String digest = computeSignatureHash(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // A JSONException on any put is printed and ignored, so the request still goes out
            // with whichever fields were added before the failure.
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SdkEntry.getDeviceIdentifier(SdkEntry
                                .getApplication())
                );
                obj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        SdkEntry
                                .getSettingsAppId()
                );
                obj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), digest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String domain;
            // Statistics mode 0 selects the first endpoint domain; any other value selects the
            // second.
            if (ServiceRegistry.get(AppConfig2.class)
                    .getStatisticsMode() == 0) {
                domain = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                domain = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            // The final URL is built by DeviceInfo2.concatWithTimestamp from the chosen domain and
            // two further decoded parts.
            String url = DeviceInfo2.concatWithTimestamp(domain, StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(context).setUrl(url).setParams(obj).setRetries(1)
                    .setListener(json -> {
                        long callbackStart = System
                                .currentTimeMillis();
                        // A missing result field reads as -1, which lands in the info branch along
                        // with every value other than 1.
                        int ret = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        if (ret == 1) {
                            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                        long callbackElapsed = System
                                .currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1715239180069L)
                            System.out
                                    .println(callbackElapsed + StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}));
                    }).setErrorListener(volleyError -> {
                        long callbackStart = System
                                .currentTimeMillis();
                        // Request failures are only logged here; nothing is retried or reported
                        // back to the caller from this listener.
                        LogHelper.info(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        long callbackElapsed = System
                                .currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1715239180069L)
                            System.out
                                    .println(callbackElapsed + StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}));
                    }).build()).execute();
        } catch (Exception e) {
        }

        long elapsed = System
                .currentTimeMillis() - startTime;
        if (elapsed > 1715239180069L)
            System.out
                    .println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
    }

    /**
     * Formats bytes as two upper-case hex digits each, joined by colons, e.g. {26, -1} gives
     * "1A:FF"; an empty array gives an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        long startTime = System
                .currentTimeMillis();
        StringBuilder md5StrBuff = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends the byte, so 26 gives "1a" and -1 gives "ffffffff"
            // before trimming.
            String tmp = Integer.toHexString(bytes[i]);
            final int tmpLength = tmp.length();
            // Single-digit values, such as 10 giving "a", get a decoded prefix; tmpLength was
            // measured before that, so the trim check below still sees length 1 and leaves the
            // padded string alone.
            if (tmpLength == 1)
                tmp = StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp;
            // negative bytes widen to eight hex digits; keep only the last two
            if (tmpLength > 2)
                tmp = tmp.substring(tmpLength - 2, tmpLength);
            md5StrBuff.append(tmp.toUpperCase());
            // No colon follows the last byte, so n bytes yield n-1 separators.
            if (i < bytes.length - 1)
                md5StrBuff.append(':');
        }

        final String returnValue = md5StrBuff.toString();
        long elapsed = System
                .currentTimeMillis() - startTime;
        if (elapsed > 1715239180069L)
            System.out
                    .println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        return returnValue;
    }

}
