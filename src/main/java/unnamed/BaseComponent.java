package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The SDK's event reporter, chosen by the host app's configuration ({@link ProviderHolder}). */
public interface BaseComponent {
    void reportEvent(Context context, String eventName, JSONObject params);
}
