/*
 * Decrypts the string values of a flat JSON object and either turns each one into a list of fields
 * or, in debug builds, logs the whole decrypted object. parseEncryptedMap walks the top-level
 * keys, passes each non-empty value through decrypt, and hands the decrypted text to
 * parseFieldList, which extracts four named fields. decryptAndLogJson uses the same decrypt step
 * but replaces each value with the decrypted JSON object in place and logs the result. Every
 * decryption uses the shared static privateKey.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonUtils {
    // Key passed to ConvertR.decryptByPrivate for every value
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds a map from each top-level key to its field list. Null or empty input returns an empty
     * map. A key whose value is empty, or whose decryption is empty, still gets an entry, but with
     * an empty list. If the outer JSON is malformed, keys added before the exception remain in the
     * map. For example, {"a":"<cipher>"} becomes {"a":[f1,f2,f3,f4]}.
     */
    public static Map<String, List<String>> parseEncryptedMap(String jsonStr) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(jsonStr)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultMap;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns a non-string value, such as a number or nested object, into its
                // string form, so that text is passed to decrypt as well.
                String encryptedValue = jsonObject.optString(key);
                List<String> decryptedList = new ArrayList<>();
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decrypted = decrypt(encryptedValue);
                    if (!TextUtils.isEmpty(decrypted)) {
                        List<String> parsedList = parseFieldList(decrypted);
                        decryptedList.addAll(parsedList);
                    }
                }
                resultMap.put(key, decryptedList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultMap;
    }

    /**
     * Does nothing unless AppContext.isDebugBuild() is true, so decryption work and logging happen
     * only in debug builds.
     */
    public static void decryptAndLogJson(String jsonStr) {
        long startTime = System.currentTimeMillis();
        if (!AppContext.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(jsonStr)) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jobject;
        try {
            jobject = new JSONObject(jsonStr);
            Iterator<String> keys = jobject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encrypted = jobject.optString(key);
                if (!TextUtils.isEmpty(encrypted)) {
                    String decrypted = decrypt(encrypted);
                    // The decrypted text must be a JSON object. Otherwise JSONException ends the
                    // loop, and the catch replaces the whole result.
                    JSONObject decryptedJson = new JSONObject(decrypted);
                    // This overwrites a key that already exists, adding no new key, so iteration
                    // continues over the same key set.
                    jobject.put(key, decryptedJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On any parse failure, "{}" is logged rather than a partly decrypted object.
            jobject = new JSONObject();
        }
        String decryptedJson = jobject.toString();
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + decryptedJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success, returns exactly four entries in a fixed order, with any missing field stored as
     * "". If the decrypted text is not valid JSON, returns an empty list.
     */
    private static List<String> parseFieldList(String decryptedJson) {
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(decryptedJson);
            String field1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String field2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String field3 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String field4 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // The order of these adds fixes each field's position in the returned list.
            list.add(field1);
            list.add(field2);
            list.add(field3);
            list.add(field4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Delegates to ConvertR.decryptByPrivate with the shared key. parseEncryptedMap checks the
     * result for emptiness before parsing it, while decryptAndLogJson passes it straight to
     * JSONObject.
     */
    public static String decrypt(String encryptedStr) {
        long startTime = System.currentTimeMillis();
        String decryptByPrivate = ConvertR.decryptByPrivate(encryptedStr, privateKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptByPrivate;
    }
}
