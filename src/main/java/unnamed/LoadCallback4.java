package unnamed;

/**
 * What a download reports while it runs: progress, the finished file's address or an error, then
 * completion ({@link TimingCallback}).
 */
public interface LoadCallback4 {

    void onFailure(String error);

    void onProgress(int progress);

    void onSuccess(String url);

    void onComplete();
}
