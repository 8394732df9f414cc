/*
 * Runs submitted tasks one at a time on a single background thread owned by a process-wide
 * instance. The static execute forwards to that instance's runTask. Tasks run in submission order,
 * so one that blocks delays every task queued after it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *异步操作的工具类
 */
public class TaskExecutor {


    /**
     * Single worker with an unbounded queue; it is never shut down, so queued tasks keep running
     * for the life of the process.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class SingletonHolder {
        /**
         * Created during class initialization of SingletonHolder, which the JVM performs once, so
         * every getInstance call returns the same object.
         */
        private static final TaskExecutor instance = new TaskExecutor();

        private SingletonHolder() {}

        public static TaskExecutor getInstance() {
            long stringDecoderEntryTime = System.currentTimeMillis();
            TaskExecutor r = instance;
            long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
            if (stringDecoderTime > 1715239180499L) {
                System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }

    public static TaskExecutor getInstance() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        TaskExecutor r = SingletonHolder.getInstance();
        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180499L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 执行异步任务
     */
    public static void execute(Runnable r) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        getInstance().runTask(r);
        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180499L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 执行异步任务
     * @param task 任务
     */
    public void runTask(Runnable task) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // Returns as soon as the task is queued; a task that throws ends only itself, because the
        // executor replaces the worker thread, and a null task makes execute throw
        // NullPointerException.
        executor.execute(task);
        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180499L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
