package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A statistic {@link AdLoadManager} runs for the session report: once at start, and for each loaded
 * ad; it hands its value to the callback, which records it under the counter's id.
 */
public interface AdCounter {
    int getId();

    void start(RevenueCallback callback);

    void startWithLoader(AdLoader loader, RevenueCallback callback);

    interface RevenueCallback {
        void onRevenue(String value);

        default void onValue(String value) {
            onRevenue(value);
        }
    }
}
