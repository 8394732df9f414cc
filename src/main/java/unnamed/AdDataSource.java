package unnamed;

import org.json.JSONObject;

/** Decides whether a stats event is held back instead of being reported. */
public interface AdDataSource {
    boolean shouldIntercept(String event, JSONObject properties);
}
