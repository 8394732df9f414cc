package unnamed;

import android.os.Environment;

/**
 * Where files shared through the MediaStore live: the external storage root, and the
 * picture directory (relative to it) that holds the app's image entries.
 */
public class StoragePaths {

    public static final String relativeRootPath = Environment.getExternalStorageDirectory().getPath();

    public static final String cacheDir = Environment.DIRECTORY_PICTURES;
}
