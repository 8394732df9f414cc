/*
 * Maps an ad loader to an AdChannel by the loader's source type and caches one channel per matched
 * type. The type string is compared in turn against four decoded constants, and the first match
 * wins. Anything else falls to a shared fallback channel. Each channel is built once by a
 * StatsTracker subclass, which creates a TimedChannelAd and sets its capacity from a counter in
 * the loaded AdStrategyConfig. The capacity is 1 when that config or its counter block is missing.
 * A route call made later on the same router returns the cached object and does not reread the
 * config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelRouter {

    /**
     * Each field stays null until route first reaches its branch, then holds that channel for the
     * router's lifetime.
     */
    private AdChannel oneChannel;
    private AdChannel twoChannel;
    private AdChannel threeChannel;
    private AdChannel fourChannel;
    private AdChannel fiveChannel;

    // Returns the cached channel for the loader's source type, creating it on first use.
    public AdChannel route(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader's getAdSource must be non-null here, because the source type is read from it
        // without a check.
        String gId = loader.getAdSource().getSourceType();
        // equals is called on the decoded constant, not on gId, so a null source type fails every
        // test and reaches the fallback branch.
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(gId)) {
            // The channel and its capacity are fixed when the channel is created, so later config
            // changes do not reach a cached channel.
            if (fiveChannel == null) {
                fiveChannel = new CounterFiveStats().createChannel(gId);
            }
            AdChannel result = fiveChannel;
            long elapsed = System.currentTimeMillis() - startTime;
            // Timing block: the elapsed milliseconds are printed only when they pass this fixed
            // threshold.
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(gId)) {
            if (twoChannel == null) {
                twoChannel = new CounterTwoStats().createChannel(gId);
            }
            AdChannel result = twoChannel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(gId)) {
            if (threeChannel == null) {
                threeChannel = new CounterThreeStats().createChannel(gId);
            }
            AdChannel result = threeChannel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(gId)) {
            if (fourChannel == null) {
                fourChannel = new CounterFourStats().createChannel(gId);
            }
            AdChannel result = fourChannel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        } else {
            // The fallback is built with a fixed decoded id instead of gId, so every unmatched
            // source type shares one channel and that channel's id.
            if (oneChannel == null) {
                oneChannel = new CounterOneStats().createChannel(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            AdChannel result = oneChannel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Capacity source for the fallback channel, taken from the counterOne value of the config's
     * counter block.
     */
    public static final class CounterOneStats extends StatsTracker {
        @Override
        public int countFor(String gId) {
            long startTime = System.currentTimeMillis();
            AdStrategyConfig.CounterSet block = getConfigBlock();
            // The null test uses the first getConfigBlock result, and the value is read from a
            // second call. The gId argument plays no part in the count.
            int result = block != null ? getConfigBlock().counterOne : DEFAULT_COUNT;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Capacity source for the third-matched source type, taken from counterThree.
     */
    public static final class CounterThreeStats extends StatsTracker {
        @Override
        public int countFor(String gId) {
            long startTime = System.currentTimeMillis();
            AdStrategyConfig.CounterSet block = getConfigBlock();
            int result = block != null ? getConfigBlock().counterThree : DEFAULT_COUNT;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Capacity source for the fourth-matched source type, taken from counterFour.
     */
    public static final class CounterFourStats extends StatsTracker {
        @Override
        public int countFor(String gId) {
            long startTime = System.currentTimeMillis();
            AdStrategyConfig.CounterSet block = getConfigBlock();
            int result = block != null ? getConfigBlock().counterFour : DEFAULT_COUNT;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180023L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Capacity source for the second-matched source type, taken from counterTwo.
     */
    public static final class CounterTwoStats extends StatsTracker {
        @Override
        public int countFor(String gId) {
            long startTime = System.currentTimeMillis();
            AdStrategyConfig.CounterSet block = getConfigBlock();
            int result = block != null ? getConfigBlock().counterTwo : DEFAULT_COUNT;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Capacity source for the first-matched source type, taken from counterFive.
     */
    public static final class CounterFiveStats extends StatsTracker {
        @Override
        public int countFor(String gId) {
            long startTime = System.currentTimeMillis();
            AdStrategyConfig.CounterSet block = getConfigBlock();
            int result = block != null ? getConfigBlock().counterFive : DEFAULT_COUNT;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Shared channel factory. Subclasses choose only which counter sets the capacity, and
     * createChannel does the rest.
     */
    public static abstract class StatsTracker implements AdChannelSource {

        /**
         * Used as the capacity when no counter block is available. For example, with no config
         * loaded every new channel gets a capacity of 1.
         */
        public static final int DEFAULT_COUNT = 1;

        /**
         * Each call goes to AdConfigCache.loadAdConfig again, so two calls in a row can see
         * different configs.
         */
        public AdStrategyConfig.CounterSet getConfigBlock() {
            long startTime = System.currentTimeMillis();
            AdStrategyConfig config = AdConfigCache.loadAdConfig();
            AdStrategyConfig.CounterSet block;
            // The config and its counters field must both be non-null, otherwise null is returned
            // and the caller falls back to DEFAULT_COUNT.
            if (config != null && config.counters != null) {
                block = config.counters;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180024L + 1) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return block;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        @Override
        public AdChannel createChannel(String gId) {
            long startTime = System.currentTimeMillis();
            AdChannel channelAd = new TimedChannelAd(gId);
            int count = countFor(gId);
            channelAd.setCapacity(count);
            // Logs the id and the chosen capacity at debug level, after the capacity has been set.
            LogHelper.debug(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + gId + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + count);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180024L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return channelAd;
        }
    }
}
