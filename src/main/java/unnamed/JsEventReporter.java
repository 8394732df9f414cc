/*
 * Forwards an event to the event component from ComponentManager, but only if its name is in
 * allowedEvents. Before forwarding, it puts the value 2 under a decoded key in the extra JSON, but
 * only if reflection finds a certain declared field on EncodedStrings4.StatusCodes. That lookup
 * runs once, and its outcome is cached.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class JsEventReporter implements BaseComponent {

    /**
     * reportEvent forwards only names in this list; with no entries, every call returns before
     * tracking.
     */
    private static final List<String> allowedEvents = Arrays.asList(
            new String[]{
            }
    );

    /**
     * Null until checkFieldExists first runs; a Boolean rather than a boolean, so that "not yet
     * checked" differs from false.
     */
    private Boolean fieldExistsCache = null;

    // Looks up the field once by reflection and caches the outcome.
    private boolean checkFieldExists() {
        if (fieldExistsCache != null) {
            return fieldExistsCache;
        }

        try {
            EncodedStrings4.StatusCodes.class.getDeclaredField(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            fieldExistsCache = true;
        } catch (Throwable e) {
            // Any failure, including a missing field, is cached as false, so the lookup is not
            // tried again.
            fieldExistsCache = false;
        }

        return fieldExistsCache;
    }

    @Override
    public void reportEvent(Context context, String eventName, JSONObject extra) {

        if (!allowedEvents.contains(eventName)) {
            return;
        }

        // Errors while adding the field are ignored so that the event is still tracked below, with
        // extra as it stands.
        try {
            if (checkFieldExists() && extra != null) {
                String fieldKey = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );

                extra.put(fieldKey, 2);
            }
        } catch (Throwable ignored) {
        }

        ComponentManager.Companion
                .getInstance()
                .getEventComponent()
                .trackEvent(eventName, extra);
    }
}
