package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens the file a cache directory holds for a url ({@link DiskCacheLookup}).
 */
public final class FileCacheReader {

    private FileCacheReader() {
    }

    /** The cached content of [url] in [dir], or null when there is none. */
    public static InputStream openStream(File dir, String url) {
        File file = DiskCacheLookup.getInstance().findFile(dir, url);
        if (file == null) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
