package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A step run for a loader of a position ({@link AdTaskFactory#createTask}). */
public interface AdTask {
    void execute(AdPositionConfig adPositionConfig, AdLoader loader);
}
