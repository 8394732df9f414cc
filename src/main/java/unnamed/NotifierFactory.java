package unnamed;

import android.app.Activity;

/** Makes the listener of one download (DownloadManager2); it knows the options it was set on. */
public abstract class NotifierFactory {

    protected DownloadOptions downloadOptions;

    public void setDownloadOptions(DownloadOptions downloadOptions) {
        this.downloadOptions = downloadOptions;
    }

    public abstract DownloadProgressCallback createNotifier(CacheKey key, Activity activity);
}
