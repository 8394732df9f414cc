package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A JSON request to the SDK server: posts its JSON body and hands the JSON answer to the listener.
 * With the API prefix on, a URL without a scheme is a path on the SDK server
 * ({@link DeviceInfo2#withServer}).
 */
public class JsonServerRequest extends com.android.volley.toolbox.JsonObjectRequest {

    private boolean useApiPrefix;

    public JsonServerRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
    }

    public void setUseApiPrefix(boolean useApiPrefix) {
        this.useApiPrefix = useApiPrefix;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        return useApiPrefix ? DeviceInfo2.withServer(url) : url;
    }
}
