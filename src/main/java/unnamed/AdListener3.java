package unnamed;

/** The same listener as {@link AdListener2}, under the name its no-op adapter implements. */
public interface AdListener3 extends AdListener2 {

    /** The device query id the SDK fetched (QueryIdManager), or its failure. */
    default void onResult(boolean success, String queryId) {
    }
}
