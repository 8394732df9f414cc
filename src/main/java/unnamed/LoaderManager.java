/*
 * Schedules loading of a list of ad loaders ordered by priority and picks the first usable result.
 * startLoading, or a message posted to the main thread, calls handleFailure, which lets only one
 * background attemptLoad run at a time. attemptLoad asks computeLoadRange for a band of
 * priorities, and loadInRange offers each unstarted loader in that band to its channel, arming a
 * main-thread timeout for each one it accepts. Reports arrive through requestLoad, which posts a
 * message that leads to another pass; timeouts and aborts call tryLoadNext, which sets completed
 * and trims the scheduler's chain once a finished, successful loader wins its place in list order.
 * The completed flag, the loading/retryPending pair and loadedKeys are the shared state that stops
 * repeated passes and duplicate reports.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载器管理类
 * 调度广告加载
 */

public class LoaderManager implements LoadCallback3 {
    // -1表示无slot索引
    private static final int NO_INDEX = -1;
    /**
     * Message codes for the main-thread handler. MSG_LOAD_DONE carries a reported loader, with
     * arg1 holding one of the ARG_FLAG values and arg2 its priority. MSG_NEXT_LOADER asks for
     * another load pass. MSG_LOADER_TIMEOUT fires when a started loader has not aborted within the
     * scheduler's timeout.
     */
    private static final int MSG_LOAD_DONE = 2;
    /**
     * ARG_FLAG_RETRY marks a report made with the fallback flag set; only such a report forwards
     * its priority to the next pass.
     */
    private static final int ARG_FLAG_FIRST = 1;
    private static final int ARG_FLAG_RETRY = 2;
    private static final int MSG_NEXT_LOADER = 3;
    private static final int MSG_LOADER_TIMEOUT = 4;

    // 存置已请求的unique key
    public final Set<String> loadedKeys;
    // 是否踩空
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Owner of the loader chain, which supplies the timeout delay, the released flag, the
     * placement id and the chain removal used below.
     */
    private final BaseAdChain scheduler;
    // 是否执行加载
    private final AtomicBoolean loading;
    /**
     * Set when tryLoadNext picks a winner or when markCompleted runs; every load path checks it
     * first and stops. This class only ever sets it to true, and reset does not clear it.
     */
    private final AtomicBoolean completed;
    /**
     * Maps each loader to the AdChannel it is added to when started and removed from when it
     * reports.
     */
    private final ChannelRouter channelRouter;
    /**
     * Bound to the main looper, so timeouts, load reports and pass requests are handled one at a
     * time on the main thread, while attemptLoad itself runs on a ThreadHelper thread.
     */
    public final Handler handler;
    /**
     * The code expects ascending priority order: computeLoadRange reads the last item as the
     * highest priority, and tryLoadNext groups neighbouring items that share a priority. The list
     * is null after destroy.
     */
    public List<AdItem> loaders;
    private String slotName;
    private String logPrefix;
    private String infoTag;
    private String debugTag;

