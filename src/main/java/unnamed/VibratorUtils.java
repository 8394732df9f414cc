/*
 * Static helpers that start vibration through a system service obtained from the given context and
 * cast to Vibrator.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
    /**
     * When b is true the pattern repeats from index n; otherwise repeat is -1 and it plays once.
     */
    public static void vibrate3(final Context context, final long[] pattern, final boolean b, final int n) {
        final Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int repeat;
        if (b) {
            repeat = n;
        } else {
            repeat = -1;
        }
        vibrator.vibrate(pattern, repeat);
    }

    public static void vibrate2(final Context context, final long milliseconds) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(milliseconds);
    }
}
