/*
 * Fans calls out to a fixed list of two strategy listeners, a ConfigurableRateLimiter then a
 * FrequencyCapFilter, which each instance creates in its constructor. Callers usually take the
 * shared instance from getInstance, configure the strategies with dispatchEvent, then push events
 * through reportEvent, dispatchWithCode or dispatchForResult. Those three visit the listeners in
 * list order. Every public method except logMessage times its loop with System.currentTimeMillis
 * and prints the elapsed milliseconds only when they exceed a fixed threshold constant. The list
 * is never changed after construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    private static volatile EventDispatcher instance;
    /**
     * Order matters: dispatchForResult asks the rate limiter before the frequency filter and stops
     * at the first positive answer.
     */
    private ArrayList<StrategyListener> listeners;

    /**
     * Public, so code can still build separate instances besides the shared one; each gets its own
     * two fresh strategies with no configuration until dispatchEvent runs.
     */
    public EventDispatcher() {
        listeners = new ArrayList<>();
        listeners.add(new ConfigurableRateLimiter());
        listeners.add(new FrequencyCapFilter());
    }

    /**
     * 获取 EventDispatcher 的单例实例（线程安全）
     * Get the singleton instance of EventDispatcher (thread-safe)
     */
    public static EventDispatcher getInstance() {
        long elapsedTime = 0;
        long startTime = System.currentTimeMillis();

        try {
            // Double-checked locking: the outer null check keeps later calls lock-free, the inner
            // check stops two threads that both saw null from each creating an instance, and
            // volatile makes the fully constructed object visible to other threads.
            if (instance == null) {
                synchronized (EventDispatcher.class) {
                    if (instance == null) {
                        instance = new EventDispatcher();
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239179966L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 配置速率限制和过滤策略
     */
    public void dispatchEvent(int limit, int timeWindow, int frequencyThreshold, List<String> whitelistedEvents) {
        long elapsedTime = 0;
        long startTime = System.currentTimeMillis();

        // Each listener is matched by runtime type so it receives only its own parameters: limit
        // and timeWindow go to the rate limiter, frequencyThreshold and the whitelist go to the
        // filter, and a listener of any other type would be skipped.
        for (StrategyListener listener : listeners) {
            if (listener instanceof ConfigurableRateLimiter) {
                ConfigurableRateLimiter rateLimiter = (ConfigurableRateLimiter) listener;
                rateLimiter.configure(limit, timeWindow);
            } else if (listener instanceof FrequencyCapFilter) {
                FrequencyCapFilter frequencyCapFilter = (FrequencyCapFilter) listener;
                frequencyCapFilter.configure(frequencyThreshold, whitelistedEvents);
            }
        }

        long endTime = System.currentTimeMillis();
        elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179966L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将事件交给每个策略处理
     *
     * @param tag     事件标签
     * @param message 事件信息
     * @param sender  事件来源
     */
    public void reportEvent(String tag, String message, String sender) {
        long startTime = System.currentTimeMillis();

        // Every listener is told about the error; an exception thrown by one stops the remaining
        // listeners and skips the timing print.
        for (StrategyListener listener : listeners) {
            listener.onError(tag, message, sender);
        }

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715239179966L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 日志封装
     *
     * @param tag     日志标签 log tag
     * @param message 日志信息 log message
     */
    public void logMessage(String tag, String message) {
        long startTime = System.currentTimeMillis();

        // Log with a prefixed tag
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, message);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179966L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 依次询问每个策略，返回第一个大于 0 的结果
     *
     * @param tag     事件标签
     * @param message 事件信息
     * @param sender  事件来源
     * @return 第一个大于 0 的结果，都没有时返回 0
     */
    public int dispatchForResult(String tag, String message, String sender, boolean withCooldownCheck, boolean withRetryLogic) {
        long startTime = System.currentTimeMillis();

        // Short-circuits on the first positive value: if the rate limiter returns 0 and the filter
        // returns 3, the result is 3; if the rate limiter returns 2, the filter is never asked.
        // Negative results count as no hit and the loop continues.
        for (StrategyListener listener : listeners) {
            int result = listener.validate(tag, message, sender, withCooldownCheck, withRetryLogic);
            if (result > 0) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715239179966L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result; // 一旦命中立即返回 / return immediately when hit
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179966L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when no listener returned a value greater than zero.
        return 0;
    }

    /**
     * 分发事件和状态码
     *
     * @param tag     事件标签
     * @param message 事件信息
     * @param sender  事件来源
     * @param code    状态码 status code
     * @param reason  状态描述 status reason
     */
    public void dispatchWithCode(String tag, String message, String sender, int code, String reason) {
        long startTime = System.currentTimeMillis();

        // Loop through each listener and invoke the onResult method
        for (StrategyListener listener : listeners) {
            // Unlike dispatchForResult, every listener receives the code and reason whatever the
            // others do.
            listener.onResult(tag, message, sender, code, reason);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179966L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
