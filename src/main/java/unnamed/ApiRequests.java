package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Posts a JSON body to the server through Volley and hands the JSON answer, or the error, to the
 * listeners (on the main thread).
 */
public final class ApiRequests {

    private static RequestQueue requestQueue;

    private ApiRequests() {
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AppHelper.getAppContext());
        }
        return requestQueue;
    }

    public static void send(String url, JSONObject body, Response.Listener<JSONObject> onSuccess,
                            Response.ErrorListener onError) {
        getRequestQueue().add(new JsonObjectRequest(url, body, onSuccess, onError));
    }
}
