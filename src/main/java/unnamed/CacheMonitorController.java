/*
 * Starts or stops an AdCacheMonitor according to a strategy config delivered over EventBus.
 * registerBus must run before events can arrive, and unregisterBus stops further delivery. Events
 * are handled on the main thread, so the cacheMonitor field only changes there.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {
    private AdCacheMonitor cacheMonitor;



    public void unregisterBus() {
        long start = System.currentTimeMillis(); { EventBus.getDefault().unregister(this); }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180062L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void registerBus() {
        long start = System.currentTimeMillis(); { EventBus.getDefault().register(this); }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180062L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * A null config or a null frequency config leaves the monitor as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(StateChecker event) {
        long start = System.currentTimeMillis();
        AdStrategyConfig config = event.getSource();
        if (config != null) {
            AdStrategyConfig.AdReqFreqConfig freqConfig = config.adReqFreqConfigDto;
            if (freqConfig != null) {
                // A status of 1 creates, initialises and starts a monitor only when none exists,
                // so repeated events with 1 never start a second one.
                if (freqConfig.highPriceUnshowRecycleStatus == 1) {
                    if (this.cacheMonitor == null) {
                        this.cacheMonitor = new AdCacheMonitor();
                        this.cacheMonitor.init();
                        this.cacheMonitor.start();
                    }
                } else {
                    // Any other status stops and releases an existing monitor and clears the
                    // field, so a later 1 builds a fresh monitor.
                    if (this.cacheMonitor != null) {
                        this.cacheMonitor.stop();
                        this.cacheMonitor.release();
                    }
                    this.cacheMonitor = null;
                    LogHelper.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180062L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
