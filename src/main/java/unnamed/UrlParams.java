/*
 * Merges a map of query parameters into a URL. Keys whose current value is non-empty have that
 * value rewritten in the URL text, and all other keys are appended with Uri.Builder after every
 * rewrite is done.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParams {
    /**
     * Uses String.replaceAll, so name becomes part of a regular expression and value part of a
     * replacement string. Regex metacharacters in name, or $ and \ in value, are interpreted
     * rather than copied. An empty url or name returns url unchanged.
     */
    private static String replaceParamValue(String url, String name, String value) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            url = url.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}) + name + StringDecoder.decode(new byte[] {}, new byte[] {}), name + StringDecoder.decode(new byte[] {}, new byte[] {}) + value);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return url;
    }

    /**
     * newParams is iterated directly and must not be null.
     */
    public static String appendParams(String urlWithParams, Map<String, String> newParams) {
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(urlWithParams);
        Map<String, String> tempParamsMap = new HashMap<>();

        for (Map.Entry<String, String> entry : newParams.entrySet()) {
            String key = entry.getKey();
            String queryParameter = uri.getQueryParameter(key);
            String value;
            // A key that is missing and a key that is present with an empty value both land here.
            // For example, "a?x=&y=1" with {x: "2"} keeps "x=" and appends "x=2", giving
            // "a?x=&y=1&x=2".
            if (TextUtils.isEmpty(queryParameter)) {
                value = entry.getValue();
                tempParamsMap.put(key, value);
            } else {
                value = entry.getValue();
                urlWithParams = replaceParamValue(urlWithParams, key, value);
            }
        }

        // The URL is parsed again after the rewrites so they are kept. Appended keys follow
        // HashMap iteration order, not the order of newParams.
        if (tempParamsMap.size() > 0) {
            Uri.Builder uritemp = Uri.parse(urlWithParams).buildUpon();
            for (Map.Entry<String, String> entry2 : tempParamsMap.entrySet()) {
                uritemp.appendQueryParameter(entry2.getKey(), entry2.getValue());
            }
            urlWithParams = uritemp.toString();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return urlWithParams;
    }
}
