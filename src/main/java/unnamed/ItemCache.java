/*
 * Holds a catalog of records in memory behind a soft reference and keeps it in an MMKV store, with
 * each record saved as JSON under its title and a separate id list of titles joined by a
 * separator. saveDataAsync puts the catalog in memory and hands persistAll to ThreadHelper, which
 * writes the id list and update time and then drops stored entries whose titles left the list. In
 * this class the per-record JSON is written only by saveItem, reached through saveItemAsync and
 * updateItem. getData serves the in-memory copy and, once that is gone, rebuilds one from the id
 * list through loadFromStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ItemCache {
    public static final String mmkvId = StringDecoder.decode( new byte[]{},  new byte[]{});
    private static final String clearKey = StringDecoder.decode( new byte[]{},  new byte[]{});
    public static final String cacheKey = StringDecoder.decode( new byte[]{},  new byte[]{});
    public static final String updateTimeKey = StringDecoder.decode( new byte[]{},  new byte[]{});
    private static final String idListKey = StringDecoder.decode( new byte[]{},  new byte[]{});
    /**
     * A soft reference lets the garbage collector reclaim the catalog under memory pressure;
     * getData then reloads it from storage. The concurrent map allows calls from several threads.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    public static void saveDataAsync(Catalog data) {
        long startTime = System.currentTimeMillis();
        // A null catalog or an empty primary list caches and persists nothing, so whatever was
        // stored before is kept.
        if (data == null || data.getPrimaryItems() == null || data.getPrimaryItems().isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180015L) {
                System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
            }
            return;
        }
        // The memory copy is replaced before the background write starts, so getData sees the new
        // catalog even while persistAll is still running.
        memoryCache.put(cacheKey, new SoftReference<>(data));
        ThreadHelper.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            persistAll(data);
            long innerDuration = System.currentTimeMillis() - innerStartTime;
            if (innerDuration > 1715239180015L) {
                System.out.println(innerDuration + StringDecoder.decode( new byte[]{},  new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180015L) {
            System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }

    public static void updateItem(Catalog.Record item) {
        long startTime = System.currentTimeMillis();
        // This may read the catalog back from storage when the soft reference has been cleared.
        Catalog cached = getData();
        Set<Catalog.Record> updated = new HashSet<>();
        if (cached != null) {
            if (cached.getSecondaryItems() != null) {
                updated.addAll(cached.getSecondaryItems());
            }
            if (cached.getPrimaryItems() != null) {
                updated.addAll(cached.getPrimaryItems());
            }
        }
        // Secondary records are gathered first, then primary ones; an absent catalog or empty
        // lists leave nothing to update.
        if (updated.size() > 0) {
            for (Catalog.Record existing : updated) {
                // Records match by title, so each cached record whose title equals the item's gets
                // the new sections and its own background save.
                if (item.getTitle().equals(existing.getTitle())) {
                    // The cached object is changed in place, so the memory copy shows the new
                    // sections at once, before the store is written.
                    existing.setSections(item.getSections());
                    ThreadHelper.execute(() -> {
                        long innerStartTime = System.currentTimeMillis();
                        MMKV storage = StorageOpener.openStorage(mmkvId);
                        saveItem(storage, existing);
                        long innerDuration = System.currentTimeMillis() - innerStartTime;
                        if (innerDuration > 1715239180015L) {
                            System.out.println(innerDuration + StringDecoder.decode( new byte[]{},  new byte[]{}));
                        }
                    });
                    LogHelper.debug(StringDecoder.decode( new byte[]{},  new byte[]{}), StringDecoder.decode( new byte[]{},  new byte[]{}) + existing.getTitle() + StringDecoder.decode( new byte[]{},  new byte[]{}) + item.getSections().size());
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180015L) {
            System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }

    // Rebuilds the catalog from the stored id list and the per-item JSON entries.
    private static Catalog loadFromStore() {
        // Timing for the debug log below starts after the store is opened.
        long startTime = System.currentTimeMillis();
        MMKV storage = StorageOpener.openStorage(mmkvId);
        long decryptTime = System.currentTimeMillis();
        Catalog data = null;
        try {
            // A missing or empty id list makes this return null, which getData does not cache.
            String idListJson = storage.decodeString(idListKey);
            if (!TextUtils.isEmpty(idListJson)) {
                // String.split treats the separator as a regular expression.
                String[] ids = idListJson.split(StringDecoder.decode( new byte[]{},  new byte[]{}));
                if (ids != null && ids.length != 0) {
                    // Every loaded record goes into the primary list, so the split between primary
                    // and secondary records is not restored.
                    data = new Catalog();
                    List<Catalog.Record> records = new ArrayList<>();
                    data.setPrimaryItems(records);
                    for (String id : ids) {
                        String json = storage.decodeString(id);
                        // Ids with no stored JSON are skipped, so the result can hold fewer
                        // records than the id list names.
                        if (!TextUtils.isEmpty(json)) {
                            Catalog.Record record = JSON.parseObject(json, Catalog.Record.class);
                            records.add(record);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The catalog is created before the loop, so if parsing fails on the third of five
            // ids, the two records already read are still returned.
            ErrorReport report = new ErrorReport();
            report.message = e.getMessage();
            report.tag = StringDecoder.decode( new byte[]{-38, -65, -122, -48, -65, -91, -38, -74, -103, -47, -72, -103, -44, -71, -90, -44, -97, -89, -44, -95, -105},  new byte[]{});
            EventReporter3.reportBean(report);
        } finally {
            LogHelper.debug(StringDecoder.decode( new byte[]{},  new byte[]{}), StringDecoder.decode( new byte[]{},  new byte[]{}) + (System.currentTimeMillis() - decryptTime));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180015L) {
            System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
        return data;
    }

    /**
     * Returns true only when a non-empty value is stored under cacheKey; any exception is reported
     * and the method returns false.
     */
    public static boolean hasStoredData() {
        long startTime = System.currentTimeMillis();
        String data = null;
        try {
            MMKV storage = StorageOpener.openStorage(mmkvId);
            data = storage.decodeString(cacheKey, null);
            return !TextUtils.isEmpty(data);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.message = data;
            report.tag = StringDecoder.decode( new byte[]{},  new byte[]{});
            EventReporter3.reportBean(report);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180015L) {
                System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Only the record's own entry is written; the memory catalog and the id list are not changed.
     */
    public static void saveItemAsync(Catalog.Record item) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            MMKV storage = StorageOpener.openStorage(mmkvId);
            saveItem(storage, item);
            long innerDuration = System.currentTimeMillis() - innerStartTime;
            if (innerDuration > 1715239180015L) {
                System.out.println(innerDuration + StringDecoder.decode( new byte[]{},  new byte[]{}));
            }
        });
        // This log runs on the calling thread, usually before the background write has finished.
        LogHelper.debug(StringDecoder.decode( new byte[]{},  new byte[]{}), StringDecoder.decode( new byte[]{},  new byte[]{}) + item.getTitle() + StringDecoder.decode( new byte[]{},  new byte[]{}) + item.getSections().size());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180015L) {
            System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }

    /**
     * Secondary records come first in the id list, then primary ones; with secondary [A] and
     * primary [B, C] the list is A, B, C joined by the separator, with none after the last title.
     */
    @WorkerThread
    private static void persistAll(Catalog data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180015L) {
                System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
            }
            return;
        }
        MMKV storage = StorageOpener.openStorage(mmkvId);
        // The entry under clearKey is dropped before the new id list is written.
        storage.remove(clearKey);
        StringBuilder idsBuilder = new StringBuilder();
        List<Catalog.Record> allItems = new ArrayList<>();
        if (data.getSecondaryItems() != null) {
            allItems.addAll(data.getSecondaryItems());
        }
        if (data.getPrimaryItems() != null) {
            allItems.addAll(data.getPrimaryItems());
        }
        try {
            for (int i = 0; i < allItems.size(); i++) {
                Catalog.Record record = allItems.get(i);
                idsBuilder.append(record.getTitle());
                // The separator goes only between titles, which is the form that split in
                // loadFromStore and removeStaleKeys expects.
                if (i != allItems.size() - 1) {
                    idsBuilder.append(StringDecoder.decode( new byte[]{},  new byte[]{}));
                }
            }
            String newIdList = idsBuilder.toString();
            // The old list must be read before it is overwritten, because removeStaleKeys compares
            // it with the new one.
            String oldIdList = storage.decodeString(idListKey);
            storage.encode(idListKey, newIdList);
            // The update time is stored as epoch milliseconds from the system clock.
            storage.encode(updateTimeKey, System.currentTimeMillis());
            removeStaleKeys(storage, oldIdList, newIdList);
            LogHelper.debug(StringDecoder.decode( new byte[]{},  new byte[]{}), StringDecoder.decode( new byte[]{},  new byte[]{}) + newIdList);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.warn(StringDecoder.decode( new byte[]{},  new byte[]{}), StringDecoder.decode( new byte[]{},  new byte[]{}) + e);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180015L) {
            System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }

    public static Catalog getData() {
        long startTime = System.currentTimeMillis();
        // A cleared reference or a value of another type falls through to loading from storage.
        SoftReference<Object> ref = memoryCache.get(cacheKey);
        Object data = ref != null ? ref.get() : null;
        if (data instanceof Catalog) {
            Catalog catalog = (Catalog) data;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180015L) {
                System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
            }
            return catalog;
        }

        Catalog loaded = loadFromStore();
        // A null result is not cached, so the next call tries the store again.
        if (loaded != null) {
            memoryCache.put(cacheKey, new SoftReference<>(loaded));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180015L) {
            System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
        return loaded;
    }

    /**
     * Must run off the main thread, as the WorkerThread annotation states; the callers here run it
     * through ThreadHelper.
     */
    @WorkerThread
    private static void saveItem(MMKV storage, Catalog.Record item) {
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(item);
        // The title is the storage key, which must match the ids in the id list; records sharing a
        // title overwrite each other.
        storage.encode(item.getTitle(), json);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180015L) {
            System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }

    // Drops stored entries whose ids are missing from the new list, together with their cached files.
    private static void removeStaleKeys(MMKV storage, String oldList, String newList) throws Exception {
        // Each old id is checked against every new id; with old A, B and new B, C only A is
        // removed. Splitting an empty new list gives one empty string, so every old id is then
        // removed.
        boolean found;
        long startTime = System.currentTimeMillis();
        // With no previous list there is nothing stale to remove.
        if (TextUtils.isEmpty(oldList)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180015L) {
                System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
            }
            return;
        }
        String[] oldIds = oldList.split(StringDecoder.decode( new byte[]{},  new byte[]{}));
        String[] newIds = newList.split(StringDecoder.decode( new byte[]{},  new byte[]{}));
        for (String oldId : oldIds) {
            found = false;
            for (String newId : newIds) {
                if (oldId.equals(newId)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The record's JSON entry is removed from MMKV first.
                storage.remove(oldId);
                StrategyCache cache = StrategyCache.getInstance();
                // The file StrategyCache holds for the same id is deleted as well, so both stores
                // forget the dropped record.
                cache.deleteFile(cache.findCachedFile(oldId));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180015L) {
            System.out.println(duration + StringDecoder.decode( new byte[]{},  new byte[]{}));
        }
    }
}
