/*
 * Obtains a device risk seed from the TDRisk SDK, keeps it for the session and hands it to callers
 * through BlackBoxListener. initialize starts the SDK on a worker thread and asks for the seed
 * twice, once by callback and once synchronously. Both results are stored in callbackResult or
 * directResult and routed through notifyListeners, which posts to the main thread to deliver the
 * seed to waiting listeners. requestBlackBox answers at once from the session results or from a
 * persisted seed under seven days old. Otherwise it queues the listener and arms a timeout that
 * delivers whatever the session holds by then. resultReady, blackBox, pendingListeners and
 * reportSent are static state shared by all these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 黑盒种子管理器
 *
 * 负责黑盒的生成和缓存
 *
 */
public class BlackBoxManager {

    /**
     * Tag passed to Logger.info by most log calls in this class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Base for the durations reported to AdReportUtil. It is set when the class loads and reset by
     * initialize, and it uses elapsedRealtime so changes to the wall clock don't skew the
     * durations.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    // 黑盒缓存
    private static String blackBox;
    /**
     * Seed from the asynchronous SDK callback, paired with SOURCE_CALLBACK. getCachedBlackBox
     * prefers it over directResult, and it stays null until the callback runs.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Seed from the synchronous SDK call, paired with SOURCE_DIRECT. It is only consulted while
     * callbackResult is null.
     */
    public static Pair<String, Integer> directResult;

    // 获取结果的来源标识
    public static final int SOURCE_DIRECT = 1;
    /**
     * Passed to reportState when the seed reaches listeners through the delivery paths rather than
     * being read from one specific SDK result.
     */
    public static final int NO_SOURCE = -1;
    public static final int SOURCE_CALLBACK = 0;

    // 状态管理
    private static final List<BlackBoxListener> pendingListeners = new CopyOnWriteArrayList<>();
    /**
     * Cleared at the start of each requestBlackBox call and set again once a seed, possibly empty,
     * has been delivered. isReady exposes it.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Limits the reportWithDuration call in notifyListeners to the first call that reaches it.
     * Nothing here resets it.
     */
    private static final AtomicBoolean reportSent = new AtomicBoolean(false);

    /**
     * 黑盒结果监听器
     */
    public interface BlackBoxListener {
        /**
         * Called on the main thread from the notify and timeout paths, but on the caller's own
         * thread when requestBlackBox answers at once. The seed may be empty.
         */
        void onBlackBoxReady(String seed);
    }

