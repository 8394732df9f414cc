package unnamed;

import java.io.File;

/**
 * Deletes a cache directory's files.
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    /** Deletes everything under [path]; the directory itself too when [deleteRoot]. */
    public static void deleteFiles(String path, boolean deleteRoot) {
        if (path == null) {
            return;
        }
        delete(new File(path), deleteRoot);
    }

    private static void delete(File file, boolean deleteSelf) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }
}
