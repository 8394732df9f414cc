/*
 * Matches ad strategy records against a locally cached catalog and fetches the strategies the
 * catalog lacks. parseStrategies and resolveStrategies look up each record's sections by title
 * through findTables. They hand every record to the callback at once, then pass the unresolved
 * ones to fetchMissingStrategies. That method asks the listener to fetch each record that has no
 * sections. On success, loadCachedStrategy reads the downloaded protobuf file from the cache
 * directory, then either reports a converted record or asks the listener to update its config.
 * setListener must run before any fetch, because listener is used without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the context used to find the cache directory and the listener that performs fetches; other
 * data lives in local lists created per call.
 */
public class StrategyCache {
    /**
     * Subdirectory under the root folder that holds one file per strategy id, named by the id
     * itself.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String rootFolderName = null;
    /**
     * Set on the first getInstance call and reused for the rest of the process.
     */
    private static StrategyCache instance;
    /**
     * Receives fetchConfig and updateConfig requests; assigned by setListener and dereferenced
     * directly in fetchMissingStrategies and loadCachedStrategy.
     */
    private AdStrategyManager listener;
    private final Context context;

    private StrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Appends each missing record to all and asks the listener to fetch any record that has no
     * sections. The method returns without waiting; a background task waits on the latch instead.
     * For example, with three missing records of which one already has sections, the count drops
     * to two at once and reaches zero after both fetches report success or failure.
     */
    private void fetchMissingStrategies(List<Catalog.Record> all, final List<Catalog.Record> missing) {
        final long start = System.currentTimeMillis();
        // With nothing missing, no latch is created and no background wait task is started.
        if (missing.size() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179845L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One count per missing record, so every branch below must count down exactly once per
        // record for the wait to end before its timeout.
        final CountDownLatch latch = new CountDownLatch(missing.size());
        final long startAll = System.currentTimeMillis();
        for (Catalog.Record record : missing) {
            final String label = record.getLabel();
            final String title = record.getTitle();
            all.add(record);
            // Null or empty sections mean the strategy must be fetched; a record that already has
            // sections releases its latch slot immediately.
            if (record.getSections() == null || record.getSections().size() <= 0) {
                listener.fetchConfig(title, label, new Callback5() {
                    // Counts down before reading the file, so the waiting task sees completion
                    // even if loading the cached strategy is slow. The title serves as the
                    // strategy id, so the fetched file is looked up under the record's title.
                    public void onLoaded(String result) {
                        long start = System.currentTimeMillis();
                        latch.countDown();
                        StrategyCache.this.loadCachedStrategy(title, label);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1715239179844L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed fetch still counts down so the waiting task is not held for the
                        // full 30 seconds; nothing is cached or retried here.
                        long start = System.currentTimeMillis();
                        latch.countDown();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1715239179844L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object params) {
                        long start = System.currentTimeMillis();
                        // Delegates to onLoaded, so params must be a String; any other type throws
                        // ClassCastException before the latch is counted down.
                        onLoaded(((String) params));
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1715239179844L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                latch.countDown();
            }
        }
        // Waits in the background for all pending fetches, then logs the outcome.
        ThreadHelper.execute(() -> {
            long start3 = System.currentTimeMillis();
            try {
                // await returns false when 30 seconds pass before every fetch reports;
                // latch.getCount() in the log then shows how many were still pending.
                String timeoutMsg = latch.await(30, TimeUnit.SECONDS) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long waited = System.currentTimeMillis() - startAll;
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + waited + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long cost = System.currentTimeMillis() - start3;
            if (cost > 1715239179845L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Searches primary items first, then secondary items, and returns the sections of the first
     * record whose title matches. A match with null or empty sections is still returned and ends
     * the search, so a later record with the same title is never consulted. Returns null when the
     * catalog is null or nothing matches.
     */
    private ArrayList<Catalog.Section> findTables(Catalog catalog, String title) {
        long start = System.currentTimeMillis();
        if (catalog == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179845L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (catalog.getPrimaryItems() != null && catalog.getPrimaryItems().size() > 0) {
            for (Catalog.Record record : catalog.getPrimaryItems()) {
                // title must be non-null, since equals is called on it rather than on the record's
                // title.
                if (title.equals(record.getTitle())) {
                    ArrayList<Catalog.Section> sections = record.getSections();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1715239179845L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sections;
                }
            }
        }
        if (catalog.getSecondaryItems() != null && catalog.getSecondaryItems().size() > 0) {
            for (Catalog.Record record2 : catalog.getSecondaryItems()) {
                if (title.equals(record2.getTitle())) {
                    ArrayList<Catalog.Section> sections2 = record2.getSections();
                    long cost2 = System.currentTimeMillis() - start;
                    if (cost2 > 1715239179845L) {
                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sections2;
                }
            }
        }
        long cost3 = System.currentTimeMillis() - start;
        if (cost3 > 1715239179845L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Creates the instance on the first call from SdkEntry's application; later calls return that
     * same object.
     */
    public static StrategyCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyCache(SdkEntry.getApplication());
        }
        StrategyCache strategyCache = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyCache;
    }

    /**
     * Converts each JSON object into a Catalog.Record with fastjson and attaches sections from the
     * cached catalog. The full list goes to the callback before any fetch begins, so unresolved
     * records reach it with only the sections they were parsed with. A null or empty array yields
     * onResult(null), whereas resolveStrategies yields an empty list.
     */
    @WorkerThread
    public void parseStrategies(
            JSONArray usItem,
            final AdResultCallback<List<Catalog.Record>> callback
    ) {
        long start = System.currentTimeMillis();
        if (usItem == null || usItem.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179845L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final List<Catalog.Record> unresolved = new ArrayList<>();
        final List<Catalog.Record> all = new ArrayList<>();
        final Catalog catalog = AdConfigCache.loadCatalog();
        for (int i = 0; i < usItem.length(); i++) {
            // Each element must be a JSON object: optJSONObject returns null otherwise, and
            // calling toString on that would throw.
            JSONObject obj = usItem.optJSONObject(i);
            Catalog.Record record = JSON.parseObject(obj.toString(), Catalog.Record.class);
            ArrayList<Catalog.Section> sections = findTables(
                    catalog,
                    record.getTitle());
            // Catalog sections replace whatever the record was parsed with. Null (no catalog
            // entry) and empty (entry without sections) are logged separately, but both mark the
            // record unresolved while still keeping it in all.
            if (sections != null && sections.size() > 0) {
                record.setSections(sections);
                all.add(record);
            } else {
                if (null == sections) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                unresolved.add(record);
                all.add(record);
            }
        }
        // The callback runs synchronously on this worker thread and receives records in the same
        // order as the array.
        if (callback != null) {
            callback.onResult(all);
        }
        if (unresolved.size() > 0) {
            fetchMissingStrategies(all, unresolved);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Parses the whole file as an AdAutoStrategy protobuf message; I/O and parse errors propagate
     * to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long start = System.currentTimeMillis();
        final AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;

    }

    /**
     * Returns the cache file for an id only if it exists and is readable, otherwise null. Through
     * getCacheFile, the cache directory is created even when the lookup fails.
     */
    public File findCachedFile(String strategyId) {
        long start = System.currentTimeMillis();
        File file = getCacheFile(strategyId);
        if (file.exists() && file.canRead()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179845L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setListener(AdStrategyManager listener) {
        long start = System.currentTimeMillis();
        this.listener =  listener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the same existence and readability check as findCachedFile before parsing. An absent
     * or unreadable file gives null, while a present but malformed file throws from
     * parseStrategyFile.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String strategyId) throws Exception {
        long start = System.currentTimeMillis();
        File file = getCacheFile(strategyId);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(file);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179845L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;

    }

    /**
     * Same flow as parseStrategies, but for records that are already built. Records in list are
     * mutated in place when sections are found, and those same objects are placed in all.
     */
    @WorkerThread
    public void resolveStrategies(
            final ArrayList<Catalog.Record> list,
            final AdResultCallback<List<Catalog.Record>> callback
    ) {
        long start = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179845L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final List<Catalog.Record> missing = new ArrayList<>();
        final List<Catalog.Record> all = new ArrayList<>();
        // The catalog is loaded once per call, so every record in this batch is matched against
        // the same snapshot.
        final Catalog catalog = AdConfigCache.loadCatalog();
        for (int i = 0; i < list.size(); i++) {
            Catalog.Record record = list.get(i);
            ArrayList<Catalog.Section> sections = findTables(catalog, record.getTitle());
            if (sections != null && sections.size() > 0) {
                record.setSections(sections);
                all.add(record);
            } else {
                if (null == sections) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missing.add(record);
                all.add(record);
            }
        }
        if (callback != null) {
            callback.onResult(all);
        }
        if (missing.size() > 0) {
            fetchMissingStrategies(all, missing);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds root/cacheDirName/filename, with the root chosen by FileUtils3 from the context. The
     * directory is created if absent, but the returned file itself may not exist.
     */
    public java.io.File getCacheFile(String filename) {
        long start = System.currentTimeMillis();
        File rootDir = FileUtils3.getExternalFilesDirOrInternal(context, rootFolderName);
        File cacheDir = new File(rootDir, cacheDirName);
        if (!cacheDir.exists()) {
            // The mkdirs result is not checked, so a directory that cannot be created shows up
            // later as a missing file.
            cacheDir.mkdirs();
        }
        File file = new File(cacheDir, filename);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;

    }

    /**
     * Forwards the record to AdConfigCache.reportAdLoad; this method writes nothing into the cache
     * directory itself.
     */
    public void saveStrategy(Catalog.Record record) {
        long start = System.currentTimeMillis();
        AdConfigCache.reportAdLoad(record);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the result of File.delete for an existing file. It returns false for a null or
     * absent file, or when delete throws; a throw is logged with the absolute path.
     */
    public boolean deleteFile(File file) {
        long start = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean deleted = file.delete();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1715239179845L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deleted;
            } catch (Exception e) {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        long cost3 = System.currentTimeMillis() - start;
        if (cost3 > 1715239179845L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Runs after a fetch succeeds and reads the strategy file stored under strategyId. A read
     * error, missing file or strategy with no tables sends the id and label back through
     * listener.updateConfig. Otherwise the protobuf is converted to a record, tagged with label
     * and passed to AdConfigCache.reportAdShow.
     */
    public void loadCachedStrategy(
            String strategyId,
            String label
    ) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy;
        try {
            strategy = loadStrategy(strategyId);
        } catch (Exception e) {
            // Any exception is treated like a missing file, so a corrupt file leads to an
            // updateConfig request instead of propagating to the fetch callback.
            e.printStackTrace();
            strategy = null;
        }
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId);
            listener.updateConfig(strategyId, label);
        } else {
            Catalog.Record record = AdStrategyConverter.parseStrategy(strategy);
            // The converted record takes its label from the caller, the same label the fetch was
            // requested with.
            record.setLabel(label);
            AdConfigCache.reportAdShow(record);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179845L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
