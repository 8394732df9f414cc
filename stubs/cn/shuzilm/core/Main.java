package cn.shuzilm.core;

import android.content.Context;

/**
 * Stand-in for the Shuzilm device-ID SDK (not served by any registry; its native device check cannot
 * run here). It keeps the settings it is given and answers every id request with no id (null),
 * through the caller's listener, at once.
 */
public final class Main {

    private static final java.util.Map<String, String> CONFIG = new java.util.concurrent.ConcurrentHashMap<>();

    private Main() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
        if (key != null && value != null) {
            CONFIG.put(key, value);
        }
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answerNone(listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answerNone(listener);
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        answerNone(listener);
    }

    private static void answerNone(Listener listener) {
        if (listener != null) {
            listener.handler(null);
        }
    }
}
