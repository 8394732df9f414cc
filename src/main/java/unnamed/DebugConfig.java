/*
 * Every method returns AppConfig.debug through isDebug, so all the aliases always give the same
 * answer.
 */
package unnamed;

/**
 * Whether this is a debug build ({@link AppConfig#debug}); callers ask it under several names.
 */
public class DebugConfig {

    public static boolean isDebug() {
        // The static field is read on each call with no caching, so a change to AppConfig.debug is
        // seen at once.
        return AppConfig.debug;
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebuggable() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean current() {
        return isDebug();
    }

    public static boolean get() {
        return isDebug();
    }

    public static boolean getContext() {
        return isDebug();
    }

    public static boolean getConfigValue() {
        return isDebug();
    }

    public static boolean railDsGetBaseUrl() {
        return isDebug();
    }
}
