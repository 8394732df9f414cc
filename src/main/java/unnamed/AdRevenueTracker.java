/*
 * Tracks ad revenue per day as a process-wide singleton. Each shown ad's eCPM from an AdLoader
 * enters through startWithLoader and is turned into a BigDecimal by notifyDecimal. recordRevenue
 * then adds it under a write lock. If the last recorded date is not today, recordRevenue first
 * resets the show count and sums. It derives the day's ARPU as the eCPM sum divided by ten and may
 * report it through the RevenueCallback. After each record the counters are serialised to JSON by
 * RevenueSnapshot and written to an MMKV store, and the private constructor restores them when the
 * singleton is first created.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdCounter {
    private static final String logTag =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String summaryKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String dayKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statsKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is taken, and only in recordRevenue, so each whole update of the
     * counters and the store runs as one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe. Here it is used only from recordRevenue and the two
     * date checks it calls, all inside the write lock.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Locale.getDefault());
    /**
     * Holds the JSON snapshot under statsKey and a day marker under dayKey, so the counters
     * survive process restarts.
     */
    private final MMKV store =
            ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Shows recorded on lastShowDate. It is reset to zero when a record arrives on a new day.
     */
    private int adShowCount = 0;

    private BigDecimal accumulativeEcpm;

    private BigDecimal accumulativeArpu;

    /**
     * Formatted date of the last recorded show. Comparing it with today's formatted date decides
     * whether the daily counters are reset.
     */
    private String lastShowDate;

    /**
     * Receives the BigDecimal built by notifyDecimal. recordRevenueDouble uses it to forward the
     * value into recordRevenue.
     */
    public interface DecimalCallback {
public void onValue(BigDecimal value);
    }
    /**
     * Lazy holder: the JVM creates INSTANCE when this class is first initialised, which happens
     * once and is thread-safe. The tracker is therefore built only on the first get call.
     */
    public static class InstanceHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {
        }

        public static AdRevenueTracker get() {

            long start = System.currentTimeMillis();

            AdRevenueTracker adRevenueTracker = INSTANCE;

            long end = System.currentTimeMillis();
            if (end - start > 1715239180052L)
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adRevenueTracker;
        }
    }
    /**
     * Persisted form of the tracker's state. Decimals are kept as strings so the exact BigDecimal
     * text round-trips through JSON, and each JSONField name fixes the stored key.
     */
    public static class RevenueSnapshot {

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpuSnapshot;

        /**
         * Despite its name, this field holds the last show date, not an ARPU value. The
         * constructor reads it back into lastShowDate.
         */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        private RevenueSnapshot() {

        }

        /**
         * Copies the four values into a fresh snapshot and serialises it with fastjson. The fourth
         * argument ends up under the cacheDayARPU key.
         */
        public static String toJson(int showCount, String todayEcpm, String todayArpu, String statsKey) {
            long start = System.currentTimeMillis();

            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentAdShowCount = showCount;
            snapshot.accumulativeEcpm = todayEcpm;
            snapshot.accumulativeArpuSnapshot = todayArpu;
            snapshot.cacheDayArpu = statsKey;
            String jsonStr = JSON.toJSONString(snapshot);
            long end = System.currentTimeMillis();
            if (end - start > 1715239180052L)
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonStr;
        }

    }

    /**
     * The first parameter receives the ad code from recordRevenueDouble and is only logged.
     * todayEcpm is the eCPM of the single show being recorded.
     */
    private void recordRevenue(String showCount, RevenueCallback callback, BigDecimal todayEcpm) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + todayEcpm);

            // An empty or past lastShowDate starts a new day. Without this reset, yesterday's show
            // count and sums would carry into today's ARPU.
            if (!isToday(this.lastShowDate)) {
                this.adShowCount = 0;
                this.accumulativeEcpm = new BigDecimal(0);
                this.accumulativeArpu = new BigDecimal(0);
            }

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adShowCount);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeEcpm.toString());
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeArpu.toString());

            this.adShowCount++;
            this.accumulativeEcpm = this.accumulativeEcpm.add(todayEcpm);

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adShowCount);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeEcpm.toString());

            // ARPU is the eCPM sum times 100 over 1000, i.e. sum / 10, kept to three decimals
            // rounded away from zero. For example, a sum of 12.345 gives 1234.5 / 1000 = 1.2345,
            // which rounds up to 1.235.
            BigDecimal todayArpu = this.accumulativeEcpm.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + todayArpu.toString());

            // The callback is considered only when isFirstShowToday holds. It fires only when the
            // new ARPU differs from the value stored before this show, so a zero eCPM that leaves
            // the ARPU unchanged reports nothing.
            if (isFirstShowToday()) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (todayArpu.compareTo(this.accumulativeArpu) != 0) {
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onValue(String.valueOf(todayArpu));
                    }
                }
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Updated after the comparison above, so that the comparison sees the previous ARPU.
            this.accumulativeArpu = todayArpu;
            this.lastShowDate = dateFormat.format(System.currentTimeMillis());

            // The snapshot is written after every record, so the constructor can restore the
            // latest state.
            String statsSnapShot = RevenueSnapshot.toJson(
                    adShowCount,
                    this.accumulativeEcpm.toString(),
                    this.accumulativeArpu.toString(),
                    this.lastShowDate);
            this.store.putString(statsKey, statsSnapShot);
        } finally {
            // Unlocking in finally releases the lock even if logging, the callback or the store
            // write throws.
            this.lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            if (end - start > 1715239180053L)
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the single shared tracker held by InstanceHolder.
     */
    public static AdRevenueTracker getInstance() {
        long start = System.currentTimeMillis();
        AdRevenueTracker adRevenueTracker = InstanceHolder.get();
        long end = System.currentTimeMillis();
        if (end - start > 1715239180053L)
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adRevenueTracker;
    }
    /**
     * notifyDecimal calls its callback directly, so recordRevenue has finished before this method
     * returns.
     */
    private void recordRevenueDouble(String adCode, double todayEcpm, RevenueCallback callback) {
        long start = System.currentTimeMillis();
        notifyDecimal(todayEcpm, value -> recordRevenue(adCode, callback, value));
        long end = System.currentTimeMillis();
        if (end - start > 1715239180053L)
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * A null or empty date counts as not today. This makes the very first record reset the
     * counters to zero before adding.
     */
    private boolean isToday(String date) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(date)) {

            long end = System.currentTimeMillis();
            if (end - start > 1715239180053L)
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        boolean equals = date.equals(dateFormat.format(System.currentTimeMillis()));
        long end = System.currentTimeMillis();
        if (end - start > 1715239180053L)
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        return equals;
    }
    /**
     * On first use this writes today's date under dayKey and returns true. Afterwards it only
     * compares the stored date with today and never rewrites the marker.
     */
    private boolean isFirstShowToday() {
        long start = System.currentTimeMillis();
        String lastShowDate = this.store.getString(dayKey, null);
        if (TextUtils.isEmpty(lastShowDate)) {
            this.store.putString(dayKey, dateFormat.format(System.currentTimeMillis()));
            long end = System.currentTimeMillis();
            if (end - start > 1715239180053L)
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        boolean equals = lastShowDate.equals(dateFormat.format(System.currentTimeMillis()));
        long end = System.currentTimeMillis();
        if (end - start > 1715239180053L)
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        return equals;
    }
    /**
     * Returns the field without taking the lock. After a day change it still holds the previous
     * day's ARPU until the next recordRevenue resets it.
     */
    public BigDecimal getAccumulativeArpu() {
        long start = System.currentTimeMillis();
        BigDecimal accumulativeArpu = this.accumulativeArpu;
        long end = System.currentTimeMillis();
        if (end - start > 1715239180053L)
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        return accumulativeArpu;

    }
    /**
     * Records nothing; revenue enters only through startWithLoader.
     */
    @Override
    public void start(RevenueCallback callback) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715239180053L)
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null loader is ignored. Otherwise the loader's ad code and eCPM are recorded, and the
     * callback may be invoked synchronously.
     */
    @Override
    public void startWithLoader(AdLoader loader, RevenueCallback callback) {
        long start = System.currentTimeMillis();
        if (loader == null) {

            long end = System.currentTimeMillis();
            if (end - start > 1715239180053L)
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            recordRevenueDouble(loader.getAdCode(), loader.getEcpm(), callback);

            long end = System.currentTimeMillis();
            if (end - start > 1715239180053L)
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the fixed identifier 10 for this counter.
     */
    @Override
    public int getId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715239180053L)
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 10;
    }

    /**
     * 将 double 转为 BigDecimal 后回调
     */
    public void notifyDecimal(double source, DecimalCallback callback) {

        long start = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
        // the long binary expansion that new BigDecimal(0.1) would give.
        callback.onValue(BigDecimal.valueOf(source));
        long end = System.currentTimeMillis();
        if (end - start > 1715239180053L)
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Runs once, from InstanceHolder. It restores the counters from the stored JSON when a
     * snapshot is present.
     */
    private AdRevenueTracker() {
        String statsSnapShot = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(statsSnapShot)) {
            RevenueSnapshot revenueSnapshot = JSON.parseObject(statsSnapShot, RevenueSnapshot.class);
            if (revenueSnapshot != null) {
                this.adShowCount = revenueSnapshot.currentAdShowCount;
                this.accumulativeEcpm = new BigDecimal(revenueSnapshot.accumulativeEcpm);
                this.accumulativeArpu = new BigDecimal(revenueSnapshot.accumulativeArpuSnapshot);
                this.lastShowDate = revenueSnapshot.cacheDayArpu;
            }
        }

        // With no stored snapshot, both sums start at zero. Without this default, recordRevenue
        // would call add on a null field.
        if (this.accumulativeEcpm == null) {
            this.accumulativeEcpm = new BigDecimal(0);
        }
        if (this.accumulativeArpu == null) {
            this.accumulativeArpu = new BigDecimal(0);
        }
    }
}
