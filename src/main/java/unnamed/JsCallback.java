package unnamed;

/**
 * Hands a JSON answer back to the web page that asked ({@link FeedAdController}: the feed ad's state).
 */
public interface JsCallback {

    void call(String data);
}
