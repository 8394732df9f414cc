/*
 * A mutable holder filled through setters after create(); each field stays null until it is set.
 * DownloadManager2 reads fileProvider without a null check, so it must be set before a download
 * starts. The listener, checker and completion handler may be left null.
 */
package unnamed;

/** How one download (DownloadManager2) runs: where it is written, who hears it, the file's check and what runs when done. */
public class DownloadOptions {

    private BaseFileCache fileProvider;
    private NotifierFactory listener;
    private InstallCreator installCreator;
    private BaseTask checker;

    public static DownloadOptions create() {
        return new DownloadOptions();
    }

    public BaseFileCache getFileProvider() {
        return fileProvider;
    }

    public void setFileProvider(BaseFileCache fileProvider) {
        this.fileProvider = fileProvider;
    }

    public NotifierFactory getListener() {
        return listener;
    }

    /**
     * Links the listener back to these options; passing null throws NullPointerException.
     */
    public void setListener(NotifierFactory listener) {
        this.listener = listener;
        listener.setDownloadOptions(this);
    }

    /**
     * Returns the object stored by setInstallCreator.
     */
    public InstallCreator getCompletionHandler() {
        return installCreator;
    }

    public void setInstallCreator(InstallCreator installCreator) {
        this.installCreator = installCreator;
    }

    public BaseTask getChecker() {
        return checker;
    }

    public void setChecker(BaseTask checker) {
        this.checker = checker;
    }
}
