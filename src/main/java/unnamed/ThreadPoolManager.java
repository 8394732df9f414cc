/*
 * Process-wide access to a lazily built thread pool. getInstance returns the single manager,
 * getExecutor builds one ThreadPoolWrapper sized from the CPU count, and the wrapper creates its
 * ThreadPoolExecutor only on its first execute. Both lazy steps on the manager use double-checked
 * locking over volatile fields, so concurrent first calls still create one object each. Pool
 * threads come from one shared factory that numbers them from 1 upward. Up to 128 tasks wait in
 * the queue; when all threads are busy and the queue is full, the oldest waiting task is dropped
 * to admit the new one.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance = null;
    private final static ThreadFactory threadFactory = new ThreadFactory() {
        // Shared by every thread this factory creates, so names keep counting up across all pools
        // that use it: 1, 2, 3 and so on after the decoded prefix.
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    private volatile ThreadPoolManager.ThreadPoolWrapper executor;
    /**
     * A dedicated monitor for getExecutor, separate from the class monitor used by getInstance;
     * only its identity matters.
     */
    private final Byte[] lock = new Byte[]{};

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The unlocked null test avoids locking once the instance exists. The second test inside
        // the lock stops two threads that both saw null from each creating an instance. volatile
        // makes the fully built object visible to other threads.
        if (instance == null) {
            try {
                synchronized (ThreadPoolManager.class) {
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                }
            } catch (Throwable throwable) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw throwable;
            }
        }
        ThreadPoolManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    public ThreadPoolManager.ThreadPoolWrapper getExecutor() {
        long startTime = System.currentTimeMillis();
        if (executor == null) {
            try {
                synchronized (lock) {
                    if (executor == null) {
                        // Example: with 4 CPUs the pool gets 5 core threads, at most 9 threads,
                        // and a 30000 ms keep-alive. Because the queue is bounded, threads beyond
                        // the core count start only after 128 tasks are waiting.
                        int cpuCount = DeviceInfo.getCpuCount();
                        executor = new ThreadPoolManager.ThreadPoolWrapper(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000);
                    }
                }
            } catch (Throwable throwable) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw throwable;
            }
        }
        ThreadPoolManager.ThreadPoolWrapper result = executor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static class ThreadPoolWrapper {
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;
        /**
         * Built on the first execute rather than in the constructor, so a wrapper that never runs
         * a task holds no threads.
         */
        private volatile ThreadPoolExecutor executor;

        public ThreadPoolWrapper(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized so the first call's creation and submission are serialised; every later
         * execute also takes the wrapper's monitor.
         */
        public synchronized void execute(Runnable command) {
            long startTime = System.currentTimeMillis();
            if (executor == null) {
                // keepAliveTime is read in milliseconds. Once the pool is saturated,
                // DiscardOldestPolicy removes the queue head and retries the new task, so long
                // bursts silently lose the earliest waiting work.
                executor = new ThreadPoolExecutor(
                        corePoolSize,
                        maximumPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        // 使用有界队列
                        new LinkedBlockingQueue<Runnable>(128),
                        ThreadPoolManager.getThreadFactory(),
                        // 处理任务被拒绝的策略
                        new ThreadPoolExecutor.DiscardOldestPolicy()
                );
            }
            executor.execute(command);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable command) {
            long startTime = System.currentTimeMillis();
            //如果当前任务已经在线程池中执行，则无法remove,
            //所以实际上，task任务中也要加入是否需要执行的判断
            if (command != null) {
                // Does nothing if no task was ever executed, because the executor is still null,
                // or if it has shut down. Removal matches the queued Runnable by equals, so the
                // same instance that was submitted must be passed.
                if (executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                    executor.remove(command);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
