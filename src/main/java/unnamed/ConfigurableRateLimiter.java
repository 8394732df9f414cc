/*
 * Throttles ad requests of one source type by pairing each onError with a later onResult. onError
 * puts a slot/title key into a pending set. onResult removes that key and, only if it was present,
 * appends the current SystemClock.elapsedRealtime to a queue. validate first drops queue entries
 * older than the window and then compares the combined count against maxCount. Every callback
 * returns early (validate with 0) while the limiter is disabled or the source type differs from
 * the tracked one. The collections have no locking.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 可配置的广告限流器：在 windowSeconds 秒的时间窗口内，计数达到 maxCount 时跳过本次广告。
 *
 *   - validate() 返回 6 表示跳过，返回 0 表示放行。
 *   - 计数 = 窗口内记录的时间戳数 + 尚未在 onResult 中移除的请求键数。
 *
 * 通过 configure() 启用；任一参数不大于 0 时禁用。
 */
public class ConfigurableRateLimiter implements StrategyListener {

    // 时间窗口（秒）
    private int windowSeconds = 0;
    // 窗口内最大允许请求数
    private int maxCount = 0;
    // 由 onError 记录、尚未在 onResult 中移除的请求键集合
    private Set recordedKeys = new HashSet<>();
    // 窗口内记录的时间戳链表，用于滑动窗口计数
    private LinkedList<Long> timestamps = new LinkedList<>();
    // 限流器是否已启用，由 configure() 设置
    private boolean enabled = false;

    /**
     * Joins slot id and config title around a separator from StringDecoder.decode, so equal pairs
     * give equal keys. Null arguments become the text "null" through string concatenation.
     */
    private String buildKey(String adSlotId, String adSourceConfigTitle) {
        long startTime = System.currentTimeMillis();
        String result = adSlotId + StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ) + adSourceConfigTitle;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179967L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
return result;
    }

    private void evictExpired() {
        long startTime = System.currentTimeMillis();
        Long head = timestamps.peekFirst();
        // Timestamps are appended in rising elapsedRealtime order, so only the head needs checking
        // and the loop stops at the first entry still inside the window. Example: window 60 s, now
        // 100000 ms; head 39000 is 61000 ms old (at least 60000) and is removed; next head 45000
        // is 55000 ms old and stays.
        while (head != null && SystemClock.elapsedRealtime() - head >= windowSeconds * 1000) {
            timestamps.poll();
            head = timestamps.peekFirst();
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179967L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    @Override
    public void onResult(String adSlotId, String adSourceConfigTitle, String adSourceType,
                         int manualCode, String msg) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179967L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
            return;
        }
        // Results for any other source type are ignored, so they never enter the window.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179967L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
            return;
        }
        // A timestamp is added only when onError had recorded this key, so results without a
        // pending key leave the window unchanged. Removing the key first keeps one request from
        // counting in both the set and the queue.
        if (recordedKeys.remove(buildKey(adSlotId, adSourceConfigTitle))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179967L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    /**
     * Can be called again at any time. It replaces the limits but keeps the pending keys and
     * timestamps already collected, and those then count against the new limit.
     */
    public void configure(int windowSeconds, int maxCount) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        // Logs the new window and limit with a marker chosen by the freshly computed enabled flag.
        EventDispatcher.getInstance().logMessage(StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ),
                StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ) + windowSeconds + StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ) + maxCount + (this.enabled ? StringDecoder.decode(
            new byte[]{-41, -115, -79, -48, -96, -100}, 
            new byte[]{}
        ) : StringDecoder.decode(
            new byte[]{-41, -76, -126, -36, -89, -98}, 
            new byte[]{}
        )) + StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ));
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179967L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    @Override
    public void onError(String adSlotId, String adSourceConfigTitle, String adSourceType) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179967L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179967L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
            return;
        }
        // Because this is a set, a second onError for the same slot and title before its onResult
        // is not counted twice.
        recordedKeys.add(buildKey(adSlotId, adSourceConfigTitle));
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179967L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
    }

    /**
     * Argument order differs from the callbacks: source type is second here but third in onError
     * and onResult.
     */
    @Override
    public int validate(String adSlotId, String adSourceType, String adSourceConfigTitle,
                        boolean containsCached, boolean allowNetwork) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179967L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179967L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
            return 0;
        }

        // No rate limit applies when the cached flag is set
        if (containsCached) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179967L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
            return 0;
        }

        // Evict expired timestamps from the sliding window, then evaluate
        evictExpired();
        int inWindow = timestamps.size();
        int pendingInFlight = recordedKeys.size();
        // Example: with maxCount 3, two timestamps still in the window and one pending key give 2
        // + 1 = 3, which reaches the limit and returns 6. Without the pending key the sum is 2 and
        // the request passes.
        int adjustedCount = inWindow + pendingInFlight;
        
        // Build the log message with the current counts
        StringBuffer sb = new StringBuffer(StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ));
        // The log line carries the slot id and both component counts, so it shows what produced
        // the decision.
        sb.append(adSlotId);
        sb.append(StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ));
        sb.append(inWindow);
        sb.append(StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ));
        sb.append(StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ));
        sb.append(pendingInFlight);
        sb.append(StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ));

        // The test is >=, so the limit is reached rather than exceeded; with maxCount 1 any single
        // entry blocks further requests.
        if (adjustedCount >= maxCount) {
            // A skip marker is appended only on this path, before the message is logged.
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventDispatcher.getInstance().logMessage(StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ), sb.toString());
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179967L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
            
            // Returning 6 does not change either collection, so a skipped request leaves the
            // counts as they were for the next call.
            return 6;
        }
        // The allowed path logs the same message without the skip marker.
        EventDispatcher.getInstance().logMessage(StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        ), sb.toString());
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179967L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
            ));
        }
        
// Passing validate records nothing; the request is counted only after onError adds its key.
return 0;
    }

}
