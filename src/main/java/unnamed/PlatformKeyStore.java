/*
 * Keeps per-platform credential records (app key, secure key, partner, app id) in memory and as
 * JSON in an MMKV store. The single instance reads and parses the stored JSON once, in its
 * constructor. The four getters look up a record by platform followed by platform type and return
 * the caller's default when the record or the requested field is missing or empty. update swaps
 * the in-memory map and writes it back, so later reads see the new map without reloading from
 * storage.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

/**
 * 所有平台的appKey等都存储在这里
 */
public final class PlatformKeyStore {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance, not one still being built.
     */
    private static volatile PlatformKeyStore instance;
    private final MMKV kvStore;

    /**
     * Keyed by platform and platformType joined with no separator, e.g. platform "x" and type "y"
     * give key "xy". The getters treat a null map as having no entries.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    public static PlatformKeyStore getInstance() {
        long $start = System.currentTimeMillis();
        try {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized (PlatformKeyStore.class) {
                    if (instance == null) {
                        instance = new PlatformKeyStore();
                    }
                }
            }
            return instance;
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185338L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private PlatformKeyStore() {
        // Opens the named store, then reads the saved JSON text, using the default string when the
        // key is absent.
        kvStore = StorageOpener.openStorage(MethodNameSaver.decode(new byte[]{}, new byte[]{}));
        String key = MethodNameSaver.decode(new byte[]{}, new byte[]{});
        String def = MethodNameSaver.decode(new byte[]{}, new byte[]{});
        String valueStr = kvStore.getString(key, def);
        // The anonymous TypeToken subclass carries the full generic type Map<String,
        // ContentPlatformKey>, so the parser builds ContentPlatformKey values instead of plain
        // maps.
        platformKeys = JSON.parseObject(valueStr, new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    /**
     * 获取此平台对应的AppKey
     *
     * @param defaultKey 当以下任何一种情况发生时，则使用{#defaultKey}
     *                   <ol>
     *                   <li>不存在此key</li>
     *                   <li>AppKey == null or AppKey.length()=0</li>
     *                   </ol>
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String platformType, String defaultKey) {
        long $start = System.currentTimeMillis();
        try {
            // A null map gives a null record, which falls through to defaultKey below.
            ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + platformType);
            // TextUtils.isEmpty is true for null and for "", so both fall back to defaultKey; a
            // whitespace-only key is still returned as is.
            if (platformKey != null && !TextUtils.isEmpty(platformKey.appKey)) {
                return platformKey.appKey;
            } else {
                return defaultKey;
            }
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185338L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same lookup and fallback as getAppKey, but checks and returns appSecureKey.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String platformType, String defaultKey) {
        long $start = System.currentTimeMillis();
        try {
            ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + platformType);
            if (platformKey != null && !TextUtils.isEmpty(platformKey.appSecureKey)) {
                return platformKey.appSecureKey;
            } else {
                return defaultKey;
            }
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185338L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same lookup and fallback as getAppKey, but checks and returns appPartner.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String platformType, String defaultKey) {
        long $start = System.currentTimeMillis();
        try {
            ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + platformType);
            if (platformKey != null && !TextUtils.isEmpty(platformKey.appPartner)) {
                return platformKey.appPartner;
            } else {
                return defaultKey;
            }
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185338L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same lookup and fallback as getAppKey, but checks and returns appId.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String platformType, String defaultKey) {
        long $start = System.currentTimeMillis();
        try {
            ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + platformType);
            if (platformKey != null && !TextUtils.isEmpty(platformKey.appId)) {
                return platformKey.appId;
            } else {
                return defaultKey;
            }
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185338L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long $start = System.currentTimeMillis();
        try {
            // Keeps the caller's map reference, so later edits to that map show in the getters but
            // are not stored until update is called again.
            this.platformKeys = platformKeys;
            String key = MethodNameSaver.decode(new byte[]{}, new byte[]{});
            // Serializes the whole map with fastjson and writes it to the store, replacing the
            // previous text under that key.
            String value = JSON.toJSONString(platformKeys);
            kvStore.putString(key, value);
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185338L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
