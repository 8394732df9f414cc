/*
 * Resolves the app's distribution channel as a string and keeps it in the static field channel, so
 * later getChannel calls return it at once. The value comes from ApkUtils, or else from the name
 * of a matching entry in the installed APK, taking the second item of its split. A non-numeric
 * result may be replaced by a stored string when DebugConfig.isDebug() is true, and an empty one
 * by the default channel. Separately, saveVersion and loadSavedVersion keep an int in the default
 * shared preferences under prefKey.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    public static String channel;
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int defaultVersion = AppConstants.DEFAULT_CHANNEL;
    private static String zipEntryName;


    public static void saveVersion(Context context, int versionCode) {
        // -1 means no version and is stored as defaultVersion.
        if (versionCode == -1) {
            saveInt(context, defaultVersion);
        } else {
            saveInt(context, versionCode);
        }

    }

    /**
     * 获取渠道版本
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ApkUtils.getApkInfoString(context);
        if (TextUtils.isEmpty(channel)) {
            if (zipEntryName == null) {
                findChannelEntry(context);
            }

            // An empty entry name splits into one item, so channel stays empty and falls to the
            // default below.
            String[] items = zipEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (items.length >= 2) {
                channel = items[1];
            }
        }


        // Outside debug, a non-empty non-numeric value such as "abc" is returned unchanged; only
        // when DebugConfig.isDebug() is true is it swapped for the stored string.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                channel = MediaStoreStringCache.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultVersion);
            }
        }
        return channel;
    }


    private static void saveInt(Context context, int versionCode) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(prefKey, versionCode);
        editor.apply();
    }

    // Scans the installed APK for the entry whose name carries the channel.
    private static synchronized void findChannelEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration e = zipfile.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                String entryName = entry.getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The first entry containing this marker ends the scan through the catch
                    // below, and a name already found is kept.
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Later matches overwrite earlier ones, so the last prefixed entry wins.
                if (entryName.startsWith(prefix)) {
                    zipEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            // The empty string records that the scan ran, so getChannel never rescans or splits
            // null.
            if (zipEntryName == null) {
                zipEntryName = "";
            }

        }
    }


    private static int loadSavedVersion(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns defaultVersion when nothing was saved under prefKey.
        return sharedPreferences.getInt(prefKey, defaultVersion);
    }


}
