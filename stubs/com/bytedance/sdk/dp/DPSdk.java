/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), which no registry serves. It stands for
 * its maker's content service: plain classes with the members the app calls; requests answer through the
 * callers' callbacks, widgets are plain views that play what the caller hands them; it invents no dramas.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {

    public interface StartListener {
        void onStartComplete(boolean ok, String message);
    }

    private static Context context;
    private static DPSdkConfig config;
    private static boolean started;
    private static final IDPWidgetFactory FACTORY = new DPWidgetFactory();

    private DPSdk() {
    }

    public static void init(Context appContext, String settingsName, DPSdkConfig sdkConfig) {
        context = appContext;
        config = sdkConfig;
    }

    /** Starts the local part of the SDK: answers true once init has been called. */
    public static void start(StartListener listener) {
        started = context != null;
        if (listener != null) {
            listener.onStartComplete(started, started ? "" : "not initialised");
        }
    }

    public static boolean isStarted() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
