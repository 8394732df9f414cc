/*
 * Callbacks for a strategy request: a result with count and detail, an error, and an int-returning
 * validation.
 */
package unnamed;

public interface StrategyListener {

    String DEFAULT_TOKEN = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    void onResult(String code, String msg, String from, int total, String detail);

    void onError(String from, String code, String msg);

    int validate(String from, String adUnitId, String scene, boolean same, boolean retry);

}
