/*
 * Keeps one JSON object in a PrefsStore opened on the application context, reading and writing it
 * as a string under a single decoded key. getJsonConfig parses the stored text and saveJsonConfig
 * serializes an object back under that key, so a save followed by a get returns an equal object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 JSON 格式保存数据。
 */
public class JsonPrefsStore2 {
    private final PrefsStore store;

    public JsonPrefsStore2() {
        store = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public JSONObject getJsonConfig() {
        final long startTime = System.currentTimeMillis();
        final String json = store.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final JSONObject result;
        // An absent or empty stored string yields a new empty JSONObject rather than null, so a
        // first read before any save still gives a usable object.
        if (TextUtils.isEmpty(json)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                final long end = System.currentTimeMillis() - startTime;
                if (end > 1715239180154L) {
                    System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
        }
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180154L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void saveJsonConfig(final JSONObject config) {
        final long startTime = System.currentTimeMillis();
        // config must not be null because toString is called on it; the whole stored value is
        // replaced, not merged with what was there.
        store.saveString(StringDecoder.decode(new byte[] {}, new byte[] {}), config.toString());
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180154L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
