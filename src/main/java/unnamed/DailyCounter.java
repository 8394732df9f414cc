package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A session statistic of {@link AdLoadManager}: the number of ads shown today, kept across starts and
 * begun again on a new day; the scheduled report ({@link ReportScheduler}) hands it on.
 */
public class DailyCounter implements AdCounter {

    private static final String KEY_DAY = "daily_day";
    private static final String KEY_COUNT = "daily_count";

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private final MMKV storage = ProcessStore.openStore("daily_counter");

    @Override
    public int getId() {
        return 9;
    }

    @Override
    public synchronized void start(RevenueCallback callback) {
        int count = todayCount();
        if (count > 0) {
            callback.onRevenue(String.valueOf(count));
        }
    }

    @Override
    public synchronized void startWithLoader(AdLoader loader, RevenueCallback callback) {
        if (loader == null) {
            return;
        }
        int count = todayCount() + 1;
        storage.encode(KEY_DAY, today());
        storage.encode(KEY_COUNT, count);
    }

    private int todayCount() {
        return today().equals(storage.decodeString(KEY_DAY, "")) ? storage.decodeInt(KEY_COUNT, 0) : 0;
    }

    private String today() {
        return dayFormat.format(System.currentTimeMillis());
    }
}
