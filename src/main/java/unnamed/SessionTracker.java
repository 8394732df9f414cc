/*
 * Tracks app sessions through activity lifecycle callbacks. Each pause stamps the current time
 * into a timed cache, and each start checks whether the gap since that stamp exceeds the cache's
 * expiry span. When the gap has expired, the start callback stores an identity value if none
 * exists yet and turns off an enabled flag. It then reports an event that carries the activity's
 * class name and whether this tracker instance has reported before.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * False until this instance first sends a session event. It is included in each report, so the
     * first report carries false and later reports carry true.
     */
    private boolean sessionReported = false;

    /**
     * Holds a single stored value that ensureIdentity fills with a formatted timestamp when it is
     * empty.
     */
    private LocalConfig prefStore = new LocalConfig();

    private SettingsStore flagStore = new SettingsStore();

    /**
     * Holds the last pause time and the expiry span that isSessionExpired compares against.
     */
    private TimedValueCache timeStore = new TimedValueCache();

    private boolean isSessionExpired() {
        long __start = System.currentTimeMillis();

        long minValidTime = 946656000000L;
        // Clamps the clock to a floor, so a device clock set far back still yields a current time
        // no smaller than minValidTime.
        long currentTime = Math.max(System.currentTimeMillis(), minValidTime);

        long expiryTime = timeStore.getCachedValue();
        // The absolute value means a stored time ahead of the clock also counts by its distance.
        // For example, a stored 1,000,000 and a current 1,600,000 give a gap of 600,000, which is
        // expired under an expiry of 300,000.
        long timeFromLastSession = Math.abs(currentTime - expiryTime);

        boolean expired = timeFromLastSession > timeStore.getExpiryMillis();
        LogHelper.debug(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + expired);

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expired;
    }

    private void ensureIdentity() {
        long __start = System.currentTimeMillis();

        // Writes only when no value is stored yet, so an existing value survives later expired
        // sessions.
        if (TextUtils.isEmpty(prefStore.getValue())) {
            prefStore.setValue(DateFormatter.formatMillis(System.currentTimeMillis(),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )));
        }

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long __start = System.currentTimeMillis();

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long __start = System.currentTimeMillis();

        try {
            // Expiry is measured from the last onActivityPaused stamp, so moving between
            // activities within the expiry span reports nothing.
            if (isSessionExpired()) {
                ensureIdentity();
                // The flag is cleared on every expired session start, so an enabled state does not
                // carry over into a new session.
                if (flagStore.isEnabled()) {
                    flagStore.setEnabled(false);
                }
                JSONObject sessionData = new JSONObject();
                sessionData.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), sessionReported);
                // Failures here are swallowed so the event is still sent without the class name.
                try {
                    sessionData.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), activity.getClass().getName());
                } catch (Exception ignored) {
                }

                StatsCollector.getInstance()
                        .reportEventWithData(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), sessionData);
                // Set only after the report call returns. A JSONException from the first put skips
                // both the report and this update.
                sessionReported = true;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long __start = System.currentTimeMillis();

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long __start = System.currentTimeMillis();

        // Stamps the pause time that the next onActivityStarted measures its gap from, so pause
        // must run before start for expiry to track real idle time.
        timeStore.setCachedValue(System.currentTimeMillis());

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long __start = System.currentTimeMillis();

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long __start = System.currentTimeMillis();

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long __start = System.currentTimeMillis();

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1715239180151L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
