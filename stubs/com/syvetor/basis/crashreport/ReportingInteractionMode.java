package com.syvetor.basis.crashreport;

/**
 * Stand-in for the crash-report SDK's setting (not served by any registry): how a crash report is
 * put to the user before it is sent. Only the mode the app chooses is here.
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}
