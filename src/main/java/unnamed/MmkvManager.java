/*
 * A single shared instance starts MMKV with the Application from SettingsProvider and opens stores
 * by id; getMmkv, getStore and openStore each just call getMMKV.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Starts MMKV for the app and opens its stores by id.
 */
public class MmkvManager {

    private static final MmkvManager INSTANCE = new MmkvManager();

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any store is opened, since MMKV needs initializing first.
     */
    public void init() {
        MMKV.initialize(SettingsProvider.getInstance().getApplication());
    }

    public MMKV getMMKV(String id) {
        return MMKV.mmkvWithID(id);
    }

    public MMKV getMmkv(String id) {
        return getMMKV(id);
    }

    public MMKV getStore(String id) {
        return getMMKV(id);
    }

    public MMKV openStore(String id) {
        return getMMKV(id);
    }
}
