package unnamed;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;

/**
 * Writes the app's log lines to the system log in the given layout, for the lines
 * {@link #shouldRetry(int, String)} lets through.
 */
public class RequestCallback extends AndroidLogAdapter {

    public RequestCallback(ConfigBuilder config) {
        super(config.getStrategy());
    }

    /** Whether a line of this priority and tag is written; all are, unless overridden. */
    public boolean shouldRetry(int priority, @Nullable String tag) {
        return true;
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return shouldRetry(priority, tag);
    }
}
