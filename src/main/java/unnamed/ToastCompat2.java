/*
 * Uses reflection to replace the Handler held by an object inside a Toast with a DelegatingHandler
 * that wraps the original. The static block resolves both fields once, when the class loads.
 * hookToast then reads the inner object, reads its Handler and writes the wrapper back in its
 * place.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Swaps the Handler inside a Toast's internal object for a delegating one.
 */
public class ToastCompat2 extends Toast {

    private static Field innerField;
    private static Field handlerField;

    static {
        // Lookup failures are swallowed and leave the fields null; hookToast then throws on the
        // first field access, and its catch only prints, leaving the toast unchanged.
        try {
            innerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerField.setAccessible(true);
            // The second field is looked up on the declared type of the first field, not on the
            // runtime class of its value.
            handlerField = innerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {

        }
    }

    /**
     * Constructing one does not hook it; hookToast must be called separately.
     */
    public ToastCompat2(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Object inner = innerField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            // The previous handler is passed into the wrapper, so the Toast now holds the wrapper
            // in its place.
            handlerField.set(inner, new DelegatingHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239180500L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
