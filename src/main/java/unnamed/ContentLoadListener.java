package unnamed;

/** Told why a content request failed: what the content loader's requests (feed, native page, info list) have in common. */
public interface ContentLoadListener {
    void onLoadedError(String message);
}
