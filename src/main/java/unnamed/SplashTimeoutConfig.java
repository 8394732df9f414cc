/*
 * Singleton holding splash-related configuration strings, kept in memory and also written to the
 * default MMKV store. parseTimeout scans a delimited string for the first entry whose first field
 * matches the current code and returns that entry's second field, optionally capped by a usage
 * count from the app-info provider. getTimeout parses a JSON array of per-user-group entries,
 * picks the one that matches the device code and caches the result. Only getTimeout falls back to
 * the stored copy; the other getters see only values set in memory during this process.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String defaultTimeoutJson;
    private String timeoutConfigJson;
    private final MMKV store;
    public String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String remoteTimeoutJson;
    private final int noTimeoutValue;
    // -1: not resolved yet, -2: no timeout configured for the current user group
    private int cachedTimeout;
    /**
     * The instance is created during class initialization through InstanceHolder, so every
     * getInstance call returns the same object.
     */
    private static final SplashTimeoutConfig instance = InstanceHolder.getInstance();

    public static SplashTimeoutConfig getInstance() {
        return instance;
    }

    private SplashTimeoutConfig() {
        this.cachedTimeout = -1;
        this.noTimeoutValue = -2;
        store = MMKV.defaultMMKV();
    }

    /**
     * Entries are split on one delimiter and their fields on another, and entries with fewer than
     * two fields are skipped. The first entry that matches ends the search, even when its count
     * limit then makes the method return null.
     */
    public String parseTimeout(String configJson) {
        if (configJson != null) {
            String[] entries = configJson.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String entry : entries) {
                String[] parts = entry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts.length > 1) {
                    String storedChannel = parts[0];
                    String currentCode = parts[1];
                    if (CodeUtils.matchesCurrentCode(storedChannel)) {
                        // an optional third part limits how often the code may be returned
                        if (parts.length > 2) {
                            // A non-numeric third field makes Integer.parseInt throw
                            // NumberFormatException, which is not caught here. Example: a limit of
                            // 3 with a recorded count of 2 returns the code, while a count of 3
                            // returns null.
                            int requiredCount = Integer.parseInt(parts[2]);
                            String logMessage1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredCount;
                            int actualCount = ComponentManager.Companion.getInstance().getAppInfoProvider().getCount(currentCode);
                            String logMessage2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + actualCount;
                            if (actualCount < requiredCount) {
                                return currentCode;
                            } else {
                                String logMessage3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCode + StringDecoder.decode(new byte[]{}, new byte[]{});
                                return null;
                            }
                        } else {
                            String logMessage2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCode + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return currentCode;
                        }
                    }
                }
            }
        }
        return null;
    }

    public String getLocalTimeout() {
        // When the ad-control provider reports a restricted state, the local config is not parsed
        // at all.
        if (ComponentManager.Companion.getInstance().getAdControlProvider().isRestricted()) {
            return null;
        }
        return parseTimeout(defaultTimeoutJson);
    }

    public String getRemoteTimeout() {
        return parseTimeout(remoteTimeoutJson);
    }

    private boolean containsCurrentUser(String userList) {
        if (TextUtils.isEmpty(userList)) {
            return false;
        }
        String currentUserId = String.valueOf(CodeUtils.getDeviceCode());
        try {
            String[] ids = userList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String id : ids) {
                if (currentUserId.equals(id)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null or empty input is ignored, leaving both the in-memory value and the stored copy
     * unchanged.
     */
    public void setRemoteTimeoutJson(String remoteTimeoutJson) {
        if (!TextUtils.isEmpty(remoteTimeoutJson)) {
            this.remoteTimeoutJson = remoteTimeoutJson;
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), remoteTimeoutJson);
        }
    }

    public void setLocalTimeoutJson(String defaultJson) {
        if (!TextUtils.isEmpty(defaultJson)) {
            this.defaultTimeoutJson = defaultJson;
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultJson);
        }
    }

    /**
     * cachedTimeout is not reset here, so a value set after the first getTimeout call does not
     * change what getTimeout returns.
     */
    public void setTimeoutJson(String configJson) {
        if (!TextUtils.isEmpty(configJson)) {
            this.timeoutConfigJson = configJson;
            store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), configJson);
        }
    }

    public boolean hasTimeout() {
        // Triggers resolution if needed, so the first call may read the store and parse JSON.
        return getTimeout() != -2;
    }

    public int getTimeout() {
        // Resolution runs only while the value is unresolved. Once cachedTimeout holds a timeout
        // or -2, the JSON is not read again.
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(timeoutConfigJson)) {
                // If nothing was set in memory, the copy persisted by setTimeoutJson is used.
                timeoutConfigJson = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(timeoutConfigJson)) {
                List<FirstSplashTimeoutBean> timeoutList = null;
                try {
                    // Malformed JSON is swallowed and timeoutList stays null, so the result ends
                    // up as -2.
                    timeoutList = JSON.parseArray(timeoutConfigJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }
                if (timeoutList != null) {
                    int currentUserGroup = CodeUtils.getDeviceCode();
                    for (FirstSplashTimeoutBean item : timeoutList) {
                        // The first entry whose userGroup equals the device code wins, and a
                        // missing timeout defaults to 5. Example: with entries for groups 1 and 2,
                        // device code 2, and no timeout in group 2's entry, the result is 5.
                        if (item.userGroup != null && item.userGroup == currentUserGroup) {
                            cachedTimeout = item.timeout == null ? 5 : item.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // A missing config, bad JSON and no matching group all end here and are cached as -2,
        // which makes hasTimeout report false.
        if (cachedTimeout == -1) {
            cachedTimeout = -2;
        }
        return cachedTimeout;
    }

    public static class InstanceHolder {
        private static final SplashTimeoutConfig instance = new SplashTimeoutConfig();

        private InstanceHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return instance;
        }
    }
}
