package unnamed;

import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import com.rentetro.chyk.R;

import org.json.JSONObject;

import java.io.File;

/**
 * Posts a JSON body to the server through Volley and hands the JSON answer, or the error, to the
 * listeners (on the main thread). A URL without a scheme is a path on the server whose base URL is a
 * setting: the SDK settings' {@link AppConfig2#getServerUrl()}, else the app's sdk_server_url.
 */
public final class ApiRequests {

    private static RequestQueue requestQueue;

    private ApiRequests() {
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Volley.newRequestQueue would also reach for the Apache HTTP stack, which newer Androids lack
            requestQueue = new RequestQueue(new DiskBasedCache(new File(AppHelper.getAppContext().getCacheDir(), "api")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public static void send(String url, JSONObject body, Response.Listener<JSONObject> onSuccess,
                            Response.ErrorListener onError) {
        getRequestQueue().add(new JsonObjectRequest(withServer(url), body, onSuccess, onError));
    }

    static String withServer(String url) {
        if (url != null && url.contains("://")) {
            return url;
        }
        AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
        String base = config != null ? config.getServerUrl() : null;
        if (TextUtils.isEmpty(base)) {
            base = AppHelper.getAppContext().getString(R.string.sdk_server_url);
        }
        return base + (url == null ? "" : url);
    }
}
