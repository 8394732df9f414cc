/*
 * Sends a JSON POST to a path chosen by each subclass and routes successful responses into an
 * EventReporter7 owned by the instance. The constructor creates that reporter with this request as
 * its argument, and flush and logEvent pass straight through to it. newRequestBuilder returns a
 * builder whose success listener hands the JSON to the reporter's enqueue. sendRequest adds the
 * tag, body, method, a debug-logging response listener and an error listener, then builds and
 * executes. Every method times its body and prints only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class JsonApiRequest extends BaseApiClient2 implements ApiRequester3, CacheFlusher {
    /**
     * Created once in the constructor and never reassigned, so each request keeps the same
     * reporter for its whole life.
     */
    private final EventReporter7 requestHelper;

    public JsonApiRequest(final Context context) {
        super(context);
        // The reporter receives this request, so the two objects refer to each other.
        this.requestHelper = new EventReporter7(this);
    }

    /**
     * Static accessor that the anonymous listener in newRequestBuilder uses to reach the private
     * reporter of the enclosing instance.
     */
    public static EventReporter7 getHelper(final JsonApiRequest request) {
        long time;
        time = System.currentTimeMillis();
        final EventReporter7 requestHelper = request.requestHelper;
        time = System.currentTimeMillis() - time;
        if(time > 1715239180414L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestHelper;
    }

    @Override
    public void flush() {
        long time;
        time = System.currentTimeMillis();
        // Delegates to the same reporter that receives enqueued responses.
        this.requestHelper.flush();
        time = System.currentTimeMillis() - time;
        if(time > 1715239180414L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getFunName() {
        long time;
        time = System.currentTimeMillis();
        // The name is produced by StringDecoder on each call, and the method is final, so every
        // subclass reports the same value.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if(time > 1715239180414L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Each subclass supplies the path, and sendRequest uses it as the request tag.
     */
    public abstract String getApiPath();

    @Override
    public void sendRequest(final JSONObject post) {
        long time;
        time = System.currentTimeMillis();
        // Method 1 is Volley's POST code. The builder from newRequestBuilder already carries the
        // success listener that enqueues the response, so this chain adds only the tag, the post
        // body and the logging listeners before build and execute start the call.
        this.newRequestBuilder().setTag(this.getApiPath()).setBody(post).setMethod(1).setResponseListener(new Response.Listener() {
            @Override
            public void onResponse(Object jsonObject) {
                long time;
                time = System.currentTimeMillis();
                // The cast throws ClassCastException if the delivered response is not a
                // JSONObject.
                final JSONObject object = (JSONObject)jsonObject;
                handleResponse(object);
                time = System.currentTimeMillis() - time;
                if(time > 1715239180414L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(final JSONObject jsonObject) {
                long time;
                time = System.currentTimeMillis();
                // Only writes a debug log; this listener does not pass the response data on.
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if(time > 1715239180414L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long time;
                time = System.currentTimeMillis();
                // The VolleyError message is appended; if it is null, string concatenation prints
                // the text null.
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                time = System.currentTimeMillis() - time;
                if(time > 1715239180414L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build().execute();
        time = System.currentTimeMillis() - time;
        if(time > 1715239180414L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final ApiJsonRequest.Builder newRequestBuilder() {
        long time;
        time = System.currentTimeMillis();
        // Starts from the context held by BaseApiClient2 in mContext.
        ApiJsonRequest.Builder builder = new ApiJsonRequest.Builder(this.mContext).setSuccessListener(new Response.Listener() {

            @Override
            public void onResponse(Object jsonObject) {
                long time;
                time = System.currentTimeMillis();
                final JSONObject object = (JSONObject)jsonObject;
                handleResponse(object);
                time = System.currentTimeMillis() - time;
                if(time > 1715239180414L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(final JSONObject object) {
                long time;
                time = System.currentTimeMillis();
                // Goes through getHelper with the outer instance, so each response lands in the
                // reporter of the request that sent it.
                JsonApiRequest.getHelper(JsonApiRequest.this).enqueue(object);
                time = System.currentTimeMillis() - time;
                if(time > 1715239180414L) {
                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if(time > 1715239180414L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public final void logEvent(final String s, final JSONObject jsonObject) {
        long time;
        time = System.currentTimeMillis();
        // Forwards the event name and payload unchanged to the reporter.
        this.requestHelper.logEvent(s, jsonObject);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180414L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
