package unnamed;

import com.android.volley.Request;

/** Queues the SDK's API requests on the app's shared Volley queue ({@link VolleyHelper#getSharedQueue}). */
public final class AdConfigProvider {

    private AdConfigProvider() {
    }

    public static void enqueue(Request<?> request) {
        VolleyHelper.getSharedQueue(AppHelper.getAppContext()).add(request);
    }

    public static void add(Request<?> request) {
        enqueue(request);
    }
}
