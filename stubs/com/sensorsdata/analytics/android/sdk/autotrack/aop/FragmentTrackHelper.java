package com.sensorsdata.analytics.android.sdk.autotrack.aop;

/**
 * Stand-in at the package older Sensors SDKs used: the served SDK (6.6.1) keeps the fragment
 * tracking helper in com.sensorsdata.analytics.android.autotrack.aop; every call is handed on to it.
 */
public class FragmentTrackHelper extends com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper {
}
