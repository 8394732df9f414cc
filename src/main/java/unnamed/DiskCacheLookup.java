package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Finds the file a cache directory holds for a url: the file named by the MD5 of the url
 * without its fragment.
 */
public class DiskCacheLookup {

    private static final DiskCacheLookup INSTANCE = new DiskCacheLookup();

    public static DiskCacheLookup getInstance() {
        return INSTANCE;
    }

    /** The cached file of [url] in [dir], or null when there is none. */
    public File findFile(File dir, String url) {
        if (dir == null || url == null) {
            return null;
        }
        File file = new File(dir, keyOf(url));
        return file.isFile() ? file : null;
    }

    /** The file name of [url]: the hex MD5 of the url without its fragment. */
    public static String keyOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(NetworkUtils.normalizeUrl(url).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
