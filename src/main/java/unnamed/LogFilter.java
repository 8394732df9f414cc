/*
 * Decides whether a log tag may be printed. The decision is made against an active set of
 * LogConfigE values, which starts as a fixed default set. configure rebuilds the active set from
 * the defaults and removes the given entries, so its arguments disable logs. shouldLog passes a
 * tag when it contains the value of any active entry. The single instance is reached through the
 * nested Holder.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {
    private static final Set<LogConfigE> defaultEnabled = new HashSet<>();

    static {
        // 默认开启的日志
        defaultEnabled.add(LogConfigE.USER_TAG);
        defaultEnabled.add(LogConfigE.AD_LOAD);
        defaultEnabled.add(LogConfigE.AUTO_AD_LOAD);
        defaultEnabled.add(LogConfigE.HIGH_ECPM);
        defaultEnabled.add(LogConfigE.AD_SOURCE);
        defaultEnabled.add(LogConfigE.AD_STATIST_LOG);
        defaultEnabled.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultEnabled.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultEnabled.add(LogConfigE.NET_REQUEST);
        defaultEnabled.add(LogConfigE.INNER_SENSORS_DATA);
        defaultEnabled.add(LogConfigE.WIND_CONTROL);
        defaultEnabled.add(LogConfigE.BEHAVIOR);
        defaultEnabled.add(LogConfigE.PUSH);
        defaultEnabled.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultEnabled.add(LogConfigE.AD_CACHE_NOTIFY);
        // 预加载池子
        defaultEnabled.add(LogConfigE.AD_CACHE_POOL);
    }

    private final Set<LogConfigE> activeConfigs = new HashSet<>();

    public static LogFilter getInstance() {
        return Holder.getInstance();
    }

    public void configure(LogConfigE[] configs) {
        // Each call restarts from the defaults, so removals from earlier calls do not accumulate;
        // a null array re-enables every default.
        activeConfigs.clear();
        activeConfigs.addAll(defaultEnabled);
        if (configs != null) {
            for (LogConfigE config : configs) {
                activeConfigs.remove(config);
            }
        }
    }

    public boolean shouldLog(String tag) {
        if (tag == null) {
            return false;
        }

        // Substring match: a tag passes if any active config's value occurs anywhere in it. A null
        // tag never passes.
        return activeConfigs.stream()
                .anyMatch(config -> tag.contains(config.getValue()));
    }

    /**
     * Private, so getInstance is the only way in; the instance starts with every default enabled
     * before any configure call.
     */
    private LogFilter() {
        // 初始化时添加所有默认开启的日志
        activeConfigs.addAll(defaultEnabled);
    }

    public static class Holder {
        /**
         * Created when Holder is first initialized, which happens on the first getInstance call.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private Holder() {}

        public static LogFilter getInstance() {
            return INSTANCE;
        }
    }
}
