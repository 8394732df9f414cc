/*
 * Defines decoded string constants for keys, file names and directory keys, plus mutable static
 * storage paths in AdManagerConfig. The static initializer builds appDir under the external
 * storage root, and derives cacheDir, packageDir and tempDir from appDir. resolveStorageRoot can
 * later rebuild all five paths under a different root. Code that reads the paths depends on call
 * order: values read before that call keep the external-storage layout.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StorageConsts {
    /**
     * Interface fields are implicitly public static final, so each key is decoded once, when
     * StorageConsts is first initialized, and never changes after that.
     */
    String keyOne = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyTwo = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyThree = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyFour = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Separator placed between every segment that AdManagerConfig joins, both in its static
     * initializer and in resolveStorageRoot.
     */
    String pathSeparator = ObfuscationConstants.ID_A;

    /**
     * Thirty file-name constants, each decoded once when FileNames is first initialized.
     */
    interface FileNames {
        String name01 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name02 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name03 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name04 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name05 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name06 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name07 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name08 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name09 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name10 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name11 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name12 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name13 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name14 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name15 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name16 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name17 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name18 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name19 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name20 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name21 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name22 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name23 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name24 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name25 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name26 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name27 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name28 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name29 = StringCipher.decode(new byte[]{}, new byte[]{});
        String name30 = StringCipher.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Directory-key constants, decoded the same way as FileNames.
     */
    interface DirKeys {
        String dir01 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir02 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir03 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir04 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir05 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir06 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir07 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir08 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir09 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir10 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir11 = StringCipher.decode(new byte[]{}, new byte[]{});
        String dir12 = StringCipher.decode(new byte[]{}, new byte[]{});
    }

    interface PrivateDirKeys {
        /**
         * This is not a compile-time constant, so it copies whatever cacheDir holds when
         * PrivateDirKeys is first initialized. A later resolveStorageRoot call does not update it.
         */
        String logPath = AdManagerConfig.cacheDir;
    }

    /**
     * The fields are public static and not final, so any class can reassign them, and readers see
     * whatever value was last written.
     */
    class AdManagerConfig {
        /**
         * Default root, read from the external storage directory when the class initializes.
         */
        public static String storageRoot = Environment.getExternalStorageDirectory().getPath();
        public static String appDir;
        public static String cacheDir;
        public static String tempDir;
        public static String packageDir;

        static {
            // appDir must be built first, because the next three paths are derived from it.
            appDir = storageRoot + pathSeparator + StringCipher.decode(new byte[]{}, new byte[]{});
            cacheDir = appDir + pathSeparator + StringCipher.decode(new byte[]{}, new byte[]{});
            // The package name and the decoded suffix are joined with no separator between them,
            // so they form a single path segment.
            packageDir = appDir + pathSeparator + AppUtils.getAppPackageName() + StringCipher.decode(new byte[]{}, new byte[]{});
            tempDir = appDir + pathSeparator + StringCipher.decode(new byte[]{}, new byte[]{});
        }

        // Without all-files access on Android 11+, the paths are rebuilt under the app's documents directory.
        @TargetApi(Build.VERSION_CODES.R)
        public static void resolveStorageRoot(Context context) {
            long startTime = System.currentTimeMillis();
            // Paths are rebuilt only when all three conditions hold. For example, an app targeting
            // API 30 on an Android 11 device without all-files access is relocated. An app
            // targeting API 29 keeps the default paths even on Android 11.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // The absolute path of the returned directory becomes the new root for every path
                // below.
                storageRoot = FileUtils3.getExternalFilesDirOrInternal(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                // Uses the same derivation order and suffixes as the static initializer, so only
                // the root changes.
                appDir = storageRoot + pathSeparator + StringCipher.decode(new byte[]{}, new byte[]{});
                cacheDir = appDir + pathSeparator + StringCipher.decode(new byte[]{}, new byte[]{});
                packageDir = appDir + pathSeparator + AppUtils.getAppPackageName() + StringCipher.decode(new byte[]{}, new byte[]{});
                tempDir = appDir + pathSeparator + StringCipher.decode(new byte[]{}, new byte[]{});
            }
            long elapsed = System.currentTimeMillis() - startTime;
            // Prints the elapsed milliseconds, followed by a decoded suffix, only when they exceed
            // this fixed threshold.
            if (elapsed > 1715239180462L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
