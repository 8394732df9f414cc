/*
 * Keeps one bid record per ad position in memory and mirrors the map as a JSON string in an MMKV
 * store. The singleton's constructor loads the stored map once. saveRecord and record add or
 * replace entries, markShowed flags one as shown, and getRecordInfo turns a live entry into string
 * parameters or drops a stale one. Each change hands a full rewrite of the whole map to a
 * background thread, so the store holds a whole snapshot, not deltas. Entries more than one day
 * past their requestTime count as expired and are replaced or removed only when touched.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价广告数据缓存
 */
public class BidRecordCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    //竞价缓存相关缓存属性
    // 配置名
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by position. The concurrent sorted map lets the background serialization read it while
     * callers write, and keeps the JSON output in position order.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV storage = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // 开启异步写入
    private void persistInBackground() {
        // Each call hands one full rewrite to ThreadHelper instead of writing on the caller's
        // thread.
        ThreadHelper.execute(this::persistRecords);
    }

    // 将数据存储到配置文件
    private void persistRecords() {
        String recordListString = JSON.toJSONString(bidRecords);
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordListString);
        // Overwrites the single stored value, so loadRecords reads back whatever map the last
        // completed write saw.
        storage.encode(storageKey, recordListString);
    }

    private BidRecordCache() {
        // Loading runs once, here, so records persisted by an earlier run are visible before the
        // first lookup.
        loadRecords();
    }

    // 单例模式延迟加载
    public static final class InstanceHolder {
        /**
         * The JVM builds this the first time the holder class is touched, once and with
         * thread-safe class initialization.
         */
        private static final BidRecordCache instance = new BidRecordCache();

        private InstanceHolder() {
        }

        public static BidRecordCache getInstance() {
            return instance;
        }
    }

    public static BidRecordCache getInstance() {
        return InstanceHolder.getInstance();
    }

    // 是否缓存记录已经过期，目前统一一天过期
    private boolean isExpired(BidRecordBean record) {
        // The limit is 86,400,000 ms. A record exactly that old is still live because the test is
        // strictly greater; one 86,400,001 ms old is expired.
        return (System.currentTimeMillis() - record.requestTime) > 1000 * 60 * 60 * 24;
    }

    // 加载当前的广告缓存数据
    private void loadRecords() {
        // A missing key yields the empty default, which leaves the map empty.
        String bidRecordJsonList = storage.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(bidRecordJsonList)) {
            LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidRecordJsonList);
            // The type reference keeps the keys as Integer positions so they match the
            // get(position) lookups.
            Map<Integer, BidRecordBean> bidRecordList = JSON.parseObject(bidRecordJsonList,
                    new TypeReference<Map<Integer, BidRecordBean>>() {
                    });
            // Expired entries are loaded as they are; they are purged only when getRecordInfo or
            // saveRecord meets them.
            if (bidRecordList != null && !bidRecordList.isEmpty()) {
                bidRecords.putAll(bidRecordList);
            }
        }
    }

    // 按名称查找对应项是否存在
    private boolean hasStoredRecords() {
        return storage.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 标记广告已展示，将展示记录保存到记录信息
    public void markShowed(String uuid, String adUniId, int position) {
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUniId + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid);
        // The record is flagged only if its sourceSessionId equals the given ad id. A missing
        // record, a null id or a mismatch changes nothing and skips persistence.
        BidRecordBean bidRecordBean = bidRecords.get(position);
        if (bidRecordBean == null) {
            return;
        }
        if (adUniId == null) {
            return;
        }
        if (adUniId.equals(bidRecordBean.sourceSessionId)) {
            // The bean is changed in place, so the in-memory map shows it before the background
            // write runs.
            bidRecordBean.isShowed = true;
            persistInBackground();
        }
    }

    // 获取记录广告信息
    public ArrayMap<String, String> getRecordInfo(int position, boolean isExp) {
        // Returns null both when no record exists and when it has expired. An expired record is
        // also removed, and the removal is persisted.
        BidRecordBean bidRecordBean = bidRecords.get(position);
        if (bidRecordBean != null) {
            if (!isExpired(bidRecordBean)) {
                ArrayMap<String, String> rtbInfoBuilder = new ArrayMap<>();
                // Each branch of this chain puts one entry chosen by source type; a null or
                // unmatched type falls to the else branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    rtbInfoBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    rtbInfoBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    rtbInfoBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    rtbInfoBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    rtbInfoBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The price is ecpm plus the configured ceiling price, times 100, then truncated
                // toward zero. For example, ecpm 1.5 with a ceiling of 0.25 gives 175.
                rtbInfoBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) ((bidRecordBean.ecpm + AdConfigManager.getInstance().getCeilingPrice().doubleValue()) * 100) + "");
                rtbInfoBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isExp ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reflects any markShowed call made since the record was saved.
                rtbInfoBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                return rtbInfoBuilder;
            } else {
                bidRecords.remove(position);
                persistInBackground();
            }
        }
        return null;
    }

    // 添加当前广告数据到记录信息
    public void saveRecord(boolean isExp, String uuid, String adUniId, String sourceType, String bidId,
                           int position, double ecpm, String ruleId, boolean isShowed, long requestTime) {
        LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUniId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isExp + StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowed + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // A null ad id or bid id rejects the record before any lookup or write.
        if (adUniId == null) {
            return;
        }
        if (bidId == null) {
            return;
        }

        BidRecordBean oldRecord = bidRecords.get(position);
        if (oldRecord != null && LogHelper.isEnabled()) {
            LogHelper.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(oldRecord));
        }

        // A missing or expired slot is always replaced by the new record.
        if (oldRecord == null || isExpired(oldRecord)) {
            bidRecords.put(position,
                    new BidRecordBean(uuid, adUniId, sourceType, bidId, position, ecpm, ruleId, isShowed, requestTime));
            persistInBackground();
        } else {
            // A live record is replaced when the session differs or the new ecpm is higher; in the
            // same session a lower or equal price is ignored. For example, a stored ecpm of 2.0
            // with the same uuid and a new 1.8 keeps the old record.
            if (!uuid.equals(oldRecord.sessionId) || oldRecord.ecpm < ecpm) {
                bidRecords.put(position, new BidRecordBean(uuid, adUniId, sourceType, bidId,
                        position, ecpm, ruleId, isShowed, requestTime));
                persistInBackground();
            }
        }
    }

    /** The chain node's form: price before position type, the rule as a number. */
    public void record(boolean isExp, String uuid, String adUniId, String sourceType, String bidId,
                       double ecpm, int position, int ruleId, boolean isShowed, long requestTime) {
        // Reorders the arguments and turns the numeric rule id into its decimal string for
        // storage.
        saveRecord(isExp, uuid, adUniId, sourceType, bidId, position, ecpm, String.valueOf(ruleId), isShowed, requestTime);
    }
}
