/*
 * Wraps a toast's internal Handler in ToastHandlerWrapper by reflection. A static block looks up
 * two fields once: one declared in Toast, and a Handler field declared in that field's type.
 * hookToastHandler then reads the handler from a given toast and puts a wrapper around it in its
 * place.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {
    private static Field toastField;
    private static Field handlerField;

    static {
        try {
            // A field declared in Toast, and a Handler field declared in that field's type
            toastField = Toast.class.getDeclaredField(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            toastField.setAccessible(true);

            handlerField = toastField.getType().getDeclaredField(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }

    // Replaces the inner handler with a wrapper around it.
    public static void hookToastHandler(Toast toast) {
        try {
            // Reads the inner object from this toast, then its handler, so the wrapper replaces
            // the handler of this one toast only.
            Object inner = toastField.get(toast);
            Handler handler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new ToastHandlerWrapper(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
