/*
 * Parses a JSON network response into an AdError3 config, sets status 200 and reports it to
 * SessionManager. It then waits for ContentManager to load a token before applying the config. If
 * the settings hold a user id object, the config goes through its requestConfig and a
 * ConfigListener; otherwise SessionManager applies it directly with a null toggle.
 */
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
        // A non-empty token marks the config as enabled; a null or empty token leaves the parsed
        // value as it was.
        if (!TextUtils.isEmpty(token)) {
            response.enabled = true;
        }
        if (AppContext.getSettings().getUserId() != null) {
            AppContext.getSettings().getUserId().requestConfig(response, new ConfigListener(this, response));
        } else {
            SessionManager.applyUserConfigStatic(sessionManager, response, null);
        }
    }

    @Override
    public void onResponse(Object data) {
        handleJson((JSONObject) data);
    }

    public void handleJson(JSONObject json) {
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        AdError3 response = JsonModelParser.parseExtendedConfig(json);
        response.statusCode = 200;
        String payload = response.title;
        boolean hasToken = response.enabled;
        SessionManager.reportStatusStatic(sessionManager, StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload, hasToken, response.pageSize, response.cacheEnabled);
        ContentManager.getInstance().load(AppContext.getApplication().getApplicationContext(), token -> applyConfig(response, token));
    }
}
