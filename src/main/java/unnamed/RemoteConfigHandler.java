package unnamed;

import com.android.volley.Response;
import android.text.TextUtils;

import org.json.JSONObject;

public class RemoteConfigHandler implements Response.Listener {
    public final SessionManager sessionManager;

    public RemoteConfigHandler(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    private void applyConfig(AdError3 response, String token) {
        if (!TextUtils.isEmpty(token)) {
            response.hasToken = true;
        }
        if (AppContext.getSettings().getUserId() != null) {
            AppContext.getSettings().getUserId().requestConfig(response, new ConfigListener(this, response));
        } else {
            SessionManager.applyUserConfigStatic(sessionManager, response, null);
        }
    }

    @Override
    public void onSuccess(Object data) {
        handleJson((JSONObject) data);
    }

    public void handleJson(JSONObject json) {
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        AdError3 response = JsonModelParser.parseExtendedConfig(json);
        response.statusCode = 200;
        String payload = response.payload;
        boolean hasToken = response.hasToken;
        SessionManager.reportStatusStatic(sessionManager, StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload, hasToken, response.reportCode, response.reportFlag);
        ContentManager.getInstance().load(AppContext.getApplication().getApplicationContext(), token -> applyConfig(response, token));
    }
}
