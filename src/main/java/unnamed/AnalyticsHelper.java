/*
 * Provides two static hooks that take a Context but never read it. Each only times its own body,
 * and getAppChannel always returns an empty string.
 */
package unnamed;

import android.content.Context;

public class AnalyticsHelper {
    public static void logEvent(Context context, String eventName){
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180906L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppChannel(Context context){
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180906L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers get an empty string, not null, so they can use the result without a null check.
        return "";
    }
}
