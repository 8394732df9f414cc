/*
 * Writes log text into date-named directories on external storage from a background thread. The
 * public log methods drop tags whose extracted part is in the blocked set, check DebugConfig, then
 * pass a level prefix, the caller's tag and formatted content to writeLogAsync. That task builds a
 * file name from the tag and the time, gets the day's directory from createLogDir (which also
 * prunes old entries), and writes the content there. One shared instance comes from Holder.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogWriter {

    /**
     * Filled once in the static block; logJson and logLargeJson check it against the result of
     * extractTag.
     */
    private static final Set<String> blockedTags = new HashSet<>();

    static {
        blockedTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private LogWriter() {
    }

    public static LogWriter getInstance() {
        return Holder.getInstance();
    }

    /**
     * The caller does not wait on the file write, which runs on a new cached pool. Nothing is
     * written when createLogDir returns null. The directory date comes from ServerClock, while the
     * file-name time comes from the device clock.
     */
    private void writeLogAsync(final String tag, final String msg, final String content) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String s1 = formatTag(tag, msg);
                String dat = DateUtils3.formatDate(new Date(ServerClock.getInstance().now()), DateStyle.YYYY_MM_DD);
                String dir = createLogDir(dat);
                if (dir != null) {
                    String pt = String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), s1,
                            DateUtils3.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    FileUtils2.writeText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), dir,
                            sanitizeFileName(pt)), content, false);
                }
            }
        });
    }

    /**
     * Joins the level prefix s with part of s1. When both markers occur, that part runs from five
     * characters past the first marker up to the second. Otherwise all of s1 is used.
     */
    private String formatTag(String s, String s1) {
        int begin = s1.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2;
        if (begin != -1 && s1.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            str2 = s1.substring(begin + 5, s1.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            str2 = s1;
        }
        return s + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2;
    }

    /**
     * Uses the same marker search as formatTag, but skips six characters and returns null when
     * either marker is missing.
     */
    private String extractTag(String s) {
        int begin = s.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (begin != -1 && s.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return s.substring(begin + 6, s.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * Returns null only when the root cannot be listed. Otherwise it returns the dated
     * subdirectory path, even if mkdirs failed.
     */
    private String createLogDir(String s) {
        String s1 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File parent = new File(s1);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        File[] files = parent.listFiles();
        if (files == null) {
            return null;
        }
        // oldest first
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Compares by sign rather than casting the long difference to int, which could
                // overflow and misorder the files.
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                }
                return -1;
            }
        });
        // keep only the three newest entries
        int limit = files.length;
        // With five entries, indices 0 and 1 (the two oldest) are deleted. With three or fewer,
        // nothing is removed.
        if (limit > 3) {
            for (int i = 0; i < limit - 3; i++) {
                FileUtils2.deletePath(files[i].getAbsolutePath());
            }
        }
        File target = new File(s1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        if (!target.exists()) {
            if (target.mkdirs()) {
                return target.getAbsolutePath();
            }
        }
        return target.getAbsolutePath();
    }

    private String sanitizeFileName(String s) {
        return s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logDebug(String tag, String msg) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }

    public void logInfo(String tag, String msg) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }

    public void logJson(String tag, String msg, JSONObject json) {
        // A tag without both markers yields null, and that null is what the set lookup receives.
        if (blockedTags.contains(extractTag(tag))) {
            return;
        }
        if (DebugConfig.isEnabled()) {
            logDebug(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg, json.toString()));
        }
    }

    public void logLargeJson(String tag, String msg, JSONObject json) {
        if (blockedTags.contains(extractTag(tag))) {
            return;
        }
        // Only the integer at a decoded key decides whether to log. optInt gives 0 when the key is
        // absent or not numeric, so such objects are skipped.
        int length = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (length >= 500) {
            if (DebugConfig.isEnabled()) {
                logInfo(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg,
                        Integer.valueOf(length)));
            }
        }
    }

    public static class Holder {
        /**
         * Built once when the JVM initializes Holder, so getInstance always returns this object.
         */
        private static final LogWriter instance = new LogWriter();

        private Holder() {
        }

        public static LogWriter getInstance() {
            return instance;
        }
    }

    public static final int MAX_LOG_LENGTH = 500;
}
