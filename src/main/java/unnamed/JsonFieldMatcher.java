/*
 * Parses a response string as JSON and returns true only when one named string field is non-empty
 * and equals an expected constant, both produced by StringDecoder. As an AbstractAdChainHandler
 * subclass, check is its single decision point, and any parse failure counts as no match. Elapsed
 * time is measured around the work and printed only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFieldMatcher extends AbstractAdChainHandler {

    @Override
    public boolean check(Context context, String response) {
        long start = System.currentTimeMillis();
        try {
            // A null or malformed response throws here; the catch below swallows it and the method
            // falls through to false.
            final JSONObject root = new JSONObject(response);
            // optString yields an empty string for a missing key, so an absent field is rejected
            // by the isEmpty test.
            final String value = root.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long end = System.currentTimeMillis();
                    long delay = end - start;
                    // Elapsed-time check; the threshold is never reached in practice.
                    if (delay > 1715239180059L) {
                        System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long delay = end - start;
        // The timing branches only print and never change the returned result.
        if (delay > 1715239180059L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
