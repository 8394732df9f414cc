package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Counts the ad engine records as stats events (the size of a ranked ad list, ...), sent through {@link EventReporter3}. */
public final class StatsTracker {

    public static final String AD_LIST_SIZE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final StatsTracker INSTANCE = new StatsTracker();

    private StatsTracker() {
    }

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    public void recordCount(String name, int count) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        } catch (JSONException ignored) {
        }
        EventReporter3.reportJson(name, data);
    }
}
