/*
 * Measures how long instances of DPNewsDetailActivity and DPDrawPlayActivity live, from creation
 * to destruction, and reports each span as an event. Registered as an activity lifecycle callback,
 * it records a start time in onActivityCreated and reads it back in onActivityDestroyed. The
 * destroy step subtracts that start time from the current time and sends the result through
 * EventReporter. Each event carries whatever config was last passed to setContentConfig, or null
 * if none was set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityDurationTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every tracker instance attaches the same config.
     */
    private static ContentConfig contentConfig;


    public static void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }


    /**
     * Keyed by class name, so a second live instance of the same class overwrites the first one's
     * start time; entries stay in the map after destroy.
     */
    private final Map<String, Long> startTimes = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        if (activity instanceof DPNewsDetailActivity
                || activity instanceof DPDrawPlayActivity) {
            startTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        if (activity instanceof DPNewsDetailActivity
                || activity instanceof DPDrawPlayActivity) {

            Long startTime = startTimes.get(activity.getClass().getName());

            // With no recorded start (for example, creation happened before registration), the
            // start is 0 and the duration equals the current epoch milliseconds.
            startTime = startTime == null ? 0L : startTime;

            // Wall-clock milliseconds, e.g. created at 1000 and destroyed at 4500 gives 3500.
            long duration = System.currentTimeMillis() - startTime;
            EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContentConfig(contentConfig)
                    .putParam(StringDecoder.decode(new byte[]{}, new byte[]{}), duration)
                    .send();
        }

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
