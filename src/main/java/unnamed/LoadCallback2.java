package unnamed;

/** Answer of {@link AdPreloadManager2#getAdAsync}: the best usable preloaded ad of a position type, or null. */
public interface LoadCallback2 {
    void onResult(AdBidConfig config);
}
