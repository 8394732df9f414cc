package unnamed;

/** The data of a JSON jump to the content page ({@link JsonRouteHandler}): the extras ContentActivity reads. */
public class ContentPayload {
    public String contentKey;
    public String contentName;
    public String contentExtra;
    public String contentMode;
}
