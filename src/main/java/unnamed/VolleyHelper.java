/*
 * Builds Volley request queues along with the thread pool and serial executor that run their work.
 * The shared and default queues are created lazily by synchronized getters, so each is built once
 * on its first call and reused afterwards. The default queue delivers responses through
 * SerialExecutor, which hands tasks one at a time, in submission order, to the pool returned by
 * getExecutor. The shared queue uses the delivery of Volley's three-argument RequestQueue
 * constructor instead. Each method times itself and prints the duration if it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.DiskBasedCache;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyHelper {

    private static RequestQueue sharedQueue;
    private static RequestQueue defaultQueue;
    private static final int UNIT = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 4 processors give a core size of 5 and a maximum of 9.
     */
    private static final int CORE_POOL_SIZE = UNIT + CPU_COUNT;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + UNIT;
    /**
     * Threads are named with a decoded prefix plus a counter that starts at 1 and rises once per
     * created thread.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {

            long time = System.currentTimeMillis();

            Thread thread = new Thread(runnable,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + count.getAndIncrement());

            time = System.currentTimeMillis() - time;
            if (time > 1715239180476L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return thread;
        }
    };
    /**
     * The pool only grows past its core size once these 128 slots are full. Beyond the maximum
     * thread count with a full queue, ThreadPoolExecutor's default policy rejects the task by
     * throwing RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<>(128);
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * Threads above the core size exit after being idle for 1 second.
     */
    private static final Executor THREAD_POOL_EXECUTOR =
            new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, POOL_QUEUE, THREAD_FACTORY);
    /**
     * This is the network thread count used for the default queue.
     */
    private static int defaultThreadCount = 3;

    private VolleyHelper() {}

    /**
     * Each call starts a new queue with a disk cache under the app cache directory. Responses go
     * through SERIAL_EXECUTOR, so callbacks run one after another on pool threads.
     */
    public static RequestQueue createQueue(Context context, int threadCount) {

        long time = System.currentTimeMillis();

        File rootCache = new File(context.getCacheDir(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        HttpStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork(httpStack);

        ExecutorDelivery delivery = new ExecutorDelivery(SERIAL_EXECUTOR);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(rootCache), network, threadCount, delivery);
        // Starting the queue launches its cache and network dispatcher threads; requests added to
        // a queue that was never started are not processed.
        queue.start();

        time = System.currentTimeMillis() - time;
        if (time > 1715239180477L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return queue;
    }

    private static RequestQueue createSharedQueue(Context context) {

        long time = System.currentTimeMillis();

        BasicNetwork network = new BasicNetwork(new HurlStack());
        DiskBasedCache networkCache = new DiskBasedCache(new File(context.getCacheDir(),
                StringDecoder.decode(new byte[] {}, new byte[] {})));
        // This yields a value from 4 to 6: 1 CPU gives max(3,4)=4, 2 CPUs give 5, and 3 or more
        // CPUs are capped at 6.
        int threadCount = Math.min(6, Math.max(MAX_POOL_SIZE, 4));
        RequestQueue queue = new RequestQueue(networkCache, network, threadCount);
        queue.start();

        time = System.currentTimeMillis() - time;
        if (time > 1715239180477L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return queue;
    }

    /**
     * Synchronization keeps concurrent first calls from building two queues. The context is only
     * used on the first call.
     */
    public static synchronized RequestQueue getSharedQueue(Context context) {

        long time = System.currentTimeMillis();

        if (sharedQueue == null) {
            sharedQueue = createSharedQueue(context);
        }
        RequestQueue requesQueue = sharedQueue;

        time = System.currentTimeMillis() - time;
        if (time > 1715239180477L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return requesQueue;
    }

    public static synchronized RequestQueue getDefaultQueue(Context context) {

        long time = System.currentTimeMillis();

        if (defaultQueue == null) {
            defaultQueue = createQueue(context, defaultThreadCount);
        }
        RequestQueue queue = defaultQueue;

        time = System.currentTimeMillis() - time;
        if (time > 1715239180477L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return queue;
    }

    public static Executor getExecutor() {

        long time = System.currentTimeMillis();

        Executor executor = THREAD_POOL_EXECUTOR;

        time = System.currentTimeMillis() - time;
        if (time > 1715239180477L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return executor;
    }

    /**
     * Runs on a ThreadHelper task and toggles a marker file: the file is deleted if it exists and
     * created otherwise. A creation failure is only printed.
     */
    private static void resetMarkerFile(File rootCache) {

        long time = System.currentTimeMillis();

        ThreadHelper.execute(() -> {

            long time2 = System.currentTimeMillis();

            File marker = new File(rootCache, StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (marker.exists()) {
                marker.delete();
            } else {
                try {
                    marker.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            time2 = System.currentTimeMillis() - time2;
            if (time2 > 1715239180477L) {
                System.out.println(time2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });

        time = System.currentTimeMillis() - time;
        if (time > 1715239180477L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 按提交顺序逐个把任务交给线程池执行
     */
    public static class SerialExecutor implements Executor {

        /**
         * Both fields are read and written under this executor's monitor, since execute and
         * scheduleNext are synchronized.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        /**
         * This holds the wrapper most recently handed to the pool, or null once the deque has been
         * drained.
         */
        public Runnable active;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable task) {

            long time = System.currentTimeMillis();

            // The wrapper calls scheduleNext in finally, so the next task still starts even if
            // this one throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {

                    long time2 = System.currentTimeMillis();

                    try {
                        task.run();
                    } finally {
                        scheduleNext();

                        time2 = System.currentTimeMillis() - time2;
                        if (time2 > 1715239180476L) {
                            System.out.println(time2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                }
            });
            // A new chain is started only when the executor is idle; otherwise the running wrapper
            // picks up this task when it finishes. For example, submitting A and then B sends A to
            // the pool and leaves B queued until A's finally block polls it.
            if (active == null) {
                scheduleNext();
            }

            time = System.currentTimeMillis() - time;
            if (time > 1715239180477L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public synchronized void scheduleNext() {

            long time = System.currentTimeMillis();

            // When the deque is empty, poll sets active to null, which lets the next execute call
            // restart the chain.
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }

            time = System.currentTimeMillis() - time;
            if (time > 1715239180477L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
