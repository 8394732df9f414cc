package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/**
 * Stand-in for the crash-report SDK (not served by any registry; its report service is outside this
 * code). It keeps the settings it is given and whether reporting is on between {@link #start()} and
 * {@link #stop()}; it collects and sends no report.
 */
public final class CrashReportSdk {

    private static final CrashReportSdk INSTANCE = new CrashReportSdk();

    private Uri uri;
    private ReportingInteractionMode interactionMode;
    private Bundle extras;
    private Context context;
    private boolean started;

    private CrashReportSdk() {
    }

    public static CrashReportSdk getInstance() {
        return INSTANCE;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void start() {
        started = context != null;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
