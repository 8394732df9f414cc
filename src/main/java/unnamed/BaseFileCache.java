package unnamed;

import java.io.File;

/** Where a download (DownloadManager2) is written: the primary file, else the fallback one. */
public abstract class BaseFileCache {

    public abstract File primaryFile(CacheKey key);

    public abstract File fallbackFile(CacheKey key);
}
