/*
 * Counter with fixed id 7 that reports revenue only through startWithLoader: for a loader at ad
 * level 4 or 6 it hands the loader's eCPM to AdRevenueTracker and forwards the string form of the
 * value it gets back to the callback. For any other input nothing reaches the callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFetcher implements AdCounter {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void start(RevenueCallback callback) {
        long methodStartTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715239180057L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startWithLoader(AdLoader loader, RevenueCallback callback) {
        long methodStartTime = System.currentTimeMillis();
        // A null loader returns at once and the callback is never invoked.
        if (loader == null) {
            long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1715239180057L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adLevel = loader.getAdLevel();
        // Only levels 6 and 4 qualify; a loader at level 5, for example, returns without calling
        // the callback.
        if (adLevel == 6 || adLevel == 4) {
            // The callback runs only when the tracker invokes this lambda, which captures both the
            // loader and the callback.
            AdRevenueTracker.getInstance().notifyDecimal(loader.getEcpm(), v -> {
                long lambdaStartTime = System.currentTimeMillis();
                String sourceName = loader.getSourceName();
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + v.toString());
                // The value's toString result is passed, matching the string that was logged just
                // before.
                callback.onRevenue(v.toString());
                long lambdaDuration = System.currentTimeMillis() - lambdaStartTime;
                if (lambdaDuration > 1715239180057L) {
                    System.out.println(lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715239180057L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long methodStartTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715239180057L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed identifier of this counter.
        return 7;
    }
}
