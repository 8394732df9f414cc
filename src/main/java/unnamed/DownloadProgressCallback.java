package unnamed;

import java.io.File;

/**
 * Hears one download (DownloadManager2): a notifier ({@link DownloadNotifier}) takes showNotification,
 * onDownloadProgress, onSuccess and onFailure; the page's listener ({@link DownloadListenerWrapper}) takes
 * onDownloadStart, onDownloadProgress, onDownloadComplete and onDownloadFailed.
 */
public interface DownloadProgressCallback {

    default void showNotification() {
    }

    default void onDownloadStart() {
    }

    default void onDownloadProgress(long progress, long max) {
    }

    default void onSuccess(File file) {
    }

    default void onDownloadComplete(File file) {
    }

    default void onFailure(Throwable throwable) {
    }

    default void onDownloadFailed(Throwable t) {
    }
}
