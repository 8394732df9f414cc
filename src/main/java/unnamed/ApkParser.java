package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * Reads the extra information a packer wrote into an APK's archive comment: the comment as a
 * whole ({@link #parse}), or, when it is a JSON object, its string members ({@link #parseEntries}).
 */
public class ApkParser {

    public static ApkInfo parse(File apk) {
        String comment = readComment(apk);
        return comment == null || comment.isEmpty() ? null : new ApkInfo(comment);
    }

    public static Map<String, String> parseEntries(File apk) {
        String comment = readComment(apk);
        if (comment == null || comment.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(comment);
            Map<String, String> entries = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entries.put(key, json.optString(key));
            }
            return entries;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readComment(File apk) {
        try (ZipFile zip = new ZipFile(apk)) {
            return zip.getComment();
        } catch (Exception e) {
            return null;
        }
    }
}
