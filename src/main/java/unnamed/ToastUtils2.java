package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * {@link ToastUtil} with the short and long forms some callers use.
 */
public class ToastUtils2 extends ToastUtil {

    public static void show(Context context, String text) {
        showToastWithDuration(context, text, false);
    }

    public static void showMore(Context context, String text) {
        showToastWithDuration(context, text, true);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return makeToast(context, text, duration);
    }
}
