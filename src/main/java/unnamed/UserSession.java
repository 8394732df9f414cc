package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SMS-code sign-in DelegatingAdService ({@link AdService}) hands on: asks the app's server
 * ({@link AuthApi#getBaseUrl()}) to send a code to a phone number, at most once a minute, verifies the
 * code and keeps the session token the server answers with. Results go to the caller's listener:
 * onAdLoaded when the server accepted, onAdFailed with the reason otherwise.
 */
public final class UserSession {

    private static final long CODE_INTERVAL_MS = 60_000L;
    private static final UserSession INSTANCE = new UserSession();

    private String token;
    private long lastCodeTime;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(token);
    }

    public String getToken() {
        return token;
    }

    /** Milliseconds until another code may be asked for. */
    public long getRemainingCooldown() {
        return Math.max(0L, lastCodeTime + CODE_INTERVAL_MS - System.currentTimeMillis());
    }

    public void sendCode(String phone, AdLoadListener listener) {
        long wait = getRemainingCooldown();
        if (wait > 0) {
            listener.onAdFailed(String.valueOf(wait));
            return;
        }
        lastCodeTime = System.currentTimeMillis();
        post(phone, null, response -> listener.onAdLoaded(), listener);
    }

    public void verifyCode(String phone, String code, AdLoadListener listener) {
        post(phone, code, response -> {
            token = response.optString("token", null);
            if (hasToken()) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(response.toString());
            }
        }, listener);
    }

    private void post(String phone, String code, com.android.volley.Response.Listener<JSONObject> onResponse, AdLoadListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phone);
            if (code != null) {
                body.put("code", code);
            }
        } catch (JSONException ignored) {
        }
        AdConfigProvider.enqueue(new JsonServerRequest(AuthApi.getInstance().getBaseUrl(), body, onResponse,
                error -> listener.onAdFailed(String.valueOf(error.getMessage()))));
    }
}
