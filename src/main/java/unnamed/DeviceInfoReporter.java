/*
 * Collects app and device fields into JSONObjects and passes them to the StatsCollector singleton,
 * either through sendData or saveStoredData, and offers helpers that merge one JSONObject into
 * another and pick an int by id. Every method wraps its work in the same timing step: note a start
 * time, do the work, then print elapsed milliseconds with a decoded suffix only when above a fixed
 * threshold. The merge helpers write into their second argument, so the caller owns and sees the
 * changed object.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter {

    /**
     * Copies every key of jsonA into jsonB, overwriting equal keys; a null jsonA returns early
     * with jsonB unchanged. Any exception, such as a null jsonB when jsonA has keys, stops the
     * copy partway and is swallowed, leaving keys copied so far in place.
     */
    public static void mergeJson(final JSONObject jsonA, final JSONObject jsonB) {
        long startTime = System.currentTimeMillis();
        if (jsonA == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180152L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> aIterator = jsonA.keys();
            while (aIterator.hasNext()) {
                String key = aIterator.next();
                jsonB.put(key, jsonA.get(key));
            }
        } catch (Exception e) {
            //ignored
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns valTwo when id is 0 or 2, else defaultVal; for example (2, 5, 9) gives 9 and (1, 5,
     * 9) gives 5. It is the mirror of selectValueIfOther.
     */
    public static int selectValueIfZeroOrTwo(int id, int defaultVal, int valTwo) {
        long startTime = System.currentTimeMillis();
        if (id == 0 || id == 2) {
            defaultVal = valTwo;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultVal;
    }

    /**
     * Puts each key of newSecondLayer into originSecondLayer, first removing the first origin key
     * equal to it ignoring case, so origin {"Name":1} merged with new {"name":2} ends as
     * {"name":2} rather than holding both keys. An empty new key never matches and is simply put.
     */
    public static void mergeJsonIgnoreCase(JSONObject newSecondLayer, JSONObject originSecondLayer) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> newIterator = newSecondLayer.keys();
            while (newIterator.hasNext()) {
                String key = newIterator.next();
                // A fresh iterator over origin is taken for each new key, and the break stops
                // iterating right after remove, which changes the object being iterated.
                Iterator<String> originIterator = originSecondLayer.keys();
                while (originIterator.hasNext()) {
                    String originKey = originIterator.next();
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(originKey.toLowerCase())) {
                        originSecondLayer.remove(originKey);
                        break;
                    }
                }
                originSecondLayer.put(key, newSecondLayer.get(key));
            }
        } catch (Exception e) {
            //ignored
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the settings app id, the unique id and the app name through sendData at once; a
     * JSONException from any put skips sendData entirely, since the call sits inside the same try.
     */
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject extraInfo = new JSONObject();
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkEntry.getSettingsAppId());
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkEntry.getUniqueId());
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            StatsCollector.getInstance().sendData(extraInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns possibleVal for any id other than 0 or 2, for example (1, 5, 9) gives 9 and (0, 5,
     * 9) gives 5.
     */
    public static int selectValueIfOther(int id, int defaultVal, int possibleVal) {
        long startTime = System.currentTimeMillis();
        if (id != 0 && id != 2) {
            defaultVal = possibleVal;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultVal;
    }

    /**
     * Passes extraInfo unchanged to saveStoredData, unlike reportAppInfo which uses sendData.
     */
    public static void sendReport(JSONObject extraInfo) {
        long startTime = System.currentTimeMillis();
        StatsCollector.getInstance().saveStoredData(extraInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDeviceBrand() {
        long startTime = System.currentTimeMillis();
        // A null Build.MANUFACTURER falls back to a decoded constant; otherwise the value is
        // trimmed so surrounding spaces do not defeat the case-insensitive comparisons below.
        String brandName = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        try {
            if (!TextUtils.isEmpty(brandName)) {
                // map known manufacturer names to their display brand
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brandName)) {
                    brandName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brandName)) {
                    brandName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brandName)) {
                    brandName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
            // ignored
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * Puts the app id twice and the unique id twice, each under a separately decoded key, plus the
     * app version code and SDK level.
     */
    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkEntry.getSettingsAppId());
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkEntry.getSettingsAppId());
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkEntry.getUniqueId());
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkEntry.getUniqueId());
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The save runs after the catch, so unlike reportAppInfo it still happens after a
        // JSONException, with whatever fields were put.
        StatsCollector.getInstance().saveStoredData(extraInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
