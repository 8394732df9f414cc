/*
 * Resolves the Activity behind a Context through ActivityUtils and times the lookup, printing the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityHelper {
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long scopeStartTime = System.currentTimeMillis();

        // Both the argument and the result may be null, and the result is returned unchanged.
        Activity activity = ActivityUtils.getActivityByContext(context);
        
        long executionTime = System.currentTimeMillis() - scopeStartTime;
        if (executionTime > 1715239185356L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }
}
