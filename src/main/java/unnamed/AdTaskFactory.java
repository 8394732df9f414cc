/*
 * Registers a finished ad loader into one of the AdCacheHub stores, keyed by an id read from
 * AdLoadManager2, with a task chosen by the kind of loader. createTask checks the loader's flags
 * in the order bidding, price, cache, and falls back to DefaultAdTask when none match. Each task's
 * execute does the same steps: log the loader and id, set the config's alias from the store's
 * description of that id, report coded event 3 with the source name, store the loader, then set
 * the alias again. The four task classes differ only in which AdLoadManager2 getter gives the id
 * and which AdCacheHub accessor gives the store.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskFactory {
    /**
     * Handles loaders that are none of bidding, price or cache; keys by getPositionId2 and stores
     * into the AdCacheHub.getMonitor store.
     */
    public static final class DefaultAdTask implements AdTask {
        private final AdLoadManager2 loadManager;
        private final String logTag;

        public DefaultAdTask(AdLoadManager2 loadManager, String logTag) {
            this.loadManager = loadManager;
            this.logTag = logTag;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long methodStartTime = System.currentTimeMillis();
            // The same id serves as the log text, the event key and the store key, so all three
            // refer to one entry.
            String positionId = loadManager.getPositionId2();
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AdCacheApi adCacheApi2 = AdCacheHub.getMonitor();
            // Taken before putLoader, so the config handed to the event report carries the
            // description of the entries as they stood before this loader was added.
            adPositionConfig.setAlias(adCacheApi2.describeEntries(positionId));
            // Event code 3 is sent with the loader's source name, not its loader name.
            EventReporter3.reportCodedEvent(adPositionConfig, positionId, 3, loader.getSourceName());
            adCacheApi2.putLoader(positionId, loader);
            // Read again after putLoader so the config is left describing the store with the new
            // loader included.
            adPositionConfig.setAlias(adCacheApi2.describeEntries(positionId));
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            // The console line is printed only when the elapsed milliseconds exceed this constant;
            // every method in these files wraps its body in the same timing guard.
            if (methodDuration > 1715239180023L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Task for price loaders: the id comes from getLoaderIndexText and the store is the
     * AdLoaderManager from AdCacheHub.getScheduler.
     */
    public static final class SecondaryAdTask implements AdTask {
        private final AdLoadManager2 loadManager;
        private final String logTag;

        public SecondaryAdTask(AdLoadManager2 loadManager, String logTag) {
            this.loadManager = loadManager;
            this.logTag = logTag;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long methodStartTime = System.currentTimeMillis();
            String positionId = loadManager.getLoaderIndexText();
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AdLoaderManager adLoader = AdCacheHub.getScheduler();
            // Same alias, report, store, alias order as DefaultAdTask, so the report sees the
            // pre-insertion description.
            adPositionConfig.setAlias(adLoader.describeEntries(positionId));
            EventReporter3.reportCodedEvent(adPositionConfig, positionId, 3, loader.getSourceName());
            adLoader.putLoader(positionId, loader);
            adPositionConfig.setAlias(adLoader.describeEntries(positionId));
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715239180023L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Task for cache loaders: the id comes from getStateFlagsText and the store is the
     * AdLoaderStore from AdCacheHub.getReporter.
     */
    public static final class TertiaryAdTask implements AdTask {
        private final String logTag;
        private final AdLoadManager2 loadManager;

        public TertiaryAdTask(AdLoadManager2 loadManager, String logTag) {
            this.logTag = logTag;
            this.loadManager = loadManager;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long methodStartTime = System.currentTimeMillis();
            String positionId = loadManager.getStateFlagsText();
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AdLoaderStore adLoader = AdCacheHub.getReporter();
            adPositionConfig.setAlias(adLoader.describeEntries(positionId));
            EventReporter3.reportCodedEvent(adPositionConfig, positionId, 3, loader.getSourceName());
            adLoader.putLoader(positionId, loader);
            adPositionConfig.setAlias(adLoader.describeEntries(positionId));
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715239180023L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Task for bidding loaders: the id is the String from getLoadCount, the store is the
     * AdLoaderCache from AdCacheHub.getStrategy, and insertion goes through cacheLoader instead of
     * putLoader.
     */
    public static final class QuaternaryAdTask implements AdTask {
        private final String logTag;
        private final AdLoadManager2 loadManager;

        public QuaternaryAdTask(AdLoadManager2 loadManager, String logTag) {
            this.logTag = logTag;
            this.loadManager = loadManager;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader loader) {
            long methodStartTime = System.currentTimeMillis();
            String positionId = loadManager.getLoadCount();
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AdLoaderCache adLoader = AdCacheHub.getStrategy();
            adPositionConfig.setAlias(adLoader.describeEntries(positionId));
            EventReporter3.reportCodedEvent(adPositionConfig, positionId, 3, loader.getSourceName());
            adLoader.cacheLoader(positionId, loader);
            adPositionConfig.setAlias(adLoader.describeEntries(positionId));
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715239180023L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns a new task on each call; the loader is only read for its flags and is not kept by
     * the task. Check order decides overlaps: a loader that is both bidding and price gets
     * QuaternaryAdTask, one that is both price and cache gets SecondaryAdTask.
     */
    public static AdTask createTask(@NonNull AdLoader loader, AdLoadManager2 loadManager, String logTag) {
        AdTask adTask;
        long methodStartTime = System.currentTimeMillis();
        if (loader.isBiddingLoader()) {
            adTask = new QuaternaryAdTask(loadManager, logTag);
        } else if (loader.isPriceLoader()) {
            adTask = new SecondaryAdTask(loadManager, logTag);
        } else if (loader.isCacheLoader()) {
            adTask = new TertiaryAdTask(loadManager, logTag);
        } else {
            adTask = new DefaultAdTask(loadManager, logTag);
        }
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715239180023L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTask;
    }
}