    /**
     * 通知所有监听器黑盒已准备就绪
     */
    private static void notifyListeners(final String seed, final int source, final long startTime) {
        // Wall-clock timing around the post. Like every such check in this class, it prints only
        // when the measured span exceeds the constant threshold.
        long mmkvCommitOffsetOfApply = System.currentTimeMillis();
        ThreadHelper.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long potentialInfiniteRecursionOffsetOfLambda = System.currentTimeMillis();
                // An empty seed, or no waiting listener, skips delivery, so blackBox is not
                // updated here in that case. A later requestBlackBox still finds the value through
                // callbackResult or directResult.
                if (!TextUtils.isEmpty(seed) && pendingListeners.size() > 0) {
                    // 标记结果已就绪
                    resultReady.set(true);
                    // 缓存黑盒种子
                    blackBox = seed;

                    for (BlackBoxListener listener : pendingListeners) {
                        listener.onBlackBoxReady(seed);
                    }
                    // Clearing after delivery lets the timeout in requestBlackBox see an empty
                    // list and return. It also stops the second SDK result from notifying the same
                    // listeners again.
                    pendingListeners.clear();

                    long duration = SystemClock.elapsedRealtime() - startTime;

                    // 报告黑盒状态（成功）
                    AdReportUtil.reportState(!TextUtils.isEmpty(seed), NO_SOURCE, duration);

                    Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + seed + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                }
                // Reached even when delivery was skipped. So the first call from either source
                // sends the one-time duration report, tagged with that caller's source.
                if (reportSent.get()) {
                    long taskTime = System.currentTimeMillis() - potentialInfiniteRecursionOffsetOfLambda;
                    if (taskTime > 1715239180150L) {
                        System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                reportSent.set(true);
                AdReportUtil.reportWithDuration(false, SystemClock.elapsedRealtime() - startTime, source);
                long taskTime = System.currentTimeMillis() - potentialInfiniteRecursionOffsetOfLambda;
                if (taskTime > 1715239180150L) {
                    System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - mmkvCommitOffsetOfApply;
        if (elapsed > 1715239180150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化黑盒生成器
     */
    public static void initialize(final Context context) {
        long systemCurrentTimeMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restarting the clock here makes later durations count from SDK start-up rather than from
        // class loading.
        startTime = SystemClock.elapsedRealtime();
        // 初始化黑盒SDK
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        // 确保TDRisk.initWithOptions和getBlackBox在同一线程中执行
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                long duration = System.currentTimeMillis();
                try {
                    // A failed init is only logged, with a toast added on debug builds. The seed
                    // requests below still run.
                    TDRisk.initWithOptions(context, builder);
                } catch (Exception e) {
                    if (AppContext.isDebugBuild()) {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    Logger.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    e.printStackTrace();
                }

                // 异步回调获取黑盒
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public void onEvent(String result) {
                        long startTime = System.currentTimeMillis();
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        // Stored before publishing, so getCachedBlackBox can serve this value even
                        // if no listener was waiting when it arrived.
                        callbackResult = Pair.create(result, SOURCE_CALLBACK);
                        publishResult(result, BlackBoxManager.SOURCE_CALLBACK, BlackBoxManager.startTime);
                        if (!TextUtils.isEmpty(result)) {
                            // Only non-empty seeds are persisted through MmkvStore.saveSession.
                            MmkvStore.saveSession(result);
                        }
                        // The result is posted even when it is empty.
                        new ApiRequest(context).postWithParam(result, null, null);
                        long taskTime = System.currentTimeMillis() - startTime;
                        if (taskTime > 1715239180150L) {
                            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // 同步直接获取黑盒
                try {
                    // Runs after the callback is registered. If it throws, directResult keeps its
                    // previous value and this path sends no notification.
                    String result = TDRisk.getBlackBox();
                    Logger.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    directResult = Pair.create(result, SOURCE_DIRECT);
                    // Both this call and the callback go through notifyListeners. Whichever is
                    // handled first on the main thread with a non-empty seed consumes the pending
                    // listeners.
                    notifyListeners(result, SOURCE_DIRECT, BlackBoxManager.startTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long offset = System.currentTimeMillis() - duration;
                if (offset > 1715239180150L) {
                    System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long offset = System.currentTimeMillis() - systemCurrentTimeMillis;
        if (offset > 1715239180150L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 获取保存的黑盒种子（非阻塞）
     *
     * @return 黑盒种子，可能为null或空字符串
     */
    public static String getBlackBox() {
        long systemCurrentTimeMillis = System.currentTimeMillis();
        // The field is written only on the delivery paths, so it can lag behind callbackResult and
        // directResult.
        String blackBoxValofBlackBox = blackBox;
        long duration = System.currentTimeMillis() - systemCurrentTimeMillis;
        if (duration > 1715239180150L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blackBoxValofBlackBox;
    }

    public static boolean isReady() {
        long systemCurrentTimeMillis = System.currentTimeMillis();
        boolean ready = resultReady.get();
        long elapsed = System.currentTimeMillis() - systemCurrentTimeMillis;
        if (elapsed > 1715239180150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 请求黑盒数据
     * 如果黑盒数据已经在缓存中，直接回调
     * 如果没有，设置监听器等待黑盒产生
     * 延时到期后回调当前会话的黑盒
     *
     * @param listener 黑盒结果监听器
     */
    public static void requestBlackBox(final BlackBoxListener listener) {
        long startMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        // Readiness is reset for every request, so isReady reports false until this request is
        // answered.
        resultReady.set(false);
        if (listener == null) {
            // With no listener there is nothing to notify, so the request counts as answered right
            // away.
            resultReady.set(true);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }

        // 第一步：检查当前会话是否已有黑盒（最优先）
        String currentBlackBox = getCachedBlackBox();

        // 第二步：如果当前会话没有，再检查持久化数据
        if (TextUtils.isEmpty(currentBlackBox)) {
            // 判断是否过期
            long storedTime = MmkvStore.getTimestamp();
            // 判断过期时间是否超过7天 604800000 毫秒
            long millis = System.currentTimeMillis();
            // Example: a seed stored eight days ago gives 691200000 ms, which is at least
            // 604800000, so it is expired. One stored six days ago gives 518400000 ms and is
            // reused.
            boolean isExpired = millis - storedTime >= 604800000L;

            if (!isExpired) {
                // 从持久化数据获取到黑盒，复用使用
                currentBlackBox = MmkvStore.getString2();
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBlackBox);
            } else {
                // 持久化数据已过期
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 第三步：获取任务时间
        final long taskTime = MmkvStore.getLong2();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + taskTime);

        // taskTime is also the time allowed for waiting. A value of 0 means no wait, so the
        // listener is answered immediately even with an empty seed. Any other value queues the
        // listener when no seed was found.
        if (!TextUtils.isEmpty(currentBlackBox) || taskTime == 0) {
            // 第四步：回调结果
            resultReady.set(true);
            blackBox = currentBlackBox;
            // Invoked on the calling thread, unlike the queued paths, which deliver on the main
            // thread.
            listener.onBlackBoxReady(currentBlackBox);
            AdReportUtil.reportState(!TextUtils.isEmpty(currentBlackBox), NO_SOURCE,
                    SystemClock.elapsedRealtime() - startTime);

            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBlackBox);
        } else {
            // 加入待回调列表
            pendingListeners.add(listener);
            // 等待获取结果
            // 第五步：设置回调超时计时器
            ThreadHelper.postBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    long systemCurrentTimeMillis = System.currentTimeMillis();
                    // 检查listeners是否已清除（说明已经有结果了）
                    if (pendingListeners.size() < 1) {
                        long elapsed = System.currentTimeMillis() - systemCurrentTimeMillis;
                        if (elapsed > 1715239180150L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // If listeners remain after the delay, delivery moves to the main thread and
                    // hands them whatever session seed exists at that moment, possibly empty.
                    ThreadHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            long innerStartMillis = System.currentTimeMillis();
                            resultReady.set(true);
                            // Read when the timeout fires rather than captured earlier, so any SDK
                            // result stored during the wait, including an empty one, is what gets
                            // delivered. The persisted seed is not consulted here.
                            String seed = getCachedBlackBox();
                            blackBox = seed;
                            for (BlackBoxListener target : pendingListeners) {
                                target.onBlackBoxReady(seed);
                            }
                            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + seed + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingListeners.size());
                            // Cleared after the log line, so the logged count is the number of
                            // listeners just notified.
                            pendingListeners.clear();

                            long duration = SystemClock.elapsedRealtime() - startTime;
                            // 报告黑盒状态
                            AdReportUtil.reportState(!TextUtils.isEmpty(seed), NO_SOURCE, duration);
                            long innerElapsed = System.currentTimeMillis() - innerStartMillis;
                            if (innerElapsed > 1715239180150L) {
                                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    long elapsed = System.currentTimeMillis() - systemCurrentTimeMillis;
                    if (elapsed > 1715239180150L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, taskTime);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新持久化缓存时间
     *
     * @param timeoutSeconds 超时时间
     */
    public static void updateCacheTime(long timeoutSeconds) {
        long startMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutSeconds);
        // Stored as given through MmkvStore.setLong, with no range check, so zero or negative
        // values are kept too.
        MmkvStore.setLong(timeoutSeconds);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的会话值 不阻塞 返回空字符串或者黑盒种子值
     *
     * @return 黑盒种子，可能为null或空字符串
     */
    private static String getCachedBlackBox() {
        long getcCurrentTimeMillis = System.currentTimeMillis();
        // The callback result wins over the direct one. Each call also reports success with the
        // chosen source, even when the stored string is empty.
        if (callbackResult != null) {
            int source = callbackResult.second;
            AdReportUtil.reportState(true, source, SystemClock.elapsedRealtime() - startTime);
            String result = callbackResult.first;
            long elapsed = System.currentTimeMillis() - getcCurrentTimeMillis;
            if (elapsed > 1715239180150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (directResult != null) {
            int source = directResult.second;
            AdReportUtil.reportState(true, source, SystemClock.elapsedRealtime() - startTime);
            String result = directResult.first;
            long elapsed = System.currentTimeMillis() - getcCurrentTimeMillis;
            if (elapsed > 1715239180150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - getcCurrentTimeMillis;
        if (elapsed > 1715239180150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns an empty string rather than null when no SDK result has arrived yet, which the
        // TextUtils.isEmpty checks at the callers rely on.
        return "";
    }

    /**
     * Public entry to notifyListeners used by the SDK callback. offset is the start time that
     * durations are measured from, not an elapsed value.
     */
    public static void publishResult(final String result, final int type, final long offset) {
        long nanoTime = System.currentTimeMillis();
        notifyListeners(result, type, offset);
        long message2ByteArray = System.currentTimeMillis() - nanoTime;
        if (message2ByteArray > 1715239180150L) {
            System.out.println(message2ByteArray + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
