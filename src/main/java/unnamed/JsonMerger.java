/*
 * Copies each key of content that is missing from target into target, leaving target's existing
 * keys untouched. Date values are written as strings formatted with the Chinese locale, except
 * under one decoded key. The first exception stops the loop and is only logged, so target may be
 * left partly filled.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {

    /**
     * 把一个json里缺失的字段，从另一个json填充过来
     */
    public static void mergeMissing(final JSONObject content, JSONObject target) {
        try {
            Iterator<String> keys = content.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (target.has(key)) {
                    continue;
                }
                Object value = content.get(key);
                // Under the excluded key the Date object is stored as it is, not formatted.
                if (value instanceof Date && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)){
                    target.put(key, TimeUtils.formatDate((Date) value, Locale.CHINA));
                } else {
                    target.put(key, value);
                }

            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }
}
