package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the in-house player keeps the videos it fetched ahead: one file per source address in the app's
 * cache folder, "<key>.download" while partial. A source without a complete file plays from its address.
 */
public class FileCache {
    private static final String PARTIAL_SUFFIX = ".download";
    private final File dir;

    public FileCache(Context context) {
        this.dir = new File(context.getCacheDir(), "video-cache");
    }

    private static String key(String url) {
        return Integer.toHexString(url.hashCode()) + "_" + Integer.toHexString(url.length());
    }

    public File getCompletedFile(String url) {
        return new File(dir, key(url));
    }

    public File getPartialFile(String url) {
        return new File(dir, key(url) + PARTIAL_SUFFIX);
    }

    /** The address to play: the complete file when there is one, else the source address. */
    public String getFilePath(String url) {
        File completed = getCompletedFile(url);
        return completed.exists() ? completed.getAbsolutePath() : url;
    }

    /** The address to fetch ahead from. */
    public String resolveUrl(String url) {
        return url;
    }

    public void clear(String url) {
        getCompletedFile(url).delete();
        getPartialFile(url).delete();
    }
}
