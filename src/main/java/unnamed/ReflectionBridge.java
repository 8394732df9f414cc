/*
 * Calls into classes looked up by name at runtime, so this code has no compile-time dependency on
 * them. Each lookup or invocation failure is caught, its stack trace printed, and turned into
 * null, -1 or a silent return. callReflective gets an instance from a static no-argument method
 * and invokes a two-String method on it. getVersionCode parses that result as an int, and
 * getConfigString passes a null second argument. launchForActivity builds an instance from an
 * Activity and runs a no-argument method, getLogConfigs reads an array from a static method, and
 * initApplication hands the Application to an instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflectionBridge {
    /**
     * Returns null on any exception, including a missing class or method or a non-String result,
     * which fails the cast with ClassCastException.
     */
    private static String callReflective(String fatherName, String key) {
        long m = System.currentTimeMillis();
        String result;
        try {
            Class<?> clazz = Class.forName(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // Not made accessible, so this method must already be callable from here, or invoke
            // throws IllegalAccessException and the result is null.
            Method get = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // A null receiver works only because the method is static.
            Object obj = get.invoke(null);
            Method prin = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), String.class, String.class);
            prin.setAccessible(true);
            result = (String) prin.invoke(obj, fatherName, key);
        } catch (Exception e) {
            e.printStackTrace();
            long l = System.currentTimeMillis() - m;
            if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns -1 for both a null lookup and an unparsable value: "42" gives 42, while "abc" throws
     * NumberFormatException and is caught as -1. A real value of -1 cannot be told apart from
     * failure.
     */
    public static int getVersionCode() {
        long m = System.currentTimeMillis();
            try {
            String value = callReflective(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            if (value != null) {
                int i = Integer.parseInt(value);
                long l = System.currentTimeMillis() - m;
                if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return i;
            }
            long l = System.currentTimeMillis() - m;
            if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            long l = System.currentTimeMillis() - m;
            if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return -1;
        }
    }

    public static void launchForActivity(Activity activity) {
        long m = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // The class needs a constructor taking exactly one Activity; otherwise
            // NoSuchMethodException is caught and nothing runs.
            Constructor<?> constructor = clazz.getDeclaredConstructor(Activity.class);
            Object obj = constructor.newInstance(activity);
            Method init = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            init.setAccessible(true);
            // Any exception thrown by the invoked method arrives wrapped in
            // InvocationTargetException and is only printed.
            init.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static String getConfigString() {
        long m = System.currentTimeMillis();
        // Only the first argument is given; the callee receives null for the second.
        String config = callReflective(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), null);
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return config;
    }

    public static LogConfigE[] getLogConfigs() {
        long m = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            Method get = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            get.setAccessible(true);
            // The static method is invoked with a null receiver. A non-array result fails the cast
            // and yields null, and a null result passes straight through, so callers must handle
            // null.
            LogConfigE[] ignoreKeys = (LogConfigE[]) get.invoke(null);
            long l = System.currentTimeMillis() - m;
            if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return ignoreKeys;
        } catch (Exception e) {
            e.printStackTrace();
            long l = System.currentTimeMillis() - m;
            if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }

    }

    public static void initApplication(Application application) {
        long m = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            Method get = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            get.setAccessible(true);
            Object obj = get.invoke(null);
            // Looked up with an Application parameter, so a method with any other signature fails
            // here and the application is never passed on.
            Method init = clazz.getDeclaredMethod(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), Application.class);
            init.setAccessible(true);
            init.invoke(obj, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180078L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

}
