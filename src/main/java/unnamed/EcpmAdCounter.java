/*
 * Reports ad revenue for one ad type from a loader's eCPM. For a loader with ad type 5,
 * startWithLoader passes the loader's eCPM to AdRevenueTracker.notifyDecimal and forwards the
 * resulting decimal to the callback as a string, logging the ad unit id along the way. start does
 * nothing, and getId returns the fixed id 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class EcpmAdCounter implements AdCounter {

    /**
     * Log tag for the debug lines in startWithLoader.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void start(AdCounter.RevenueCallback callback) {
        long startTime = System.currentTimeMillis();
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180056L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startWithLoader(AdLoader adLoader, AdCounter.RevenueCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns at once and the callback is never invoked.
        if (adLoader == null) {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180056L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loaders of any other type are ignored and the callback is not invoked.
        if (adLoader.getAdType() == 5) {
            // Captured before the asynchronous call so the lambda can log it.
            String adUnitId = adLoader.getAdUnitId();
            // The callback runs only when the tracker invokes this lambda, which may be after
            // startWithLoader has returned.
            AdRevenueTracker.getInstance().notifyDecimal(adLoader.getEcpm(), decimal -> {
                long selectedStartTime = System.currentTimeMillis();
                LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // The decimal's toString form is what the callback receives.
                callback.onRevenue(decimal.toString());
                long selectedT = System.currentTimeMillis() - selectedStartTime;
                if (selectedT > 1715239180056L) {
                    System.out.println(selectedT + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180056L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long startTime = System.currentTimeMillis();
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180056L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed identifier for this counter.
        return 6;
    }

}
