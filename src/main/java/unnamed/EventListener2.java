package unnamed;

import org.json.JSONObject;

/** Receives the stats dispatcher's events and asks for the next upload. */
public interface EventListener2 {

    void logEvent(String event, JSONObject properties);

    /** Asks for an upload later; the argument says why. */
    void schedule(int reason);
}
