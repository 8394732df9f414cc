package unnamed;

import org.json.JSONObject;

/** Sends a batch of stats to the server. */
public interface ApiRequester3 {
    void sendRequest(JSONObject body);
}
