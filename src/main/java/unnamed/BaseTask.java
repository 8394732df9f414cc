package unnamed;

import java.io.File;

/** A check of a downloaded file (DownloadManager2): {@link #execute()} throws when the file is not good. */
public abstract class BaseTask {

    protected File file;

    public void setFile(File file) {
        this.file = file;
    }

    public abstract void execute() throws Exception;

    /** Whether a failed check still lets the download count as done. */
    public abstract boolean isOptional() throws Exception;
}
