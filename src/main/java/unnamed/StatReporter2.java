/*
 * Sends batches of statistics records to a server. reportStats turns a non-empty list into one
 * JSON payload via StatUtils.buildReportJson, tagged with this reporter's start time, and hands it
 * to the ApiRequester3 supplied at construction. Nothing is sent when the list is null or empty,
 * or when building the payload yields null.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 数据上报
 */
public final class StatReporter2 {
    private final ApiRequester3 sender;
    /**
     * Read once from SystemClock.elapsedRealtime (milliseconds since boot, deep sleep included),
     * so every batch from this instance carries the same value.
     */
    private final long startTime;

    /**
     * 构造函数
     *
     * @param requester api接口请求封装
     */
    public StatReporter2(ApiRequester3 requester) {
        sender = requester;
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * 上报数据
     *
     * @param stats 需要上报的数据
     */
    public void reportStats(List<Stat> stats) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty list returns before any JSON is built or the sender is called.
        if (stats == null || stats.isEmpty()) {
            long consumeMills = System.currentTimeMillis() - currentTimeMillis;
            if (consumeMills > 1715239180414L) {
                System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 封装数据
        JSONObject statsParams = StatUtils.buildReportJson(stats, startTime);
        // If StatUtils returns null, the report stops here and nothing is sent.
        if (null == statsParams) {
            long consumeMills = System.currentTimeMillis() - currentTimeMillis;
            if (consumeMills > 1715239180414L) {
                System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 上报数据
        sender.sendRequest(statsParams);
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180414L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
