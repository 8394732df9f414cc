package com.sensorsdata.analytics.android.sdk;

/**
 * Stand-in at the package older Sensors SDKs used: the served SDK (6.6.1) keeps the auto-track
 * helper in com.sensorsdata.analytics.android.autotrack.aop; every call is handed on to it.
 */
public class SensorsDataAutoTrackHelper extends com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper {
}