    /**
     * Creates the handler and the router. setLoaders must be called before startLoading, because
     * the range and load methods iterate loaders without a null check.
     */
    public LoaderManager(BaseAdChain scheduler) {
        this.scheduler = scheduler;
        this.loading = new AtomicBoolean(false);
        this.completed = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long classStartTime = System.currentTimeMillis();
                if (msg.what == MSG_LOAD_DONE) {
                    // Only a fallback report forwards its priority; a first report passes
                    // NO_INDEX. The value is only used to vary the log text of the following pass.
                    boolean retry = msg.arg1 == ARG_FLAG_RETRY;
                    int priority = retry ? msg.arg2 : NO_INDEX;
                    String uniqueKey = (String) msg.obj;
                    // Once completed is set, no further pass is needed, so the report only gives
                    // the scheduler a chance to close the round through notifyRoundFinished.
                    if (LoaderManager.getCompleted(LoaderManager.this).get()) {
                        // 当前对象如果已经完成装载, 直接返回
                        StringBuilder msgBuilder = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(uniqueKey)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (retry) {
                            msgBuilder.append(StringDecoder.decode(new byte[]{-41, -112, -102, -48, -75, -74, -44, -71, -93, -47, -72, -82}, new byte[]{}));
                        } else {
                            msgBuilder.append(StringDecoder.decode(new byte[]{-41, -112, -102, -48, -75, -74, -41, -107, -126, -36, -122, -108}, new byte[]{}));
                        }
                        String msg2 = msgBuilder.toString();
                        LogHelper.info(LoaderManager.getInfoTag(LoaderManager.this), LoaderManager.getLogPrefix(LoaderManager.this) + msg2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        notifyRoundFinished();
                        long classEndTime = System.currentTimeMillis();
                        long classDuration = classEndTime - classStartTime;
                        if (classDuration > 1715239180000L) {
                            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // 发送下个loader装载消息
                    obtainMessage(MSG_NEXT_LOADER, priority, 0, uniqueKey).sendToTarget();
                } else if (msg.what == MSG_NEXT_LOADER) {
                    // obj is null for passes posted by attemptLoad's retry, which handleFailure
                    // then treats as an unnamed request.
                    String uniqueKey = msg.obj == null ? null : (String) msg.obj;
                    int priority = msg.arg1;
                    // A released scheduler gets no further passes; the message is dropped.
                    if (!scheduler.released) {
                        LoaderManager.this.handleFailure(uniqueKey, priority);
                    }
                } else if (msg.what == MSG_LOADER_TIMEOUT) {
                    // 超时直接加载下一个
                    AdLoader loader = (AdLoader) msg.obj;
                    // The timeout message carries the loader itself, which is also the object
                    // cancelTimeout matches on when it removes the message.
                    LoaderManager.dispatchLoader(LoaderManager.this, loader);
                }
                long classEndTime = System.currentTimeMillis();
                long classDuration = classEndTime - classStartTime;
                if (classDuration > 1715239180000L) {
                    System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.channelRouter = new ChannelRouter();
    }

    /**
     * Static accessor used by the handler subclass. It returns the live AtomicBoolean rather than
     * a snapshot of its value.
     */
    public static AtomicBoolean getCompleted(LoaderManager manager) {
        long classStartTime = System.currentTimeMillis();
        AtomicBoolean completed = manager.completed;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;
    }

    /**
     * Posts a MSG_LOADER_TIMEOUT keyed by this loader, delayed by scheduler.timeout milliseconds.
     * If onLoadAbort has not cancelled it by then, performLoad treats the loader as timed out.
     */
    private void scheduleTimeout(AdLoader loader) {
        long classStartTime = System.currentTimeMillis();
        Handler h = this.getHandler();
        Message msg = h.obtainMessage(MSG_LOADER_TIMEOUT, loader);
        h.sendMessageDelayed(msg, this.scheduler.timeout);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the priority of the first item in list order whose loader has finished, succeeded
     * and is not expired, or -1 when no item qualifies. Callers test the result with > 0, so a
     * ready item at priority 0 is handled as if there were none. Example: priorities 1 (failed), 2
     * (succeeded), 3 (succeeded) give 2.
     */
    private int findReadyPriority() {
        long classStartTime = System.currentTimeMillis();
        for (AdItem item : loaders) {
            if (item.loader.loadFinished) {
                if (item.loader.loadSucceeded && !item.loader.isExpired()) {
                    String info = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.priority + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogHelper.debug(infoTag, info);
                    int priority = item.priority;
                    long classEndTime = System.currentTimeMillis();
                    long classDuration = classEndTime - classStartTime;
                    if (classDuration > 1715239180001L) {
                        System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return priority;
                }

            }
        }
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Timeout path. It marks the loader timed out, reports it as a first, non-fallback result,
     * runs a selection pass with it as pivot, and then hands it to the scheduler for replacement.
     * requestLoad ignores a loader whose unique key is already in loadedKeys, so a loader that has
     * already reported is not reported twice.
     */
    private void performLoad(AdLoader loader) {
        long classStartTime = System.currentTimeMillis();
        LogHelper.warn(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.onTimeout();
        this.requestLoad(loader, false);
        this.tryLoadNext(loader);
        LogHelper.debug(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        scheduler.handleReplacement(loader);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180000L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the handler for MSG_LOADER_TIMEOUT; it runs performLoad on the main
     * thread.
     */
    public static void dispatchLoader(LoaderManager manager, AdLoader loader) {
        long classStartTime = System.currentTimeMillis();
        manager.performLoad(loader);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the pending timeout for this loader. Handler.removeMessages compares obj by
     * identity, so this must be the same instance that was given to scheduleTimeout.
     */
    private void cancelTimeout(AdLoader loader) {
        long classStartTime = System.currentTimeMillis();
        Handler h = this.getHandler();
        h.removeMessages(MSG_LOADER_TIMEOUT, loader);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One load pass, run on a ThreadHelper thread while loading is true. The finally block clears
     * loading on every exit, so the next handleFailure can start a new pass.
     */
    private void attemptLoad(String uniqueKey, int priority) {
        long classStartTime = System.currentTimeMillis();
        try {
            // completed is already set, so the pass only logs and returns. This early return skips
            // the retryPending check after the finally block, so the flag is left as it is.
            if (this.completed.get()) {
                if (LogHelper.isEnabled()) {
                    StringBuilder stringBuilder = new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(uniqueKey)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (priority > 0) {
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    String info = stringBuilder.toString();
                    LogHelper.info(this.infoTag, this.logPrefix + info + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long classEndTime = System.currentTimeMillis();
                long classDuration = classEndTime - classStartTime;
                if (classDuration > 1715239180001L) {
                    System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // computeLoadRange returns null when no item within reach is waiting to start or
            // finish. In that case nothing is loaded, and the early return again skips the
            // retryPending check.
            int[] range = this.computeLoadRange();
            if (range == null) {
                long classEndTime = System.currentTimeMillis();
                long classDuration = classEndTime - classStartTime;
                if (classDuration > 1715239180001L) {
                    System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Offers every unstarted loader whose priority lies in [range[0], range[1]], inclusive
            // at both ends.
            this.loadInRange(range[0], range[1]);
            String logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueKey + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(this.infoTag, this.logPrefix + logSuffix);
        } finally {
            // Runs on every exit from the try block, including the two early returns, so loading
            // never stays stuck at true.
            this.loading.compareAndSet(true, false);
        }
        // 加载期间有新的请求, 再次触发加载
        if (this.retryPending.compareAndSet(true, false)) {
            // A request arrived during this pass, because handleFailure found loading already
            // true. Unless completed was set in the meantime, one more pass is posted to the main
            // thread.
            if (completed.get()) {
                long classEndTime = System.currentTimeMillis();
                long classDuration = classEndTime - classStartTime;
                if (classDuration > 1715239180001L) {
                    System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.info(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // arg1 of -1 and a null obj match startLoading's own call, so the extra pass is logged
            // as an unnamed request.
            this.handler.obtainMessage(MSG_NEXT_LOADER, -1, 0, null).sendToTarget();
        }
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps LogHelper.isEnabled; tryLoadNext uses it to skip building debug strings.
     */
    private boolean isDebug() {
        long classStartTime = System.currentTimeMillis();
        boolean enabled = LogHelper.isEnabled();
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Static accessor the handler subclass uses for the info log tag.
     */
    public static String getInfoTag(LoaderManager manager) {
        long classStartTime = System.currentTimeMillis();
        String infoTag = manager.infoTag;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTag;
    }

    private Handler getHandler() {
        long classStartTime = System.currentTimeMillis();
        Handler handler = this.handler;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Static accessor the handler subclass uses for the log prefix.
     */
    public static String getLogPrefix(LoaderManager manager) {
        long classStartTime = System.currentTimeMillis();
        String logPrefix = manager.logPrefix;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logPrefix;
    }

    /**
     * Stored only for the log line written when tryLoadNext picks a winner.
     */
    @Override
    public void setSlotName(String slotName) {
        long classStartTime = System.currentTimeMillis();
        this.slotName = slotName;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180000L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a loader's report once. The first call for a unique key adds the key to loadedKeys,
     * removes the loader from its channel with the fallback flag, and posts MSG_LOAD_DONE. On the
     * main thread that message either closes the round or triggers another pass. A later call with
     * the same unique key returns at once, until reset or destroy clears the set.
     */
    public void requestLoad(AdLoader loader, boolean fallback) {
        long classStartTime = System.currentTimeMillis();
        if (this.isLoaded(loader)) {
            long classEndTime = System.currentTimeMillis();
            long classDuration = classEndTime - classStartTime;
            if (classDuration > 1715239180001L) {
                System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 如果当前对象未请求过, 将对象加入缓存
        loadedKeys.add(loader.getUniqueKey());
        // The channel is looked up through the router again rather than stored, so the removal
        // goes to whichever channel channelRouter.route picks for this loader now.
        AdChannel channel = this.getChannel(loader);
        channel.remove(loader, fallback);
        Handler h = this.handler;
        // arg1 separates a fallback report from a first one, arg2 carries the loader's priority,
        // and obj is the loader's name, which the handler logs and forwards as the pass key.
        h.obtainMessage(MSG_LOAD_DONE, fallback ? ARG_FLAG_RETRY : ARG_FLAG_FIRST, loader.priority, loader.getName()).sendToTarget();
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops every queued message, including armed timeouts and pending passes, clears the report
     * set and releases the list. Afterwards loaders is null: tryLoadNext returns early, but the
     * range and load methods need setLoaders again before use.
     */
    @Override
    public void destroy() {
        long classStartTime = System.currentTimeMillis();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        this.loaders = null;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes a trace log. Selection is driven by requestLoad, onLoadAbort and timeouts, not
     * by this callback.
     */
    @Override
    public void onLoadFinished(AdLoader loader, int origPrio) {
        long classStartTime = System.currentTimeMillis();
        boolean isReady = loader.loadFinished;
        String logInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.trace(infoTag, logInfo);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a status label for logs. An extra prefix is added when the loader is expired,
     * followed by one of five labels chosen in this order: finished and succeeded, finished and
     * timed out, finished otherwise, still loading, not loading.
     */
    @Override
    public String describeLoader(AdLoader loader) {
        long classStartTime = System.currentTimeMillis();
        String sb = (loader.isExpired() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "") +
                (loader.loadFinished ? (loader.loadSucceeded ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        (loader.isTimedOut() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))) :
                        loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    /**
     * Offers every item whose priority lies in [start, end], inclusive at both ends, and skips
     * items already marked started. An item counts as started only when its channel accepts it; if
     * channel.add returns false, the item stays unstarted and a later pass may try it again.
     * Example: start 2 and end 4 over priorities 1 to 6 consider only 2, 3 and 4.
     */
    public void loadInRange(int start, int end) {
        long classStartTime = System.currentTimeMillis();
        for (AdItem item : loaders) {
            int priority = item.priority;
            if (priority < start || priority > end) {
                continue;
            }
            if (item.started.get()) {
                // 已开始加载, 跳过
                if (LogHelper.isEnabled()) {
                    String description = this.describeLoader(item.loader);
                    StringBuilder stringBuilder = new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(item.loader.getName())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(item.priority)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(description)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String logInfo = logPrefix + stringBuilder.toString();
                    LogHelper.debug(debugTag, logInfo);
                }
                continue;
            }
            AdChannel channel = this.getChannel(item.loader);
            // When the channel accepts the loader, the request gets a slot for the placement, the
            // item is flagged started so no later pass restarts it, and its timeout is armed.
            if (channel.add(item.loader)) {
                scheduler.getRequest().getOrCreateSlot(scheduler.placementId);
                item.started.set(true);
                this.scheduleTimeout(item.loader);
                Object[] args = new Object[]{item.loader.getName(), item.priority, channel.getChannelName(), StringDecoder.decode(new byte[]{}, new byte[]{})};
                // 日志缀
                StringBuilder stringBuilder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(args[0])
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(args[1])
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(args[2])
                        .append(args[3]);
                String logInfo = this.logPrefix + stringBuilder.toString();
                LogHelper.info(this.infoTag, logInfo);
            } else {
                // Refused by its channel, the item is only logged at debug level and started stays
                // false.
                Object[] args = new Object[]{item.loader.getName(), item.priority, channel.getChannelName(), StringDecoder.decode(new byte[]{}, new byte[]{})};
                StringBuilder logInfo = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(args[0])
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(args[1])
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(args[2])
                        .append(args[3]);
                String logMessage = this.logPrefix + logInfo.toString();
                LogHelper.debug(this.infoTag, logMessage);
            }
        }
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a load pass. It is also the start path, since startLoading passes a null key, and
     * the path taken by the handler's MSG_NEXT_LOADER message. The loading flag lets only one pass
     * run at a time: the caller that flips it from false to true queues attemptLoad on
     * ThreadHelper, and attemptLoad clears the flag when done.
     */
    public void handleFailure(String uniqueKey, int priority) {
        long classStartTime = System.currentTimeMillis();
        if (this.loading.compareAndSet(false, true)) {
            // uniqueKey is null for unnamed passes, so this log is skipped for them. priority > 0
            // only changes the log suffix.
            if (LogHelper.isEnabled() && !TextUtils.isEmpty(uniqueKey)) {
                String logSuffix;
                if (priority > 0) {
                    logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                String logMessage = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + logSuffix;
                LogHelper.info(infoTag, logMessage);
            }
            ThreadHelper.execute(() -> this.attemptLoad(uniqueKey, priority));
        } else if (LogHelper.isEnabled() && !TextUtils.isEmpty(uniqueKey)) {
            String logSuffix;
            if (priority > 0) {
                logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            String logMessage = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + logSuffix;
            LogHelper.info(infoTag, logMessage);
            // retryPending is set only inside this branch, that is, when logging is enabled and
            // uniqueKey is non-empty. Several requests made while a pass is busy collapse into a
            // single extra pass.
            this.retryPending.set(true);
        }
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * infoTag is used for info and warn lines, debugTag for the detailed trace in tryLoadNext and
     * loadInRange, and prefix is put in front of most messages.
     */
    @Override
    public void setTags(String infoTag, String prefix, String debugTag) {
        long classStartTime = System.currentTimeMillis();
        this.logPrefix = prefix;
        this.debugTag = debugTag;
        this.infoTag = infoTag;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180000L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same flag that stops attemptLoad, tryLoadNext and the MSG_LOAD_DONE handler.
     */
    @Override
    public boolean isCompleted() {
        long classStartTime = System.currentTimeMillis();
        boolean completed = this.completed.get();
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;
    }

    /**
     * Sets completed without choosing a winner or trimming the chain. Later passes then stop, and
     * tryLoadNext returns true at once.
     */
    @Override
    public void markCompleted() {
        long classStartTime = System.currentTimeMillis();
        this.completed.set(true);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the report set and every queued message, so loaders that reported earlier may report
     * again. loaders, the items' started flags and completed keep their values.
     */
    @Override
    public void reset() {
        long classStartTime = System.currentTimeMillis();
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180000L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the list in order and returns the first item that is not started, or started but not
     * finished. Finished items are passed over, but when readyPriority > 0 the walk stops at the
     * first finished item whose priority is above it. Returns null when every item reached is
     * finished. Example: with ready priority 3 and items 1, 3, 4 finished followed by 5 unstarted,
     * the walk stops at 4 and returns null.
     */
    public AdItem findNextLoader(int readyPriority) {
        long classStartTime = System.currentTimeMillis();
        for (AdItem item : loaders) {
            if (!item.started.get()) {
                long classEndTime = System.currentTimeMillis();
                long classDuration = classEndTime - classStartTime;
                if (classDuration > 1715239180001L) {
                    System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }
            if (!item.loader.loadFinished) {
                long classEndTime = System.currentTimeMillis();
                long classDuration = classEndTime - classStartTime;
                if (classDuration > 1715239180001L) {
                    System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }
            if (readyPriority > 0 && item.priority > readyPriority) {
                LogHelper.info(infoTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Chooses the inclusive band of priorities for the next pass from the first ready result and
     * the first waiting item. It returns null when no waiting item is found, and in that case
     * attemptLoad loads nothing.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long classStartTime = System.currentTimeMillis();
        int[] range = new int[2];
        int fIndex = findReadyPriority();
        AdItem next = this.findNextLoader(fIndex);
        if (next == null) {
            if (LogHelper.isEnabled()) {
                int shownPriority;
                if (fIndex == -1) {
                    // Used for the log only: with no ready result, the last item's priority is
                    // shown.
                    shownPriority = this.loaders.get(this.loaders.size() - 1).priority;
                } else {
                    shownPriority = fIndex;
                }
                String prefix = (fIndex > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + shownPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.warn(this.infoTag, this.logPrefix + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long classEndTime = System.currentTimeMillis();
            long classDuration = classEndTime - classStartTime;
            if (classDuration > 1715239180001L) {
                System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A ready result exists, so the band runs from the first waiting item up to that result's
        // priority. Example: ready at 5 and first waiting item at 2 give [2, 5]. If the waiting
        // item lies above the ready priority, for instance 2 against a ready 1, the band [2, 1] is
        // empty and loadInRange starts nothing.
        if (fIndex > 0) {
            range[0] = next.priority;
            range[1] = fIndex;
            long classEndTime = System.currentTimeMillis();
            long classDuration = classEndTime - classStartTime;
            if (classDuration > 1715239180001L) {
                System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return range;
        }
        int s = next.priority;
        // 默认向上多取3个优先级
        int retryCount = 3;
        // A non-null cached strategy config replaces the default of three extra priority levels
        // with its own retryCount.
        AdStrategyConfig strategyConfig = AdConfigCache.loadAdConfig();
        if (strategyConfig != null) {
            retryCount = strategyConfig.retryCount;
        }
        int end = this.loaders.get(this.loaders.size() - 1).priority;
        // The band runs from s to s + retryCount, clipped to the last item's priority. Example:
        // first waiting item at 2 and retryCount 3 give [2, 5] when the priorities go up to 6, and
        // [2, 4] when the last priority is 4.
        int e = Math.min(end, s + retryCount);
        if (LogHelper.isEnabled()) {
            String logInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + e + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.debug(infoTag, logInfo);
        }
        range[0] = s;
        range[1] = e;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return range;
    }

    /**
     * Tells whether this loader's unique key has been reported through requestLoad since the last
     * reset or destroy.
     */
    public boolean isLoaded(AdLoader loader) {
        long classStartTime = System.currentTimeMillis();
        boolean loaded = this.loadedKeys.contains(loader.getUniqueKey());
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Stores the list by reference. The manager reads the items and sets their started flags in
     * place, and the code shown never copies the list.
     */
    @Override
    public void setLoaders(List<AdItem> loaders) {
        long classStartTime = System.currentTimeMillis();
        this.loaders = loaders;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180000L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the first pass with no key and NO_INDEX, through the same single-pass guard that
     * later requests use.
     */
    @Override
    public void startLoading() {
        long classStartTime = System.currentTimeMillis();
        this.handleFailure(null, NO_INDEX);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180000L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the round has a winner by walking the list in order. A started, finished and
     * successful item wins. A started item that finished without success is passed over. An
     * unstarted or still-running item blocks the walk, after which only items with its priority
     * are still examined. Returns true when a winner is picked, or at once when the list is null
     * or empty or completed is already set; false means keep waiting. isExpired is not checked
     * here, unlike in findReadyPriority.
     */
    @Override
    public boolean tryLoadNext(AdLoader pivot) {
        long classStartTime = System.currentTimeMillis();
        String pivotName = pivot != null ? pivot.getName() : "";
        if (isDebug()) {
            LogHelper.debug(debugTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pivotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.loaders == null || this.loaders.size() == 0 || completed.get()) {
            if (isDebug()) {
                LogHelper.debug(debugTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pivotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long classEndTime = System.currentTimeMillis();
            long classDuration = classEndTime - classStartTime;
            if (classDuration > 1715239180001L) {
                System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 上一个遍历到的优先级
        int pivotPriority = 0;
        // 遇到未开始或未完成的广告后, 只再检查同一优先级的广告
        boolean shouldLoadNext = false;
        // Example: priorities 1 (failed), 2 (running), 2 (succeeded) make the second priority-2
        // item the winner. If that item had priority 3 instead, the walk would stop there and
        // return false.
        AdLoader loader = null;
        for (AdItem item : this.loaders) {
            int priority = item.priority;
            if (shouldLoadNext) {
                if (isDebug()) {
                    StringBuilder sb = new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(pivotPriority)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.debug(this.debugTag, this.logPrefix + sb.toString());
                }
                if (pivotPriority != priority) {
                    if (isDebug()) {
                        StringBuilder sb = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(pivotPriority)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.debug(this.debugTag, this.logPrefix + sb.toString());
                    }
                    // 广告不是同一个优先级, 跳出循环
                    break;
                }
            }
            if (item.started.get()) {
                if (item.loader.loadFinished) {
                    if (item.loader.loadSucceeded) {
                        if (isDebug()) {
                            String note = this.describeLoader(item.loader);
                            StringBuilder sb = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(item.loader.getName())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(priority)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(note)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.debug(debugTag, logPrefix + sb.toString());
                        }
                        // The winner is the first successful item that is not preceded by an
                        // unfinished item of a different priority.
                        loader = item.loader;
                        break;
                    }
                    if (isDebug()) {
                        String note = this.describeLoader(item.loader);
                        StringBuilder sb = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(item.loader.getName())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(priority)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(note);
                        LogHelper.debug(debugTag, logPrefix + sb.toString());
                    }
                } else {
                    if (isDebug()) {
                        StringBuilder sb = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(item.loader.getName())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(priority)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.debug(debugTag, logPrefix + sb.toString());
                    }
                    // Started but not finished: from here on, items of other priorities can no
                    // longer win in this walk.
                    shouldLoadNext = true;
                }
            } else {
                // 未尝试加载当前优先级的广告
                if (isDebug()) {
                    Object[] args = new Object[]{
                            item.loader.getName(),
                            priority,
                    };
                    StringBuilder sb = new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(args[0])
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(args[1])
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.debug(debugTag, logPrefix + sb.toString());
                }
                shouldLoadNext = true;
            }
            // 记录当前优先级
            pivotPriority = priority;
        }
        // A winner closes the round. completed is set first, so concurrent passes, reports and
        // timeouts stop, and then the scheduler's chain is trimmed.
        if (loader != null) {
            completed.set(true);
            AdLoader loaded = loader;
            String info = loaded.getName();
            StringBuilder builder = new StringBuilder();
            builder.append(logPrefix)
                    .append(this.slotName)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(info)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(loaded.priority)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(loaded.getSourceInfo())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String msg = builder.toString();
            LogHelper.debug(infoTag, msg);
            AdLoader previousLoader;
            // 从链表头开始遍历, 移除其余的加载器
            for (AdLoader curLoader = scheduler.headLoader; curLoader != null; curLoader = previousLoader) {
                // The next link is read before removeFromChain runs, so the walk can continue
                // after the current loader is unlinked. Only loaders whose isLoading() is false
                // are removed; running ones stay in the chain.
                previousLoader = curLoader.getNextLoader();
                if (!curLoader.isLoading()) {
                    scheduler.removeFromChain(curLoader, true);
                    if (isDebug()) {
                        Object[] arguments = new Object[]{
                                curLoader.getName(),
                                curLoader.priority,
                        };
                        StringBuilder removeBuilder = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(arguments[0])
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(arguments[1])
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String removeMsg = removeBuilder.toString();
                        LogHelper.debug(debugTag, logPrefix + removeMsg);
                    }
                }
            }
        }
        if (loader == null) {
            long classEndTime = System.currentTimeMillis();
            long classDuration = classEndTime - classStartTime;
            if (classDuration > 1715239180001L) {
                System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Callback entry that reports a loader; extra is passed on as requestLoad's fallback flag.
     */
    @Override
    public void onLoadRequested(AdLoader loader, boolean extra) {
        long classStartTime = System.currentTimeMillis();
        requestLoad(loader, extra);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With different priorities, loaderOne ranks higher when its priority number is larger. With
     * equal priorities, the tie is broken by 1-based position in loaders, and loaderOne wins when
     * it sits later in the list. A loader missing from the list keeps position 0. Example: for a
     * list A(2), B(2), isHigherPriority(B, A) is true and isHigherPriority(A, B) is false.
     */
    @Override
    public boolean isHigherPriority(AdLoader loaderOne, AdLoader loaderTwo) {
        long classStartTime = System.currentTimeMillis();
        if (loaderOne.priority == loaderTwo.priority) {
            int index = 0;
            // 两个加载器在列表中的位置, 0表示未找到
            int pivot1 = 0;
            int pivot2 = 0;
            for (AdItem item : this.loaders) {
                index += 1;
                // Because of the else-if, passing the same instance twice only ever sets pivot1,
                // which then exceeds 0 and gives true.
                if (item.loader == loaderOne) {
                    pivot1 = index;
                } else if (item.loader == loaderTwo) {
                    pivot2 = index;
                }
                if (pivot1 > 0 && pivot2 > 0) {
                    break;
                }
            }
            boolean result = pivot1 > pivot2;
            long classEndTime = System.currentTimeMillis();
            long classDuration = classEndTime - classStartTime;
            if (classDuration > 1715239180001L) {
                System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        boolean result = loaderOne.priority > loaderTwo.priority;
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets the scheduler close the round: onAllDone runs only when checkNoCycle returns true. The
     * MSG_LOAD_DONE handler calls this once completed is set.
     */
    public void notifyRoundFinished() {
        long classStartTime = System.currentTimeMillis();
        if (scheduler.checkNoCycle()) {
            String logInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.debug(infoTag, logInfo);
            scheduler.onAllDone();
        }
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The timeout is cancelled before the selection pass. Without this step, MSG_LOADER_TIMEOUT
     * would still fire later and run performLoad for a loader that has already aborted.
     */
    @Override
    public void onLoadAbort(AdLoader loader, boolean skip) {
        long classStartTime = System.currentTimeMillis();
        this.cancelTimeout(loader);
        this.tryLoadNext(loader);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180001L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every call goes through channelRouter; nothing is cached here.
     */
    public AdChannel getChannel(AdLoader loader) {
        long classStartTime = System.currentTimeMillis();
        AdChannel channel = channelRouter.route(loader);
        long classEndTime = System.currentTimeMillis();
        long classDuration = classEndTime - classStartTime;
        if (classDuration > 1715239180000L) {
            System.out.println(classDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }
}
