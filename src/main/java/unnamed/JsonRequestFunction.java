/*
 * Sends POST calls through the request builder inherited from BaseApiClient2. Each sending method
 * resolves a URL with getUrl, attaches a JSON body and the POST method, then calls build() and
 * request(). storeJson attaches no listeners, so nothing comes back to its caller. postJson hands
 * the outcome to the caller's Volley success and error listeners. getFunName overrides the base
 * method to return a decoded name.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonRequestFunction extends BaseApiClient2 {

    private final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestFunction(Context context) {
        super(context);
    }

    /**
     * Decodes the name from constant bytes on every call instead of caching it. The timing around
     * it prints only past a fixed threshold.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /** Posts a JSON object under a tag (EventReporter6.postData): the tag is the call's sub-path; no answer is read. */
    public void storeJson(String tag, JSONObject jsonObject) {
        requestBuilder().url(getUrl(tag))
                .json(jsonObject)
                .method(Request.Method.POST)
                .build()
                .request();
    }

    public void postJson(@NonNull JSONObject jsonObject, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Uses the two-argument getUrl overload with two decoded segments, whereas storeJson
        // builds its path from the caller's tag.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both listeners go on the builder before build(), so the result reaches the caller's
        // callbacks. Whatever listener values the caller passes are handed on as given.
        requestBuilder().url(url)
                .json(jsonObject)
                .success(successListener)
                .fail(errorListener).method(Request.Method.POST)
                .build()
                .request();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(int type, String ad_id, String slot_id, String source, String extend, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
