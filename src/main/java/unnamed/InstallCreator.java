package unnamed;

import android.app.Activity;

import java.io.File;

/** What runs when a download is done and its notifier says so (DownloadOptions.getCompletionHandler). */
public abstract class InstallCreator {

    protected File file;

    public void setFile(File file) {
        this.file = file;
    }

    public abstract void onComplete(Activity activity);
}
