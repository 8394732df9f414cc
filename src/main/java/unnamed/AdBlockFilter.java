package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Skips config items of blocked platforms while a position's loaders are made ({@link AdPlatformFilter}). */
public interface AdBlockFilter {
    boolean shouldSkip(PositionConfigBean.PositionConfigItem item);
}
