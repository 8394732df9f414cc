package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Sends a JSON request body to the server (uncompressed) and hands the JSON answer or the error to
 * the listeners.
 */
public final class ApiRequests {

    private ApiRequests() {
    }

    public static void send(String url, JSONObject body, Response.Listener<JSONObject> onSuccess,
                            Response.ErrorListener onError) {
        JsonHttpClient.postJson(false, url, body, onSuccess, onError);
    }
}
