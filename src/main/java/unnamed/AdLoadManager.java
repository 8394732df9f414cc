/*
 * Sends a fixed list of six AdCounter tasks to BackgroundExecutor2 and forwards each revenue
 * callback to SessionManager, tagged with the id of the task that produced it. One instance,
 * created lazily through InstanceHolder, fills the list in its constructor. runAll starts every
 * task with no loader, while loadAd starts every task with a given AdLoader. Each method measures
 * its own elapsed milliseconds and prints that number with a decoded suffix only when it exceeds a
 * fixed threshold. The list is never changed after construction, so both entry points walk the
 * same tasks in the same order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoadManager implements AdTaskDispatcher {

    /**
     * Filled once in the private constructor; runAll and loadAd only read it afterward.
     */
    private final List<AdCounter> tasks = new ArrayList<>();

    /**
     * Starts one task and registers a callback that reports each revenue string to the
     * SessionManager singleton under this task's id. The elapsed time measured around start covers
     * only the start call itself, not later callbacks.
     */
    private void runLoadTask(final AdCounter task) {
        final long startNanos = System.currentTimeMillis();
        task.start(new AdCounter.RevenueCallback() {
            @Override
            public void onRevenue(String adData) {
                // Times only the reporting step inside the callback, separately from the outer
                // timing of start.
                final long callbackStart = System.currentTimeMillis();
                final SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.reportEvent(task.getId(), adData);
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180055L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180055L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like runLoadTask, but passes the given loader to the task through startWithLoader; the
     * callback's reporting path is identical.
     */
    private void runTaskWithLoader(final AdCounter task, AdLoader loader) {
        final long startNanos = System.currentTimeMillis();
        task.startWithLoader(loader, new AdCounter.RevenueCallback() {
            @Override
            public void onRevenue(String revenueData) {
                final long callbackStart = System.currentTimeMillis();
                final SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.reportEvent(task.getId(), revenueData);
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715239180055L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180055L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM initializes the instance field once, on first access to this class.
     * The manager and its task list are therefore built lazily, and concurrent first callers all
     * receive the same object.
     */
    public static class InstanceHolder {

        private static final AdLoadManager instance = new AdLoadManager();

        private InstanceHolder() {
        }

        public static AdLoadManager getInstance() {
            final long startNanos = System.currentTimeMillis();
            final AdLoadManager adLoadManager = instance;
            final long elapsed = System.currentTimeMillis() - startNanos;
            if (elapsed > 1715239180055L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadManager;
        }

    }

    /**
     * A null loader returns early without submitting anything. Otherwise it submits one runnable
     * per task, six in all, each calling runTaskWithLoader with this same loader.
     */
    @Override
    public void loadAd(final AdLoader adLoader) {
        final long startNanos = System.currentTimeMillis();
        if (adLoader == null) {
            final long elapsed = System.currentTimeMillis() - startNanos;
            if (elapsed > 1715239180055L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loop variable is final so that each anonymous runnable captures its own task rather
        // than a shared one.
        for (final AdCounter task : tasks) {
            BackgroundExecutor2.executeAsync(new Runnable() {
                @Override
                public void run() {
                    runTaskWithLoader(task, adLoader);
                }
            });
        }
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180055L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Submits one runnable per task, each calling runLoadTask. Unlike loadAd, it takes no loader
     * and has nothing to null-check.
     */
    @Override
    public void runAll() {
        final long startNanos = System.currentTimeMillis();
        for (final AdCounter task : tasks) {
            BackgroundExecutor2.executeAsync(new Runnable() {
                @Override
                public void run() {
                    runLoadTask(task);
                }
            });
        }
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180055L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder, so the first call through either getInstance creates the manager
     * and its tasks.
     */
    public static AdLoadManager getInstance() {
        final long startNanos = System.currentTimeMillis();
        final AdLoadManager adLoadManager = InstanceHolder.getInstance();
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180055L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadManager;
    }

    /**
     * Private so that only InstanceHolder builds it. AdRevenueTracker is added through its own
     * getInstance, while the other five tasks are created fresh here, giving six tasks in a fixed
     * order.
     */
    private AdLoadManager() {
        tasks.add(AdRevenueTracker.getInstance());
        tasks.add(new EarningsStore());
        tasks.add(new EcpmAdCounter());
        tasks.add(new PriceFetcher());
        tasks.add(new AdImpressionCounter());
        tasks.add(new DailyCounter());
    }

}
