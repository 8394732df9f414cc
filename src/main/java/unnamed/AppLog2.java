/*
 * Gates app logging on a debug flag read once at class load: debug, info and warning messages go
 * through ConfigLoader, while errors go straight to Android's Log under the decoded tag.
 */
package unnamed;

import android.util.Log;

public class AppLog2 {

	public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final boolean debugEnabled = DebugConfig.isDebug();

	public static void logDebug(String message) {
		if (debugEnabled) {
			ConfigLoader.debug(message);
		}
	}

	public static void logInfo(String message) {
		if (debugEnabled) {
			ConfigLoader.info(message);
		}
	}

	public static void logWarning(String message) {
		if (debugEnabled) {
			ConfigLoader.warn(message);
		}
	}

	public static void logError(String message) {

		if (debugEnabled) {
			Log.e(logTag, message);
		}
	}

}
