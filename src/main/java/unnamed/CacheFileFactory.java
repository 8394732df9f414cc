package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileFactory extends BaseFileCache {

    private File cacheDir() {
        Context c = AppHelper.getAppContext();
        File externalCacheDir = c.getExternalCacheDir();
        File dir = externalCacheDir == null ? c.getCacheDir() : externalCacheDir;
        File f = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f;
    }

    /**
     * Clears the cache directory, recreates it and returns a file inside it.
     */
    @Override
    public File primaryFile(CacheKey k) {
        File dir = cacheDir();
        FileUtils2.deletePath(cacheDir().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}) + k.getName());
    }

    /**
     * Clears the cache directory, recreates it and returns a file inside it.
     */
    @Override
    public File fallbackFile(CacheKey k) {
        File dir = cacheDir();
        FileUtils2.deletePath(cacheDir().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}) + k.getName());
    }
}
