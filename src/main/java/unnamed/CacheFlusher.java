package unnamed;

import org.json.JSONObject;

/** A stats sink that caches events and uploads them when flushed. */
public interface CacheFlusher {

    void logEvent(String event, JSONObject properties);

    void flush();
}
