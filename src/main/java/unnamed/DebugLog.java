package unnamed;

import android.util.Log;

/**
 * Debug logging that a component switches on and off.
 */
public final class DebugLog {

    private static final String TAG = "WebViewCache";

    private DebugLog() {
    }

    public static void logIfEnabled(String message, boolean enabled) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }
}
