package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;

/**
 * A session statistic of {@link AdLoadManager}: the earnings of the shown ads, kept across starts.
 * Each ad adds its price for one show (its eCPM / 1000); the scheduled report ({@link ReportScheduler})
 * hands on the total.
 */
public class EarningsStore implements AdCounter {

    private static final String KEY_TOTAL = "earnings_total";

    private final MMKV storage = ProcessStore.openStore("earnings_store");
    private BigDecimal total = new BigDecimal(storage.decodeString(KEY_TOTAL, "0"));

    @Override
    public int getId() {
        return 8;
    }

    @Override
    public synchronized void start(RevenueCallback callback) {
        if (total.signum() > 0) {
            callback.onRevenue(total.toPlainString());
        }
    }

    @Override
    public synchronized void startWithLoader(AdLoader loader, RevenueCallback callback) {
        if (loader == null) {
            return;
        }
        total = total.add(BigDecimal.valueOf(loader.getEcpm()).divide(BigDecimal.valueOf(1000L)));
        storage.encode(KEY_TOTAL, total.toPlainString());
    }
}
