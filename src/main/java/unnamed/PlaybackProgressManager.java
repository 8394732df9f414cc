/*
 * Keeps per-drama resume points in a 100-entry LRU cache mirrored as a JSON map in an MMKV store.
 * Each entry maps a drama id to its episode number, a decoded separator and a position. The player
 * reads the point for the drama given to setCurrentDrama; recordProgress updates the cache and
 * then rewrites the whole store on a background executor. Both paths are bypassed when
 * UserGroupTestManager reports the account enabled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

public class PlaybackProgressManager extends ProgressManager   {

    private static final String PROGRESS_STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile PlaybackProgressManager instance = null;
    private PlaybackProgressManager() {
        // Field initializers run before this body, so progressCache exists when the background
        // load starts; until that load finishes, lookups find nothing.
        BackgroundExecutor3.getInstance().execute(() -> loadProgressFromStore());
    }

    private void loadProgressFromStore() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(PROGRESS_STORE_KEY);
        String progressString = mmkv.decodeString(PROGRESS_STORE_KEY);
        if (!TextUtils.isEmpty(progressString)) {
            // Only non-null values are copied in, and their insertion order decides which entries
            // the LRU evicts first.
            Map<String, String> stringMap = JSON.parseObject(progressString, Map.class);
            if (stringMap != null) {
                Set<String> set = stringMap.keySet();
                for (String key : set) {
                    String value = stringMap.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    private void saveProgressToStore() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(PROGRESS_STORE_KEY);
        // snapshot copies the current entries, so the JSON written stays consistent even if the
        // cache changes meanwhile.
        Map<String, String> saveMap = progressCache.snapshot();
        String saveString = JSON.toJSONString(saveMap);
        mmkv.encode(PROGRESS_STORE_KEY, saveString);
    }

    private final LruCache<String, String> progressCache = new LruCache<>(100);

    private DramaItem currentDrama;

    public static PlaybackProgressManager getInstance() {
        if (instance == null) {
            synchronized (PlaybackProgressManager.class) {
                if (instance == null) {
                    instance = new PlaybackProgressManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveProgress(String url, long progress) {
    }

    @Override
    public long getSavedProgress(String url) {

        if (UserGroupTestManager.Companion.getInstance().isAccountEnabled()) {
            return 0;
        }
        long lastPlayEpisodeNumber = 0L;
        if (currentDrama != null) {
            // The url argument is ignored: the record is looked up by the current drama's id and
            // used only when its stored episode equals the current one, e.g. a record of episode 3
            // at position 45000 yields 45000 for episode 3 and 0 for episode 4; a malformed record
            // also yields 0.
            String record = progressCache.get(currentDrama.getDramaId());
            if (record != null) {
                try {
                    String[] recordValue = record.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (recordValue[0].equals(String.valueOf(currentDrama.getCurrentEpisode()))) {
                        lastPlayEpisodeNumber = Long.parseLong(recordValue[1]);
                    }
                } catch (Exception exception) {
                    // malformed record, keep 0
                }
            }
        }
        return lastPlayEpisodeNumber;
    }


    public void recordProgress(long position) {
        if (UserGroupTestManager.Companion.getInstance().isAccountEnabled()) {
            return;
        }
        if (currentDrama != null) {
            // A negative position drops the drama's resume point; the store is rewritten either
            // way, even when no drama is set.
            if (position < 0) {
                progressCache.remove(currentDrama.getDramaId());
            } else {
                progressCache.put(currentDrama.getDramaId(), currentDrama.getCurrentEpisode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
            }
        }
        BackgroundExecutor3.getInstance().execute(() -> saveProgressToStore());
    }

    public void setCurrentDrama(DramaItem dramaInfoBean) {
        this.currentDrama = dramaInfoBean;
    }
}
