package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Runs a position's loaders in order for {@link AbstractAdPositionLoader} ({@link LoaderManager} is the one
 * implementation): takes the loader list, starts loading, hears each loader's start, finish and abort.
 */
public interface LoadCallback3 {
    void setSlotName(String slotName);

    void destroy();

    void onLoadFinished(AdLoader loader, int origPrio);

    String describeLoader(AdLoader loader);

    void setTags(String infoTag, String prefix, String debugTag);

    boolean isCompleted();

    void markCompleted();

    void reset();

    void setLoaders(List<AdItem> loaders);

    void startLoading();

    boolean tryLoadNext(AdLoader pivot);

    void onLoadRequested(AdLoader loader, boolean extra);

    boolean isHigherPriority(AdLoader loaderOne, AdLoader loaderTwo);

    void onLoadAbort(AdLoader loader, boolean skip);
}
