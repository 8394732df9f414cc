/*
 * Reads and writes named values in a single MMKV store: each getter decodes one key with its own
 * fallback, and each setter encodes it straight back. Every accessor obtains the store through
 * store(), so the singleton carries no fields and any instance sees the same data. Only the ad
 * switches, the stored flag and the stored text have setters here; this class only reads the other
 * keys.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Switches and values the app keeps in its MMKV settings store, one key each, and the drama business switch, which
 * comes from the app's configuration. Values nothing has stored yet answer their defaults: switches off except the
 * ad switch, numbers 0, texts empty, and the background-stay limit -1 (callers then use
 * {@link AppConstants#CACHE_EXPIRE_MS}).
 */
public class AppSettings {

    /**
     * All keys below live in this store. Changing the id opens a different store, so earlier
     * values would read as their defaults.
     */
    private static final String STORE_ID = "app_settings";
    private static final AppSettings INSTANCE = new AppSettings();

    private static final String KEY_STORED_FLAG = "stored_flag";
    private static final String KEY_STORED_TEXT = "stored_text";
    private static final String KEY_STORED_STRING = "stored_string";
    private static final String KEY_STORED_INT = "stored_int";
    private static final String KEY_REMOTE_INT = "remote_int";
    /**
     * The key text differs from the constant's name. The stored string is what counts, because
     * changing it leaves existing values unread.
     */
    private static final String KEY_MEMORY_INT = "memory_seconds";
    private static final String KEY_COUNT = "count";
    private static final String KEY_DEFAULT_ENABLED = "default_enabled";
    private static final String KEY_VALUE_CHANGED = "value_changed";
    private static final String KEY_OPTION_ENABLED = "option_enabled";
    private static final String KEY_EXPIRED_SINCE_DATE = "expired_since_date";
    private static final String KEY_AD_ENABLED = "ad_enabled";
    private static final String KEY_AD_FORCED = "ad_forced";
    private static final String KEY_AD_BLOCKED = "ad_blocked";
    private static final String KEY_RAW_VALUE = "raw_value";
    private static final String KEY_MMKV_STRING = "mmkv_string";
    private static final String KEY_MMKV_STRING_VALUE = "mmkv_string_value";

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Looks the store up on each call instead of caching it in a field, so every read and write
     * goes through MmkvManager.
     */
    private static MMKV store() {
        return MmkvManager.getInstance().getMMKV(STORE_ID);
    }

    /**
     * Unlike the other accessors, this one is static and read-only here; a missing key gives 0.
     */
    public static long getCount() {
        return store().decodeLong(KEY_COUNT, 0L);
    }

    public boolean getStoredFlag() {
        return store().decodeBool(KEY_STORED_FLAG, false);
    }

    /**
     * Returns exactly what getStoredFlag returns.
     */
    public boolean resolveFlag() {
        return getStoredFlag();
    }

    public void setStoredFlag(boolean value) {
        store().encode(KEY_STORED_FLAG, value);
    }

    /**
     * Only ever writes true; clearing the flag needs setStoredFlag(false).
     */
    public void setStoredTrue() {
        setStoredFlag(true);
    }

    public void setStoredText(String text) {
        store().encode(KEY_STORED_TEXT, text);
    }

    public String readMmkvText() {
        return store().decodeString(KEY_STORED_TEXT, "");
    }

    public boolean hasStoredKey() {
        return store().containsKey(KEY_STORED_STRING);
    }

    /**
     * The null default lets callers tell an absent value from an empty one. The other string
     * readers fall back to an empty string instead, and hasStoredKey answers the same question
     * without decoding.
     */
    public String getStoredStringOrNull() {
        return store().decodeString(KEY_STORED_STRING, null);
    }

    public String readMmkvString() {
        return store().decodeString(KEY_MMKV_STRING, "");
    }

    public String readMmkvStringValue() {
        return store().decodeString(KEY_MMKV_STRING_VALUE, "");
    }

    public String getRawValue() {
        return store().decodeString(KEY_RAW_VALUE, "");
    }

    public int getStoredInt() {
        return store().decodeInt(KEY_STORED_INT, 0);
    }

    public int getRemoteInt() {
        return store().decodeInt(KEY_REMOTE_INT, 0);
    }

    public int getMemoryInt() {
        return store().decodeInt(KEY_MEMORY_INT, -1);
    }

    /**
     * Reads the same key with the same default as getStoredFlag, so it returns true whenever that
     * flag is stored as true.
     */
    public boolean isStoredFlagOff() {
        return store().decodeBool(KEY_STORED_FLAG, false);
    }

    /** The drama business switch: a build switch, from the app's configuration. */
    public boolean isEnabledAndNotOverridden() {
        // Bypasses the MMKV store entirely, so no stored value can change this answer.
        return SettingsProvider.getInstance().getConfigProvider().isDramaBusinessEnabled();
    }

    public boolean isDefaultEnabledFlag() {
        return store().decodeBool(KEY_DEFAULT_ENABLED, false);
    }

    public boolean isValueChanged() {
        return store().decodeBool(KEY_VALUE_CHANGED, false);
    }

    public boolean isOptionEnabled() {
        return store().decodeBool(KEY_OPTION_ENABLED, false);
    }

    public boolean isExpiredSinceDate() {
        return store().decodeBool(KEY_EXPIRED_SINCE_DATE, false);
    }

    public boolean isAdEnabled() {
        return store().decodeBool(KEY_AD_ENABLED, true);
    }

    public boolean isAdForced() {
        return store().decodeBool(KEY_AD_FORCED, false);
    }

    public boolean isAdBlocked() {
        return store().decodeBool(KEY_AD_BLOCKED, false);
    }

    /** The ad switches, set from the debug panel ({@code FunctionSwitch}). */
    public void setAdEnabled(boolean value) {
        // The matching is-getter sees each write on its next call, since both use the same store
        // and key.
        store().encode(KEY_AD_ENABLED, value);
    }

    public void setAdForced(boolean value) {
        store().encode(KEY_AD_FORCED, value);
    }

    public void setAdBlocked(boolean value) {
        store().encode(KEY_AD_BLOCKED, value);
    }
}
