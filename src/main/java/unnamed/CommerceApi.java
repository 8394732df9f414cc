/*
 * Issues HTTP requests to the commerce host through the request builder inherited from
 * BaseApiClient2. Each query method resolves its URL with getHostCommerceNew and sets the caller's
 * listeners and an HTTP method on the builder. It then starts the request and returns at once.
 * Results reach the caller only through those listeners.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import org.json.JSONObject;

public class CommerceApi extends BaseApiClient2 {

    private final String apiPath = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    public CommerceApi(Context context) {
        super(context);
    }

    /**
     * Overrides the base-class hook; the returned string is produced by the same helper call that
     * also supplies the request paths.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179843L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends a POST with no body set on the builder; the method returns after request() is called,
     * so the JSONObject or error arrives later on successCallback or errorListener.
     */
    public void queryLatest(Response.Listener<JSONObject> successCallback,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        requestBuilder()
                .url(url)
                .success(successCallback)
                .fail(errorListener)
                .method(Request.Method.POST)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179844L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as queryLatest but with GET; its path comes from a separate helper call, so the
     * two queries can target different endpoints on the same host.
     */
    public void queryDefault(Response.Listener<JSONObject> successCallback,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        requestBuilder()
                .url(url)
                .success(successCallback)
                .fail(errorListener)
                .method(Request.Method.GET)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179843L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
