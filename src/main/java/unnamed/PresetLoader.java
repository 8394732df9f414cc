/*
 * Loads the preset ad-position strategy bundled with the app, turns it into an AdConfig2, and
 * reports how the load went. loadPresets drives the flow: readBytes fetches the raw bytes,
 * parseItems decodes them as a protobuf PresetStrategyData into PositionEntry objects, and the
 * result sets the config's flags. logStatus then logs the outcome. In debug builds a background
 * task persists the parsed entries through CacheFile as JSON in the external cache directory, or
 * deletes that file when there are no entries. Every method measures its own elapsed time and
 * prints it only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetLoader {
    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String logTag = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    private static final boolean enabled = true;
    /**
     * Public suffix that loadPresets appends to the settings app id to form the asset name to
     * read.
     */
    public static final String presetFileName = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 从Assets目录读取
     */
    private byte[] readBytes(String name) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // Stays null when neither the asset nor the debug fallback file could be opened, so the
        // caller sees no preset.
        byte[] bytes = null;

        // 尝试从assets读取
        InputStream inputStream = null;
        // A missing asset throws IOException, which is ignored so that inputStream stays null and
        // the debug fallback below can run.
        try {
            inputStream = Utils.getApp().getAssets().open(name);
        } catch (IOException ignored) {
        }

        // 如果是debug模式并且从assets读取不到配置文件，则尝试从外部缓存目录读取
        if (AppContext.isDebugBuild() && inputStream == null) {
            // This fallback is reached only in debug builds and only when the asset could not be
            // opened.
            try {
                File file = AppContext.getApplication().getExternalCacheDir();
                // The path is built by string concatenation: the cache directory, then a separator
                // string, then the requested name.
                String filePath = file + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + name;
                Logger.info(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + filePath);
                inputStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                // A missing fallback file is only printed; inputStream stays null and the method
                // returns null.
                e.printStackTrace();
            }
        }

        if (inputStream != null) {
            // Reads the whole stream into an in-memory buffer and copies it out as a single byte
            // array.
            ByteArrayOutputStream output = ConvertUtils.input2OutputStream(inputStream);
            bytes = output.toByteArray();
        }

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        // The elapsed time is printed only when it exceeds this constant; otherwise the
        // measurement has no visible effect.
        if (consumingTimeMillis > 1715239179857L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // Returns null when nothing was opened. An empty array is also possible, and loadPresets
        // treats it the same as a missing file.
        return bytes;
    }

    /**
     * 持久化缓存到文件中，注意不可以在UI线程调用
     */
    private void persistItems(AdConfig2 config2) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // positions may be null when parsing failed, and saveItems then clears the cached file
        // instead of writing one.
        List<AdConfig2.PositionEntry> positions = config2.positions;
        saveItems(positions);

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179857L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析配置
     */
    private List<AdConfig2.PositionEntry> parseItems(byte[] bytes) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // Filled only when the decoded data has at least one strategy; otherwise the method
        // returns null rather than this empty list.
        List<AdConfig2.PositionEntry> positions = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData strategyData = null;
        try {
            // Any exception, such as malformed protobuf bytes, is printed and leaves strategyData
            // null, which the check below turns into a null result.
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparseable data and data with zero entries both return null, so loadPresets reports a
        // file without a usable config in both cases.
        if (strategyData == null || strategyData.getDataCount() == 0) {
            // 耗时统计
            long consumingTimeMillis = System.currentTimeMillis() - millis;
            if (consumingTimeMillis > 1715239179857L) {
                System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (int i = 0; i < strategyData.getDataCount(); i++) {
            AdConfig2.PositionEntry entry = new AdConfig2.PositionEntry();
            AdPresetStrategyProto.PersetStrategy strategy = strategyData.getData(i);
            // The converted bean may be null, which is why the type name is copied onto it only
            // after the null check below.
            entry.positionConfig = ConfigConverter.convertAdConfig(strategy.getAdConfig());
            // labels holds the strategy's list of ad position ids.
            entry.labels = strategy.getAdPositionIdListList();
            // The debug log of each entry is posted to TaskRunner, so it runs asynchronously and
            // off the parsing loop.
            TaskRunner.execute(() -> {
                // 耗时统计
                long millisInner = System.currentTimeMillis();

                Logger.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + entry);

                // 耗时统计
                long consumingTimeMillisInner = System.currentTimeMillis() - millisInner;
                if (consumingTimeMillisInner > 1715239179857L) {
                    System.out.println(consumingTimeMillisInner + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }});

            entry.adPositionType = strategy.getAdPositionType();
            PositionConfigBean positionConfig = entry.positionConfig;
            if (positionConfig != null) {
                // The display name of the position type is stored on the config bean, while the
                // numeric type is kept on the entry itself.
                positionConfig.setAdPositionTypeName(strategy.getAdPositionTypeName());
            }
            positions.add(entry);
        }

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179857L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // Non-empty list whose entries keep the order of the protobuf data.
        return positions;
    }

    /**
     * 保存到文件中，注意不可以在UI线程调用
     */
    @WorkerThread
    private void saveItems(List<AdConfig2.PositionEntry> positions) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // With a null or empty list, the existing cache file is deleted so that it cannot go on
        // showing entries from an earlier load.
        if (positions != null && positions.size() > 0) {
            // CacheFile writes synchronously and then hands the target file to this callback,
            // which only logs whether the file exists.
            CacheFile.saveToCache(positions, (AdResultCallback<File>) file -> {
                // 耗时统计
                long millisInner = System.currentTimeMillis();

                // The file can be missing here if the write did not succeed, because writeItems
                // calls the callback whatever the write returned.
                if (!file.exists()) {
                    Logger.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }

                // 耗时统计
                long consumingTimeMillisInner = System.currentTimeMillis() - millisInner;
                if (consumingTimeMillisInner > 1715239179857L) {
                    System.out.println(consumingTimeMillisInner + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }});
        } else {
            CacheFile.clearCache();
        }

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179857L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录结果日志
     */
    public static void logStatus(boolean hasPresetFile, boolean hasPresetConfig) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        String status;
        String toast = null;
        // hasPresetConfig wins over hasPresetFile. For example, loadPresets passing (true, false)
        // for a file that failed to parse takes the second branch, which logs a warning and sets a
        // toast.
        if (hasPresetConfig) {
            status = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (hasPresetFile) {
            status = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            toast = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        } else {
            status = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            toast = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        }
        String logMsg = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + status;
        // Success is logged at info level; both failure outcomes are logged as warnings.
        if (hasPresetConfig) {
            Logger.info(logTag, logMsg);
        } else {
            Logger.warn(logTag, logMsg);
        }
        // Toasts appear only in debug builds and only for the two failure outcomes, because the
        // success branch leaves toast null.
        if (AppContext.isDebugBuild() && !TextUtils.isEmpty(toast)) {
            ToastUtils.showLong(toast);
        }

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179857L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载预设
     */
    @NonNull
    public AdConfig2 loadPresets(Context context) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // A new config is built on every call, so each load result is independent of earlier
        // loads.
        AdConfig2 config2 = new AdConfig2();

        // 读取配置文件
        byte[] bytes = readBytes(AppContext.getSettingsAppId() + presetFileName);
        // An empty byte array counts as no preset file, so parsing is skipped.
        boolean hasPresetFile = bytes != null && bytes.length > 0;
        List<AdConfig2.PositionEntry> positions = hasPresetFile ? parseItems(bytes) : null;

        // positions stays null both when there is no file and when parsing yields nothing.
        config2.positions = positions;
        // enabled records that a preset file was found, even if it could not be parsed.
        config2.enabled = hasPresetFile;
        // preload is true only when parsing produced entries. For example, a corrupt file gives
        // enabled true, preload false and positions null.
        config2.preload = positions != null;

        // Maps the three outcomes onto logStatus: (false, false) for no file, (true, false) for an
        // unusable file, and (true, true) for a parsed config.
        if (positions == null) {
            if (!hasPresetFile) {
                logStatus(false,false);
            } else {
                logStatus(true,false);
            }
        } else {
            logStatus(true, true);
        }

        // 将解析后的预设文件缓存一份
        if (AppContext.isDebugBuild()) {
            // Persistence is queued on TaskRunner, so the config is returned at once and the cache
            // file may be written or deleted later.
            TaskRunner.execute(() -> persistItems(config2));
        }

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179857L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Never null; callers check enabled and preload to see how far loading got.
        return config2;
    }

    /**
     * Static helpers for the JSON cache file; the private constructor prevents instantiation.
     */
    public static final class CacheFile {
        private static final String cacheFileName = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        /**
         * Relative path prefixed with the settings app id. Both writing and deleting resolve it
         * against the same cache directory, so they address the same file.
         */
        public static final String cacheFilePath = AppContext.getSettingsAppId() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

        private CacheFile() {
        }

        private static File resolveFile(File cacheDir, String cacheFileName) {
            // 耗时统计
            long millis = System.currentTimeMillis();

            // Only builds the File object; it does not touch the disk.
            File file = new File(cacheDir, cacheFileName);

            // 耗时统计
            long consumingTimeMillis = System.currentTimeMillis() - millis;
            if (consumingTimeMillis > 1715239179856L) {
                System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        public static void clearCache() {
            // 耗时统计
            long millis = System.currentTimeMillis();

            deleteCacheFile();

            // 耗时统计
            long consumingTimeMillis = System.currentTimeMillis() - millis;
            if (consumingTimeMillis > 1715239179856L) {
                System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        private static void writeItems(List<AdConfig2.PositionEntry> items, AdResultCallback<File> callback) {
            // 耗时统计
            long millis = System.currentTimeMillis();

            File folder = getCacheDir();
            // Creates the external cache directory when it is absent, before the file is written.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = resolveFile(folder, cacheFilePath);
            // Serializes the entries with fastjson as a JSON array and writes the string to the
            // file.
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(items));
            // Called synchronously on the writing thread, after the write attempt.
            callback.onResult(file);

            // 耗时统计
            long consumingTimeMillis = System.currentTimeMillis() - millis;
            if (consumingTimeMillis > 1715239179856L) {
                System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            // 耗时统计
            long millis = System.currentTimeMillis();

            // The application's external cache directory, which both the write and the delete
            // paths use.
            File externalCacheDir = AppContext.getApplication().getExternalCacheDir();

            // 耗时统计
            long consumingTimeMillis = System.currentTimeMillis() - millis;
            if (consumingTimeMillis > 1715239179856L) {
                System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return externalCacheDir;
        }

        private static void deleteCacheFile() {
            // 耗时统计
            long millis = System.currentTimeMillis();

            File file = resolveFile(getCacheDir(), cacheFilePath);
            // The file is deleted only when it exists and is writable, and the result of delete is
            // ignored.
            if (file.exists() && file.canWrite()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }

            // 耗时统计
            long consumingTimeMillis = System.currentTimeMillis() - millis;
            if (consumingTimeMillis > 1715239179856L) {
                System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Takes raw types, so the list and callback reach writeItems without generic type checks.
         */
        public static void saveToCache(List items, AdResultCallback callback) {
            // 耗时统计
            long millis = System.currentTimeMillis();

            // Runs on the caller's thread; saveItems is already running on a TaskRunner task when
            // it calls this.
            writeItems(items, callback);

            // 耗时统计
            long consumingTimeMillis = System.currentTimeMillis() - millis;
            if (consumingTimeMillis > 1715239179856L) {
                System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
}
