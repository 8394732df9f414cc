/*
 * Starts or stops the CrashReportSdk singleton according to a boolean consent entry in the default
 * SharedPreferences. init stores the context, registers this object as a preference listener, and
 * starts the SDK when the entry is true or absent. Later changes to that one key run the setup
 * again when it becomes true and call stop when it becomes false. The listener is registered only
 * inside init, so the context and preferences it relies on are set before any callback arrives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ConsentManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String BASE_DOMAIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_LOCALE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_REGION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_CONSENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRIVACY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until init runs; initSdk reads it for the package name and the application context.
     */
    private Context context = null;
    public SharedPreferences preferences = null;

    /**
     * Applies the URI, interaction mode and extras before init and start. Each time consent turns
     * true again, this whole sequence repeats on the same singleton.
     */
    private void initSdk() {
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReportSdk instance = CrashReportSdk.getInstance();
        instance.setUri(buildUri());
        instance.setInteractionMode(getInteractionMode());
        instance.setExtras(createBundle());
        instance.init(this.context.getApplicationContext());
        instance.start();
    }

    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void init(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        boolean z = false;
        try {
            // A missing key counts as consent (default true). A read that throws, for example a
            // ClassCastException when the key holds a non-boolean value, leaves z false and the
            // SDK is not started.
            z = this.preferences.getBoolean(PREF_CONSENT_KEY, true);
        } catch (Exception unused) {
        }
        if (z) {
            initSdk();
        } else {
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * The result is a decoded prefix, then getBaseUrl(), then a decoded suffix, so a subclass that
     * overrides getBaseUrl changes only the middle part.
     */
    public Uri buildUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle createBundle() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        String str2 = PREF_CONSENT_KEY;
        if (str2.equals(str)) {
            Boolean valueOf = Boolean.valueOf(false);
            try {
                valueOf = Boolean.valueOf(this.preferences.getBoolean(str2, true));
            } catch (Exception unused) {
            }
            if (valueOf.booleanValue()) {
                initSdk();
            } else {
                CrashReportSdk.getInstance().stop();
            }
        }
    }
}
