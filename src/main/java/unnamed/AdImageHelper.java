/*
 * Sets up the process-wide Universal Image Loader singleton for ad images and holds one shared set
 * of display options. initImageLoader must run before ImageLoader.getInstance() displays anything.
 * It points the disk cache at the configured cache directory with no size limit, names each cached
 * file by a hash of its URI (keeping the file name when one is present), turns download
 * IOExceptions into null streams, and finally creates a no-media marker in that directory.
 */
package unnamed;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdImageHelper {
    /**
     * Shared by every caller of getConfig, so each ad image loaded with it is cached both in
     * memory and on disk.
     */
    private static final DisplayImageOptions config = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    private static boolean hasRequiredPermissions() {

        // Both permission checks must return 0 (granted) for the result to be true; the permission
        // names are decoded at call time.
        return ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                && ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
    }

    public static void initImageLoader(Context context) {
        // cacheDir is read through a typed null reference
        ImageLoaderConfiguration config3 = new ImageLoaderConfiguration.Builder(context).diskCache(new UnlimitedDiskCache(new File(StorageConsts.AdManagerConfig.cacheDir), null, new HashCodeFileNameGenerator() {
            @Override
            public String generate(String imageUri) {
                // A null or empty URI gets one fixed decoded name, so every such URI maps to the
                // same cache file.
                if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                Uri uri = Uri.parse(imageUri);
                String fileNameQuery = uri.getLastPathSegment();
                if (fileNameQuery != null) {
                    String originFileExtension = FileUtils3.getFileExtensionOrSelf(fileNameQuery);
                    // For a URI ending in "pic.png", the name becomes the hash plus a decoded
                    // separator plus "pic.png". If the helper hands back the whole segment, the
                    // code treats it as having no extension and falls through to the plain hashed
                    // name.
                    if (originFileExtension != null && !originFileExtension.equals(fileNameQuery)) {
                        return super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileNameQuery;
                    }
                }
                return super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        })).imageDownloader(new BaseImageDownloader(context) {
            @Override
            public InputStream getStream(String url, Object object) throws IOException {
                InputStream content;
                try {
                    content = super.getStream(url, object);
                } catch (IOException e) {
                    return null;
                }
                return content;
            }
        }).build();
        ImageLoader.getInstance().init(config3);
        // Run after init, so the directory holding the disk cache gets its no-media marker.
        FileUtils3.createNoMediaDirectory(StorageConsts.AdManagerConfig.cacheDir);
    }

    public static DisplayImageOptions getConfig() {
        return config;
    }
}
