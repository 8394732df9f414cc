package unnamed;

/**
 * An H5 page's result handed to the app over the event bus: its type and its parameter text.
 */
public class ResultEvent {

    public final int type;
    public final String param;

    public ResultEvent(int type, String param) {
        this.type = type;
        this.param = param;
    }
}
