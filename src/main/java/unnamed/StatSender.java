package unnamed;

import android.content.Context;

import com.android.volley.Request;

/**
 * Sends one stat line ({@link StatReporter}): a GET of the line's URL on the app's shared Volley
 * queue. A URL without a scheme is a path on the SDK server, whose base URL is a setting
 * ({@link ApiRequests#withServer}). The answer is not read; a failure is logged.
 */
public final class StatSender {

    private StatSender() {
    }

    public static void send(Context context, String url) {
        VolleyHelper.getSharedQueue(context).add(new TextRequest(Request.Method.GET, ApiRequests.withServer(url),
                response -> { },
                error -> LogHelper.warn(null, String.valueOf(error))));
    }
}
