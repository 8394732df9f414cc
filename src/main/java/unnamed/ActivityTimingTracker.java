/*
 * Measures how long ad activities stay alive and reports the result as an event. Once registered
 * as Application lifecycle callbacks, it records the current time when an AppActivity is created.
 * When one is destroyed, it sends the elapsed milliseconds through EventReporter together with the
 * static ContentConfig. setContentConfig should run before any destruction so the report carries a
 * config; until then the config sent is null. The other lifecycle callbacks do no tracking.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityTimingTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every tracker instance shares one config, and it is read when the report is sent
     * rather than when the activity is created.
     */
    private static ContentConfig contentConfig;
    /**
     * Keyed by the AppActivity class name rather than by instance, so there is a single slot. A
     * second AppActivity created before the first is destroyed overwrites the start time, and
     * entries are never removed, so each destroy measures from the latest creation.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig config) {
        long startMillis = System.currentTimeMillis();
        contentConfig = config;
        long elapsed = System.currentTimeMillis() - startMillis;
        // The print runs only when elapsed exceeds the fixed threshold; the config is assigned
        // either way.
        if (elapsed > 1715239185368L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startMillis = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // The instanceof check means only AppActivity and its subclasses are timed; other
            // activities pass through untouched.
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185368L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185368L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185368L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185368L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185368L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185368L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            if (startTime == null) {
                // With no recorded start, the duration is measured from 0, so it equals the
                // current epoch milliseconds.
                startTime = 0L;
            }
            // For example, created at 1000 and destroyed at 6500 gives a duration of 5500 ms.
            long duration = System.currentTimeMillis() - startTime;
            // Report how long the ad activity stayed alive
            EventReporter.createBuilder(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
                    .setContentConfig(contentConfig)
                    .putParam(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), duration)
                    .send();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239185368L) {
            System.out.println(elapsed+StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
    }
}
