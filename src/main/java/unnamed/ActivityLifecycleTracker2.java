/*
 * Keeps app-wide activity lifecycle state: a weak reference to the activity most recently created,
 * started or resumed, and a count of started activities that decides whether the app is in the
 * foreground. When the count rises from zero to one it schedules a session sync, posts
 * ForegroundEvent(1) and notifies the user service. When it falls back to zero it posts
 * ForegroundEvent(2). A ForegroundTracker, built only when the config carries a non-empty ad URL,
 * is passed the created, started and stopped callbacks along with the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every tracker instance and getCurrentActivity share it; being weak, it does not
     * keep a finished activity from being garbage-collected.
     */
    private static WeakReference<Activity> currentActivityRef;
    private final ForegroundTracker stateListener;
    private boolean firstLaunch = true;
    /**
     * For example, A started gives 1 and B started gives 2; A stopped then leaves 1, so the switch
     * between activities never reaches zero.
     */
    private int startedActivityCount;

    /**
     * A null config or an empty ad URL leaves stateListener null, and each callback checks it
     * before forwarding.
     */
    public ActivityLifecycleTracker2(AdConfig6 config) {
        String adUrl = config == null ? null : config.getAdUrl();
        if (TextUtils.isEmpty(adUrl)) {
            stateListener = null;
        } else {
            stateListener = new ForegroundTracker(adUrl);
        }
    }

    /**
     * A different activity clears the old reference, and a new one is then made because the old
     * one is empty. Passing the same activity again keeps the existing reference.
     */
    private void trackActivity(Activity activity) {
        if (currentActivityRef != null) {
            Activity current = currentActivityRef.get();
            if (current != activity) {
                currentActivityRef.clear();
            }
        }
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            currentActivityRef = new WeakReference<>(activity);
        }
    }

    /** An activity of the app is started (the count {@link #onActivityStarted} keeps). */
    public boolean isForeground() {
        return startedActivityCount > 0;
    }

    public static Activity getCurrentActivity() {
        return currentActivityRef == null ? null : currentActivityRef.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{})+activity.getLocalClassName());
        trackActivity(activity);
        if (stateListener != null) {
            stateListener.onActivityCreated(activity);
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying any other activity leaves the tracked one in place.
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            currentActivityRef.clear();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{})+activity.getLocalClassName());
        trackActivity(activity);
        // Runs on every resume, not only the first.
        StandardCheckManager.checkAndShow(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{})+activity.getLocalClassName());

        trackActivity(activity);
        startedActivityCount++;
        // Only the zero-to-one step triggers these, so moving between the app's own activities
        // does not repeat them.
        if (startedActivityCount == 1) {
            SessionManager.getInstance().scheduleSync();
            EventBus.getDefault().post(new ForegroundEvent(1));
            ServiceRegistry.get(UserService.class).onAppForeground();
        }
        if (stateListener != null) {
            // The listener receives the count after it has been increased, and in
            // onActivityStopped after it has been decreased.
            stateListener.onActivityStarted(activity, startedActivityCount);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            EventBus.getDefault().post(new ForegroundEvent(2));
        }
        if (stateListener != null) {
            stateListener.onActivityStopped(activity, startedActivityCount);
        }
    }
}
