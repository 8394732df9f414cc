/*
 * Reads a boolean through reflection. It calls a static no-argument method on a class named by a
 * decoded string to get an instance, then calls a second no-argument method on that instance. It
 * returns false below SDK 21, when a step yields null or a non-Boolean, or on any throwable, which
 * is printed only in debug builds.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagChecker {

    public static boolean checkReflectiveFlag() {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (method == null) {
                return false;
            }
            Object result = method.invoke(null);
            if (result == null) {
                return false;
            }
            Method method1 = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (method1 == null) {
                return false;
            }
            // If the returned instance does not belong to the declaring class, invoke throws, and
            // the catch block turns that into false.
            Object value = method1.invoke(result);
            if (value instanceof Boolean) {
                return (boolean) value;
            }
        } catch (Throwable t) {
            if (DebugConfig.isDebug()) {
                t.printStackTrace();
            }
        }
        return false;
    }
}
