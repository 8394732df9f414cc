/*
 * Adapts the notifier callbacks that DownloadManager2 drives to the page callback given at
 * construction. showNotification becomes onDownloadStart, onSuccess becomes onDownloadComplete and
 * onFailure becomes onDownloadFailed, while progress passes through unchanged.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/** Hands a download's start, progress, end and failure to a page's callback (JsBridgeApi.downloadFile). */
public class DownloadListenerWrapper extends NotifierFactory {

    private final DownloadProgressCallback callback;

    public DownloadListenerWrapper(DownloadProgressCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call builds a fresh adapter that forwards to the one callback, so downloads sharing
     * this wrapper all report to it.
     */
    @Override
    public DownloadProgressCallback createNotifier(CacheKey key, Activity activity) {
        return new DownloadProgressCallback() {
            @Override
            public void showNotification() {
                callback.onDownloadStart();
            }

            @Override
            public void onDownloadProgress(long progress, long max) {
                callback.onDownloadProgress(progress, max);
            }

            @Override
            public void onSuccess(File file) {
                callback.onDownloadComplete(file);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onDownloadFailed(throwable);
            }
        };
    }
}
