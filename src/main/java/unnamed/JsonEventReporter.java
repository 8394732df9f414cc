/*
 * Implements BaseComponent with a reportEvent that ignores the context, the event key and the JSON
 * params, so nothing is sent; it only times itself.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonEventReporter implements BaseComponent {

    @Override
    public void reportEvent(Context context, String eventKey, JSONObject params) {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180422L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
