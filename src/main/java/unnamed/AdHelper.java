package unnamed;

/** Base type of the content load listeners ({@link LoadListener}). */
public interface AdHelper {
}
