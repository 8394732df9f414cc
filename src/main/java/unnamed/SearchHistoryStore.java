/*
 * Keeps AdInfo2 records as one JSON array under a single key of an MMKV store from MmkvManager.
 * addRecordAsync hands each record to BackgroundExecutor3, which reads the whole list, puts the
 * record at the front and writes the full list back. The list has no size cap and keeps
 * duplicates.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {
    private static final String STORE_ID = StringDecoder.li1llI1ll(new byte[]{},
            new byte[]{});
    private static final String LIST_KEY = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});

    public static SearchHistoryStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * builds INSTANCE exactly once.
     */
    public static class SingletonHolder {
        private static final SearchHistoryStore INSTANCE = new SearchHistoryStore();

        private SingletonHolder() {}

        public static SearchHistoryStore getInstance() {
            return INSTANCE;
        }
    }

    private SearchHistoryStore() {
        MmkvManager.getInstance().openStore(StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * 加载记录列表
     *
     * @return 记录列表
     */
    private static List<AdInfo2> loadList() {
        MMKV mmkv = MmkvManager.getInstance().openStore(STORE_ID);
        if (mmkv != null) {
            try {
                String keywordsJson = mmkv.decodeString(LIST_KEY, "");
                // A missing key yields the empty default, so absence, an unavailable store and
                // unparsable JSON all return null.
                if (!TextUtils.isEmpty(keywordsJson)) {
                    return JSON.parseArray(keywordsJson, AdInfo2.class);
                }
            } catch (Exception e) {
                // 解析失败时返回null
            }
        }
        return null;
    }

    private static void addToList(AdInfo2 keyword) {
        List<AdInfo2> keywords = loadList();
        // Null starts a new list, so unreadable stored data is overwritten by a list holding only
        // this record.
        if (keywords == null) {
            keywords = new ArrayList<>();
        }
        keywords.add(0, keyword);
        saveList(keywords);
    }

    /**
     * 保存记录
     *
     * @param records 列表
     */
    private static void saveList(List<AdInfo2> records) {
        MMKV mmkv = MmkvManager.getInstance().openStore(STORE_ID);
        if (mmkv == null) return;
        mmkv.encode(LIST_KEY, JSON.toJSONString(records));
    }

    public void addRecordAsync(AdInfo2 info) {
        BackgroundExecutor3.getInstance().execute(() -> {
            addToList(info);
        });
    }
}
