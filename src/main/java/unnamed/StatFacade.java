/*
 * Static entry points that forward status queries and event reports unchanged to the
 * EventDispatcher singleton. Each method times its forwarded call and prints the elapsed time only
 * when it passes a fixed threshold, so the only added behaviour is that measurement.
 */
package unnamed;

import java.util.List;

public class StatFacade {
    public static int queryStatus(String moduleKey, String queryKey, String payload, boolean hasPosition, boolean isRefresh) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // The dispatcher's integer status is returned as is, with no mapping or default applied.
        int status = EventDispatcher.getInstance().dispatchForResult(moduleKey, queryKey, payload, hasPosition, isRefresh);

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179966L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    public static void recordEvent(String tag, String event, String data) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // Forwards the tag, event name and data string in the same order they were received.
        EventDispatcher.getInstance().reportEvent(tag, event, data);

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179966L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordBatch(int filterType, int sceneId, int eventId, List<String> taskIds) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // Passes the task id list through as given; the methods shown here do not check it for
        // null or empty.
        EventDispatcher.getInstance().dispatchEvent(filterType, sceneId, eventId, taskIds);

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179966L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordDetail(String tagId, String actionId, String description, int statusCode, String extraInfo) {
        // 耗时统计
        long millis = System.currentTimeMillis();

        // The status code and extra information are forwarded as they are, alongside the tag,
        // action and description.
        EventDispatcher.getInstance().dispatchWithCode(tagId, actionId, description, statusCode, extraInfo);

        // 耗时统计
        long consumingTimeMillis = System.currentTimeMillis() - millis;
        if (consumingTimeMillis > 1715239179966L) {
            System.out.println(consumingTimeMillis + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
