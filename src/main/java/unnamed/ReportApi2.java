package unnamed;

import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

/**
 * The session's calls to the report API ({@link SessionManager}): the remote start-up config, an event
 * with its message, and the user's channel. Sent like {@link ReportApi}'s own calls, under its
 * function name; the sub-paths below are this class's names for them.
 */
public class ReportApi2 extends ReportApi {

    static final String PATH_CONFIG = "config";
    static final String PATH_EVENT = "event";
    static final String PATH_CHANNEL = "channel";

    public ReportApi2(Context context) {
        super(context);
    }

    /** Asks for the start-up config; the answer (a JSON object) goes to the listener, a failure to the error listener. */
    public void loadConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonRequestBuilder.newBuilder(mContext).url(getUrl(PATH_CONFIG)).params(new JSONObject())
                .successListener(listener).errorListener(errorListener).maxRetries(1).build().execute();
    }

    public void reportWithMessage(int eventId, String message) {
        try {
            JSONObject params = new JSONObject();
            params.put("eventId", eventId);
            params.put("message", message);
            JsonRequestBuilder.newBuilder(mContext).url(getUrl(PATH_EVENT)).params(params).maxRetries(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportEvent(int channelId) {
        try {
            JSONObject params = new JSONObject();
            params.put("channelId", channelId);
            JsonRequestBuilder.newBuilder(mContext).url(getUrl(PATH_CHANNEL)).params(params).maxRetries(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
