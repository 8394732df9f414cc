/*
 * Turns org.json input into model objects: parseConfig fills a PagingConfig, parseExtendedConfig
 * fills an AdError3 with the same base fields plus ad-specific ones, and parseListConfig reads
 * three URL lists from a raw JSON string. populateConfig is the shared step for the base fields,
 * handing the nested handler object to parseSubConfig and each string array to parseStringList.
 * All keys come from Hex.operation calls. When SdkEntry.isDebugBuild is true, each public parser
 * logs its result serialized with fastjson through LogHelper.info.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON模型解析器
 * 用于解析JSON数据为模型对象
 */
public class JsonModelParser {

    /**
     * A null jsonConfig returns at once and leaves target untouched. Missing keys fall back to the
     * optXxx defaults: enabled becomes true, pageNumber 1, pageSize and timeoutMillis 0,
     * cacheEnabled and verbose false, and the strings empty; a value such as "25" for pageSize is
     * coerced to 25 by optInt.
     */
    private static void populateConfig(PagingConfig target, JSONObject jsonConfig) {
        long startTime = System.currentTimeMillis();
        if (jsonConfig == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > Long.parseLong("1715239180078")) {
                System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
            }
            return;
        }

        target.title = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
        target.enabled = jsonConfig.optBoolean(Hex.operation(new byte[]{}, new byte[]{}), true);
        target.pageSize = jsonConfig.optInt(Hex.operation(new byte[]{}, new byte[]{}), 0);
        target.pageNumber = jsonConfig.optInt(Hex.operation(new byte[]{}, new byte[]{}), 1);
        // handler ends up null when the nested value is absent or not a JSON object, because
        // optJSONObject returns null and parseSubConfig passes null through.
        target.handler = parseSubConfig(jsonConfig.optJSONObject(Hex.operation(new byte[]{}, new byte[]{})));
        target.cacheEnabled = jsonConfig.optBoolean(Hex.operation(new byte[]{}, new byte[]{}), false);
        target.subtitle = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
        target.verbose = jsonConfig.optBoolean(Hex.operation(new byte[]{}, new byte[]{}), false);
        // tags is never null here: a missing array yields an empty list.
        target.tags = parseStringList(jsonConfig.optJSONArray(Hex.operation(new byte[]{}, new byte[]{})));
        target.timeoutMillis = jsonConfig.optLong(Hex.operation(new byte[]{}, new byte[]{}), 0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180078")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * AdError3 is accepted where PagingConfig is expected, so base fields come from populateConfig
     * before the ad-specific keys are read. A null input still yields a new AdError3 with its
     * initial values, which is logged and returned rather than null.
     */
    public static AdError3 parseExtendedConfig(JSONObject jsonConfig) {
        long startTime = System.currentTimeMillis();
        AdError3 target = new AdError3();
        if (jsonConfig != null) {
            populateConfig(target, jsonConfig);
            target.flag = jsonConfig.optBoolean(Hex.operation(new byte[]{}, new byte[]{}), false);
            target.errorMessage = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
            target.errorCode = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
            target.requestId = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
            target.adType = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
            target.closable = jsonConfig.optBoolean(Hex.operation(new byte[]{}, new byte[]{}), false);
            target.skippable = jsonConfig.optBoolean(Hex.operation(new byte[]{}, new byte[]{}), false);
            // durationMillis is assigned only when the key exists, so an absent key keeps the
            // value AdError3 started with instead of overwriting it with 0.
            if (jsonConfig.has(Hex.operation(new byte[]{}, new byte[]{}))) {
                target.durationMillis = jsonConfig.optLong(Hex.operation(new byte[]{}, new byte[]{}), 0);
            }
            target.rewarded = jsonConfig.optBoolean(Hex.operation(new byte[]{}, new byte[]{}), false);
            target.placementId = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
            target.sessionId = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
            target.labels = parseStringList(jsonConfig.optJSONArray(Hex.operation(new byte[]{}, new byte[]{})));
            target.region = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
            target.extra = jsonConfig.optString(Hex.operation(new byte[]{}, new byte[]{}));
        }
        if (SdkEntry.isDebugBuild()) {
            LogHelper.info(Hex.operation(new byte[]{}, new byte[]{}), Hex.operation(new byte[]{}, new byte[]{}) + JSON.toJSONString(target));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180078")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Returns null, not an empty ResponseHandler, for a null object; when an object is given,
     * handled defaults to false and delayMillis to 0.
     */
    private static ResponseHandler parseSubConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > Long.parseLong("1715239180078")) {
                System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ResponseHandler subConfig = new ResponseHandler();
        subConfig.handled = jsonObject.optBoolean(Hex.operation(new byte[]{}, new byte[]{}), false);
        subConfig.delayMillis = jsonObject.optLong(Hex.operation(new byte[]{}, new byte[]{}), 0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180078")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
        return subConfig;
    }

    /**
     * Always returns a new PagingConfig; a null jsonConfig gives one holding only its initial
     * field values, because populateConfig returns early.
     */
    public static PagingConfig parseConfig(JSONObject jsonConfig) {
        long startTime = System.currentTimeMillis();
        PagingConfig config = new PagingConfig();
        populateConfig(config, jsonConfig);
        if (SdkEntry.isDebugBuild()) {
            LogHelper.info(Hex.operation(new byte[]{}, new byte[]{}), Hex.operation(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180078")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Builds a fresh ArrayList on each call and never returns null. Entries are read with
     * optString, which turns non-string values into text, and empty results are dropped while
     * order is kept, so ["a", "", 3] becomes ["a", "3"].
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180078")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns null only for a null or empty string. Malformed JSON makes the JSONObject
     * constructor throw before any list is assigned, and after the catch the response is still
     * returned with urls, preloadUrls and cacheUrls at their initial values.
     */
    public static ConfigResponse parseListConfig(String jsonString) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(jsonString)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > Long.parseLong("1715239180078")) {
                System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResponse response = new ConfigResponse();
        try {
            JSONObject json = new JSONObject(jsonString);
            // Each list is parsed on its own; a missing key gives an empty list for that field
            // only.
            response.urls = parseStringList(json.optJSONArray(Hex.operation(new byte[]{}, new byte[]{})));
            response.preloadUrls = parseStringList(json.optJSONArray(Hex.operation(new byte[]{}, new byte[]{})));
            response.cacheUrls = parseStringList(json.optJSONArray(Hex.operation(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SdkEntry.isDebugBuild()) {
            LogHelper.info(Hex.operation(new byte[]{}, new byte[]{}), Hex.operation(new byte[]{}, new byte[]{}) + JSON.toJSONString(response));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > Long.parseLong("1715239180078")) {
            System.out.println(endTime - startTime + Hex.operation(new byte[]{}, new byte[]{}));
        }
        return response;
    }
}
