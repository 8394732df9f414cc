package unnamed;

import java.io.File;

/** Keeps downloads in a named folder of the app's files, each under its title (JsBridgeApi.downloadFile). */
public class FileCacheStore extends BaseFileCache {

    private final String dir;

    public FileCacheStore(String dir) {
        this.dir = dir;
    }

    /** The named folder under the app's external files (its internal files where there are none), made if missing. */
    public static File getDirectory(String dir) {
        File root = AppHelper.getAppContext().getExternalFilesDir(null);
        if (root == null) {
            root = AppHelper.getAppContext().getFilesDir();
        }
        File folder = new File(root, dir);
        folder.mkdirs();
        return folder;
    }

    /** The file's name for a title: the title with path separators made plain. */
    public static String getFileName(String title) {
        return title == null ? "" : title.replace('/', '_').replace('\\', '_');
    }

    @Override
    public File primaryFile(CacheKey key) {
        return new File(getDirectory(dir), getFileName(key.getTitle()));
    }

    @Override
    public File fallbackFile(CacheKey key) {
        File cacheDir = new File(AppHelper.getAppContext().getCacheDir(), dir);
        cacheDir.mkdirs();
        return new File(cacheDir, getFileName(key.getTitle()));
    }
}
