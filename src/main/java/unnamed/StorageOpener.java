/*
 * Opens a named MMKV store by delegating to ProcessStore.openStore.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 统一处理存储的工具类
 */
public class StorageOpener {
    public static MMKV openStorage(String configName) {
        return ProcessStore.openStore(configName);
    }
}
