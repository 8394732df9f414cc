package unnamed;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * How the app's log lines are laid out (the served Logger's pretty format): thread info, how many
 * stack lines and from which offset, and the tag.
 */
public final class ConfigBuilder {

    private final PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
    private FormatStrategy strategy;

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setLogging(boolean showThreadInfo) {
        builder.showThreadInfo(showThreadInfo);
        return this;
    }

    public ConfigBuilder setRetryCount(int methodCount) {
        builder.methodCount(methodCount);
        return this;
    }

    public ConfigBuilder setLimit(int methodOffset) {
        builder.methodOffset(methodOffset);
        return this;
    }

    public ConfigBuilder setSource(String tag) {
        builder.tag(tag);
        return this;
    }

    public ConfigBuilder build() {
        strategy = builder.build();
        return this;
    }

    FormatStrategy getStrategy() {
        return strategy != null ? strategy : build().strategy;
    }
}
