package unnamed;

/** Result of loading an ad source ({@link AdSourceManager#loadAd}). */
public interface LoadCallback6 {
    void onResult(boolean success, String message);
}
