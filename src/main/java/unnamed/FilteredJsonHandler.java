/*
 * Wraps another AdDataSource and passes each shouldIntercept call straight through to it,
 * returning its answer; with no wrapped source, it reports that nothing is intercepted.
 */
package unnamed;

import org.json.JSONObject;

public class FilteredJsonHandler implements AdDataSource {

    private final AdDataSource next;

    public FilteredJsonHandler(AdDataSource next) {
        this.next = next;
    }

    @Override
    public boolean shouldIntercept(String monitorCode, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // Short-circuit evaluation means next.shouldIntercept is never reached when next is null,
        // so a null delegate yields false instead of an exception.
        AdDataSource next = this.next;
        boolean consumed = next != null && next.shouldIntercept(monitorCode, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180418L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return consumed;
    }
}
