/*
 * Provides one shared reporter that sends a JSON string through a JsonRequestFunction client and
 * announces its progress on the default EventBus. getInstance creates the single instance lazily,
 * with double-checked locking on the class. submit posts ReportEvent(1) before the request, then
 * ReportEvent(2) from the success listener or ReportEvent(3) from the error listener. postData
 * hands a tag and an object straight to the client's storeJson.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter6 {

    public static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed instance, not one still being built by another thread.
     */
    private static volatile EventReporter6 instance;
    private Context context;
    private JsonRequestFunction client;

    private EventReporter6(Context context) {
        // Only the application context is kept, since the instance lives in a static field for as
        // long as the process runs.
        this.context = context.getApplicationContext();
        client = new JsonRequestFunction(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static EventReporter6 getInstance(Context context) {
        long w = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventReporter6.class) {
                    if (instance == null) {
                        instance = new EventReporter6(context);
                    }
                }
            } catch (Throwable e) {
                long u =  System.currentTimeMillis() - w;
                if (u > 1715239179854L) {
                    System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179854L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void submit(String jsonStr) {
        long w = System.currentTimeMillis();
        // Posted before the payload is built, so subscribers see code 1 even when the
        // JSONException path below means no request goes out.
        EventBus.getDefault().post(new ReportEvent(1));
        try {
            JSONObject json = new JSONObject();
            // The whole input string becomes one string value under a single key; it is not parsed
            // as JSON here.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonStr);
            // Success is reported as code 2 and a VolleyError as code 3; neither the response body
            // nor the error itself is passed to subscribers.
            client.postJson(json, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long w = System.currentTimeMillis();
                    EventBus.getDefault().post(new ReportEvent(2));
                    long u =  System.currentTimeMillis() - w;
                    if (u > 1715239179854L) {
                        System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long w = System.currentTimeMillis();
                    EventBus.getDefault().post(new ReportEvent(3));
                    long u =  System.currentTimeMillis() - w;
                    if (u > 1715239179854L) {
                        System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException ex) {
            // A JSONException from building or posting the payload is logged under TAG, and in
            // that case submit itself posts no code 2 or 3.
            LogHelper.errorWithThrowable(TAG, ex);
            ex.printStackTrace();
        }
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179854L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postData(String tag, JSONObject jsonObject) {
        long w = System.currentTimeMillis();
        client.storeJson(tag, jsonObject);
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179854L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
