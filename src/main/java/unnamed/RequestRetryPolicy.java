package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's retry policy (timeout, retries, back-off) under the name the request callers use. */
public class RequestRetryPolicy extends DefaultRetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
